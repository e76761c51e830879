package com.evlalia.nutand.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button that paints a white fill under its text and a rounded border over it.
 */
public class RoundRectButton extends Button {

    public RoundRectButton(Context context) {
        super(context);
    }

    public RoundRectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundRectButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public RoundRectButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The white fill goes under super.onDraw's text; the border below is drawn on top of it.
        canvas.drawColor(Color.WHITE); //需要背景填充色
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setAntiAlias(true); //抗锯齿
        paint.setColor(Color.BLACK);
        // The stroke width of 3 and the corner radii of 10 are raw pixels, not scaled by density.
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);  //设置填充方式为描边
        RectF reactf = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(reactf, 10, 10, paint);  //第二个参数是x半径，第三个参数是y半径
    }
}
