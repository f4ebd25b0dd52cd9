/*
 * Shows remote images in ImageViews through Glide, and separately opens a URL stream and copies it
 * into a timestamp-named jpg file in a given folder.
 */
package com.android.lpty.utils;

import android.content.Context;
import android.widget.ImageView;

import com.android.lpty.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 说明：图片加载（Glide）与下载保存
 */
public class ImageUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).dontAnimate().into(imageView);
    }

    public static void loadAvatorImage(Context context, String url, ImageView imageView) {
        // The default head picture shows while loading and on failure; dontAnimate sets the image
        // without a fade.
        Glide.with(context).load(url).placeholder(R.drawable.person_head).error(R.drawable.person_head)
                .dontAnimate().into(imageView);
    }

    public static InputStream GetImageInputStream(String url) {
        try {
            // Blocking network call; it must run off the main thread, where Android throws
            // NetworkOnMainThreadException.
            return new URL(url).openStream();
        } catch (IOException e) {
            LogUtils.d("GetImageInputStream error " + e.getMessage());
            return null;
        }
    }

    /**
     * 把输入流保存为 dirPath 下的 jpg 文件
     */
    public static boolean SavaImage(InputStream is, String dirPath) {
        // A null stream, as returned when opening the URL failed, gives false without touching the
        // disk.
        if (is == null) {
            return false;
        }
        File dir = new File(dirPath);
        dir.mkdirs();
        try {
            FileOutputStream fos = new FileOutputStream(new File(dir, System.currentTimeMillis() + ".jpg"));
            byte[] buf = new byte[8192];
            int n;
            while ((n = is.read(buf)) != -1) {
                fos.write(buf, 0, n);
            }
            fos.close();
            is.close();
            return true;
        } catch (IOException e) {
            LogUtils.d("SavaImage error " + e.getMessage());
            return false;
        }
    }
}
