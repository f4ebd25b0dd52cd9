/*
 * Builds an RSA public key from Base64 text or a PEM stream and encrypts bytes with it using
 * PKCS#1 v1.5 padding.
 */
package com.android.lpty.utils;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 说明：RSA 公钥加密
 */
public class RSAUtils {

    /**
     * 从 Base64 编码的 X.509 公钥加载（可含换行）
     */
    public static PublicKey loadPublicKey(String publicKey) throws Exception {
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
    }

    /**
     * 从 pem 文件流加载，跳过 "-----" 开头的行
     */
    public static PublicKey loadPublicKey(InputStream in) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            // Header and footer lines such as -----BEGIN PUBLIC KEY----- are dropped; the
            // remaining body lines are joined with newlines and decoded.
            if (!line.startsWith("-----")) {
                sb.append(line).append('\n');
            }
        }
        // Closing the reader also closes the stream that was passed in.
        reader.close();
        return loadPublicKey(sb.toString());
    }

    /**
     * 公钥加密，失败返回 null
     */
    public static byte[] encryptData(byte[] data, PublicKey publicKey) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // One call encrypts a single RSA block, so data longer than the key size minus 11
            // bytes makes doFinal throw and the method returns null.
            return cipher.doFinal(data);
        } catch (Exception e) {
            LogUtils.d("encryptData error " + e.getMessage());
            return null;
        }
    }
}
