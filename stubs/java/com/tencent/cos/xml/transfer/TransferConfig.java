// Stand-in for the Tencent Cloud COS SDK (com.tencent.cos.xml): transfer settings (none are needed here).
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
