/*
 * A TextView that acts as a resend-verification-code button. Clicks go to the OnClick listener set
 * through setOnClick. onRequest runs a java.util.Timer that ticks once per second on its own
 * thread, decrements the shared countTime, and posts a message to myHandler. The handler rewrites
 * the text on the thread that created the view. When the count reaches 0, it is reset to 60 and
 * the "获取验证码" label comes back.
 */
package com.android.lpty.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.android.lpty.R;

import java.util.Timer;
import java.util.TimerTask;

public class CoutDownTextView extends TextView implements View.OnClickListener {
    OnClick onClick;
    public int countTime = 60;
    Timer timer;
    /**
     * The no-argument Handler binds to the looper of the thread that creates this view, so setText
     * runs there and not on the Timer thread. Message 0 restores the label, and any other message
     * shows the remaining seconds.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                setText("获取验证码");
            } else {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // countTime is read when the message is handled, so the number shown may already
                // differ from its value at the moment the message was sent.
                SpannableString spannableString = new SpannableString(countTime + "");

                //设置字体颜色
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.c_m)), 0, (countTime + "").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The span covers only the digits, for example length 2 for "59" and length 1 for
                // "9", so only the number takes colour c_m.
                spannableStringBuilder.append(spannableString);
                spannableStringBuilder.append("s后重新获取");
                setText(spannableStringBuilder);
            }
        }
    };

    public CoutDownTextView(Context context) {
        super(context);
    }

    public CoutDownTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor registers the click listener, so clicks are forwarded only when
        // the view is built with attributes, as in XML inflation.
        setOnClickListener(this);
    }

    public CoutDownTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onClick(View view) {
        if (onClick != null) {
            onClick.onClick();
        }

    }

    /**
     * The first tick runs at delay 0, so the display starts at 59, not 60. A new request stops the
     * running countdown and starts again from 60.
     */
    public void onRequest() {
        if (timer != null) timer.cancel();
        countTime = 60;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                countTime--;
                if (countTime == 0) {
                    // cancel() here stops this TimerTask. The Timer object remains until the next
                    // onRequest replaces it.
                    cancel();
                    countTime = 60;
                    myHandler.sendEmptyMessage(0);
                } else {
                    myHandler.sendEmptyMessage(1);
                }
            }
        }, 0, 1000);
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Callback for clicks on this view. It is called only when set and only if the two-argument
     * constructor registered the listener.
     */
    public interface OnClick {
        void onClick();
    }
}
