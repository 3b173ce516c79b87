package com.obviro.example;

import android.app.Activity;

import com.obviro.buychannel.BuyChannelSetter;
import com.obviro.buychannel.IBuyChannel;
import com.obviro.buychannel.kochava.KochavaFactory;
import com.obviro.country.CountryApi;
import com.obviro.daemonsdk.WatchDogStrategy;
import com.obviro.floatsdk.FloatSdkApi;
import com.obviro.floatsdk.rec.DiluteFloatParm;
import com.obviro.libad.ad.AdConstant;
import com.obviro.libad.ad.FullAdType;
import com.obviro.libad.ad.FullScreenAdStategy;
import com.obviro.permissionlib.PermissionRequestActivity;
import com.obviro.permissionlib.interf.IPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * The example host's screen; each method is one step the host takes with the SDK.
 */
public class ExampleActivity extends Activity {
    /** The out-of-app placement (the floats' and ConfigManager's placement). */
    public static final int POSITION_OUTSIDE = 1020;

    /** What the SDK answered through the host's callbacks, in order. */
    final List<String> mAnswers = new ArrayList<>();

    /** Asks for the overlay permission, which the float needs. */
    void requestPermissions() {
        PermissionRequestActivity.PermissionRequest(this, new String[]{PermissionRequestActivity.SYSTEM_ALERT_WINDOW},
                1, new IPermission() {
                    @Override
                    public void permissionGranted() {
                        mAnswers.add("permissionGranted");
                    }

                    @Override
                    public void permissionCanceled(int requestCode, List<String> deniedPermissions) {
                        mAnswers.add("permissionCanceled " + deniedPermissions);
                    }
                });
    }

    /** Loads the placement's ad and shows it as soon as it is loaded. */
    void showAd(int position, FullAdType type) {
        new FullScreenAdStategy(this, position, type).loadAd(this);
    }

    void showInAppAd() {
        showAd(AdConstant.AD_EXIT_FLASHLIGHT, FullAdType.AppInner);
    }

    void showOutOfAppAd() {
        showAd(POSITION_OUTSIDE, FullAdType.AppOutside);
    }

    void showFloat() {
        FloatSdkApi.showFloat(DiluteFloatParm.getInstance());
    }

    /** The SIM's country, else the stored one; with neither the SDK asks the server and answers "AA". */
    String askCountry() {
        return CountryApi.getSimCountry(this);
    }

    String country() {
        return CountryApi.getCountry(this);
    }

    /** Classifies the Kochava attribution record and stores the buy channel. */
    IBuyChannel saveKochavaChannel(String conversionData) {
        IBuyChannel channel = KochavaFactory.createBuychannel(conversionData);
        BuyChannelSetter.getInstance(this).setBuyChannel(channel);
        return channel;
    }

    void keepAlive() {
        WatchDogStrategy.getInstance(ExampleApp.WorkService.class).doDaemon();
    }
}
