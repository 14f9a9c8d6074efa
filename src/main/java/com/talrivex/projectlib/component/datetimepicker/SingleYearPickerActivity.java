/*
 * Lets a caller that started this activity for a result pick a year only, and returns it as an int
 * extra. onCreate uses the same layout as the year-month picker but hides both the month and day
 * columns. initData seeds the picker from the year, month and day extras and records the request
 * code. OK calls tryNotifyTimeSet then finish(), while cancel finishes without setting a result.
 */
package com.talrivex.projectlib.component.datetimepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.talrivex.projectlib.R;

import net.simonvt.datepicker.DatePicker;

public class SingleYearPickerActivity extends Activity implements View.OnClickListener, DatePicker.OnDateChangedListener {

	public static final String INTENT_BUNDLE_KEY_INITIAL_TITLE = "initial_title";//日期时间选择框标题
	public static final String INTENT_BUNDLE_KEY_INITIAL_YEAR = "initial_year";//初始化年   int
	public static final String INTENT_BUNDLE_KEY_INITIAL_MONTH = "initial_month";//初始化月   int
	public static final String INTENT_BUNDLE_KEY_INITIAL_DAY = "initial_day";//初始化日   int

	public static final String INTENT_BUNDLE_KEY_SELECT_SINGLE_DATE = "select_single_date";//(返回的数据)选择的年份，int格式

	private DatePicker mDatePicker;
	private int request_code = 0;//标识码，标识startactivityForResult，处理返回值时可以用到

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_single_year_picker);
		TextView tv_ok = (TextView) findViewById(R.id.tv_ok);
		TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		tv_ok.setOnClickListener(this);
		tv_cancel.setOnClickListener(this);

		mDatePicker = (DatePicker) findViewById(R.id.date_picker);
		mDatePicker.setMonthVisible(false);
		// With both columns hidden only the year can be changed; month and day still go to init
		// but are never read back.
		mDatePicker.setDayVisible(false);
		initData();
	}

	private void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			// Initialize state from extras.
			int year = intent.getIntExtra(INTENT_BUNDLE_KEY_INITIAL_YEAR, 0);
			// init expects a 0-based month, so the 1-based extra is shifted down even though the
			// month is hidden.
			int month = intent.getIntExtra(INTENT_BUNDLE_KEY_INITIAL_MONTH, 0) - 1;
			int day = intent.getIntExtra(INTENT_BUNDLE_KEY_INITIAL_DAY, 0);

			mDatePicker.init(year, month, day, this);
			// Echoed back by tryNotifyTimeSet; it stays 0 when the caller sent none.
			request_code = intent.getIntExtra("request_code", 0);
		}
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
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
		if (mDatePicker != null) {
			mDatePicker.clearFocus();

			Intent intent = new Intent();
			//将标识码带过去
			intent.putExtra("request_code", request_code);
			int year = mDatePicker.getYear();
			// Stored as a plain int under the same key string the other pickers use for a String
			// or an int[], so callers must read it with getIntExtra.
			intent.putExtra(INTENT_BUNDLE_KEY_SELECT_SINGLE_DATE, year);
			// Set before finish() in onClick so the caller receives RESULT_OK with the year.
			setResult(RESULT_OK, intent);
		}
	}
}
