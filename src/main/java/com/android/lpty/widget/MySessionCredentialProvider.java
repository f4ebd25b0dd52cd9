/*
 * Supplies the Tencent cloud SDK with temporary session credentials read from Hawk storage under
 * the key "upload". The base credential provider class calls fetchNewCredentials to obtain them.
 */
package com.android.lpty.widget;

import com.android.lpty.model.TencentBean;
import com.orhanobut.hawk.Hawk;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

public class MySessionCredentialProvider extends BasicLifecycleCredentialProvider {

    @Override
    protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
        // Hawk.get yields null when nothing is stored under the key, so the bean must be saved
        // before the first request.
        TencentBean tencentBean = Hawk.get("upload");
        if (tencentBean!=null){
            String tmpSecretId = tencentBean.credentials.tmpSecretId;
            String tmpSecretKey = tencentBean.credentials.tmpSecretKey;
            String sessionToken = tencentBean.credentials.sessionToken;
            long expiredTime = tencentBean.expiredTime;
            long startTime = tencentBean.startTime;
            // The constructor takes the start time before the expiry time, the reverse of the
            // order they are read above.
            return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey, sessionToken, startTime, expiredTime);
        }else {
            return null;
        }

    }
}
