// Stand-in for the Tencent Cloud COS SDK (com.tencent.qcloud.core): credentials valid for a time.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
}
