/*
 * Shared constants for the card stack: the per-card shrink step, full-swipe rotation, height
 * divisor for the per-card Y offset, visible card count, and swipe direction codes.
 */
package com.android.lpty.widget.card;

/**
 * Desction:卡片效果配置文件
 */
public final class CardConfig {

    /** 默认缩放递减的比例，就是下面一个ItemView比上面一个缩小的比例 */
    public static final float DEFAULT_SCALE = 0.145f;

    /** 默认旋转的角度 */
    public static final float DEFAULT_ROTATE_DEGREE = 15f;

    /** 默认Y轴位移的距离 */
    public static final int DEFAULT_TRANSLATE_Y = 14;

    /** 默认只显示3个ItemView */
    public static final int DEFAULT_SHOW_ITEM = 3;

    /**
     * Swiped and swiping codes reuse the same values, so compare a code only within its own group.
     */
    public static final int SWIPED_LEFT = 1;

    public static final int SWIPED_RIGHT = 4;

    public static final int SWIPING_LEFT = 4;

    public static final int SWIPING_RIGHT = 8;

    public static final int SWIPING_NONE = 1;

}
