/*
 * Shows two date pickers for a start date and an end date, both seeded from Intent extras, and
 * returns the pair as one string through setResult. onCreate wires the OK and cancel buttons and
 * narrows each picker's NumberPicker columns; initData then sets the start values and reads the
 * request_code to send back. On OK, onClick rejects a start date later than the end date with a
 * toast and keeps the screen open. Otherwise tryNotifyTimeSet builds the result and the activity
 * finishes. Cancel finishes without calling setResult, so the caller gets Android's default
 * RESULT_CANCELED.
 */
package com.talrivex.projectlib.component.datetimepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.talrivex.projectlib.R;
import com.talrivex.projectlib.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择两个时间对话框
 */
public class DoubleDatePickerActivity extends Activity implements View.OnClickListener, DatePicker.OnDateChangedListener {
	public static final String INTENT_BUNDLE_KEY_INITIAL_YEAR_LEFT = "initial_year_left";
	public static final String INTENT_BUNDLE_KEY_INITIAL_MONTH_LEFT = "initial_month_left";
	public static final String INTENT_BUNDLE_KEY_INITIAL_DAY_LEFT = "initial_day_left";
	public static final String INTENT_BUNDLE_KEY_INITIAL_YEAR_RIGHT = "initial_year_right";
	public static final String INTENT_BUNDLE_KEY_INITIAL_MONTH_RIGHT = "initial_month_right";
	public static final String INTENT_BUNDLE_KEY_INITIAL_DAY_RIGHT = "initial_day_right";
	public static final String INTENT_BUNDLE_KEY_INITIAL_TITLE = "initial_title";
	public static final String INTENT_BUNDLE_KEY_SELECT_DOUBLE_DATE = "select_double_date";

