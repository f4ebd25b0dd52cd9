// Stand-in for the Tencent Cloud COS SDK (com.tencent.cos.xml): a failure before the server answered.
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
