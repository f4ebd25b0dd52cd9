package com.android.lpty.model;

/**
 * 首页回到顶部
 */
public class EventIndex {
}
