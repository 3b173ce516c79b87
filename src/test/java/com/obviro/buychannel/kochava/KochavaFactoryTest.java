package com.obviro.buychannel.kochava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obviro.buychannel.IBuyChannel;
import com.obviro.buychannel.bean.UserTypeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KochavaFactoryTest {

    @Test
    public void facebookAutoSiteGivesAnFbAutoBoughtUser() {
        String json = "{\"network\":\"Facebook\",\"site\":\"aube_1\",\"tracker\":\"fb\",\"creative\":\"c\"}";
        IBuyChannel channel = KochavaFactory.createBuychannel(json);
        assertEquals(UserTypeInfo.SecondUserType.FB_AUTO, channel.getSecondUserType());
        assertEquals(UserTypeInfo.UserType.userbuy, channel.getUserType());
        assertEquals("aube_1", channel.getAbChannel());
        assertEquals("utm_source=fb&ab_channel=aube_1&ab_clickid=&creative=c", channel.getAssociatedObj());
        assertEquals(json, channel.getReferrer());
        assertEquals(IBuyChannel.ChannelFrom.KC, channel.getChannelFrom());
    }

    @Test
    public void adwordsSearchWinsOverAutoAndCarriesTheCampaignId() {
        IBuyChannel search = KochavaFactory.createBuychannel("{\"network\":\"Google Adwords\","
                + "\"google_property\":\"Search\",\"tracker\":\"ab_google\",\"campaignid\":\"42\"}");
        assertEquals(UserTypeInfo.SecondUserType.GOOGLE_SEARCH, search.getSecondUserType());
        assertEquals("42", search.getAbChannel());

        IBuyChannel auto = KochavaFactory.createBuychannel("{\"network\":\"Google Adwords\","
                + "\"google_property\":\"youtube\",\"tracker\":\"ab_google\",\"campaignid\":\"7\"}");
        assertEquals(UserTypeInfo.SecondUserType.ADWORDS_AUTO, auto.getSecondUserType());
        assertEquals(UserTypeInfo.UserType.userbuy, auto.getUserType());
        assertEquals("7", auto.getAbChannel());
    }

    @Test
    public void anyOtherNetworkIsGa() {
        IBuyChannel channel = KochavaFactory.createBuychannel("{\"network\":\"Unity\",\"site\":\"s1\"}");
        assertEquals(UserTypeInfo.SecondUserType.GA_USERBUY, channel.getSecondUserType());
        assertEquals(UserTypeInfo.UserType.userbuy, channel.getUserType());
        assertEquals("s1", channel.getAbChannel());
    }

    @Test
    public void emptyOrBrokenRecordIsOrganic() {
        for (String json : new String[]{"{}", "not json"}) {
            IBuyChannel channel = KochavaFactory.createBuychannel(json);
            assertEquals(UserTypeInfo.SecondUserType.ORGNIC, channel.getSecondUserType());
            assertEquals(UserTypeInfo.UserType.organic, channel.getUserType());
            assertEquals("", channel.getAssociatedObj());
            assertNull(channel.getAbChannel());
        }
    }
}
