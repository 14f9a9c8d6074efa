package com.talrivex.projectlib.util;

import java.security.MessageDigest;

public class StringUtil {

    /** True for null, "" or only blanks. */
    public static boolean isStringEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** "" (or null) becomes "0", so the text can go to Double.valueOf. */
    public static String emptyStrToZero(String str) {
        return isStringEmpty(str) ? "0" : str;
    }

    /** "13812345678" becomes "138****5678"; text of fewer than 7 characters is returned as it is. */
    public static String hidePhoneMiddle4(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        int start = (phone.length() - 4) / 2;
        return phone.substring(0, start) + "****" + phone.substring(start + 4);
    }

    /** Lowercase hex MD5 of the UTF-8 bytes. */
    public static String stringToMD5(String str) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
