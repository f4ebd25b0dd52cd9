/*
 * Rounds all four corners with a 4dp radius, converted to pixels for the given context.
 */
package com.android.lpty.widget;

import android.content.Context;

import com.android.lpty.utils.DensityUtils;

/**
 * Glide 四角 4dp 圆角。
 */
public class GlideRoundTransform extends CornerTransform {

    public GlideRoundTransform(Context context) {
        super(context, DensityUtils.dp2px(context, 4));
    }
}
