/*
 * Holds the wheel-depth setting for the bottom city picker.
 */
package com.android.lpty.widget.city;

/**
 * 底部城市选择器的配置。
 */
public class CustomBottomConfig {
    //滚轮显示到哪一级：PRO 只显示省
    public enum WheelType {
        PRO
    }
}
