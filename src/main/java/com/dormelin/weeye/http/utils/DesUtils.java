/*
 * Encrypts text with Triple DES in CBC mode with PKCS5 padding and returns the ciphertext as
 * Base64. The one-argument encode gets its key and IV strings from SdkUtils and passes them to the
 * three-argument form.
 */
package com.dormelin.weeye.http.utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesUtils {
    private static final String encoding = "utf-8";

    public static String encode(String str) throws Exception {
        String realA = SdkUtils.getA();
        String realB = SdkUtils.getB();
        return DesUtils.encode(realA, realB, str);
    }

    public static String encode(String a, String b, String data) throws Exception {
        // DESedeKeySpec uses the first 24 bytes of the key string's default-charset bytes and
        // throws InvalidKeyException if there are fewer than 24.
        DESedeKeySpec spec = new DESedeKeySpec(a.getBytes());
        SecretKeyFactory f = SecretKeyFactory.getInstance("desede");
        SecretKey key = f.generateSecret(spec);
        Cipher c = Cipher.getInstance("desede/CBC/PKCS5Padding");
        // The IV must be 8 bytes, one DES block, or init rejects it.
        IvParameterSpec iv = new IvParameterSpec(b.getBytes());
        c.init(Cipher.ENCRYPT_MODE, key, iv);
        // The plaintext is encoded as UTF-8 before encryption.
        byte[] bytes = c.doFinal(data.getBytes(encoding));
        return Base64Utils.encode(bytes);
    }

}
