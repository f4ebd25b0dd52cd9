/*
 * Draws a filled core circle, with an optional centred bitmap, surrounded by rings that grow
 * outward and fade. mAlphas and mWidths are parallel lists, with one entry per ring at the same
 * index. Every onDraw draws each ring, then moves it outward and lowers its alpha. It adds a new
 * ring once the newest one has travelled far enough and drops the oldest once there are ten. While
 * mIsDiffuse is set, onDraw calls invalidate() to ask for the next frame. The overridden
 * invalidate() only redraws while the window has focus, so the animation pauses without focus and
 * onWindowFocusChanged restarts it.
 */
package com.android.lpty.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.android.lpty.R;

import java.util.ArrayList;
import java.util.List;

public class DiffuseView extends View {

    // 波纹颜色
    private int mColor = getResources().getColor(R.color.color4);
    // 核心颜色
    private int mCoreColor = getResources().getColor(R.color.m2);
    // 核心半径
    private float mCoreRadius = 150;
    // 波纹宽度
    private int mDiffuseWidth = 3;
    // 最大宽度
    private Integer mMaxWidth = 0xff;
    // 扩散速度
    private int mDiffuseSpeed = 5;
    // 画笔
    private Paint mPaint;
    // 波纹是否在扩散
    private boolean mIsDiffuse = false;
    // 透明度
    private List<Integer> mAlphas = new ArrayList<>();
    // 宽
    private List<Integer> mWidths = new ArrayList<>();
    // 图片
    private Bitmap mBitmap;

    public DiffuseView(Context context) {
        this(context,null);
    }

    public DiffuseView(Context context, AttributeSet attrs) {
        // Passes -1 as the default style attribute, which reaches obtainStyledAttributes below.
        this(context, attrs,-1);
    }

    public DiffuseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs before the attributes are read so that the ring lists already hold their first
        // ring. Each attribute that is missing keeps the field value set above.
        init();
        TypedArray  mTypeArray = context.obtainStyledAttributes(attrs,
                R.styleable.DiffuseView, defStyleAttr, 0);
        mColor = mTypeArray.getColor(R.styleable.DiffuseView_diffuse_color, mColor);
        mCoreColor = mTypeArray.getColor(R.styleable.DiffuseView_diffuse_coreColor, mCoreColor);
        mCoreRadius = mTypeArray.getFloat(R.styleable.DiffuseView_diffuse_coreRadius, mCoreRadius);
        mDiffuseWidth = mTypeArray.getInt(R.styleable.DiffuseView_diffuse_width, mDiffuseWidth);
        mMaxWidth = mTypeArray.getInt(R.styleable.DiffuseView_diffuse_max_width, mMaxWidth);
        mDiffuseSpeed = mTypeArray.getInt(R.styleable.DiffuseView_diffuse_speed, mDiffuseSpeed);
        // -1 marks "no image set", so no bitmap is decoded and only the core circle is drawn.
        int resourceId = mTypeArray.getResourceId(R.styleable.DiffuseView_diffuse_coreImage, -1);
        if (resourceId != -1) {
            mBitmap = BitmapFactory.decodeResource(getResources(), resourceId);
        }
        mTypeArray.recycle();
    }

    /**
     * 初始化画笔
     */
    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        // Seeds one ring at full opacity and zero width. onDraw reads the last element of mWidths,
        // so the list must never be empty.
        mAlphas.add(0xff);
        mWidths.add(0);
    }

    @Override
    public void invalidate() {
        // While the window has no focus the redraw is skipped, which ends the self-sustaining
        // onDraw loop until focus returns.
        if (hasWindowFocus()) {
            super.invalidate();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        mPaint.setColor(mColor);
        // 画波纹
        for (int i = 0; i < mAlphas.size(); i++) {
            Integer alpha = mAlphas.get(i);
            mPaint.setAlpha(alpha);

            Integer width = mWidths.get(i);
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, mCoreRadius + width, mPaint);

            // Each frame a ring grows by mDiffuseSpeed pixels and loses mDiffuseSpeed alpha, with
            // alpha kept at 1 rather than 0. With the defaults (speed 5, max 255), a ring reaches
            // width 255 after 51 frames and then stays faintly drawn at alpha 1.
            if (alpha > 0 && width< mMaxWidth) {
                mAlphas.set(i, alpha - mDiffuseSpeed > 0 ? alpha - mDiffuseSpeed : 1);
                mWidths.set(i, width + mDiffuseSpeed);
            }
        }

        // 把不符合条件的波纹去除
        if (mWidths.get(mWidths.size() - 1) >= mMaxWidth / mDiffuseWidth) {
            mAlphas.add(0xff);
            mWidths.add(0);
        }
        // Caps the list at ten rings by removing the oldest from both lists, so the indices stay
        // paired.
        if (mWidths.size() >= 10) {
            mWidths.remove(0);
            mAlphas.remove(0);
        }

        // 画核心图片
        mPaint.setAlpha(0xff);
        mPaint.setColor(mCoreColor);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, mCoreRadius, mPaint);

        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, getWidth() / 2 - mBitmap.getWidth() / 2, getHeight() / 2 - mBitmap.getHeight() / 2, mPaint);
        }

        if (mIsDiffuse) {
            invalidate();
        }
    }

    /**
     * 开始波纹扩散
     */
    public void start() {
        mIsDiffuse = true;
        invalidate();
    }

    /**
     * 波纹停止
     */
    public void stop() {
        mIsDiffuse = false;
        // Drops all rings and reseeds the single starting ring, so a later start() grows from the
        // core again.
        mWidths.clear();
        mAlphas.clear();
        mAlphas.add(0xff);
        mWidths.add(0);
        invalidate();
    }

    /**
     * 波纹是否在扩散
     *
     * @return
     */
    public boolean isDiffuse() {
        return this.mIsDiffuse;
    }

    /**
     * 设置波纹颜色
     *
     * @param color
     */
    public void setColor(int color) {
        // The setters only change fields, so the new value appears on the next drawn frame.
        this.mColor = color;
    }

    /**
     * 设置波纹核心颜色
     *
     * @param color
     */
    public void setCoreColor(int color) {
        this.mCoreColor = color;
    }

    /**
     * 设置波点核心图片
     *
     * @param resId
     */
    public void setCoreImage(int resId) {
        mBitmap = BitmapFactory.decodeResource(getResources(), resId);
    }

    /**
     * 设置核心半径
     *
     * @param radius
     */
    public void setCoreRadius(int radius) {
        this.mCoreRadius = radius;
    }

    /**
     * 设置扩散宽度
     *
     * @param width
     */
    public void setDiffuseWidth(int width) {
        this.mDiffuseWidth = width;
    }

    /**
     * 设置最长扩散半径
     *
     * @param width
     */
    public void setMaxWidth(int width) {
        this.mMaxWidth = width;
    }

    /**
     * 波纹扩散速度
     *
     * @param speed
     */
    public void setDiffuseSpeed(int speed) {
        this.mDiffuseSpeed = speed;
    }
}
