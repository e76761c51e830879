/*
 * Sets the window's status bar colour from a colour resource, only on Lollipop and later.
 */
package com.evlalia.nutand.utils;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colouring.
 */
public class StatusTools {

    /**
     * Paints the status bar with the colour resource colorRes. Before Lollipop the system bar
     * keeps its own colour.
     */
    public static void initSystemBar(int colorRes, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The status bar colour takes effect only while the window draws the system bar
            // backgrounds, so this flag is added before setStatusBarColor.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(colorRes));
        }
    }
}
