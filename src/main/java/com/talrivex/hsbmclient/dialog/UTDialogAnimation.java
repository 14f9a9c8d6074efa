/*
 * A dialog that, once given a layout, fills the screen width, is two-thirds of the screen high and
 * sits at the bottom with an animation style. setProperty is the entry point: it sets the content,
 * positions the window through windowDeploy and lets outside touches cancel the dialog.
 */
package com.talrivex.hsbmclient.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.talrivex.hsbmclient.R;

public class UTDialogAnimation extends Dialog {

	private Window window = null;
	private Context context;
	
	public UTDialogAnimation(Context context) {
		super(context);
		this.context = context;
	}

	public UTDialogAnimation(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	public void setProperty(int layoutResID, int x, int y){
		setContentView(layoutResID);
		windowDeploy(x, y);		
		setCanceledOnTouchOutside(true);
	}
	
	/**
	 * 设置窗口显示
	 * @param x
	 * @param y
	 */
	public void windowDeploy(int x, int y){
		window = getWindow();
		window.setWindowAnimations(R.style.myDialogAnim);
		android.view.WindowManager.LayoutParams wl = window.getAttributes();
		//获取实际窗口信息
		/** 
		 * 输出实际屏幕。按照窗口大小
		 */
        DisplayMetrics dm = new DisplayMetrics(); 
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        // Height is the screen height divided by 1.5, e.g. 1920 gives 1280 pixels.
        wl.height = (int)(dm.heightPixels/1.5);
        wl.width = dm.widthPixels;
		wl.x = x;
		wl.y = y;
		// With bottom gravity, y is measured upward from the bottom edge of the screen.
		wl.gravity = Gravity.BOTTOM;
		// 设置显示位置
		window.setAttributes(wl);
	}
}
