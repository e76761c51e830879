/*
 * Stateless static helpers: one sets the activity window's soft-input mode, and the other scans
 * the running services for a class name.
 */
package com.evlalia.nutand.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.view.WindowManager;

/**
 * Keyboard and service helpers.
 */
public class AppUtil {

    /**
     * Asks for the soft keyboard to show whenever the activity's window has focus.
     */
    public static void showSoftInput(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * True when a running service has the full class name className.
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE as the limit lists every running service. The match is exact and
        // case-sensitive, so a short or simple class name never matches.
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
