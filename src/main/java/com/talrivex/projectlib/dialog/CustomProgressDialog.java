package com.talrivex.projectlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talrivex.projectlib.util.DensityUtil;

/**
 * The loading dialog of the screens: a spinner with "加载中..." on a dark rounded box. Touching
 * outside does not close it; whether back does is left to setCancelable.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = DensityUtil.dip2px(context, 16);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        box.setBackgroundColor(0xCC333333);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(0xFFFFFFFF);
        text.setPadding(0, padding / 2, 0, 0);
        box.addView(text);
        setContentView(box);
    }
}
