// Stand-in for the Tencent Cloud COS SDK (com.tencent.cos.xml): service settings. Uploads go to HOST, the
// backend stand-in, which keeps each object under /cos/<bucket>/<key>.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    public static String HOST = "http://127.0.0.1:8800";

    public final String region;
    public final boolean https;

    private CosXmlServiceConfig(Builder builder) {
        region = builder.region;
        https = builder.https;
    }

    public static class Builder {
        private String region;
        private boolean https;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
