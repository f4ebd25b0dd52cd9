// Stand-in for the Tencent Cloud COS SDK (com.tencent.cos.xml): the server refused the request.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) {
        super(message);
    }
}
