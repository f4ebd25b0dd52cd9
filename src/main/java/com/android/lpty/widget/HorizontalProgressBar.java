/*
 * Draws a match timeline bar: an outlined track, a fill up to the share of the match played, 21
 * tick marks, and an icon for each recognised event, placed by its minute. Callers pass events
 * with setMatchList, which stores them and triggers a redraw. Each onDraw recomputes percent as
 * the last event's minute out of 90, or 1 when the match is marked ended, and then draws the fill,
 * the ticks and the icons in that order. setPercent sets the fill directly, but the next onDraw
 * replaces it whenever events is non-empty.
 */
package com.android.lpty.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.android.lpty.R;
import com.android.lpty.module.model.MatchEventBean;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.LogUtils;

import java.util.List;

public class HorizontalProgressBar extends View {
	// 左边默认外边距
	private int leftPadding = 0;
	// 默认进度条的宽度
	private float progressWidth = 320;

	// 控件高度
	private int mHight;
	// 控件宽度
	private int mWidth;
	// Right边标准刻度线与字边的默认距离
	private int textSpan = 2;
	// 进度条值对应左侧尺数组
	private float[] tikeStrArray = null;
	// 进度条颜色控件
	private Paint paintProgress;
	// 进度条背景
	private Paint paintProgressBackground;
	// 刻度线颜色控件
	private Paint paintNum;

	// 文字刻度尺颜色
	private Paint paintTikeStr;

	// 文字显示颜色控件
	private Paint paintText;
	// 百分比设置
	private float percent = 0;

	// 起始值
	private float startNum;
	// 最大值
	private float maxNum;

	// 进度条高度
	private int progressHeight = 30;

	/**
	 * Both values are overwritten with 12dp in initPaint; numY is the tick baseline in pixels,
	 * measured down from that top margin.
	 */
	private int marginTopHeight = 30;
	private float numY = 30;
	// 文字刻度尺刻度个数
	private int mTikeCount;
	// 文字刻度尺刻度组数
	private int tikeGroup;
	// 显示的文字数值
	private String numerical;
	// 显示的文字单位
	private String unit = "m";
	private Context mContext;
	/**
	 * Events drive both the fill and the icons; a matchEnd of 1 forces a full bar.
	 */
	List<MatchEventBean> events;
	int matchEnd;

	public HorizontalProgressBar(Context context) {
		super(context);
		init(context);
	}

	public HorizontalProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public HorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * 初始化
	 *
	 * @param context
	 */
	private void init(Context context) {
		mContext = context;
		// 初始化画笔
		initPaint();
	}

	/**
	 * 初始化画笔
	 */
	private void initPaint() {
		marginTopHeight = DensityUtils.dip2px(getContext(), 12);
		progressHeight = DensityUtils.dip2px(getContext(), 12);
		paintProgressBackground = new Paint();
		paintProgressBackground.setAntiAlias(true);
		paintProgressBackground.setStyle(Paint.Style.STROKE);
		paintProgressBackground.setColor(getResources().getColor(R.color.progressborder));
		paintProgressBackground.setDither(true);

		paintProgress = new Paint();
		paintProgress.setAntiAlias(true);
		paintProgress.setStyle(Paint.Style.FILL);
		paintProgress.setColor(getResources().getColor(R.color.progressfill));
		paintProgress.setDither(true);

		paintNum = new Paint();
		paintNum.setAntiAlias(true);
		paintNum.setColor(getResources().getColor(R.color.progresstext));
		paintNum.setStrokeWidth(2);
		paintNum.setStyle(Paint.Style.FILL);
		paintNum.setDither(true);

		paintTikeStr = new Paint();
		paintTikeStr.setAntiAlias(true);
		paintTikeStr.setStyle(Paint.Style.FILL);
		paintTikeStr.setTextAlign(Paint.Align.LEFT);
		paintTikeStr.setColor(getResources().getColor(R.color.progresstext));
		paintTikeStr.setTextSize(16);

		paintText = new Paint();
		paintText.setAntiAlias(true);
		paintText.setColor(getResources().getColor(R.color.progresstext));
		paintText.setStrokeWidth(1);
		paintText.setStyle(Paint.Style.FILL);
		paintText.setDither(true);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		mWidth = getWidth();
		mHight = getHeight();
		// Once the view is laid out, the track spans its full width; until then the 320 default
		// applies.
		progressWidth = mWidth;
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int mTempW = startMeasure(widthMeasureSpec);
		int mTempH = startMeasure(heightMeasureSpec);
		setMeasuredDimension(mTempW, mTempH);
	}

