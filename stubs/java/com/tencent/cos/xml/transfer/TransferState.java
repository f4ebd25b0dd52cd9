// Stand-in for the Tencent Cloud COS SDK (com.tencent.cos.xml): the stages of a transfer.
package com.tencent.cos.xml.transfer;

public enum TransferState {
    WAITING, IN_PROGRESS, COMPLETED, FAILED
}
