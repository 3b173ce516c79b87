package com.obviro.daemonsdk;

import android.app.Application;

/**
 * The host sets sApp (in Application.onCreate) before it uses WatchDogStrategy.
 */
public class DaemonEnv {

    public static Application sApp;
}
