package com.android.lpty.business;

/**
 * 业务处理的数据项
 */
public class BaseItemModel {
}