	private int startMeasure(int measureSpec) {
		int result = 0;
		int mode = MeasureSpec.getMode(measureSpec);
		int measureSize = MeasureSpec.getSize(measureSpec);

		// 计算控件的宽或高
		switch (mode) {
		case MeasureSpec.EXACTLY:
			result = measureSize;
			break;
		// wrap_content and unspecified sizes both fall back to 400dp, for width and height alike,
		// whatever room the parent offers.
		case MeasureSpec.AT_MOST:
			result = DensityUtils.dip2px(mContext, 400);
			break;
		case MeasureSpec.UNSPECIFIED:
			result = DensityUtils.dip2px(mContext, 400);
			break;
		}

		return result;
	}

	// 动态计算文字占用bar中的宽或者高
	private float getTextViewLength(Paint textPaint, String text) {
		if (TextUtils.isEmpty(text))
			return 0;
		float textLength = textPaint.measureText(text);
		return textLength;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 绘制进度条背景
		canvas.drawRect(leftPadding + 0, marginTopHeight, progressWidth + leftPadding, ( progressHeight  + marginTopHeight), paintProgressBackground);
		// Recomputing here keeps the fill in step with the latest events: with width 800 and a
		// last event at minute 45, the fill ends at 400.
		initProcent();
		// 绘制当前所显示的坐标进度条
		canvas.drawRect(0 + leftPadding, marginTopHeight, progressWidth * percent,
				( progressHeight + marginTopHeight), paintProgress);
		// 绘制刻度线
		drawScale(canvas, percent);
		// 绘制比赛事件图标
		initDrawEvent(canvas);
	}

	void initProcent() {
		// A null or empty list leaves percent at its last value. So does a minute that does not
		// parse, such as "45+2", because the catch ignores the failure.
		if (events != null && events.size() > 0) {
			try {
				if (matchEnd == 1)
					percent = 1;
				else
					percent = Float.parseFloat(events.get(events.size() - 1).time) / 90;
				LogUtils.d("percent :" + percent);
			} catch (Exception e) {
			}
		}
	}

	private void initDrawEvent(Canvas canvas) {
		if (events != null && events.size() > 0) {
			for (int i=0; i<events.size(); i++) {
				Bitmap bm = null;
				MatchEventBean m = events.get(i);
				// Only types 1, 2, 3, 7, 8, 9 and 11 map to an icon; any other type leaves bm null
				// and draws nothing for that event.
				int type = m.type;
				if (type == 1) {
					bm = BitmapFactory.decodeResource(getResources(), R.drawable.icon_match_1);
				} else if (type == 2) {
					bm = BitmapFactory.decodeResource(getResources(), R.drawable.icon_match_3);
				} else if (type == 3) {
					bm = BitmapFactory.decodeResource(getResources(), R.drawable.icon_match_4);
				} else if (type == 7) {
					bm = BitmapFactory.decodeResource(getResources(), R.drawable.icon_match_7);
				} else if (type == 8) {
					bm = BitmapFactory.decodeResource(getResources(), R.drawable.icon_match_9);
				} else if (type == 9) {
					bm = BitmapFactory.decodeResource(getResources(), R.drawable.icon_match_5);
				} else if (type == 11) {
					bm = BitmapFactory.decodeResource(getResources(), R.drawable.icon_match_2);
				}

				if (null != bm) {
					// The icon x is the minute over 90 times the width: minute 30 on a 900 px view
					// gives 300. Team 1 draws at y = 0 and every other team at y = 50. A minute that
					// is not a number, such as "45+2", draws no icon.
					try {
						float x = Float.parseFloat(m.time) / 90f;
						canvas.drawBitmap(bm, (int) (mWidth * x), m.team == 1 ? 0 : 50, paintProgress);
					} catch (NumberFormatException e) {
					}
				}
			}
		}
	}

