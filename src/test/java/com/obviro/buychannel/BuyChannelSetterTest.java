/*
 * Checks how BuyChannelSetter stores the user type from successive buy channels. It also checks
 * how the flashlight version 111 check depends on whether any channel is stored. Both singletons
 * are cleared before every test, so they start afresh on that test's application.
 */
package com.obviro.buychannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.obviro.buychannel.bean.UserTypeInfo;
import com.obviro.buychannel.flashlight.Flash110BuyCheck;
import com.obviro.buychannel.kochava.KochavaDataBean;
import com.obviro.buychannel.kochava.KochavaFactory;
import com.obviro.buychannel.kochava.channel.ga.KcGaBuychannel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class BuyChannelSetterTest {

    private Application mApp;

    /**
     * The singletons keep the first test's application; each test starts them afresh.
     */
    public static void resetSingletons(Class<?>... classes) throws Exception {
        // Each class must declare a static field named sInstance, or getDeclaredField throws;
        // setting it to null makes the next getInstance create a new instance.
        for (Class<?> c : classes) {
            Field field = c.getDeclaredField("sInstance");
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @Before
    public void setUp() throws Exception {
        resetSingletons(BuyChannelSetter.class, MultiSpManager.class);
        mApp = RuntimeEnvironment.getApplication();
    }

    private String storedUserType() {
        // The user type as stored, read back through MultiSpManager.
        return MultiSpManager.getInstance(mApp).getBuyChannelBean().getUserType();
    }

    @Test
    public void boughtUserStaysAgainstLaterOrganicAndApkCovers() {
        BuyChannelSetter setter = BuyChannelSetter.getInstance(mApp);
        // Empty Kochava data gives an organic user.
        setter.setBuyChannel(KochavaFactory.createBuychannel("{}"));
        assertEquals("organic", storedUserType());

        // A network that comes with a site makes a bought user.
        setter.setBuyChannel(KochavaFactory.createBuychannel("{\"network\":\"Unity\",\"site\":\"s1\"}"));
        assertEquals("userbuy", storedUserType());

        // Once userbuy is stored, neither a later organic channel nor a later bought one from
        // another network replaces it.
        setter.setBuyChannel(KochavaFactory.createBuychannel("{}"));
        setter.setBuyChannel(KochavaFactory.createBuychannel("{\"network\":\"Facebook\",\"site\":\"x\"}"));
        assertEquals("userbuy", storedUserType());
        // The stored preferences mention GA_USERBUY somewhere, checked on their text form.
        assertTrue(MultiSpManager.getInstance(mApp).getSharedPreferences(mApp).getAll().toString().contains("GA_USERBUY"));

        // A channel that reports apkbuy replaces even a stored userbuy.
        setter.setBuyChannel(new KcGaBuychannel(KochavaDataBean.parseKochavaDataBean("{}")) {
            @Override
            public UserTypeInfo.UserType getUserType() {
                return UserTypeInfo.UserType.apkbuy;
            }
        });
        assertEquals("apkbuy", storedUserType());
    }

    @Test
    public void flashlight111IsABuyUserOnlyWhileNoChannelIsStored() {
        // Robolectric's package info for this app is given version code 111.
        shadowOf(mApp.getPackageManager()).getInternalMutablePackageInfo(mApp.getPackageName()).versionCode = 111;
        // With no channel stored, the check makes this a buy user.
        assertTrue(BuyChannelUtils.isOldEmpty(mApp));
        assertTrue(Flash110BuyCheck.setBuyUserIfNeed(mApp));

        BuyChannelSetter.getInstance(mApp).setBuyChannel(KochavaFactory.createBuychannel("{}"));
        // After any channel is stored, even an organic one, the store is no longer empty and the
        // check declines.
        assertFalse(BuyChannelUtils.isOldEmpty(mApp));
        assertFalse(Flash110BuyCheck.setBuyUserIfNeed(mApp));
    }
}
