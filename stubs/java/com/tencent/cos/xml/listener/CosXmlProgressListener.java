// Stand-in for the Tencent Cloud COS SDK (com.tencent.cos.xml): bytes sent so far.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
