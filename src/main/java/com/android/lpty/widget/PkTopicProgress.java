/*
 * Draws a rounded bar whose filled part grows from the left in proportion to progress over max.
 * setMax and setProgress only store the value and invalidate, so onDraw reads both fresh on every
 * frame and the setters may be called in either order.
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
 * 左右对比条：左边主队占 progress/max，右边为客队；两边都为 0 时画灰条。
 */
public class PkTopicProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max, progress;

    public PkTopicProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height makes both ends fully round.
        float r = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        // While max is 0 or negative only this background is drawn, whatever progress holds.
        paint.setColor(max > 0 ? 0xFF4A90E2 : 0xFFE5E5E5);
        canvas.drawRoundRect(rect, r, r, paint);
        if (max > 0 && progress > 0) {
            // Progress is capped at max and divided as a float: width 300, max 10, progress 4
            // gives right = 120; progress 15 gives the full 300.
            rect.right = getWidth() * Math.min(progress, max) / (float) max;
            paint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            canvas.drawRoundRect(rect, r, r, paint);
        }
    }
}
