/*
 * A header bar laid out in a RelativeLayout, with all three views centered vertically. A left icon
 * is pinned to the left edge with 16dp padding, a right icon is pinned to the right edge, and the
 * title is centered in the bar. Icons are loaded from drawable resource IDs through Picasso,
 * either at their own size or resized to dp sizes and center-cropped. The layout params are kept
 * in fields, so the margin setters can adjust them after the views are added. NaBaseActivity
 * places one of these at the top of each screen.
 */
package com.evlalia.nutand.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlalia.nutand.utils.ViewUtil;
import com.squareup.picasso.Picasso;

/**
 * top bar 分为leftIcon、rightIcon、title
 * 其中leftIcon、rightIcon和title、view都可以设置
 */
public class TopBar extends RelativeLayout {
    private ImageView leftIcon;
    private ImageView rightIcon;
    private TextView title;
    private RelativeLayout.LayoutParams leftIconParams;
    private RelativeLayout.LayoutParams rightIconParams;
    private RelativeLayout.LayoutParams centerTitleParams;
    private TextView righttextView;
    private Context context;


    public TopBar(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public TopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void initView() {
        // The left icon fills the bar's height, and its 16dp left padding, not a margin, sets its
        // inset from the edge.
        leftIconParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftIconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        leftIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rightIconParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        centerTitleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title is centered in the whole bar, whatever the width of either icon.
        centerTitleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        leftIcon = new ImageView(context);
        leftIcon.setPadding((int) ViewUtil.dip2px(context, 16), 0, 0, 0);
        rightIcon = new ImageView(context);
        title = new TextView(context);
        this.addView(leftIcon, leftIconParams);
        this.addView(rightIcon, rightIconParams);
        this.addView(title, centerTitleParams);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setTitleColor(String hexClr) {
        // Color.parseColor accepts strings such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException on anything it cannot parse.
        title.setTextColor(Color.parseColor(hexClr));
    }

    public void setTitleSize(float fontSize) {
        // TextView.setTextSize(float) reads the value in sp.
        title.setTextSize(fontSize);
    }

    public void setLeftIcon(int resId) {
        // Picasso loads the resource at its own size. The scaled variants below set an explicit
        // size.
        Picasso.with(context).load(resId).into(leftIcon);
    }

    public void setRightIcon(int resID) {
        Picasso.with(context).load(resID).into(rightIcon);
    }

    public void setScaledLeftIcon(int resId, int w, int h) {
        // w and h are dp values converted by ViewUtil.dip2px. centerCrop fills that box and trims
        // the overflow rather than stretching the image.
        Picasso.with(context).load(resId)
                .resize((int) ViewUtil.dip2px(context, w), (int) ViewUtil.dip2px(context, h))
                .centerCrop()
                .into(leftIcon);
    }

    public void setScaledRightIcon(int resID, int w, int h) {
        Picasso.with(context).load(resID)
                .resize((int) ViewUtil.dip2px(context, w), (int) ViewUtil.dip2px(context, h))
                .centerCrop()
                .into(rightIcon);
    }

    public void setLetfIconLeftMargin(float m) {
        // Changes the params object given to addView for the icon in initView. Nothing here calls
        // requestLayout, so the margin shows on the next layout pass.
        leftIconParams.setMargins((int) ViewUtil.dip2px(context, m), 0, 0, 0);
    }

    public void setRightIconRightMargin(float m) {
        rightIconParams.setMargins(0, 0, (int) ViewUtil.dip2px(context, m), 0);
    }

    public void setLeftIconVisible(boolean visible) {
        if (visible) {
            leftIcon.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden icon also gives up its space.
            leftIcon.setVisibility(View.GONE);
        }
    }

    public void setRightIconVisible(boolean visible) {
        if (visible) {
            rightIcon.setVisibility(View.VISIBLE);
        } else {
            rightIcon.setVisibility(View.GONE);
        }
    }

    public void setTopBackGround(int resID) {
        setBackgroundResource(resID);
    }

    /**
     * Returns the live ImageView, so changes the caller makes act on the bar directly.
     */
    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

}
