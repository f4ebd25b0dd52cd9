/*
 * Keeps the ordered list of picked photo paths and answers two grid questions: whether a path is
 * picked, and its 1-based pick number.
 */
package com.android.lpty.module.activity;

import com.android.lpty.module.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册多选：CameraGridPhotoAdapter 只问某张是否已选及其序号
 */
public class CameraPhotoPickctivity extends BaseActivity {

    /**
     * 已选图片路径，按选择先后
     */
    List<String> pickedPaths = new ArrayList<>();

    public boolean isPicked(String path) {
        return pickedPaths.contains(path);
    }

    /**
     * 从 1 起的选择序号，未选为 0
     */
    public int checkedNumOf(String path) {
        // indexOf gives -1 for an unpicked path, so the result is 0. The third path picked sits at
        // index 2 and gets 3. If a path is stored twice, its first position counts.
        return pickedPaths.indexOf(path) + 1;
    }
}
