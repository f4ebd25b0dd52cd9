/*
 * Draws a ring in two parts: a fixed base color around the whole circle and an accent arc from the
 * top that covers value/maxValue of it.
 */
package com.android.lpty.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.android.lpty.R;

/**
 * 环形对比：主队占 value/maxValue 的圆弧，其余为客队颜色；两边都为 0 时画灰环。
 */
public class CircleProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float maxValue, value;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every shape here is an outline, so the style is set once.
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        // The oval is inset by a full stroke width from each edge: a 100-wide view gives stroke 10
        // and an oval from 10 to 90.
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(maxValue > 0 ? 0xFF4A90E2 : 0xFFE5E5E5);
        canvas.drawArc(oval, 0, 360, false, paint);
        // With maxValue 0, only the grey ring is drawn and no division happens; value 3 of 4
        // sweeps 270 degrees.
        if (maxValue > 0) {
            paint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            canvas.drawArc(oval, -90, 360 * value / maxValue, false, paint);
        }
    }
}
