/*
 * A confirm-style dialog with a message, an optional sub-message, and cancel and OK buttons that
 * both report to one shared click listener. Setters called before the dialog is created only store
 * their values (content, single-button mode, single-button text), and onCreate applies them once
 * the layout is inflated. Setters called afterwards update the views at once. Setters that touch
 * only views (button text, colours, gravity, sub-content) have no effect until onCreate has run.
 * onCreate also sizes the window to the screen width less 60dp, dims what lies behind it and sets
 * a negative y offset of a tenth of the screen height.
 */
package com.talrivex.hsbmclient.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.talrivex.hsbmclient.R;

public class TextButtonDialog extends Dialog {
    
    /**
     * 点击监听器
     */
    private View.OnClickListener mListener = null;

    /**
     * 正文文本框
     */
    private TextView mTvContent = null;

    /**
     * 副标题文本框
     */
    private TextView mTvSubContent = null;

    /**
     * 取消按钮
     */
    private Button mBtnCancel = null;
    
    /**
     * 确定按钮
     */
    private Button mBtnOk = null;
    
    /**
     * 对话框内容
     */
    private String mContent = "";

    /**
     * 单按钮文本
     */
    private String mSingleButtonText = null;
    
    /**
     * 是否是单选按钮
     */
    private boolean isSingleButton = false;
    
    /**
     * Object 参数
     */
    private Object mData = null;


    /**
     * Divider between the two buttons; it is hidden together with cancel in single-button mode.
     */
    private View vLineV;
    /**
     * Second divider, which only diyDefaultBtnStyle touches.
     */
    private View vLineH;

    /**
     * <功能描述> 带有按钮的对话框
     * @param context
     * @param theme
     * @param listener
     */
    public TextButtonDialog(Context context, int theme, View.OnClickListener listener) {
        super(context, theme);
        // The same listener goes to both buttons, so it must tell them apart by view id
        // (btn_confirm_cancel or btn_confirm_ok); the dialog does not dismiss itself on a click.
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_text_buttons);
        mTvContent = findViewById(R.id.dialog_content);
        mTvContent.setText(mContent);
        mBtnCancel = findViewById(R.id.btn_confirm_cancel);
        mBtnOk = findViewById(R.id.btn_confirm_ok);
        mBtnCancel.setOnClickListener(mListener);
        mBtnOk.setOnClickListener(mListener);
        mTvSubContent = findViewById(R.id.dialog_sub_content);

        vLineV = (View) findViewById(R.id.vLineV);
        vLineH = (View) findViewById(R.id.vLineH);


        // Re-applies a single-button mode chosen before creation, when the views did not exist
        // yet.
        if(isSingleButton) {
            if(mBtnCancel != null && mBtnOk != null) {
                vLineV.setVisibility(View.GONE);
                mBtnCancel.setVisibility(View.GONE);
            }
            if(mBtnOk != null && mSingleButtonText != null) {
                mBtnOk.setText(mSingleButtonText);
            }
        }
        //获取屏幕尺寸
        WindowManager wm = (WindowManager) this.getContext()
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Width is the screen width minus 60dp, e.g. 1080 - 180 = 900 pixels at density 3.
        getWindow().getAttributes().width = dm.widthPixels - dip2px(getContext(),60);
        getWindow().getAttributes().dimAmount = (float) 0.3;
        // The cast covers only the negated height, and integer math then divides: a 1920-pixel
        // screen gives a y offset of -192.
        getWindow().getAttributes().y = (int) -dm.heightPixels*1/10;


        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }
    
    /**
     * Opaque payload for the caller, e.g. to know what the dialog was confirming when the listener
     * fires; the dialog itself never reads it.
     */
    public Object getData() {
        return mData;
    }

    public void setData(Object data) {
        mData = data;
    }

    /**
     * <功能描述> 设置正文内容
     * @param content
     */
    public void setDialogContent(String content) {
        mContent = content;
        if(mTvContent != null) {
            mTvContent.setText(mContent);
        }
    }

    /**
     * <功能描述>带字号的
     * @param content
     * @param textSize
     */
    public void setDialogContent(String content , float textSize) {
        // Before onCreate only the content is stored; the text size is applied only when the view
        // already exists.
        mContent = content;
        if(mTvContent != null) {
            mTvContent.setText(mContent);
            mTvContent.setTextSize(textSize);
        }
    }
    
    public void setContentGravity(int gravity){
        if(mTvContent != null) {
            mTvContent.setGravity(gravity);
        }
    }

    /**
     * <功能描述> 设置是否只显示单个按钮
     * @param isSingle != true 显示双按钮框
     */
    public void isSingleButton(boolean isSingle) {
        // Stores the mode so onCreate can apply it if this is called before creation; afterwards
        // the cancel button and its divider are hidden or shown at once.
        isSingleButton = isSingle;
        if(isSingleButton) {
            if(mBtnCancel != null && mBtnOk != null) {
                vLineV.setVisibility(View.GONE);
                mBtnCancel.setVisibility(View.GONE);
            }
        } else {
            if(mBtnCancel != null && mBtnOk != null) {
                vLineV.setVisibility(View.VISIBLE);
                mBtnCancel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * <功能描述> setSingleButtonText
     * @param text
     */
    public void setSingleButtonText(String text) {
        // Ignored unless single-button mode is already on, so call isSingleButton(true) first.
        if(isSingleButton) {
            mSingleButtonText = text;
            if(mBtnOk != null) {
                mBtnOk.setText(text);
            }
        }
    }


    /**
     * <功能描述> setButtonText
     * @param left
     * @param right
     */
    public void setButtonText(String left, String right) {
        if(mBtnCancel != null && mBtnOk != null) {
            mBtnCancel.setText(left);
            mBtnOk.setText(right);
        }
    }

    /**
     * <功能描述> 按钮字体颜色自定义
     * @param color
     */
    public void diyBtnTextColor(int color) {
        if(mBtnCancel != null && mBtnOk != null) {
            mBtnCancel.setTextColor(color);
            mBtnOk.setTextColor(color);
        }
    }

    /**
     * <功能描述> 按钮样式自定义
     */
    public void diyDefaultBtnStyle() {
        if(mBtnCancel != null && mBtnOk != null) {
            // Colour 0 is fully transparent, which clears the button backgrounds.
            mBtnCancel.setBackgroundColor(0);
            mBtnOk.setBackgroundColor(0);
            mBtnCancel.setTextColor(Color.BLACK);
            mBtnOk.setTextColor(Color.BLACK);
            vLineV.setBackgroundColor(Color.rgb(200, 200, 200));
            vLineH.setBackgroundColor(Color.rgb(200, 200, 200));
        }
    }

    /**
     * 缩放设置
     *
     * @param context
     * @param dpValue
     * @return
     */
    private int dip2px(Context context, float dpValue) {
        //获取当前手机的像素密度（1个dp对应几个px）
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 60dp at
        // density 1.33 is 79.8 + 0.5 = 80.3, which becomes 80.
        return (int) (dpValue * scale + 0.5f); // 四舍五入取整
    }



    public void setSubContent(String content){
        if (mTvSubContent!= null){
            // Works only after onCreate; the sub-content view is made visible when it is given
            // text.
            mTvSubContent.setVisibility(View.VISIBLE);
            mTvSubContent.setText(content);
        }
    }


}
