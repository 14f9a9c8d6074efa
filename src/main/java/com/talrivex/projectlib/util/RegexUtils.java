package com.talrivex.projectlib.util;

public class RegexUtils {

    /** True when the text is one or more digits 0-9 and nothing else. */
    public static boolean isNum(String str) {
        return str != null && str.matches("[0-9]+");
    }
}
