/*
 * Base screen that styles the status bar and NaBaseActivity's top bar in onCreate from barColor,
 * and gives subclasses next() to open another screen. Subclasses change barColor in their
 * constructor, which runs before onCreate reads it.
 */
package com.evlalia.zizaihua.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.evlalia.nutand.activity.NaBaseActivity;
import com.evlalia.nutand.utils.FitMiui;
import com.evlalia.nutand.utils.StatusTools;
import com.evlalia.zizaihua.R;

/**
 * Screen with a white top bar and status bar, a dark title and a dark back arrow that finishes
 * the screen.
 */
public class WhiteActivity extends NaBaseActivity {
    /** Colour resource of the top bar and the status bar. */
    int barColor = android.R.color.white;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // barColor is a colour resource id used for both the status bar and the top bar. Type 1
        // asks for dark status bar icons to suit a light bar.
        StatusTools.initSystemBar(barColor, this);
        FitMiui.setStatusBarTextColor(this, 1);
        getTopBar().setTopBackGround(barColor);
        getTopBar().setTitleColor("#333333");
        getTopBar().setTitleSize(18);
        getTopBar().getLeftIcon().setImageResource(R.mipmap.ic_back);
        // Screens may replace this listener with their own.
        getTopBar().getLeftIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Opens clazz with an empty intent; a screen that needs extras has to build its own Intent.
     */
    public void next(Class clazz) {
        startActivity(new Intent(this, clazz));
    }
}
