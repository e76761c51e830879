/*
 * Converts density-independent pixels to pixels for the current screen.
 */
package com.evlalia.nutand.utils;

import android.content.Context;

/**
 * Size conversions for views built in code.
 */
public class ViewUtil {

    /**
     * dp to px for the screen's density; the 0.5 makes an (int) cast round to the nearest pixel.
     */
    public static float dip2px(Context context, float dpValue) {
        // E.g. density 1.5 and 3 dp give 4.5 + 0.5 = 5.0, which an (int) cast makes 5. The result
        // itself is still a float.
        return dpValue * context.getResources().getDisplayMetrics().density + 0.5f;
    }
}
