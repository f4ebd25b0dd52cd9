// Stand-in for the Tencent Cloud COS SDK (com.tencent.qcloud.core): a failure on the client side.
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {
    public QCloudClientException(String message) {
        super(message);
    }
}
