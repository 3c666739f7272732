/*
 * Computes an HMAC-SHA1 of the text's UTF-8 bytes, keyed by the key's UTF-8 bytes, and returns the
 * raw 20-byte MAC.
 */
package com.dormelin.weeye.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacshaUtil {
    private static final String MAC_NAME = "HmacSHA1";

    public static byte[] HmacSHA1Encrypt(String encryptText, String encryptKey) throws Exception {
        SecretKeySpec secretKey = new SecretKeySpec(encryptKey.getBytes(StandardCharsets.UTF_8), MAC_NAME);
        // A fresh Mac is made on each call, so callers share no Mac state.
        Mac mac = Mac.getInstance(MAC_NAME);
        mac.init(secretKey);
        return mac.doFinal(encryptText.getBytes(StandardCharsets.UTF_8));
    }
}
