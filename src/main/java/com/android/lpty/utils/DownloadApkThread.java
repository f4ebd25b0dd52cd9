/*
 * Downloads a file on its own thread into the public Downloads folder, under a name built from the
 * version name, and reports to the caller's Handler: progress as bytes arrive, then the saved
 * path, or a failure message if any exception is thrown.
 */
package com.android.lpty.utils;

import android.os.Environment;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 说明：下载新版本 apk。handler 消息：0 完成（obj 为文件路径），1 进度（arg1 为百分比），2 失败
 */
public class DownloadApkThread extends Thread {

    private final Handler handler;
    private final String downloadUrl;
    private final String versionName;

    public DownloadApkThread(Handler handler, String downloadUrl, String versionName) {
        this.handler = handler;
        this.downloadUrl = downloadUrl;
        this.versionName = versionName;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
            // This is -1 when the server sends no length; progress then stays 0 until completion.
            int length = conn.getContentLength();
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            dir.mkdirs();
            File apk = new File(dir, "lpty_" + versionName + ".apk");
            InputStream is = conn.getInputStream();
            FileOutputStream fos = new FileOutputStream(apk);
            byte[] buf = new byte[8192];
            long count = 0;
            int lastProgress = -1;
            int n;
            while ((n = is.read(buf)) != -1) {
                fos.write(buf, 0, n);
                count += n;
                // count is a long so count * 100 cannot overflow; 3,000,000 of 6,000,000 bytes
                // gives 50.
                int progress = length > 0 ? (int) (count * 100 / length) : 0;
                // A message goes out only when the whole percent changes, so at most 101 progress
                // messages are sent rather than one per 8 KB chunk.
                if (progress != lastProgress) {
                    lastProgress = progress;
                    handler.obtainMessage(1, progress, 0).sendToTarget();
                }
            }
            fos.close();
            is.close();
            conn.disconnect();
            handler.obtainMessage(0, apk.getAbsolutePath()).sendToTarget();
        } catch (Exception e) {
            LogUtils.d("download apk error " + e.getMessage());
            handler.sendEmptyMessage(2);
        }
    }
}
