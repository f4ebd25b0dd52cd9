// Stand-in for the Tencent Cloud COS SDK (com.tencent.cos.xml): the answer to a request.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
}
