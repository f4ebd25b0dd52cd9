/*
 * Wraps an inflated progress layout and shifts a level label along the bar to match the level
 * passed to setLevel.
 */
package com.android.lpty.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.lpty.R;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.UtilHelper;

public class ZuliProgress  extends FrameLayout {
    ProgressBar progressBar;
    TextView txtLevel;
    public ZuliProgress(@NonNull Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and assigns progressBar and txtLevel, which
     * setLevel relies on.
     */
    public ZuliProgress(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view= LayoutInflater.from(context).inflate(R.layout.layout_zuli_progress,null);
         progressBar=view.findViewById(R.id.progress_bar_crowd_fund);
          txtLevel= view.findViewById(R.id.txt_level);
        addView(view);
    }

    /**
     * Progress is level minus one. The label's left margin is (level-1)/7 of the window width less
     * 30dp, pulled back a further 54dp for levels above 1. For example, with a 1080px window at
     * 3px per dp the width is 990, and level 3 gives 2*990/7 = 282, minus 162 = 120px.
     */
    public void setLevel(int level){
        progressBar.setProgress(level-1);
        float width= UtilHelper.getWindowWidthPx(getContext())-DensityUtils.dp2px(getContext(),30);

        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) txtLevel.getLayoutParams();
        if(level==1){
            layoutParams.leftMargin=(level-1)*(int)width/7;
        }else if(level==5){
            layoutParams.leftMargin=(level-1)*(int)width/7- DensityUtils.dp2px(getContext(),54);
        }else{
            layoutParams.leftMargin=(level-1)*(int)width/7- DensityUtils.dp2px(getContext(),54);

        }

    }

    public ZuliProgress(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
