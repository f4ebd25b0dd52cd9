/*
 * Uploads a list of local images to object storage: initImage fetches upload credentials from the
 * server, stores them under the "upload" key in Hawk and then starts one upload task per image.
 * When every task has finished, the handler gets a message with what 0 whose obj lists the images
 * that uploaded, each with uploadPath set, in input order. If the credential request fails, the
 * message carries an empty list instead.
 */
package com.android.lpty.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.android.lpty.api.api.Api;
import com.android.lpty.api.api.HttpUtils;
import com.android.lpty.api.api.SimpleSubscriber;
import com.android.lpty.model.ImageModel;
import com.android.lpty.model.UploadResultModel;
import com.android.lpty.model.UserInfoManager;
import com.android.lpty.widget.MySessionCredentialProvider;
import com.orhanobut.hawk.Hawk;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 说明：图片上传（腾讯云 COS）。先取 cos/get_token 凭证存入 Hawk "upload"，再逐张上传，
 * 全部结束后把上传成功的 ImageModel 列表（uploadPath 为对象路径）作为 msg.obj 发给 handler
 */
public class QiNiuUtils {

    private static final QiNiuUtils instance = new QiNiuUtils();
    /**
     * Kept on the shared instance, so the folder choice stays in effect for every later upload
     * until setFind is called again.
     */
    private boolean isFind;

    public static QiNiuUtils getInstance() {
        return instance;
    }

    /**
     * 发现页的图片存到 find 目录
     */
    public void setFind(boolean find) {
        isFind = find;
    }

    public void initImage(final Activity activity, final List<ImageModel> list, final Handler handler) {
        HttpUtils.getInstance().toSubscribecaibei(Api.getInstance().getQininToken(UserInfoManager.getUserToken()), new SimpleSubscriber<UploadResultModel>() {
            @Override
            protected void _onNext(UploadResultModel model) {
                if (model.isSucc()) {
                    // The credentials are saved before any upload task is created.
                    Hawk.put("upload", model.data);
                    upload(activity, list, handler);
                } else {
                    // A failed credential response and a request error both send an empty list, so
                    // the handler sees the same message shape either way.
                    handler.sendMessage(handler.obtainMessage(0, new ArrayList<ImageModel>()));
                }
            }

            @Override
            protected void _onError(String message) {
                handler.sendMessage(handler.obtainMessage(0, new ArrayList<ImageModel>()));
            }
        });
    }

    private void upload(Activity activity, final List<ImageModel> list, final Handler handler) {
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion("ap-nanjing")
                .isHttps(true)
                .builder();
        CosXmlService cosXmlService = new CosXmlService(activity, serviceConfig, new MySessionCredentialProvider());
        TransferManager transferManager = new TransferManager(cosXmlService, new TransferConfig.Builder().build());
        final List<ImageModel> done = new ArrayList<>();
        // A one-element array serves as a counter the listener can change; it counts finished
        // tasks, successful or not, and is only touched inside the lock on done.
        final int[] finished = {0};
        for (final ImageModel model : list) {
            int lastPoint = model.imgPath.lastIndexOf(".");
            // The object path is the folder, the day as yyyyMMdd, a random UUID without dashes and
            // the file's extension; a local x.jpg becomes /uploads/<yyyyMMdd>/<32 hex chars>.jpg.
            String cosPath = (isFind ? "/find/" : "/uploads/") + UtilHelper.getTime(new Date()) + "/"
                    + UUID.randomUUID().toString().replaceAll("-", "") + "." + model.imgPath.substring(lastPoint + 1);
            final String finalCosPath = cosPath;
            COSXMLUploadTask task = transferManager.upload("BUCKET_NAME-APP_ID", cosPath, model.imgPath, null);
            task.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    model.uploadPath = finalCosPath;
                    finish(model);
                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                    LogUtils.d("upload fail " + finalCosPath);
                    finish(null);
                }

                // Adding a result and counting it share one lock, so callbacks that finish
                // together cannot lose a count; the message goes out once, when the count reaches
                // the input size.
                private void finish(ImageModel model) {
                    synchronized (done) {
                        if (model != null) done.add(model);
                        if (++finished[0] == list.size()) {
                            // 按选图顺序交回
                            Collections.sort(done, (a, b) -> list.indexOf(a) - list.indexOf(b));
                            handler.sendMessage(handler.obtainMessage(0, done));
                        }
                    }
                }
            });
        }
    }
}
