/*
 * An ImageView that, while it has no drawable, draws a text tip centred in its bounds before the
 * normal image drawing. Every constructor keeps the context, used later to read the text size, and
 * creates a black anti-aliased paint.
 */
package com.prinenix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.prinenix.R;

/**
 * 带字的imageview,如果图片显示出来就不显示“正在加载”；如果没有就显示
 */
public class ImageViewWithText extends ImageView
{
    Context context;
    String tips = "正在加载";
    Paint textPaint;

    public ImageViewWithText(Context context, AttributeSet attrs,
            int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint(context);
    }

    public ImageViewWithText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        initPaint(context);
    }

    public ImageViewWithText(Context context)
    {
        super(context);
        this.context = context;
        initPaint(context);
    }

    private void initPaint(Context mContext)
    {
        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (getDrawable() == null)
        {
            // The size is read from a dimension resource on each such draw.
            textPaint.setTextSize(context.getResources().getDimensionPixelSize(
                    R.dimen.app_load_textsize));
            // x is half the width minus half the measured text width. For a 200 px view and 80 px
            // of text, x = 60. y is half the height, which puts the text baseline, not its middle,
            // at the centre.
            canvas.drawText(tips, getWidth() / 2 - textPaint.measureText(tips)
                    / 2, getHeight() / 2, textPaint);
        }
        super.onDraw(canvas);
    }
}
