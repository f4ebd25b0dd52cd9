// Stand-in for the Tencent Cloud COS SDK (com.tencent.cos.xml): TransferManager, which starts uploads.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

public class TransferManager {
    private final CosXmlService mService;

    public TransferManager(CosXmlService service, TransferConfig config) {
        mService = service;
    }

    /** Starts sending the file at once; the listeners set on the task hear how it went. */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(mService, bucket, cosPath, srcPath);
        task.start();
        return task;
    }
}
