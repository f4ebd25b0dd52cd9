/*
 * Level indicator that inflates a layout holding a progress bar, three dot images and a level
 * label, then moves the label over the reached step. Only the two-argument constructor inflates
 * the layout and fills the fields that setLevel relies on.
 */
package com.android.lpty.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.lpty.R;
import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.UtilHelper;

public class GuanzhuProgress extends FrameLayout {
	ProgressBar progressBar;
	ImageView ivDot1;
	ImageView ivDot2;
	ImageView ivDot3;
	TextView txtLevel;
	public GuanzhuProgress(@NonNull Context context) {
		super(context);
	}

	public GuanzhuProgress(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		View view = LayoutInflater.from(context).inflate(R.layout.layout_guanzhu_progress, null);
		progressBar = view.findViewById(R.id.progress_bar_crowd_fund);
		ivDot1 = view.findViewById(R.id.view_dot1);
		ivDot2 = view.findViewById(R.id.view_dot2);
		ivDot3 = view.findViewById(R.id.view_dot3);
		txtLevel = view.findViewById(R.id.txt_level);
		addView(view);
	}

	public GuanzhuProgress(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setLevel(int level) {
		// Level 1 shows all three dots, level 2 the last two, and level 3 only the third; no
		// branch hides a dot.
		if (level == 1){
			ivDot1.setVisibility(View.VISIBLE);
			ivDot2.setVisibility(View.VISIBLE);
			ivDot3.setVisibility(View.VISIBLE);
		}else if (level == 2) {
			ivDot2.setVisibility(View.VISIBLE);
			ivDot3.setVisibility(View.VISIBLE);
		}else if (level == 3) {
			ivDot3.setVisibility(View.VISIBLE);
		}
		txtLevel.setText("V"+level);
		progressBar.setProgress(level - 1);
		// The label's left margin is a quarter of the track per level above one, where the track
		// is the window width less 30dp. With 1080 px and 90 px for 30dp, level 3 gives 2 * 990 /
		// 4 - 36 = 459 at density 3. Levels 2 to 4 shift back 12dp and level 5 shifts back 25dp.
		int margin = UtilHelper.getWindowWidthPx(getContext()) - DensityUtils.dp2px(getContext(), 30);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) txtLevel.getLayoutParams();
		if (level == 1)
			layoutParams.leftMargin = (level - 1) * margin / 4;
		else if (level == 5)
			layoutParams.leftMargin = (level - 1) * margin / 4 - DensityUtils.dp2px(getContext(),25);
		else
			layoutParams.leftMargin = (level - 1) * margin / 4 - DensityUtils.dp2px(getContext(),12);
	}
}
