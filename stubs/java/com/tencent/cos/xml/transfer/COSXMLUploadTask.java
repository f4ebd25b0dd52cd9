// Stand-in for the Tencent Cloud COS SDK (com.tencent.cos.xml): COSXMLUploadTask. On a background thread it fetches
// credentials, sends the file by HTTP PUT to the backend stand-in and reports progress, stage and result there.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class COSXMLUploadTask {
    private final CosXmlService mService;
    private final CosXmlRequest mRequest;
    private final String mSrcPath;
    private volatile CosXmlProgressListener mProgressListener;
    private volatile CosXmlResultListener mResultListener;
    private volatile TransferStateListener mStateListener;

    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public String accessUrl;
    }

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath) {
        mService = service;
        mRequest = new CosXmlRequest(bucket, cosPath);
        mSrcPath = srcPath;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        mProgressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        mResultListener = listener;
    }

    public void setTransferStateListener(TransferStateListener listener) {
        mStateListener = listener;
    }

    void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                upload();
            }
        }, "cos-upload").start();
    }

    private void upload() {
        state(TransferState.IN_PROGRESS);
        COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
        String key = mRequest.cosPath.startsWith("/") ? mRequest.cosPath.substring(1) : mRequest.cosPath;
        // The URL goes to HOST rather than the bucket's COS domain that the SDK builds from bucket
        // and region; region and https in the config go unused.
        String url = CosXmlServiceConfig.HOST + "/cos/" + mRequest.bucket + "/" + key;
        try {
            // Credentials are fetched only so that a failing provider fails the upload; the PUT
            // below goes unsigned, whereas the SDK signs each request with them.
            mService.credentialProvider.getCredentials();
            File file = new File(mSrcPath);
            long total = file.length();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            // The whole file goes in one plain PUT, where the SDK switches to a multipart upload
            // for large files.
            connection.setFixedLengthStreamingMode(total);
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[8192];
                long sent = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    sent += n;
                    CosXmlProgressListener progress = mProgressListener;
                    if (progress != null) {
                        progress.onProgress(sent, total);
                    }
                }
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            if (code / 100 != 2) {
                fail(null, new CosXmlServiceException("HTTP " + code + " for " + url));
                return;
            }
            result.httpCode = code;
            result.accessUrl = url;
        } catch (Exception e) {
            fail(new CosXmlClientException(String.valueOf(e.getMessage()), e), null);
            return;
        }
        state(TransferState.COMPLETED);
        if (mResultListener != null) {
            mResultListener.onSuccess(mRequest, result);
        }
    }

    private void fail(CosXmlClientException clientException, CosXmlServiceException serviceException) {
        state(TransferState.FAILED);
        if (mResultListener != null) {
            mResultListener.onFail(mRequest, clientException, serviceException);
        }
    }

    private void state(TransferState state) {
        TransferStateListener listener = mStateListener;
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }
}
