/*
 * Swaps WhiteActivity's bar colour for the primary colour.
 */
package com.evlalia.zizaihua.base;

import com.evlalia.zizaihua.R;

/**
 * Screen with the app's yellow top bar and status bar, a dark title and a back arrow that finishes
 * the screen.
 */
public class YellowActivity extends WhiteActivity {

    public YellowActivity() {
        // Set in the constructor so the value is in place before WhiteActivity.onCreate reads it.
        barColor = R.color.colorPrimary;
    }
}
