/*
 * Countdown view that takes start and end offsets in milliseconds and stores them in whole seconds
 * in the inherited CustDownTimeTextView fields.
 */
package com.android.lpty.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 抢购倒计时：先数到开始（onNotStarted），再数到结束（onStart），结束回调 onEnd。
 */
public class ProductBuyCountDownTimerView extends CustDownTimeTextView {

    public ProductBuyCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param startMillis 距开始的毫秒，0 为已开始
     * @param endMillis   距结束的毫秒
     */
    public void setTime(long startMillis, long endMillis) {
        // Integer division truncates, so 1999 ms becomes 1 second.
        startTime = startMillis / 1000;
        overTime = endMillis / 1000;
    }
}