	private DatePicker mDatePickerLeft;
	private DatePicker mDatePickerRight;
	private int request_code = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_double_date_picker);

		TextView tv_ok = (TextView) findViewById(R.id.tv_ok);
		TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		tv_ok.setOnClickListener(this);
		tv_cancel.setOnClickListener(this);

		mDatePickerLeft = (DatePicker) this.findViewById(R.id.date_picker_left);
		mDatePickerRight = (DatePicker) this.findViewById(R.id.date_picker_right);
		// Both pickers get the same column resize before initData sets their values.
		resizePikcer(mDatePickerLeft);
		resizePikcer(mDatePickerRight);

		initData();
	}

	/**
	 * 按照传入的时间显示
	 */
	private void initData() {
		Intent intent = this.getIntent();
		if (intent != null) {

			// A missing extra reads as 0 for every one of the six fields.
			int yearLeft = intent.getIntExtra(INTENT_BUNDLE_KEY_INITIAL_YEAR_LEFT, 0);
			int monthLeft = intent.getIntExtra(INTENT_BUNDLE_KEY_INITIAL_MONTH_LEFT, 0);
			int dayLeft = intent.getIntExtra(INTENT_BUNDLE_KEY_INITIAL_DAY_LEFT, 0);
			int yearRigth = intent.getIntExtra(INTENT_BUNDLE_KEY_INITIAL_YEAR_RIGHT, 0);
			int monthRight = intent.getIntExtra(INTENT_BUNDLE_KEY_INITIAL_MONTH_RIGHT, 0);
			int dayRight = intent.getIntExtra(INTENT_BUNDLE_KEY_INITIAL_DAY_RIGHT, 0);

			// Month extras are taken as 1 to 12 and lowered by 1 for init, which matches the +1
			// applied when the result is built, so a month extra of 3 comes back as "03".
			mDatePickerLeft.init(yearLeft, monthLeft - 1, dayLeft, this);
			mDatePickerRight.init(yearRigth, monthRight - 1, dayRight, this);
			// Kept only so tryNotifyTimeSet can return it under the same key.
			request_code = intent.getIntExtra("request_code", 0);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_cancel) {
			this.finish();
		} else if (v.getId() == R.id.tv_ok) {
			// Focus is cleared before reading so that a value still being typed into a column is
			// committed first.
			mDatePickerLeft.clearFocus();
			mDatePickerRight.clearFocus();
			int yearLeft = mDatePickerLeft.getYear();
			int monthLeft = mDatePickerLeft.getMonth();
			int dayLeft = mDatePickerLeft.getDayOfMonth();
			int yearRigth = mDatePickerRight.getYear();
			int monthRight = mDatePickerRight.getMonth();
			int dayRight = mDatePickerRight.getDayOfMonth();
			// Compares year, then month, then day, and rejects only a strictly later start, so
			// equal dates pass. For example, in the same year a left month index of 3 against a
			// right index of 2 fails at the month step, whatever the days are.
			if (yearLeft > yearRigth) {
				Toast.makeText(DoubleDatePickerActivity.this, "起始时间不能大于终止时间", Toast.LENGTH_SHORT).show();
				return;
			} else if (yearLeft == yearRigth) {
				if (monthLeft > monthRight) {
					Toast.makeText(DoubleDatePickerActivity.this, "起始时间不能大于终止时间", Toast.LENGTH_SHORT).show();
					return;
				} else if (monthLeft == monthRight) {
					if (dayLeft > dayRight) {
						Toast.makeText(DoubleDatePickerActivity.this, "起始时间不能大于终止时间", Toast.LENGTH_SHORT).show();
						return;
					}
				}
			}
			// Reached only when the start date is not after the end date; each failing branch
			// returns before this line without finishing.
			tryNotifyTimeSet();
			this.finish();
		}

	}

	/**
	 * 调用此方法返回数据
	 */
	private void tryNotifyTimeSet() {
		if (mDatePickerLeft != null && mDatePickerRight != null) {
			mDatePickerLeft.clearFocus();
			mDatePickerRight.clearFocus();
			Intent intent = new Intent();
			intent.putExtra("request_code", request_code);
			String yearLeft = String.valueOf(mDatePickerLeft.getYear());
			String monthLeft = null;
			// Month index plus 1, padded to two digits: index 0 gives "01", index 11 gives "12".
			int nLeftMonth = mDatePickerLeft.getMonth() + 1;
			if (nLeftMonth < 10) {
				monthLeft = "0" + nLeftMonth;
			} else {
				monthLeft = String.valueOf(nLeftMonth);
			}
			String dayLeft = null;
			int nLeftDay = mDatePickerLeft.getDayOfMonth();
			// Days under 10 get a leading zero, so 7 becomes "07".
			if (nLeftDay < 10) {
				dayLeft = "0" + nLeftDay;
			} else {
				dayLeft = String.valueOf(nLeftDay);
			}

			String yearRight = String.valueOf(mDatePickerRight.getYear());
			String monthRight = null;
			int nRightMonth = mDatePickerRight.getMonth() + 1;
			if (nRightMonth < 10) {
				monthRight = "0" + nRightMonth;
			} else {
				monthRight = String.valueOf(nRightMonth);
			}
			String dayRight = null;
			int nRightDay = mDatePickerRight.getDayOfMonth();
			if (nRightDay < 10) {
				dayRight = "0" + nRightDay;
			} else {
				dayRight = String.valueOf(nRightDay);
			}
			// Start and end are joined by a hyphen, each as year/MM/dd, for example month index 2
			// day 7 and month index 10 day 20 give year/03/07-year/11/20; years are not padded.
			intent.putExtra(INTENT_BUNDLE_KEY_SELECT_DOUBLE_DATE, yearLeft + "/" + monthLeft + "/" + dayLeft + "-" + yearRight + "/" + monthRight + "/" + dayRight);
			this.setResult(Activity.RESULT_OK, intent);
		}
	}

	/**
	 * Registered through init but empty; the picked dates are read only when OK is pressed.
	 */
	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

	}

	/**
	 * 调整大小
	 * 
	 * @param tp
	 */
	private void resizePikcer(FrameLayout tp) {
		// An exception during the search or resize is caught and ignored, and any columns not yet
		// handled keep their layout.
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
		// Descends only into LinearLayout children, and returns the first non-empty nested list at
		// once, which drops pickers gathered earlier at this level and skips later siblings.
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
