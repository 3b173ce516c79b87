/*
 * Collects device facts as strings: build fields, screen size and density, external storage size
 * and total memory. Each method reads system state afresh and none shares state with another. An
 * exception in getRealSize, or an IOException in getTotalMemory, yields a default value instead of
 * being thrown.
 */
package com.obviro.surmobinetlib.util;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.dravidor.utils.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

/**
 * 获取手机信息
 */
public class DeviceUtil {
    private final static String TAG = "DeviceUtil";

    public static String getRom() {
        return Build.DISPLAY;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * Calls Display.getRealSize through reflection and returns width and height as, for example,
     * "1080 x 1920"; if anything fails it returns "0x0", written without spaces.
     */
    public static String getRealSize(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display display;

        try {
            display = windowManager.getDefaultDisplay();
            display.getMetrics(dm);
            Method method = Display.class.getMethod("getRealSize", Point.class);
            Point outSize = new Point();
            method.invoke(display, outSize);
            int screenWidth = outSize.x;
            int screenHeight = outSize.y;
            return String.valueOf(screenWidth) + " x " + String.valueOf(screenHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0x0";
    }

    /**
     * Returns the screen density in dpi as text, for example "480".
     */
    public static String getDpi(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display display;

        display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
        return String.valueOf(dm.densityDpi);
    }

    /**
     * Always returns false after logging; no root check is performed.
     */
    public static boolean isRooted() {
        LogUtils.i(TAG, "lxb isRooted: ");
        return false;
    }

    /**
     * True only if the command starts and prints at least one line on standard output. A start
     * failure gives false, and the process is destroyed in every case after the first read.
     */
    private static boolean canExecuteCommand(String command) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));

            String inline = in.readLine();

            if (inline != null) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        } finally {
            if (process != null) process.destroy();
        }
    }

    /**
     * Total size, not free space, of the external storage root: block count times block size as a
     * long, then formatted, so 1000000 blocks of 4096 bytes give 4096000000 bytes.
     */
    public static String getSdcardSize(Context context) {
        File sdcard = Environment.getExternalStorageDirectory();
        String path = sdcard.getPath();
        StatFs stat = new StatFs(path);
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return Formatter.formatFileSize(context, totalBlocks * blockSize);
    }

    public static String getTotalMemory(Context context) {
        long totalMemSize = 0;
        String memInfoPath = "/proc/meminfo";
        String firstLine;
        try {
            FileReader fr = new FileReader(memInfoPath);
            BufferedReader reader = new BufferedReader(fr, 8192);
            firstLine = reader.readLine();
            String[] fields = firstLine.split("\\s+");
            // The first line of /proc/meminfo holds the total in kB, as in "MemTotal: 2048 kB";
            // after splitting on whitespace, field 1 is 2048, and times 1024 gives 2097152 bytes.
            totalMemSize = Long.parseLong(fields[1]) * 1024;

            reader.close();

        } catch (final IOException ignored) {
        }
        // If reading fails with an IOException the total stays 0, so a zero size is formatted
        // instead of an error being raised.
        return Formatter.formatFileSize(context, totalMemSize);
    }
}
