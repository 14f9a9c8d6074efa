/*
 * A numeric password field capped at six characters by a length filter; when an edit that adds
 * text brings it to exactly six characters, the listener's inputFinished receives the text.
 */
package com.talrivex.hsbmclient.view.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 6位数字支付密码输入框，输满6位时回调inputFinished
 */
public class PayPsdInputView extends EditText {

    private static final int MAX_COUNT = 6;

    public interface onPasswordListener {
        void onDifference(String oldPsd, String newPsd);

        void onEqual(String psd);

        void inputFinished(String inputPsd);
    }

    private onPasswordListener mListener;

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
    }

    public void setComparePassword(onPasswordListener listener) {
        mListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Checking lengthAfter > lengthBefore fires only on edits that add text, so replacing one
        // digit in a full field (one removed, one added) does not fire it.
        if (mListener != null && text.length() == MAX_COUNT && lengthAfter > lengthBefore) {
            mListener.inputFinished(text.toString());
        }
    }
}
