/*
 * Lays out between two and six remote images in fixed mosaic patterns, sized from the window
 * width, and replaces whatever an earlier initImg call built. initImg clears the children and
 * computes a 1dp pixel unit. It derives every tile size from the screen width minus 32 of those
 * units, builds nested LinearLayouts of center-cropped ImageViews, and hands each URL to
 * ImageUtils.loadImage. A null list, or any other count, leaves the view empty. The three-to-six
 * branches switch this layout's own orientation, and that setting persists into later calls.
 */
package com.android.lpty.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.lpty.utils.DensityUtils;
import com.android.lpty.utils.ImageUtils;
import com.android.lpty.utils.LogUtils;
import com.android.lpty.utils.UtilHelper;

import java.util.List;

public class FindView extends LinearLayout {


	public FindView(Context context) {
		super(context);
	}

	public FindView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public FindView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void initImg(Context context, List<String> images) {
		// Clearing first means a repeated call replaces the earlier mosaic rather than appending
		// to it.
		removeAllViews();
		float screenWidthPx = UtilHelper.getWindowWidthPx(context);
		// px is one density-independent pixel in device pixels (3 on a 3x screen); every margin
		// and the 32-unit side reserve are multiples of it.
		int px = DensityUtils.dip2px(context, 1);
		// Logs every URL before layout; the null check in the loop condition lets a null list
		// reach the branches below, which then add nothing.
		for (int i=0; images != null && i<images.size(); i++) {
			LogUtils.d("images :" + images.get(i));
		}
		if (images != null){
			// Two images: one row with a 2:1 split. With a 1080 px window and px 3, width is (1080
			// - 96) / 3 = 328 and height is 328 * 6 / 4 = 492, giving tiles of 656 x 492 and 328 x
			// 492 with a 6 px gap.
			if (images.size() == 2){
				LinearLayout ll = new LinearLayout(context);
				ImageView iv1 = new ImageView(context);
				iv1.setScaleType(ImageView.ScaleType.CENTER_CROP);
				int width = (int) ((screenWidthPx - px * 32) / 3);
				int height = width * 3 * 2 / 4;
				LayoutParams layoutParams = new LayoutParams(2 * width, height);
				layoutParams.rightMargin = 2 * px;
				iv1.setLayoutParams(layoutParams);
				ImageUtils.loadImage(context, images.get(0), iv1);
				ll.addView(iv1);

				ImageView iv2 = new ImageView(context);
				iv2.setScaleType(ImageView.ScaleType.CENTER_CROP);
				LayoutParams layoutParams2 = new LayoutParams(width, height);
				iv2.setLayoutParams(layoutParams2);
				ImageUtils.loadImage(context, images.get(1), iv2);
				ll.addView(iv2);

				addView(ll);
			}else if (images.size() == 3) {
				// Three images: a big tile on the left and a two-tile column on the right, side by
				// side in this horizontal view. With width 984 (1080 - 96), the big tile is 656 x
				// 492 and the column is 328 wide; each small tile is 492 / 2 - 6 = 240 high with a
				// 6 px bottom margin.
				setOrientation(HORIZONTAL);
				ImageView imageView = new ImageView(context);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				float width = (screenWidthPx - px * 32);
				int width23 = (int)(width * 2 / 3);
				int width2 = (int) (width / 2);
				LayoutParams layoutParams = new LayoutParams(width23, width2);
				layoutParams.rightMargin = 2 * px;
				imageView.setLayoutParams(layoutParams);
				ImageUtils.loadImage(context, images.get(0), imageView);
				addView(imageView);
				LinearLayout linearLayout = new LinearLayout(context);
				linearLayout.setOrientation(VERTICAL);
				int height = width2 / 2 - 2 * px;
				LayoutParams layoutParams2 = new LayoutParams((int) (width / 3), width2);
				layoutParams2.topMargin = 2 * px;
				linearLayout.setLayoutParams(layoutParams2);
				ImageView iv1 = new ImageView(context);
				iv1.setScaleType(ImageView.ScaleType.CENTER_CROP);
				LayoutParams l = new LayoutParams((int) (width / 3), height);
				l.bottomMargin = 2 * px;
				iv1.setLayoutParams(l);
				ImageUtils.loadImage(context, images.get(1), iv1);
				linearLayout.addView(iv1);

				ImageView iv2 = new ImageView(context);
				iv2.setScaleType(ImageView.ScaleType.CENTER_CROP);
				LayoutParams l2 = new LayoutParams((int) (width / 3), height);
				l2.bottomMargin = 2 * px;
				iv2.setLayoutParams(l2);
				ImageUtils.loadImage(context, images.get(2), iv2);
				linearLayout.addView(iv2);
				addView(linearLayout);
			}else if (images.size() == 4){
				// Four images: the same 2:1 top row as the two-image case, then a second row of
				// two equal tiles. With the 1080 px example, the bottom tiles are 984 / 2 = 492
				// wide and 246 high, set 6 px below the top row.
				setOrientation(VERTICAL);
				LinearLayout ll = new LinearLayout(context);
				ImageView iv1 = new ImageView(context);
				iv1.setScaleType(ImageView.ScaleType.CENTER_CROP);
				int width = (int) ((screenWidthPx - px * 32) / 3);
				int width23 = width * 3 * 2 / 4;
				LayoutParams layoutParams = new LayoutParams(2 * width, width23);
				layoutParams.rightMargin = 2 * px;
				iv1.setLayoutParams(layoutParams);
				ImageUtils.loadImage(context, images.get(0), iv1);
				ll.addView(iv1);

				ImageView iv2 = new ImageView(context);
				iv2.setScaleType(ImageView.ScaleType.CENTER_CROP);
				LayoutParams layoutParams2 = new LayoutParams(width, width23);
				iv2.setLayoutParams(layoutParams2);
				ImageUtils.loadImage(context, images.get(1), iv2);
				ll.addView(iv2);
				addView(ll);

				LinearLayout ll2 = new LinearLayout(context);
				LayoutParams ll2Params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				ll2Params.topMargin = 2 * px;
				ll2.setLayoutParams(ll2Params);

				ImageView iv3 = new ImageView(context);
				iv3.setScaleType(ImageView.ScaleType.CENTER_CROP);
				float width3= (screenWidthPx - px * 32);
				int width4= (int) (width3 / 2);
				LayoutParams layoutParams3 = new LayoutParams(width4, width4 / 2);
				layoutParams3.rightMargin = 2 * px;
				iv3.setLayoutParams(layoutParams3);
				ImageUtils.loadImage(context, images.get(2), iv3);
				ll2.addView(iv3);

				ImageView iv4 = new ImageView(context);
				iv4.setScaleType(ImageView.ScaleType.CENTER_CROP);
				LayoutParams layoutParams4 = new LayoutParams(width4, width4 * 2 / 4);
				iv4.setLayoutParams(layoutParams4);
				ImageUtils.loadImage(context, images.get(3), iv4);
				ll2.addView(iv4);
				addView(ll2);
			}else if (images.size() == 5) {
				//5个图片，第一行2张，第二行3张
				setOrientation(VERTICAL);
				// The top row splits a quarter-width unit 3:1. With 1080 px and px 3, width is 984
				// / 4 = 246 and width23 is 246 * 6 / 3 = 492, so the tiles are 738 x 492 and 246 x
				// 492.
				LinearLayout ll = new LinearLayout(context);
				ImageView iv1 = new ImageView(context);
				iv1.setScaleType(ImageView.ScaleType.CENTER_CROP);
				int width = (int) ((screenWidthPx - px * 32) / 4);
				int width23 = width * 3 * 2 / 3;
				LayoutParams layoutParams = new LayoutParams(3 * width, width23);
				layoutParams.rightMargin = 2 * px;
				iv1.setLayoutParams(layoutParams);
				ImageUtils.loadImage(context, images.get(0), iv1);
				ll.addView(iv1);

				ImageView iv2 = new ImageView(context);
				iv2.setScaleType(ImageView.ScaleType.CENTER_CROP);
				LayoutParams layoutParams2 = new LayoutParams(width, width23);
				iv2.setLayoutParams(layoutParams2);
				ImageUtils.loadImage(context, images.get(1), iv2);
				ll.addView(iv2);
				addView(ll);

				LinearLayout ll2 = new LinearLayout(context);
				LayoutParams ll2Params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				ll2Params.topMargin = 2 * px;
				ll2.setLayoutParams(ll2Params);
				ll2.setOrientation(HORIZONTAL);
				for (int i = 2; i < 5; i++) {
					// The bottom row uses its own reserve of 36 units instead of 32, giving three
					// tiles of (1080 - 108) / 3 = 324 by 216, each with a 6 px right margin, the
					// last one included.
					int imgWidth3 = (int) ((screenWidthPx - px * 4 * 9) / 3);
					int imgWidth4 = imgWidth3 * 2 / 3;
					ImageView imageView = new ImageView(context);
					imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
					LayoutParams layoutParams3 = new LayoutParams(imgWidth3, imgWidth4);
					layoutParams3.rightMargin = 2 * px;
					imageView.setLayoutParams(layoutParams3);
					ImageUtils.loadImage(context, images.get(i), imageView);
					ll2.addView(imageView);
				}
				addView(ll2);
			}else if (images.size() == 6){
				// Six images: the five-image top row with its narrow tile replaced by a column
				// holding images 1 and 2, then images 3 to 5 in a three-tile row sized as in the
				// five-image case. The column is 246 x 492 and each of its tiles is 492 / 2 - 6 =
				// 240 high.
				setOrientation(VERTICAL);
				LinearLayout ll = new LinearLayout(context);
				ll.setOrientation(HORIZONTAL);
				ImageView iv1 = new ImageView(context);
				iv1.setScaleType(ImageView.ScaleType.CENTER_CROP);
				int width = (int) ((screenWidthPx - px * 32) / 4);
				int width23 = width * 3 * 2 / 3;
				LayoutParams layoutParams = new LayoutParams(3 * width, width23);
				layoutParams.rightMargin = 2 * px;
				iv1.setLayoutParams(layoutParams);
				ImageUtils.loadImage(context, images.get(0), iv1);
				ll.addView(iv1);

				LinearLayout ll2 = new LinearLayout(context);
				ll2.setOrientation(VERTICAL);
				int height = width23 / 2 - 2 * px;
				LayoutParams layoutParams2 = new LayoutParams(width, width23);
				ll2.setLayoutParams(layoutParams2);
				ImageView iv2 = new ImageView(context);
				iv2.setScaleType(ImageView.ScaleType.CENTER_CROP);
				LayoutParams layoutParams3 = new LayoutParams(width, height);
				layoutParams3.bottomMargin = 2 * px;
				iv2.setLayoutParams(layoutParams3);
				ImageUtils.loadImage(context, images.get(1), iv2);
				ll2.addView(iv2);

				ImageView iv3 = new ImageView(context);
				iv3.setScaleType(ImageView.ScaleType.CENTER_CROP);
				LayoutParams layoutParams4 = new LayoutParams(width, height);
				layoutParams4.bottomMargin = 2 * px;
				iv3.setLayoutParams(layoutParams4);
				ImageUtils.loadImage(context, images.get(2), iv3);
				ll2.addView(iv3);
				ll.addView(ll2);
				addView(ll);

				LinearLayout ll3 = new LinearLayout(context);
				ll3.setOrientation(HORIZONTAL);
				LayoutParams ll3Params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				ll3Params.topMargin = 2 * px;
				ll3.setLayoutParams(ll3Params);

				for (int i = 3; i < 6; i++) {
					int imgWidth3 = (int) ((screenWidthPx - px * 4 * 9) / 3);
					int imgWidth4 = imgWidth3 * 2 / 3;
					ImageView imageView = new ImageView(context);
					imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
					LayoutParams layoutParams5 = new LayoutParams(imgWidth3, imgWidth4);
					layoutParams5.rightMargin = 2 * px;
					imageView.setLayoutParams(layoutParams5);
					ImageUtils.loadImage(context, images.get(i), imageView);
					ll3.addView(imageView);

				}
				addView(ll3);
			}

		}
	}

}
