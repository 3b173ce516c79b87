package com.obviro.libad.context;

import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;

import com.dravidor.utils.LogUtils;

import java.text.MessageFormat;
import java.util.ArrayList;

public class AdIntentHandler {

    private final static String OUT_APP_PREFIX = "O";
    private static ArrayList<String> AD_CLASSNAME = new ArrayList<>();
    static{
        AD_CLASSNAME.add("com.google.android.gms.ads.AdActivity");
        //mopub
        AD_CLASSNAME.add("com.mopub.mobileads.MoPubActivity");
        AD_CLASSNAME.add("com.mopub.mobileads.MraidActivity");
        AD_CLASSNAME.add("com.mopub.common.MoPubBrowser");
        AD_CLASSNAME.add("com.mopub.mobileads.MraidVideoPlayerActivity");
        //facebook audience
        AD_CLASSNAME.add("com.facebook.ads.AudienceNetworkActivity");
    }


    public static Intent handleIntent(Intent intent, boolean isOutterAd) {

        if (intent == null) {
            return null;
        }
        ComponentName componentName = intent.getComponent();
        if (null == componentName) {
            // 没有设置component name的intent保持原样
            return intent;
        }
        if (AD_CLASSNAME.contains(componentName.getClassName()) && isOutterAd) {
            String classname = convertClassName(componentName.getClassName());
            intent.setComponent(new ComponentName(componentName.getPackageName(), classname));
        }
        return intent;
    }

    /**
     * 给classname的类名部分加前缀
     */
    private static String convertClassName(String className) {
        if(TextUtils.isEmpty(className)){
            return "";
        }
        String [] array = className.split("\\.");
        if(array == null || array.length ==0){
            return className;
        }
        StringBuilder stringBuilder = new StringBuilder() ;
        for(int i =0 ; i< array.length; i++){
            if(i == array.length -1){
                stringBuilder.append(OUT_APP_PREFIX);
                stringBuilder.append(array[i]) ;
            }else{
                stringBuilder.append(array[i]) ;
                stringBuilder.append(".") ;
            }
        }
            String clasname = stringBuilder.toString();
        LogUtils.i("JINO", MessageFormat.format("convert classname:【{0}】 to 【{1}】", className, clasname));
        return clasname;
    }
}
