/*
 * Gives subclasses two gallery pickers, each handed to checkMyPermission inside a
 * PermissionListener of type PHOTO, which opens PictureSelector in onPermissionClick. Both use the
 * same request code, so a subclass's onActivityResult receives either outcome under one code and
 * has to tell single from multiple selection itself.
 */
package com.android.lpty.module.base;

import com.android.lpty.R;
import com.android.lpty.module.listener.PermissionListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 选图基类：结果以 PictureConfig.CHOOSE_REQUEST（188）回到子类的 onActivityResult
 */
public abstract class BasePictureActivity extends BaseActivity {

    /**
     * 单选一张并裁剪成正方形（子类读 getCutPath）
     */
    public void selectSingPic() {
        checkMyPermission(new PermissionListener(PermissionListener.PHOTO) {
            @Override
            public void onPermissionClick() {
                // Crop is on with a 1:1 aspect ratio and the output is compressed; single mode
                // returns at most one image.
                PictureSelector.create(BasePictureActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .selectionMode(PictureConfig.SINGLE)
                        .enableCrop(true)
                        .withAspectRatio(1, 1)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
    }

    /**
     * 多选，最多 9 张
     */
    public void selectMultPic() {
        checkMyPermission(new PermissionListener(PermissionListener.PHOTO) {
            @Override
            public void onPermissionClick() {
                // No crop in this mode; up to 9 images can be chosen, each compressed.
                PictureSelector.create(BasePictureActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .maxSelectNum(9)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
    }
}
