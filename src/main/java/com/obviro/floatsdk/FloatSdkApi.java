package com.obviro.floatsdk;

import android.content.Context;
import android.view.View;

import com.dravidor.commerce.AdListenr;
import com.dravidor.commerce.AdsApi;
import com.dravidor.commerce.AdsParams;
import com.dravidor.commerce.StatusCode;
import com.dravidor.commerce.ads.nativeconfig.AdInfoBean;
import com.dravidor.commerce.config.AdContextWrapper;
import com.dravidor.commerce.config.AdRequestParams;
import com.dravidor.commerce.config.adscfg.AdmobAdConfig;
import com.obviro.floatsdk.rec.IAnimate;
import com.obviro.floatsdk.rec.IFloatParm;
import com.obviro.floatsdk.strategy.FloatShowHelper;
import com.obviro.floatsdk.strategy.IShowFloat;
import com.obviro.floatsdk.strategy.ToastStrategy;
import com.obviro.floatsdk.strategy.WinManagerStrategy;
import com.obviro.libad.ad.AdConstant;

/**
 * 悬浮广告入口: init 之后 showFloat(parm) 加载该位置的原生广告, 放进悬浮窗展示,
 * 到配置的展示时间后关闭.
 */
public class FloatSdkApi {
    /** 测试模式: 展示时间固定, 不读广告配置 */
    public static boolean sIsTest;
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static void showFloat(final IFloatParm parm) {
        AdmobAdConfig admobAdConfig = new AdmobAdConfig();
        admobAdConfig.admobNativeConfig(parm.getAdNativeConfig());
        AdRequestParams requestParams = new AdRequestParams.Builder()
                .admobAdConfig(admobAdConfig)
                .build();
        AdsParams params = new AdsParams.Builder(AdContextWrapper.crateAdContext(sContext, null),
                AdConstant.getAdPositionKey(parm.getPosition()), new AdListenr() {
            @Override
            public void onAdLoad(AdInfoBean adInfoBean) {
                if (adInfoBean.getAd() instanceof View) {
                    show((View) adInfoBean.getAd(), parm);
                } else {
                    FloatLog.w("not a native view: " + adInfoBean);
                }
            }

            @Override
            public void onAdFail(StatusCode statusCode, AdInfoBean adInfoBean) {
                FloatLog.d("float ad load fail: " + statusCode);
            }

            @Override
            public void onAdShowed(AdInfoBean adInfoBean) {
                FloatLog.d("float ad showed: " + adInfoBean);
            }

            @Override
            public void onAdClicked(AdInfoBean adInfoBean) {
                FloatLog.d("float ad clicked: " + adInfoBean);
            }

            @Override
            public void onAdClosed(AdInfoBean adInfoBean) {
                FloatLog.d("float ad closed: " + adInfoBean);
            }
        }).setAdRequestParams(requestParams).build();
        AdsApi.loadAdBean(params);
    }

    private static void show(View adView, IFloatParm parm) {
        IShowFloat showFloat = FloatUtils.canDrawOnOtherApp(sContext)
                ? new WinManagerStrategy(adView, parm) : new ToastStrategy(adView, parm);
        FloatShowHelper.getInstance().showFloatView(showFloat);
        if (parm instanceof IAnimate) {
            ((IAnimate) parm).startAnim(adView);
        }
    }
}
