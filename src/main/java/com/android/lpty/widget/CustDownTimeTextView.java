/*
 * Shows a countdown as HH:MM:SS that drops by one second per tick. A Timer thread sends a message
 * every 1000 ms to a Handler, which runs countDown() on the thread that created the view, so
 * setText happens there and not on the Timer thread. The startTime and overTime fields hold the
 * remaining seconds, and the optional listener is told which phase the countdown is in. Call
 * setTime(seconds) to begin; call stop() to cancel the Timer and drop any queued ticks.
 */
package com.android.lpty.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

public class CustDownTimeTextView extends AppCompatTextView {
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final int ONE_HOUR = 3600;
    private static final int ONE_MIN = 60;
    private static final int ONE_DAY = ONE_HOUR * 24;
    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that builds the
     * view, normally the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            countDown();
        }
    };
    private Timer timer;
    //未开始时间
    long startTime;
    //结束时间
    long overTime;

    public CustDownTimeTextView(Context context) {
        super(context);
    }

    public CustDownTimeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustDownTimeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 开始
     */
    public void start() {
        if (timer == null) {
            timer = new Timer();
            // The first tick runs at once (delay 0), so the first value shown is already one
            // second below the value passed in.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }
            }, 0, 1000);
        }
    }

    /**
     * 停止
     */
    public void stop() {
        // Setting timer to null lets a later start() schedule a fresh Timer; without it start()
        // would do nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (handler != null) {
            // Drops ticks that are already queued, so no countDown() runs after stop().
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 设置时间
     *
     * @param ot
     */
    public void setTime( long ot) {
        // startTime is reset to 0, so the first decrement makes it -1 and the countdown goes
        // straight to the overTime phase. If the Timer is already running, start() does nothing
        // and the running Timer keeps ticking with the new values.
        this.startTime = 0;
        overTime = ot;
        start();
    }

    private String checkUnit(int t) {
        return t < 10 ? "0" + t : String.valueOf(t);
    }

    private void countDown() {
        startTime--;
        overTime--;
        // This choice only matters when no listener is set. With a listener, the branch below
        // picks times again.
        int times= (int) (startTime >= 0 ? startTime : overTime);
        if(countDown!=null){
            if (startTime >= 0){
                countDown.onNotStarted();
                times= (int) startTime;
            }else{
                // When overTime reaches 0, onEnd fires and the timer stops before 00:00:00 is
                // drawn. Without a listener, 00:00:00 is drawn and the next tick stops at -1.
                if(overTime<=0){
                    countDown.onEnd();
                    stop();
                    return;
                }
                times= (int) overTime;
                countDown.onStart();
            }
        }
        if (times < 0) {
            stop();
            stop();
            return;
        }

        // Hours are not wrapped at a day. Example: 3661 s gives 1 h, then 61 s leaves 1 min, then
        // 1 s, shown as 01:01:01.
        int hours = times / ONE_HOUR;
        times %= ONE_HOUR;
        int mins = times  % ONE_HOUR / ONE_MIN;
        times %= ONE_MIN;
        int secs = times ;
        setText(checkUnit(hours) + ":" + checkUnit(mins) + ":" + checkUnit(secs));
    }
    CountDownListener countDown;
    public void setCountDownListener(CountDownListener countDown){
        this.countDown=countDown;
    }
    public interface CountDownListener{
        void onNotStarted();
        void onEnd();
        void onStart();
    }
}
