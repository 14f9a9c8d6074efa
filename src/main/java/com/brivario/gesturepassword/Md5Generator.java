package com.brivario.gesturepassword;

import java.security.MessageDigest;

public class Md5Generator {

    /** Lowercase hex MD5 (32 characters) of the UTF-8 bytes. */
    public static String generate(String content) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(content.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : hash) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
