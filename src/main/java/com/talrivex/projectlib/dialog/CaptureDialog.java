/*
 * Dialog built from dialog_capture that offers two image-source choices. A tap on either one
 * dismisses it and hands the tapped view to the caller's listener, which tells the choices apart
 * by view id. The window is made 250dp wide, dimmed by half and shifted 40dp up.
 */
package com.talrivex.projectlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talrivex.projectlib.R;
import com.talrivex.projectlib.util.DensityUtil;

/**
 * 图片来源弹出框
 */
public class CaptureDialog extends Dialog implements View.OnClickListener {

    private View.OnClickListener mListener = null;

    /**
     * theme is a style resource id passed on to Dialog; listener may be null.
     */
    public CaptureDialog(Context context, int theme, View.OnClickListener listener) {
        super(context, theme);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_capture);

        TextView tv_local_image = (TextView) findViewById(R.id.tv_local_image);
        TextView tv_capture_image = (TextView) findViewById(R.id.tv_capture_image);

        tv_local_image.setOnClickListener(this);
        tv_capture_image.setOnClickListener(this);

        getWindow().getAttributes().width = DensityUtil.dip2px(getContext(),250f);
        getWindow().getAttributes().dimAmount = 0.5f;
        getWindow().getAttributes().y = -DensityUtil.dip2px(getContext(),40f);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        int id = v.getId();
        // Clicks from any other view only dismiss, and a null listener also just dismisses.
        if (id == R.id.tv_local_image || id == R.id.tv_capture_image) {
            dismiss();
            if(mListener != null){
                mListener.onClick(v);
            }
        }
    }
}
