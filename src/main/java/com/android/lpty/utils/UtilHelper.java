/*
 * Collects small helpers for parsing numbers and dates, relative time labels, uri paths, JSON
 * lists, the keyboard and saving bitmaps. The only shared state is imgPath, which only a
 * successful saveImageToGallery writes.
 */
package com.android.lpty.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 说明：常用工具
 */
public class UtilHelper {

    /**
     * 最近一次 saveImageToGallery 保存的图片路径（分享海报用）
     */
    public static String imgPath;

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Null, empty or unparsable text gives 0, and surrounding spaces are trimmed first, so " 2.5 "
     * parses to 2.5.
     */
    public static double parseDouble(String s) {
        try {
            return TextUtils.isEmpty(s) ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long ParseLong(String s) {
        try {
            return TextUtils.isEmpty(s) ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 金额保留两位小数
     */
    public static String getMoney(String money) {
        // Goes through parseDouble, so bad input prints "0.00", and "3.456" rounds to "3.46".
        return String.format("%.2f", parseDouble(money));
    }

    public static String format_yyyy_MM_dd_HH_mm(long millis) {
        // Each call builds a new SimpleDateFormat, which uses the default time zone and locale.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    /**
     * 上传目录用的日期，如 20240105
     */
    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyyMMdd").format(date);
    }

    /**
     * 解析 "yyyy-MM-dd HH:mm:ss"，失败返回 null
     */
    public static Date parseDate(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 友好时间：刚刚 / N分钟前 / N小时前 / N天前 / 日期。参数为秒数字符串或 "yyyy-MM-dd HH:mm:ss"
     */
    public static String forumFriendlyTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        long millis;
        // Digits-only text is read as Unix seconds and scaled to milliseconds; any other text must
        // match parseDate's pattern or it is returned unchanged.
        if (TextUtils.isDigitsOnly(time)) {
            millis = Long.parseLong(time) * 1000;
        } else {
            Date date = parseDate(time);
            if (date == null) {
                return time;
            }
            millis = date.getTime();
        }
        // Counts whole minutes, truncated: 90 minutes gives "1小时前" and 3000 minutes gives "2天前"; a
        // future time gives a negative count and falls into "刚刚".
        long minutes = (System.currentTimeMillis() - millis) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 30 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        // A time thirty days old or more shows only its calendar date.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /**
     * Uri 转文件路径（content:// 查询媒体库）
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                // A cursor with no rows yields null instead of falling back to uri.getPath(); only
                // a null cursor or a non-content scheme uses the uri's own path.
                String path = cursor.moveToFirst() ? cursor.getString(0) : null;
                cursor.close();
                return path;
            }
        }
        return uri.getPath();
    }

    public static void openKeybord(EditText editText, Context context) {
        // Focus is requested first so the soft keyboard has a view to attach to.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static <T> List<T> parseList(JSONArray array, Class<T> clazz) throws JSONException {
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // Each element is turned back into a JSON string and mapped by Gson onto clazz; an
            // element that is not an object makes getJSONObject throw JSONException.
            list.add(gson.fromJson(array.getJSONObject(i).toString(), clazz));
        }
        return list;
    }

    /**
     * 保存图片到相册目录，并通知媒体库
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The millisecond timestamp gives each save its own file name unless two saves land in the
        // same millisecond.
        File file = new File(dir, "lpty_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (IOException e) {
            ToastUtils.show("保存失败");
            return;
        }
        // imgPath changes only after the JPEG is written, so a failed save leaves the previous
        // path in place.
        imgPath = file.getAbsolutePath();
        // Announces the new file to the media scanner so it appears in the gallery.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
