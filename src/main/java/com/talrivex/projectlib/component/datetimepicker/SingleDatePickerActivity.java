/*
 * Lets a caller that started this activity for a result pick one calendar date that is not before
 * today, and returns it as a "yyyy/MM/dd" string. onCreate wires the OK and cancel views, then
 * initData seeds the picker from the intent extras and stores the caller's request code. onClick
 * compares the picked date with the current date. Only an accepted OK reaches tryNotifyTimeSet,
 * which builds the result before finish() closes the screen, and the request code is echoed back
 * with it.
 */
package com.talrivex.projectlib.component.datetimepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.talrivex.projectlib.R;

import java.util.Calendar;

public class SingleDatePickerActivity extends Activity implements View.OnClickListener, DatePicker.OnDateChangedListener{

	public static final String INTENT_BUNDLE_KEY_INITIAL_TITLE = "initial_title";//日期时间选择框标题
	public static final String INTENT_BUNDLE_KEY_INITIAL_YEAR = "initial_year";//初始化年   int
	public static final String INTENT_BUNDLE_KEY_INITIAL_MONTH = "initial_month";//初始化月   int
	public static final String INTENT_BUNDLE_KEY_INITIAL_DAY = "initial_day";//初始化日   int

	public static final String INTENT_BUNDLE_KEY_SELECT_SINGLE_DATE = "select_single_date";//(返回的数据)选择的时间，String格式

	private DatePicker mDatePicker;
	private int request_code = 0;//标识码，标识startactivityForResult，处理返回值时可以用到

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView, which is why it comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_single_date_picker);
		TextView tv_ok = (TextView) findViewById(R.id.tv_ok);
		TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		tv_ok.setOnClickListener(this);
		tv_cancel.setOnClickListener(this);
		mDatePicker = (DatePicker) findViewById(R.id.date_picker);
		initData();
	}

	private void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			// Initialize state from extras.
			int year = intent.getIntExtra(INTENT_BUNDLE_KEY_INITIAL_YEAR, 0);
			// Callers pass a 1-based month while the picker uses 0-based month indexes, so an
			// extra of 3 becomes index 2.
			int month = intent.getIntExtra(INTENT_BUNDLE_KEY_INITIAL_MONTH, 0) - 1;
			int day = intent.getIntExtra(INTENT_BUNDLE_KEY_INITIAL_DAY, 0);

			mDatePicker.init(year, month, day, this);
			// Kept so tryNotifyTimeSet can hand it back to the caller; with no such extra it stays
			// 0.
			request_code = intent.getIntExtra("request_code", 0);
		}
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.tv_cancel){
			// Cancel sets no result, so the caller receives RESULT_CANCELED.
			finish();
		}else if(v.getId() == R.id.tv_ok){
			//选择日期
			Calendar calOverTime = Calendar.getInstance();
			int yearCur = calOverTime.get(Calendar.YEAR);   //返回到的年份
			int monthCur = calOverTime.get(Calendar.MONTH);   //返回到的月份
			int dayCur = calOverTime.get(Calendar.DATE);   //返回到的日期
			// The picked date is compared year first, then month, then day, and a lower level is
			// checked only on a tie above it. A picked date before today shows a toast and leaves
			// the activity open. Example: in the same year, a current month index of 5 and a
			// picked index of 3 shows the toast. Picked index 5 with day 10 on today's day 10 is
			// accepted.
			if(yearCur > mDatePicker.getYear()){
				Toast.makeText(SingleDatePickerActivity.this, "投放日期不能小于当前日期", Toast.LENGTH_SHORT).show();
			}else if(yearCur == mDatePicker.getYear() ){
				int month = mDatePicker.getMonth();
				if(monthCur > month){
					Toast.makeText(SingleDatePickerActivity.this, "投放日期不能小于当前日期", Toast.LENGTH_SHORT).show();
				}else if(monthCur == month){
					if(dayCur > mDatePicker.getDayOfMonth()){
						Toast.makeText(SingleDatePickerActivity.this, "投放日期不能小于当前日期", Toast.LENGTH_SHORT).show();
					}else{
						tryNotifyTimeSet();
						finish();
					}
				}else{
					tryNotifyTimeSet();
					finish();
				}
			}else{
				tryNotifyTimeSet();
				finish();
			}
		}
	}

	private void tryNotifyTimeSet() {
		if (mDatePicker != null) {
			// Clearing focus commits a value still being typed into a picker field before it is
			// read below.
			mDatePicker.clearFocus();

			Intent intent = new Intent();
			//将标识码带过去
			intent.putExtra("request_code", request_code);
			String year = mDatePicker.getYear()+"";
			// getMonth is 0-based, so 1 is added and values below 10 get a leading zero: index 2
			// becomes "03", and day 7 becomes "07".
			String month = (mDatePicker.getMonth()+1)<10?("0"+(mDatePicker.getMonth()+1)):((mDatePicker.getMonth()+1)+"");
			String day = mDatePicker.getDayOfMonth()<10?("0"+mDatePicker.getDayOfMonth()):(mDatePicker.getDayOfMonth()+"");
			intent.putExtra(INTENT_BUNDLE_KEY_SELECT_SINGLE_DATE,
					year	+ "/"
							+ month + "/"
							+ day);
			// Runs before finish() in onClick so the result is delivered when the activity exits.
			setResult(RESULT_OK, intent);
		}
	}
}
