/*
 * A vertical tab button: a 24dp square icon centered horizontally above a wrap-content label.
 * BottomTabView swaps the icon and the text color through the setters below when the selection
 * changes.
 */
package com.evlalia.nutand.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlalia.nutand.utils.ViewUtil;

public class TabItem extends LinearLayout {

    private ImageView itemImg;
    private TextView textView;
    private Context context;
    public TabItem(Context context) {
        super(context);
        this.context = context;

        initView();

    }

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public TabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Every constructor ends here, so the icon is always child 0 and the label child 1.
     */
    private void initView(){
        this.setOrientation(LinearLayout.VERTICAL);
        this.itemImg = new ImageView(context);
        this.textView = new TextView(context);
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams itemImgParams = new LinearLayout.LayoutParams((int)ViewUtil.dip2px(context,24), (int)ViewUtil.dip2px(context,24));
        itemParams.gravity = Gravity.CENTER_HORIZONTAL;
        itemImgParams.gravity = Gravity.CENTER_HORIZONTAL;
        this.addView(itemImg,itemImgParams);
        this.addView(textView, itemParams);
    }

    public void setText(String title){
        this.textView.setText(title);
    }

    /**
     * Takes a resolved color int, not a color resource ID.
     */
    public void setTextColor(int hexColor){
        this.textView.setTextColor(hexColor);
    }

    /**
     * Replaces the drawable on each call. BottomTabView passes either the pressed or the unpressed
     * ID for this tab.
     */
    public void setimgRes(int resID){
        this.itemImg.setImageResource(resID);
    }


}
