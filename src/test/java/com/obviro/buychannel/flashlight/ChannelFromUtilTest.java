package com.obviro.buychannel.flashlight;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.obviro.buychannel.BuyChannelSetterTest;
import com.obviro.buychannel.IBuyChannel;
import com.obviro.buychannel.MultiSpManager;
import com.obviro.buychannel.appflyer.afga.AfGaBuychannel;
import com.obviro.buychannel.bean.AppflyerConversionDataBean;
import com.obviro.buychannel.kochava.KochavaDataBean;
import com.obviro.buychannel.kochava.KochavaFactory;
import com.obviro.buychannel.kochava.channel.ga.KcGaBuychannel;
import com.obviro.statistic.StatisticUtil2;
import com.obviro.stubserver.StubServerRule;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChannelFromUtilTest {

    @Rule
    public StubServerRule stub = new StubServerRule();
    private Application mApp;

    @Before
    public void setUp() throws Exception {
        BuyChannelSetterTest.resetSingletons(MultiSpManager.class);
        mApp = RuntimeEnvironment.getApplication();
        StatisticUtil2.getInstance().init(mApp);
    }

    @Test
    public void storesEachChannelAndUploadsOncePerSource() throws Exception {
        IBuyChannel af = new AfGaBuychannel(new AppflyerConversionDataBean(
                Collections.singletonMap("media_source", "unityads_int")));
        ChannelFromUtil.uploadStaticIfneed(af, mApp);
        ChannelFromUtil.uploadStaticIfneed(af, mApp);

        // Kochava is no upload source; it is stored all the same
        ChannelFromUtil.uploadStaticIfneed(KochavaFactory.createBuychannel("{}"), mApp);
        assertEquals("organic", MultiSpManager.getInstance(mApp).getBuyChannelBean().getUserType());

        IBuyChannel gp = new KcGaBuychannel(KochavaDataBean.parseKochavaDataBean("{\"site\":\"s\"}")) {
            @Override
            public ChannelFrom getChannelFrom() {
                return ChannelFrom.GP;
            }
        };
        ChannelFromUtil.uploadStaticIfneed(gp, mApp);
        ChannelFromUtil.uploadStaticIfneed(gp, mApp);

        List<JSONObject> events = stub.server().getEvents();
        assertEquals(2, events.size());
        assertEquals(af.getAssociatedObj(), events.get(0).getString("associatedObj"));
        assertEquals(af.getReferrer(), events.get(0).getString("referrer"));
        assertEquals(gp.getAssociatedObj(), events.get(1).getString("associatedObj"));
    }
}
