/*
 * Draws a round selection marker: a translucent dark disc when unchecked or an accent disc when
 * checked, both with a white outline, plus the selection number when checked.
 */
package com.android.lpty.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.android.lpty.R;

/**
 * 图片选择的勾选圈：未选时白色空心圈，选中时实心圈内显示选中序号。
 */
public class CheckView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    private int checkedNum;

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setCheckedNum(int checkedNum) {
        this.checkedNum = checkedNum;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is an eighth of the smaller half-side, and the radius shrinks by it so the
        // outline stays inside the view: a 40x40 view gives stroke 2.5 and radius 17.5.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, stroke = Math.min(cx, cy) / 8, r = Math.min(cx, cy) - stroke;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checked ? ContextCompat.getColor(getContext(), R.color.colorAccent) : 0x33000000);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, cy, r, paint);
        // A number of 0 or less hides the text even when checked; the text size equals the radius.
        if (checked && checkedNum > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(r);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(String.valueOf(checkedNum), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
