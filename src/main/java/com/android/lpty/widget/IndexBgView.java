/*
 * Draws a filled shape whose lower edge is a quadratic Bézier curve across the top of the view.
 * The constructors prepare the path, paint, window width and one-dp pixel size, and onDraw reads
 * them.
 */
package com.android.lpty.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.android.lpty.utils.DensityUtils;

public class IndexBgView extends View {
    Path mPath;
    Paint mPaint;
    float windowWidth;
    /**
     * Pixel count for 1dp, taken from DensityUtils.dip2px; it scales the fixed vertical offset in
     * onDraw.
     */
    int dptopx1;
    //1.自定义构造函数
    public IndexBgView(Context context) {
        // Delegating matters: the fields are only created in the two-argument constructor, so
        // onDraw would dereference a null path without it.
        this(context, null);
    }

    //2.该构造函数在 xml文件解析时要用到
    public IndexBgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        //3.初始化path对象
        mPath = new Path();

        //4.初始化画笔对象
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#574399")); //画笔的颜色
        windowWidth = DensityUtils.dp2px(context, DensityUtils.getWindowWidth(context));
        mPaint.setAntiAlias(true);
        dptopx1 = DensityUtils.dip2px(context,1);
    }

    //5.其他 构造函数
    public IndexBgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //3.初始化path对象
        mPath = new Path();

        //4.初始化画笔对象
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#574399")); //画笔的颜色
        windowWidth = DensityUtils.dp2px(context, DensityUtils.getWindowWidth(context));
        mPaint.setAntiAlias(true);
        dptopx1 = DensityUtils.dip2px(context,1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPath.moveTo(0,0); //从原点开始
        // A quadratic curve only reaches halfway toward its control point. With dptopx1 = 3 the
        // control point sits 150px down, and the curve's lowest point, at the middle, is 75px
        // below the top.
        mPath.quadTo(windowWidth/2,50*dptopx1,windowWidth,0); //控制点在宽度中点、下方50DP的二阶贝塞尔曲线
        // The paint keeps its default fill style, so the open path is closed back to the origin
        // and the region between the top edge and the curve is filled.
        canvas.drawPath(mPath, mPaint);
    }
}
