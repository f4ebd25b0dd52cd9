/*
 * Temporary credentials with start and expiry times. The nested bean holds the secret id, key and
 * session token.
 */
package com.android.lpty.model;

/**
 * 腾讯云临时密钥
 */
public class TencentBean {

    public long startTime;
    public long expiredTime;
    public CredentialsBean credentials;

    public static class CredentialsBean {
        public String tmpSecretId;
        public String tmpSecretKey;
        public String sessionToken;
    }
}
