/*
 * Turns a conversion data string into an IBuyChannel in two steps. decideSecondType parses the
 * string into a KochavaDataBean, keeps that bean in the static sConversionDataBean, and runs it
 * through a freshly built strategy chain to get a SecondUserType. createBuychannel then maps that
 * type to a channel class built from the stored bean. The static field carries the bean between
 * the two steps, so decideSecondType has to run before any constructor reads it.
 */
package com.obviro.buychannel.kochava;

import com.obviro.buychannel.IBuyChannel;
import com.obviro.buychannel.bean.UserTypeInfo;
import com.obviro.buychannel.kochava.admob.KcAdmobAuto;
import com.obviro.buychannel.kochava.admob.KcAdmobNotAuto;
import com.obviro.buychannel.kochava.admob.KcAdmobSearch;
import com.obviro.buychannel.kochava.channel.KcOgnicBuychannel;
import com.obviro.buychannel.kochava.channel.admob.KcAdmobAutoBuychannel;
import com.obviro.buychannel.kochava.channel.admob.KcAdmobNotAutoBuychannel;
import com.obviro.buychannel.kochava.channel.admob.KcGoogleSearchBuychannel;
import com.obviro.buychannel.kochava.channel.fb.KcFbAutoBuychannel;
import com.obviro.buychannel.kochava.channel.fb.KcFbNotAutoBuychannel;
import com.obviro.buychannel.kochava.channel.ga.KcGaBuychannel;
import com.obviro.buychannel.kochava.fb.KcfbAutoStrategy;
import com.obviro.buychannel.kochava.fb.KcfbNotAutoStrategy;
import com.obviro.buychannel.kochava.ga.KcGaStrategy;

public class KochavaFactory {

    /**
     * Overwritten by each decideSecondType call, so it holds only the most recent bean.
     */
    private static IConversionDataBean sConversionDataBean;

    public KochavaFactory() {
    }

    private static void setConversionDataBean(IConversionDataBean conversionDataBean) {
        sConversionDataBean = conversionDataBean;
    }

    public static IBuyChannel createBuychannel(String conversionDataBeanStr) {
        UserTypeInfo.SecondUserType secondUserType = decideSecondType(conversionDataBeanStr);
        // Any type without its own case is handled like ORGNIC and gives a KcOgnicBuychannel.
        switch (secondUserType) {
            case ORGNIC:
                return new KcOgnicBuychannel(sConversionDataBean);
            case GA_USERBUY:
                return new KcGaBuychannel(sConversionDataBean);

            case FB_AUTO:
                return new KcFbAutoBuychannel(sConversionDataBean);
            case FB_NOTAUTO:
                return new KcFbNotAutoBuychannel(sConversionDataBean);

            case ADWORDS_AUTO:
                return new KcAdmobAutoBuychannel(sConversionDataBean);
            case ADWORDS_NOTAUTO:
                return new KcAdmobNotAutoBuychannel(sConversionDataBean);

            case GOOGLE_SEARCH:
                return new KcGoogleSearchBuychannel(sConversionDataBean);

            default:
                return new KcOgnicBuychannel(sConversionDataBean);
        }
    }

    /**
     * 根据conversionDataBeanStr，去看看属于哪种具体的买量用户。
     */
    private static UserTypeInfo.SecondUserType decideSecondType(String conversionDataBeanStr) {

        KochavaDataBean conversionDataBean = KochavaDataBean.parseKochavaDataBean(conversionDataBeanStr);
        setConversionDataBean(conversionDataBean);

        // The successor links are rebuilt on every call, so no chain wiring carries over between
        // conversions.
        KcfbAutoStrategy kcfbAutoStrategy = new KcfbAutoStrategy();
        KcfbNotAutoStrategy kcfbNotAutoStrategy = new KcfbNotAutoStrategy();

        KcAdmobAuto kcAdmobAuto = new KcAdmobAuto();
        KcAdmobNotAuto kcAdmobNotAuto = new KcAdmobNotAuto();

        KcAdmobSearch kcAdmobSearch = new KcAdmobSearch();

        KcGaStrategy kcGaStrategy = new KcGaStrategy();
        KcOrgnicStrategy kcOrgnicStrategy = new KcOrgnicStrategy();

        // The order sets priority: fb auto, fb not auto, admob search, admob auto, admob not auto,
        // ga, and then KcOrgnicStrategy, which returns ORGNIC for anything that reaches it.
        kcfbAutoStrategy.setSuccessor(kcfbNotAutoStrategy);
        kcfbNotAutoStrategy.setSuccessor(kcAdmobSearch);

        kcAdmobSearch.setSuccessor(kcAdmobAuto);
        kcAdmobAuto.setSuccessor(kcAdmobNotAuto);

        kcAdmobNotAuto.setSuccessor(kcGaStrategy);
        kcGaStrategy.setSuccessor(kcOrgnicStrategy);

        // The head of the chain receives the parsed bean, and the first strategy that settles on a
        // type decides the result.
        return kcfbAutoStrategy.parseData(conversionDataBean);
    }
}
