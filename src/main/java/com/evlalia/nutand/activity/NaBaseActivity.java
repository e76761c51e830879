/*
 * Builds every screen of a subclass as one vertical stack made in code: a 52dp top bar, a loading
 * spinner, a centered no-data message and a container for the subclass's own content. onCreate
 * must run before any other method here, since it creates every view they touch. Subclasses then
 * fill the container with setNaContentView. They switch the spinner and the message on and off
 * around their data loading. Both start GONE, so at first the container fills the space under the
 * bar.
 */
package com.evlalia.nutand.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.evlalia.nutand.utils.ViewUtil;
import com.evlalia.nutand.views.TopBar;

/**
 * NaBaseActivity 是Activity的基类,继承了FragmentActivity,自上而下依次为
 * topBar->loadingImg(加载时显示)->nodataDescribe(数据为空时显示)->containerLayout
 */
public class NaBaseActivity extends FragmentActivity {
    private LinearLayout parentLayout;      //父布局
    private LinearLayout containerLayout;   //内容加载布局，该布局从其他地方得到内容，可以是fragment也可以是完整控件
    private LinearLayout loadingLayout;
    private LinearLayout noDataLayout;
    private TopBar topBar;
    private ProgressBar loadingImg;
    private TextView nodataDescribe;

    /**
     * 设置窗口显示到 view 中
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView below, or the framework throws.
        // With the title bar removed, the TopBar serves as the screen's header.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        parentLayout = new LinearLayout(this);
        parentLayout.setOrientation(LinearLayout.VERTICAL);
        // fitsSystemWindows makes the root pad itself for system bars, so the top bar is not drawn
        // under the status bar.
        parentLayout.setFitsSystemWindows(true);
        containerLayout = new LinearLayout(this);
        noDataLayout = new LinearLayout(this);
        loadingLayout = new LinearLayout(this);

        loadingImg = new ProgressBar(this, null, android.R.attr.progressBarStyle);
        nodataDescribe = new TextView(this);
        nodataDescribe.setGravity(Gravity.CENTER);
        nodataDescribe.setTextColor(Color.parseColor("#989898"));
        nodataDescribe.setTextSize(20);
        // Both indicators start GONE, so they take no room until showLoadingView or
        // setNodataDescribe reveals them.
        loadingImg.setVisibility(View.GONE);
        nodataDescribe.setVisibility(View.GONE);

        topBar = new TopBar(NaBaseActivity.this);

        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams loadingParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        loadingParams.gravity = Gravity.CENTER;
        LinearLayout.LayoutParams nodataParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        nodataParams.gravity = Gravity.CENTER;
        // Only the top bar has a fixed height: 52dp, converted to pixels. The other children are
        // MATCH_PARENT in both directions.
        LinearLayout.LayoutParams topbarParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ViewUtil.dip2px(NaBaseActivity.this, 52));

        // The order of addView calls sets the order on screen from the top: bar, spinner, message,
        // then content.
        parentLayout.addView(topBar, topbarParams);
        parentLayout.addView(loadingImg, loadingParams);
        parentLayout.addView(nodataDescribe, nodataParams);
        parentLayout.addView(containerLayout, containerParams);
        setContentView(parentLayout, parentParams);
    }

    public TopBar getTopBar() {
        return topBar;
    }

    /**
     * 渲染整个view
     *
     * @param layoutId
     */
    public void setNaContentView(int layoutId) {
        // Clearing first makes a repeated call replace the content rather than stack a second
        // layout under the first.
        containerLayout.removeAllViews();
        // Inflating with a null root drops the layout's own root LayoutParams, so MATCH_PARENT
        // params are supplied explicitly when the view is added.
        View view = ((LayoutInflater) getSystemService
                (Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutId, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        containerLayout.addView(view, params);
    }

    /**
     * 显示loading
     */
    public void showLoadingView() {
        // Only the spinner's visibility changes; the container and the no-data message are left as
        // they are.
        loadingImg.setVisibility(View.VISIBLE);
    }

    /**
     * 取消loading
     */
    public void dissmissLoadingView() {
        loadingImg.setVisibility(View.GONE);
    }

    /**
     * 设置nodata
     *
     */
    public void setNodataDescribe(String message) {
        // Sets the text and shows it in one step. dismissNodata only hides it, so the text stays
        // until the next call here.
        nodataDescribe.setText(message);
        nodataDescribe.setVisibility(View.VISIBLE);
    }

    /**
     * 取消 nodata
     */
    public void dismissNodata() {
        nodataDescribe.setVisibility(View.GONE);
    }

    /**
     * 弹出短时提示
     *
     * @param msg
     */
    public void toast(String msg) {
        // Uses the activity as the Toast context, with the short duration.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
