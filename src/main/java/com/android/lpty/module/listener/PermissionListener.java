/*
 * Pairs a permission group and its display name, both picked by the type index from the parallel
 * PERS and NAMES arrays, with an action; the type must be a valid index, so PHOTO (0) is the only
 * one here.
 */
package com.android.lpty.module.listener;

import android.Manifest;
import android.view.View;

/**
 * 权限请求回调：BaseActivity.checkMyPermission 在权限都已同意后调用 onClick(null)。
 */
public abstract class PermissionListener implements View.OnClickListener {
    //相机和存储
    public static final int PHOTO = 0;
    private static final String[][] PERS = {{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}};
    private static final String[] NAMES = {"相机和存储"};

    private final int type;

    public PermissionListener(int type) {
        this.type = type;
    }

    public String[] getPers() {
        return PERS[type];
    }

    public String getPerName() {
        return NAMES[type];
    }

    //被拒绝时是否提示去设置里打开
    public boolean isNeedHas() {
        return true;
    }

    @Override
    public void onClick(View v) {
        onPermissionClick();
    }

    public abstract void onPermissionClick();
}
