package com.android.lpty.model;

/**
 * 关注状态改变
 */
public class FollowModel {
}
