/*
 * Shows two 24-hour time pickers for a start time and an end time of day, seeded from Intent
 * extras, and returns the pair as one HH:mm-HH:mm string through setResult. initData also reads an
 * optional two-entry title array, which decides whether the title row is shown, and a flag that
 * turns off the ordering check. On OK, unless that flag is set, onClick requires the start to be
 * strictly earlier than the end and shows a toast and stays open otherwise. tryNotifyTimeSet then
 * builds the result and the activity finishes; cancel finishes with no result set.
 */
package com.talrivex.projectlib.component.datetimepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.talrivex.projectlib.R;
import com.talrivex.projectlib.util.DensityUtil;

/**
 * 选择两个时间对话框
 */
public class DoubleTimePickerActivity extends Activity implements View.OnClickListener, TimePicker.OnTimeChangedListener {
	public static final String INTENT_BUNDLE_KEY_INITIAL_HOUR_LEFT = "initial_hour_left";
	public static final String INTENT_BUNDLE_KEY_INITIAL_MINUTE_LEFT = "initial_minute_left";
	public static final String INTENT_BUNDLE_KEY_INITIAL_HOUR_RIGHT = "initial_hour_right";
	public static final String INTENT_BUNDLE_KEY_INITIAL_MINUTE_RIGHT = "initial_minute_right";
	public static final String INTENT_BUNDLE_KEY_INITIAL_TITLE = "initial_title";
	public static final String INTENT_BUNDLE_KEY_SELECT_DOUBLE_TIME = "select_double_time";
	public static final String INTENT_BUNDLE_KEY_IS_NOT_CHECK_EFFECTIVE = "is_not_check_effective";

