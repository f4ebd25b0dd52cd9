// Stand-in for PictureSelector 2.x (com.luck.picture.lib): opens the system's image picker for a result, and turns
// that result into LocalMedia with file paths (content the picker hands back is copied to the cache first).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private static Context sContext;
    private static int sMaxSelectNum = Integer.MAX_VALUE;
    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
        sContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * mimeType is ignored in this stub: the picker it opens asks only for images, whereas the
     * library can also pick video or audio.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel();
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount() && result.size() < sMaxSelectNum; i++) {
                add(result, clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            add(result, data.getData());
        }
        return result;
    }

    private static void add(List<LocalMedia> result, Uri uri) {
        if (uri == null) {
            return;
        }
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            result.add(new LocalMedia(uri.getPath()));
            return;
        }
        File dir = PictureFileUtils.getCacheDir(sContext);
        dir.mkdirs();
        String name = uri.getLastPathSegment() == null ? "image" : new File(uri.getLastPathSegment()).getName();
        File copy = new File(dir, System.currentTimeMillis() + "_" + (name.contains(".") ? name : name + ".jpg"));
        try (InputStream in = sContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            result.add(new LocalMedia(copy.getAbsolutePath()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The picker's settings; the system picker honours the mode (one or several images), the result the count. */
    public class PictureSelectionModel {
        private int selectionMode = PictureConfig.MULTIPLE;
        private int maxSelectNum = 9;

        /**
         * Theme, preview, camera, crop, compression, size, aspect, rotate and scale settings are
         * all ignored in this stub; the library applies them in its own gallery.
         */
        public PictureSelectionModel theme(int themeStyleId) {
            return this;
        }

        public PictureSelectionModel selectionMode(int mode) {
            selectionMode = mode;
            return this;
        }

        public PictureSelectionModel previewImage(boolean enable) {
            return this;
        }

        public PictureSelectionModel isCamera(boolean enable) {
            return this;
        }

        public PictureSelectionModel enableCrop(boolean enable) {
            return this;
        }

        public PictureSelectionModel compress(boolean enable) {
            return this;
        }

        public PictureSelectionModel maxSelectNum(int num) {
            maxSelectNum = num;
            return this;
        }

        public PictureSelectionModel compressMaxKB(int kb) {
            return this;
        }

        public PictureSelectionModel compressMode(int mode) {
            return this;
        }

        public PictureSelectionModel glideOverride(int width, int height) {
            return this;
        }

        public PictureSelectionModel withAspectRatio(int x, int y) {
            return this;
        }

        public PictureSelectionModel rotateEnabled(boolean enable) {
            return this;
        }

        public PictureSelectionModel scaleEnabled(boolean enable) {
            return this;
        }

        /**
         * This opens the system content picker rather than the library's own gallery, which cannot
         * cap the count, so obtainMultipleResult drops items past maxSelectNum instead.
         */
        public void forResult(int requestCode) {
            sMaxSelectNum = selectionMode == PictureConfig.MULTIPLE ? maxSelectNum : 1;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, sMaxSelectNum > 1);
            mActivity.startActivityForResult(intent, requestCode);
        }
    }
}
