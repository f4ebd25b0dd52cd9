/*
 * Countdown view with no behaviour of its own; every method comes from CustDownTimeTextView.
 */
package com.android.lpty.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 比赛开始倒计时：setTime(秒) 后立即开始，显示 时:分:秒，到点回调 onEnd。
 */
public class RushBuyCountDownTimerView extends CustDownTimeTextView {

    public RushBuyCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
