/*
 * A lazily created singleton that hashes a string's UTF-8 bytes with MD5 into 32 lowercase hex
 * digits.
 */
package com.dormelin.weeye.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5 {
    private static Md5 instance;

    private Md5() {
    }

    public static synchronized Md5 getInstance() {
        if (instance == null) {
            instance = new Md5();
        }
        return instance;
    }

    public String md5_32(String plainText) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(plainText.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // Each byte becomes two digits, high nibble first; masking with 0xf drops the sign
                // extension, so byte -1 (0xff) gives "ff".
                sb.append(Character.forDigit((b >> 4) & 0xf, 16));
                sb.append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this wrap only satisfies the checked
            // exception.
            throw new IllegalStateException(e);
        }
    }
}
