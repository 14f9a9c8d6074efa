/*
 * Lets a caller that started this activity for a result pick an hour and minute, and returns them
 * as an "HH:mm" string. onCreate sets the picker to 24-hour mode and registers the listener.
 * initData then applies the hour and minute extras and stores the request code. OK runs
 * tryNotifyTimeSet and finishes, while cancel finishes without a result. updateTime lets code that
 * holds this activity move the picker to another time after it is created.
 */
package com.talrivex.projectlib.component.datetimepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.TimePicker;

import com.talrivex.projectlib.R;

public class SingleTimePickerActivity extends Activity implements View.OnClickListener, TimePicker.OnTimeChangedListener{

	public static final String INTENT_BUNDLE_KEY_INITIAL_TITLE = "initial_title";//日期时间选择框标题
	public static final String INTENT_BUNDLE_KEY_INITIAL_HOUR = "initial_hour";//初始化时   int
	public static final String INTENT_BUNDLE_KEY_INITIAL_MINUTE = "initial_minute";//初始化分   int

	public static final String INTENT_BUNDLE_KEY_SELECT_SINGLE_TIME = "select_single_time";//(返回的数据)选择的时间，String格式

	boolean mIs24HourView = true;//24小时, 默认为true
	int mInitialHourOfDay;//初始化时
	int mInitialMinute;//初始化分
	private TimePicker mTimePicker;
	int request_code = 0;//标识码，标识startactivityForResult，处理返回值时可以用到

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_single_time_picker);

		TextView tv_ok = (TextView) findViewById(R.id.tv_ok);
		TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		tv_ok.setOnClickListener(this);
		tv_cancel.setOnClickListener(this);

		mTimePicker = (TimePicker) findViewById(R.id.time_picker);
		// In 24-hour view, getCurrentHour gives 0 to 23, which the two-digit hour formatting in
		// tryNotifyTimeSet relies on.
		mTimePicker.setIs24HourView(mIs24HourView);
		mTimePicker.setOnTimeChangedListener(this);

		initData();
	}

	private void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			// Initialize state from extras.
			mInitialHourOfDay = intent.getIntExtra(INTENT_BUNDLE_KEY_INITIAL_HOUR, 0);
			mInitialMinute = intent.getIntExtra(INTENT_BUNDLE_KEY_INITIAL_MINUTE, 0);
			mTimePicker.setCurrentHour(mInitialHourOfDay);
			mTimePicker.setCurrentMinute(mInitialMinute);
			// Echoed back by tryNotifyTimeSet; it stays 0 when the caller sent none.
			request_code = intent.getIntExtra("request_code", 0);
		}
	}

	@Override
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
	}

	public void updateTime(int hourOfDay, int minutOfHour) {
		mTimePicker.setCurrentHour(hourOfDay);
		mTimePicker.setCurrentMinute(minutOfHour);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.tv_cancel){
			finish();
		}else if(v.getId() == R.id.tv_ok){
			tryNotifyTimeSet();
			finish();
		}
	}
	private void tryNotifyTimeSet() {
		if (mTimePicker != null) {
			// Clearing focus commits a value still being typed into the picker before it is read.
			mTimePicker.clearFocus();

			Intent intent = new Intent();
			//将标识码带过去
			intent.putExtra("request_code", request_code);
			// Hours and minutes below 10 are zero-padded, so 9 and 5 produce "09:05".
			String leftHour = mTimePicker.getCurrentHour() < 10?("0"+mTimePicker.getCurrentHour()):(mTimePicker.getCurrentHour()+"");
			String leftMinute = mTimePicker.getCurrentMinute() < 10?("0"+mTimePicker.getCurrentMinute()):(mTimePicker.getCurrentMinute()+"");
			intent.putExtra(INTENT_BUNDLE_KEY_SELECT_SINGLE_TIME,
					leftHour + ":" + leftMinute);
			// Must run before finish() in onClick for the result to reach the caller.
			setResult(RESULT_OK, intent);
		}
	}
}
