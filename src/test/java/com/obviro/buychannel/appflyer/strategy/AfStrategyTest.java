/*
 * Checks the AppsFlyer strategy chain that sorts conversion data into a second user type. It also
 * checks the values that three AppsFlyer channels derive from the same data.
 */
package com.obviro.buychannel.appflyer.strategy;

import static org.junit.Assert.assertEquals;

import com.obviro.buychannel.IBuyChannel;
import com.obviro.buychannel.appflyer.admob.AdmobGdnBuychannel;
import com.obviro.buychannel.appflyer.afga.AfGaBuychannel;
import com.obviro.buychannel.appflyer.fb.FbAutoBuychannel;
import com.obviro.buychannel.appflyer.strategy.admob.AdwordsAutoAfStrategy;
import com.obviro.buychannel.bean.AppflyerConversionDataBean;
import com.obviro.buychannel.bean.UserTypeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AfStrategyTest {

    private static AppflyerConversionDataBean bean(String... keyValues) {
        Map<String, Object> data = new HashMap<>();
        // Keys and values alternate; an odd count would index past the array on the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            data.put(keyValues[i], keyValues[i + 1]);
        }
        return new AppflyerConversionDataBean(data);
    }

    private static UserTypeInfo.SecondUserType decide(AppflyerConversionDataBean data) {
        AdwordsAutoAfStrategy adwords = new AdwordsAutoAfStrategy();
        GaAutoStrategy ga = new GaAutoStrategy();
        // Chain order is AdWords first, then GA, then organic as the last successor, and parseData
        // is called on the head.
        adwords.setSuccessor(ga);
        ga.setSuccessor(new OrgnicStrategy());
        return adwords.parseData(data);
    }

    @Test
    public void chainSortsAdwordsGaAndOrganic() {
        assertEquals(UserTypeInfo.SecondUserType.ADWORDS_AUTO, decide(bean("media_source", "GoogleAdWords_int")));
        // An agency given as the text "null" counts as no agency, so unityads_int sorts as GA.
        assertEquals(UserTypeInfo.SecondUserType.GA_USERBUY, decide(bean("media_source", "unityads_int", "agency", "null")));
        // a media source that came through an agency is not GA
        assertEquals(UserTypeInfo.SecondUserType.ORGNIC, decide(bean("media_source", "x", "agency", "ag1")));
        // With no data, every step passes the data on and organic answers.
        assertEquals(UserTypeInfo.SecondUserType.ORGNIC, decide(bean()));
    }

    @Test
    public void channelsBuildTheirValuesFromTheConversionData() {
        AppflyerConversionDataBean data = bean("media_source", "unityads_int", "campaign", "camp",
                "af_channel", "ch", "transaction_id", "tx");
        IBuyChannel ga = new AfGaBuychannel(data);
        // GA takes utm_source from media_source, ab_channel from af_channel and ab_clickid from
        // transaction_id, while getAbChannel returns the campaign.
        assertEquals("utm_source=unityads_int&ab_channel=ch&ab_clickid=tx", ga.getAssociatedObj());
        assertEquals("camp", ga.getAbChannel());
        assertEquals(data.getConversionDataJsonStr(), ga.getReferrer());

        // The GDN and Facebook channels use a fixed source, the campaign as ab_channel and an
        // empty click id.
        assertEquals("utm_source=adwords_gdn&ab_channel=camp&ab_clickid=", new AdmobGdnBuychannel(data).getAssociatedObj());
        IBuyChannel fb = new FbAutoBuychannel(data);
        assertEquals("utm_source=fb&ab_channel=camp&ab_clickid=", fb.getAssociatedObj());
        assertEquals(IBuyChannel.ChannelFrom.AF, fb.getChannelFrom());
    }
}