	private TimePicker mTimePickerLeft;
	private TimePicker mTimePickerRight;
	/**
	 * Applied to both pickers in onCreate and not changed anywhere else in this class.
	 */
	boolean mIs24HourView = true;
	int request_code = 0;
	/**
	 * Set from the is_not_check_effective extra; when it is true, onClick skips the
	 * start-before-end check entirely.
	 */
	private boolean isNotCheckEffective = false;
	private LinearLayout ll_title_container = null;
	private LinearLayout ll_main = null;
	private TextView tv_title_left = null;
	private TextView tv_title_right = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_double_time_picker);

		TextView tv_ok = (TextView) findViewById(R.id.tv_ok);
		TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		tv_ok.setOnClickListener(this);
		tv_cancel.setOnClickListener(this);

		mTimePickerLeft = (TimePicker) this.findViewById(R.id.time_picker_left);
		mTimePickerRight = (TimePicker) this.findViewById(R.id.time_picker_right);
		mTimePickerLeft.setIs24HourView(mIs24HourView);
		// Registered on both pickers, but onTimeChanged is empty, so the values are read only on
		// OK.
		mTimePickerLeft.setOnTimeChangedListener(this);
		mTimePickerRight.setIs24HourView(mIs24HourView);
		mTimePickerRight.setOnTimeChangedListener(this);

		ll_title_container = (LinearLayout) findViewById(R.id.ll_title_container);
		ll_main = (LinearLayout) findViewById(R.id.ll_main);
		tv_title_left = (TextView) findViewById(R.id.tv_title_left);
		tv_title_right = (TextView) findViewById(R.id.tv_title_right);
		// Runs last, since it fills the title views and padding looked up just above.
		initData();
	}

	/**
	 * 按照传入的时间显示
	 */
	private void initData() {
		Intent intent = this.getIntent();
		if (intent != null) {
			// Missing hour or minute extras read as 0, so an absent pair starts at 00:00.
			int hourOfDayLeft = intent.getIntExtra(INTENT_BUNDLE_KEY_INITIAL_HOUR_LEFT, 0);
			int minuteLeft = intent.getIntExtra(INTENT_BUNDLE_KEY_INITIAL_MINUTE_LEFT, 0);

			int hourOfDayRight = intent.getIntExtra(INTENT_BUNDLE_KEY_INITIAL_HOUR_RIGHT, 0);
			int minuteRight = intent.getIntExtra(INTENT_BUNDLE_KEY_INITIAL_MINUTE_RIGHT, 0);
			mTimePickerLeft.setCurrentHour(hourOfDayLeft);
			mTimePickerLeft.setCurrentMinute(minuteLeft);

			mTimePickerRight.setCurrentHour(hourOfDayRight);
			mTimePickerRight.setCurrentMinute(minuteRight);
			request_code = intent.getIntExtra("request_code", 0);
			// Titles show only when the array has exactly two entries: the left title gets
			// title[0], the right title gets title[1], and ll_main gets a top padding of
			// dip2px(12). A null array or any other length hides the title row and sets that
			// padding to 0.
			String[] title = intent.getStringArrayExtra(INTENT_BUNDLE_KEY_INITIAL_TITLE);
			if (title == null || title.length != 2) {
				ll_main.setPadding(0, 0, 0, 0);
				ll_title_container.setVisibility(View.GONE);
			} else {
				tv_title_left.setText(title[0]);
				tv_title_right.setText(title[1]);
				ll_main.setPadding(0, DensityUtil.dip2px(DoubleTimePickerActivity.this, 12), 0, 0);
				ll_title_container.setVisibility(View.VISIBLE);
			}
			isNotCheckEffective = intent.getBooleanExtra(INTENT_BUNDLE_KEY_IS_NOT_CHECK_EFFECTIVE, false);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_cancel) {
			this.finish();
		} else if (v.getId() == R.id.tv_ok) {
			mTimePickerLeft.clearFocus();
			mTimePickerRight.clearFocus();
			// With the check on, the start must be strictly before the end within one day. 10:00
			// to 09:59 fails on the hour and 09:30 to 09:30 fails as equal, so a range across
			// midnight such as 22:00 to 06:00 is rejected.
			if (!isNotCheckEffective) {
				int hourOfLeft = mTimePickerLeft.getCurrentHour();
				int minuteOfLeft = mTimePickerLeft.getCurrentMinute();
				int hourOfRight = mTimePickerRight.getCurrentHour();
				int minuteOfRight = mTimePickerRight.getCurrentMinute();
				if (hourOfLeft > hourOfRight) {
					Toast.makeText(DoubleTimePickerActivity.this, "起始时间不能大于终止时间", Toast.LENGTH_SHORT).show();
					return;
				} else if (hourOfLeft == hourOfRight) {
					if (minuteOfLeft > minuteOfRight) {
						Toast.makeText(DoubleTimePickerActivity.this, "起始时间不能大于终止时间", Toast.LENGTH_SHORT).show();
						return;
					} else if (minuteOfLeft == minuteOfRight) {
						// Equal times get their own message, unlike the date dialog, which lets
						// equal dates pass.
						Toast.makeText(DoubleTimePickerActivity.this, "起始时间不能等于终止时间", Toast.LENGTH_SHORT).show();
						return;
					}
				}
			}
			// Reached when the check is off or the start is earlier than the end.
			tryNotifyTimeSet();
			this.finish();
		}

	}

	/**
	 * Public setter for both pickers; it uses the fields assigned in onCreate, so it must not be
	 * called before onCreate has run.
	 */
	public void updateTime(int hoursLeft, int minutesLeft, int hoursRight, int minutesRight) {
		this.mTimePickerLeft.setCurrentHour(hoursLeft);
		this.mTimePickerLeft.setCurrentMinute(minutesLeft);
		this.mTimePickerRight.setCurrentHour(hoursRight);
		this.mTimePickerRight.setCurrentMinute(minutesRight);
	}

	/**
	 * 调用此方法返回数据
	 */
	private void tryNotifyTimeSet() {
		if (mTimePickerLeft != null && mTimePickerRight != null) {
			mTimePickerLeft.clearFocus();
			mTimePickerRight.clearFocus();
			Intent intent = new Intent();
			intent.putExtra("request_code", request_code);
			String hourLeft = null;
			// Hours and minutes under 10 get a leading zero, so a left value of 9:5 and a right
			// value of 17:30 give "09:05-17:30".
			if (mTimePickerLeft.getCurrentHour() < 10) {
				hourLeft = "0" + mTimePickerLeft.getCurrentHour();
			} else {
				hourLeft = String.valueOf(mTimePickerLeft.getCurrentHour());
			}
			String minuteLeft = null;
			if (mTimePickerLeft.getCurrentMinute() < 10) {
				minuteLeft = "0" + mTimePickerLeft.getCurrentMinute();
			} else {
				minuteLeft = String.valueOf(mTimePickerLeft.getCurrentMinute());
			}

			String hourRight = null;
			if (mTimePickerRight.getCurrentHour() < 10) {
				hourRight = "0" + mTimePickerRight.getCurrentHour();
			} else {
				hourRight = String.valueOf(mTimePickerRight.getCurrentHour());
			}
			String minuteRight = null;
			if (mTimePickerRight.getCurrentMinute() < 10) {
				minuteRight = "0" + mTimePickerRight.getCurrentMinute();
			} else {
				minuteRight = String.valueOf(mTimePickerRight.getCurrentMinute());
			}
			intent.putExtra(INTENT_BUNDLE_KEY_SELECT_DOUBLE_TIME, hourLeft + ":" + minuteLeft + "-" + hourRight + ":" + minuteRight);

			// The result carries the request_code read in initData and the joined time string.
			this.setResult(Activity.RESULT_OK, intent);
		}
	}

	/**
	 * Empty callback; changes to the pickers have no effect until OK is pressed.
	 */
	@Override
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {

	}
}
