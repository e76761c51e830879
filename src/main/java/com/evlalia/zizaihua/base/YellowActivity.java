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
 * Screen with the app's yellow top bar and status bar, a dark title and a back arrow that finishes
 * the screen.
 */
public class YellowActivity extends NaBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusTools.initSystemBar(R.color.colorPrimary, this);
        FitMiui.setStatusBarTextColor(this, 1);
        getTopBar().setTopBackGround(R.color.colorPrimary);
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

    public void next(Class clazz) {
        startActivity(new Intent(this, clazz));
    }
}
