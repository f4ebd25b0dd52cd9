// Stand-in for the Tencent Cloud COS SDK (com.tencent.cos.xml): told when a transfer changes stage.
package com.tencent.cos.xml.transfer;

public interface TransferStateListener {
    void onStateChanged(TransferState state);
}
