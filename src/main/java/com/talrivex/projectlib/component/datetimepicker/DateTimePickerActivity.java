/*
 * Shows a dialog-style screen with one date picker and one 24-hour time picker, seeded from int
 * extras of the launching Intent, and hands the choice back through setResult when confirmed.
 * onCreate wires the OK and cancel buttons, narrows the date picker's inner NumberPicker columns,
 * then calls initData to set the start values. Pressing OK runs tryNotifyTimeSet, which formats
 * the picked values as zero-padded strings and copies back the caller's request_code, and then the
 * activity finishes.
 */
package com.talrivex.projectlib.component.datetimepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.talrivex.projectlib.R;
import com.talrivex.projectlib.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import net.simonvt.datepicker.DatePicker;

/**
 * 单选时间对话框
 * 
 * @ClassName: DateTimePickerActivity
 */
public class DateTimePickerActivity extends Activity implements View.OnClickListener, net.simonvt.datepicker.DatePicker.OnDateChangedListener {
	public static final String INTENT_BUNDLE_KEY_INITIAL_YEAR = "initial_year";
	public static final String INTENT_BUNDLE_KEY_INITIAL_MONTH = "initial_month";
	public static final String INTENT_BUNDLE_KEY_INITIAL_DAY = "initial_day";
	public static final String INTENT_BUNDLE_KEY_INITIAL_HOUR = "initial_hour";
	public static final String INTENT_BUNDLE_KEY_INITIAL_MINUTE = "initial_minute";
	public static final String INTENT_BUNDLE_KEY_INITIAL_TITLE = "initial_title";
	public static final String INTENT_BUNDLE_KEY_SELECT_SINGLE_DATE = "select_single_date";
	public static final String INTENT_BUNDLE_KEY_SELECT_SINGLE_TIME = "select_single_time";

