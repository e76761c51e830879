/*
 * Toggles one bit of the decor view's system UI flags to switch the status bar's text and icons
 * between dark and light.
 */
package com.evlalia.nutand.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Status bar text colour, for light status bars.
 */
public class FitMiui {

    /**
     * type 1 gives dark status bar text and icons, any other value light ones. Uses the
     * platform's light-status-bar flag, which exists from Marshmallow on.
     */
    public static void setStatusBarTextColor(Activity activity, int type) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // The current flags are read first and only the light-status-bar bit is changed, so
            // any other flags already set on the decor view are kept.
            int flags = decor.getSystemUiVisibility();
            if (type == 1) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
