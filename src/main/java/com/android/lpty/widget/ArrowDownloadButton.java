/*
 * Draws a circular download button: a grey ring plus an accent-colored down arrow when idle, or an
 * accent arc and a percentage once startAnimating is called; reset goes back to the arrow.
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
 * 下载按钮：空闲时画向下的箭头，下载中画进度圆弧和百分比。
 */
public class ArrowDownloadButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean downloading;
    private float progress;

    public ArrowDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimating() {
        downloading = true;
        progress = 0;
        invalidate();
    }

    /**
     * @param progress 0-100
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void reset() {
        downloading = false;
        progress = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is 85% of the smaller half-side and the stroke is a tenth of it: a 100x100
        // view gives center 50,50, radius 42.5 and stroke 4.25.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.85f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 10);
        paint.setColor(0xFFE5E5E5);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        if (!downloading) {
            canvas.drawLine(cx, cy - r / 2, cx, cy + r / 2, paint);
            // Each arrow-head stroke starts a third of the radius to the side and a sixth below
            // center, and ends at the shaft's tip at cy + r/2.
            canvas.drawLine(cx - r / 3, cy + r / 6, cx, cy + r / 2, paint);
            canvas.drawLine(cx + r / 3, cy + r / 6, cx, cy + r / 2, paint);
            return;
        }
        oval.set(cx - r, cy - r, cx + r, cy + r);
        // The sweep is progress times 3.6 degrees, clockwise from the top, so 50 draws a half
        // circle and 100 a full one.
        canvas.drawArc(oval, -90, progress * 3.6f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(r / 2);
        paint.setTextAlign(Paint.Align.CENTER);
        // Subtracting half of ascent plus descent centers the text vertically on cy; progress is
        // cut to an integer, so 99.9 shows 99%.
        canvas.drawText((int) progress + "%", cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