	public void setMatchList(int matchEnd, List<MatchEventBean> mList) {
		this.events = mList;
		this.matchEnd = matchEnd;
		// A null or empty list is stored but does not request a redraw, so the previous drawing
		// stays until something else invalidates the view.
		if (events != null && events.size() > 0) {
			invalidate();
		}
	}

	/**
	 * 绘制刻度尺
	 *
	 * @param canvas
	 */
	private void drawScale(Canvas canvas, float percent) {
		// Twenty intervals give 21 lines, including both ends: with width 800 they fall every 40
		// px. Each line rises from numY + marginTopHeight, 20 px for even indices and 10 px for
		// odd ones. save and restore keep each translate from adding to the next.
		float avg = progressWidth / 20;
		for (int i = 0; i < 21; i++) {
			canvas.save();
			canvas.translate(i * avg + leftPadding, 0);
			canvas.drawLine(0, numY + marginTopHeight, 0, (i % 2 == 0 ? numY - 20 : numY - 10) + marginTopHeight, paintNum);
			canvas.restore();
		}
	}

	/**
	 * 绘制文字
	 *
	 * @param canvas
	 * @param percent
	 */
	private void drawText(Canvas canvas, float percent) {
		if (TextUtils.isEmpty(unit))
			return;

		paintText.setTextSize(16);
		numerical = startNum + (maxNum - startNum) * percent + unit;
		float length = paintText.measureText(numerical);
		canvas.drawText(numerical, progressWidth + leftPadding + textSpan, length / 2, paintText);
		return;

	}

	/**
	 * 设置百分比 按百分比显示数值
	 *
	 * @param percent
	 */
	public void setPercent(int percent) {
		// Takes a whole percentage, so 25 becomes 0.25.
		this.percent = percent / 100f;
		invalidate();
	}

	/**
	 * 设置初始值
	 *
	 * @param startNum
	 */
	public void setStartNum(float startNum) {
		this.startNum = startNum;
	}

	/**
	 * 设置最大值
	 *
	 * @param maxNum
	 */
	public void setMaxNum(float maxNum) {
		// Needs setStartNum first, because the nine ticks start from startNum: start 0 and max 80
		// give 0, 10, 20, ... 70, 80.
		this.maxNum = maxNum;
		float[] tikeArray = new float[9];
		tikeArray[0] = startNum;
		for (int i = 1; i < 8; i++) {
			float currenttikeNum = tikeArray[i - 1] + (maxNum - startNum) / 8f;
			tikeArray[i] = currenttikeNum;
		}
		tikeArray[8] = maxNum;
		setTikeArray(tikeArray);
	}

	/**
	 * 设置刻度尺数组
	 *
	 * @param newStrArray
	 */
	public void setTikeArray(float[] newStrArray) {
		tikeStrArray = newStrArray;
		tikeGroup = 5;
		// Null or empty input becomes an empty array with a count of 36. Otherwise the count is
		// five steps per gap plus one, so nine values give 41.
		if (tikeStrArray == null || tikeStrArray.length == 0) {
			tikeStrArray = new float[0];
			mTikeCount = 36;
		} else {
			mTikeCount = (tikeStrArray.length - 1) * tikeGroup + 1;
		}
	}
}
