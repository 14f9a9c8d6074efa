/*
 * Three static helpers, each called with an EditText and its current text, that correct an amount
 * while it is typed; each replaces the text and moves the cursor to the end only when a correction
 * is needed.
 */
package com.talrivex.hsbmclient.util;

import android.widget.EditText;

/**
 * 金额输入限制
 */
public class EidtTextInputUtil {

    /**
     * 含小数点时最多保留decimals位小数
     */
    public static void limitInputPointPlaces(EditText editText, CharSequence s, int decimals) {
        String text = s.toString();
        int point = text.indexOf(".");
        // The digits after the point number length minus 1 minus its index; e.g. "12.345" with
        // decimals 2 has 3, so it is cut to "12.34".
        if (point >= 0 && text.length() - 1 - point > decimals) {
            editText.setText(text.substring(0, point + decimals + 1));
            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * 以小数点开头时在前面补0
     */
    public static void limitInputAddStratOneZero(EditText editText, CharSequence s) {
        if (s.toString().startsWith(".")) {
            editText.setText("0" + s);
            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * 首位连续多个0时只保留一个，如000.00变为0.00，01变为1
     */
    public static void limitInputClearStartMultiZero(EditText editText, CharSequence s) {
        String text = s.toString();
        // Strips one leading zero per call: "000.5" becomes "00.5", and a further call on that
        // gives "0.5", where the second-character check stops it.
        if (text.length() > 1 && text.startsWith("0") && text.charAt(1) != '.') {
            editText.setText(text.substring(1));
            editText.setSelection(editText.getText().length());
        }
    }
}