	private DatePicker mDatePicker;
	private TimePicker mTimePicker;
	private int request_code = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_date_time_picker);

		TextView tv_ok = (TextView) findViewById(R.id.tv_ok);
		TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		tv_ok.setOnClickListener(this);
		tv_cancel.setOnClickListener(this);
		mDatePicker = (DatePicker) findViewById(R.id.date_picker);
		mTimePicker = (TimePicker) findViewById(R.id.time_picker);
		// Shows hours 0 to 23 with no AM/PM column.
		mTimePicker.setIs24HourView(true);
		resizePikcer(mDatePicker);
		initData();
	}

	/**
	 * 按照传入的时间显示
	 */
	private void initData() {
		Intent intent = this.getIntent();
		if (intent != null) {

			// A missing extra reads as 0, so a caller should send all five values.
			int year = intent.getIntExtra(INTENT_BUNDLE_KEY_INITIAL_YEAR, 0);
			int month = intent.getIntExtra(INTENT_BUNDLE_KEY_INITIAL_MONTH, 0);
			int day = intent.getIntExtra(INTENT_BUNDLE_KEY_INITIAL_DAY, 0);
			// The month extra is passed to init unchanged, and this activity is registered as the
			// date change listener.
			mDatePicker.init(year, month, day, this);

			int hourOfDay = intent.getIntExtra(INTENT_BUNDLE_KEY_INITIAL_HOUR, 0);
			int minute = intent.getIntExtra(INTENT_BUNDLE_KEY_INITIAL_MINUTE, 0);
			mTimePicker.setCurrentHour(hourOfDay);
			mTimePicker.setCurrentMinute(minute);
			// Stored only so tryNotifyTimeSet can copy it back into the result Intent under the
			// same key.
			request_code = intent.getIntExtra("request_code", 0);
		}
	}

	@Override
	public void onClick(View v) {
		// Cancel finishes without calling setResult, so the caller receives Android's default
		// RESULT_CANCELED with no data.
		if (v.getId() == R.id.tv_cancel) {
			this.finish();
		} else if (v.getId() == R.id.tv_ok) {
			tryNotifyTimeSet();
			this.finish();
		}

	}

	/**
	 * 调用此方法返回数据
	 */
	private void tryNotifyTimeSet() {
		if (mDatePicker != null && mTimePicker != null) {
			// Focus is cleared before the getters run, so a value still being edited in a picker
			// column is committed first.
			mDatePicker.clearFocus();
			mTimePicker.clearFocus();
			Intent intent = new Intent();
			intent.putExtra("request_code", request_code);
			String year = String.valueOf(mDatePicker.getYear());
			String month = null;
			// The picker's month index is raised by 1 and then padded: index 2 gives "03", index
			// 10 gives "11".
			if (mDatePicker.getMonth() + 1 < 10) {
				month = "0" + (mDatePicker.getMonth() + 1);
			} else {
				month = String.valueOf(mDatePicker.getMonth() + 1);
			}
			String day = null;
			if (mDatePicker.getDayOfMonth() < 10) {
				day = "0" + mDatePicker.getDayOfMonth();
			} else {
				day = String.valueOf(mDatePicker.getDayOfMonth());
			}

			String hour = null;
			// Values under 10 get a leading zero, so hour 9 and minute 5 become "09" and "05".
			if (mTimePicker.getCurrentHour() < 10) {
				hour = "0" + mTimePicker.getCurrentHour();
			} else {
				hour = String.valueOf(mTimePicker.getCurrentHour());
			}
			String minute = null;
			if (mTimePicker.getCurrentMinute() < 10) {
				minute = "0" + mTimePicker.getCurrentMinute();
			} else {
				minute = String.valueOf(mTimePicker.getCurrentMinute());
			}
			// The date goes out as year/MM/dd and the time as HH:mm under two separate keys; the
			// year is not padded.
			intent.putExtra(INTENT_BUNDLE_KEY_SELECT_SINGLE_DATE, year + "/" + month + "/" + day);
			intent.putExtra(INTENT_BUNDLE_KEY_SELECT_SINGLE_TIME, hour + ":" + minute);

			this.setResult(Activity.RESULT_OK, intent);
		}
	}

	/**
	 * Registered through init but empty, so the values are read only when OK is pressed.
	 */
	@Override
	public void onDateChanged(net.simonvt.datepicker.DatePicker view, int year, int monthOfYear, int dayOfMonth) {

	}

	/**
	 * 调整大小
	 * 
	 * @param tp
	 */
	private void resizePikcer(FrameLayout tp) {
		// An exception thrown while searching or resizing is caught and dropped, and any columns
		// not yet handled keep their layout.
		try {
			List<NumberPicker> npList = findNumberPicker(tp);
			for (NumberPicker np : npList) {
				resizeNumberPicker(np);
			}
		} catch (Exception e) {
		}

	}

	/**
	 * 得到viewGroup里面的numberPicker组件
	 * 
	 * @param viewGroup
	 * @return
	 */
	private List<NumberPicker> findNumberPicker(ViewGroup viewGroup) {
		// Searches depth-first and descends only into LinearLayout children. The first nested
		// LinearLayout that yields any NumberPicker returns its list at once, which drops pickers
		// already found at this level and skips later siblings. For example, a FrameLayout holding
		// a LinearLayout whose three children are NumberPickers yields those three.
		List<NumberPicker> npList = new ArrayList<NumberPicker>();
		View child = null;
		if (null != viewGroup) {
			for (int i = 0; i < viewGroup.getChildCount(); i++) {
				child = viewGroup.getChildAt(i);
				if (child instanceof NumberPicker) {
					npList.add((NumberPicker) child);
				} else if (child instanceof LinearLayout) {
					List<NumberPicker> result = findNumberPicker((ViewGroup) child);
					if (result.size() > 0) {
						return result;
					}
				}
			}
		}
		return npList;
	}

	/**
	 * 重置大小
	 * 
	 * @param np
	 */
	private void resizeNumberPicker(NumberPicker np) {
		if (np != null) {
			// 50为适当的宽
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(this, 50), LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(DensityUtil.dip2px(this, 5), 0, DensityUtil.dip2px(this, 5), 0);
			np.setLayoutParams(params);
		}
	}

}
