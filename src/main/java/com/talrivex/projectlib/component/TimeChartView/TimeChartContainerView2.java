/*
 * A vertical layout that stacks a header strip (a clickable year/month column, the total hours and
 * the daily average) above a TimeChartView, and steps the shown period by one month or one week on
 * a horizontal fling. initData and onFling both go through switchData, which updates the shared
 * period fields and asks the ITimeChartContainerListener for that period's data. The host then
 * hands the data back through setMap, which passes it to the chart, refreshes the titles and
 * recomputes the totals. switchData and setTitleData branch on mChartType when they are called, so
 * the chart type should be set before initData.
 */
package com.talrivex.projectlib.component.TimeChartView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivex.projectlib.R;
import com.talrivex.projectlib.component.TimeChartView.TimeChartView.TimeChartType;
import com.talrivex.projectlib.util.DensityUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map.Entry;
import java.util.Set;

public class TimeChartContainerView2 extends LinearLayout implements
		OnGestureListener {

	/**
	 * Gets every touch event forwarded from onTouchEvent, with this view as its listener, so
	 * onFling below drives the period changes.
	 */
	private GestureDetector detector = null;

	private TextView yearTitle;
	private TextView monthTitle;

	private TextView tvHourValue = null;
	private TextView tvAverageValue = null;
	private TextView tvDateValue = null;
	private TimeChartView tcvTimeChart = null;

	private TimeChartType mChartType = TimeChartType.Month;
	/**
	 * The last map given to setMap. Values are summed into the header totals, and an entry of -1
	 * is left out of both the sum and the day count.
	 */
	private LinkedHashMap<String, Double> map = null;

	/**
	 * mCurrentMonth is 1-based (Calendar.MONTH + 1). mCurrentweek is only set in Week mode.
	 */
	private int mCurrentYear = 0;
	private int mCurrentMonth = 0;
	private int mCurrentweek = 0;
	// 每次切换手势时设定此值，周切换或月切换
	private Date mCurrentDay = null;

	/**
	 * Field initializers run after super(context) returns and before initView, so the value views
	 * are created with white text.
	 */
	private int mTextColor = Color.WHITE;

	private ITimeChartContainerListener mListener = null;
	private onViewClickListener onViewClickListener = null;

	/**
	 * Builds the views at once but requests no data; the titles and values show "--" until
	 * initData and setMap run.
	 */
	public TimeChartContainerView2(Context context) {
		super(context);
		initView(context);
	}

	public TimeChartContainerView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public void setOnViewClickListener(
			TimeChartContainerView2.onViewClickListener onViewClickListener) {
		this.onViewClickListener = onViewClickListener;
	}

	/**
	 * 设置title的文字颜色
	 * 
	 * @param color
	 */
	public void setTextColor(int color) {
		// Only the two value views change color; the year, month and label texts keep their fixed
		// colors.
		mTextColor = color;
		if (tvHourValue != null) tvHourValue.setTextColor(mTextColor);
		if (tvDateValue != null) tvDateValue.setTextColor(mTextColor);
	}

	/**
	 * 设置折线的颜色
	 * 
	 * @param color
	 */
	public void setLineColor(int color) {
		if (tcvTimeChart != null) tcvTimeChart.setLineColor(color);
	}

	/**
	 * 设置坐标轴的颜色
	 * 
	 * @param color
	 */
	public void setAxisColor(int color) {
		if (tcvTimeChart != null) tcvTimeChart.setAxisColor(color);
	}

	/**
	 * 设置坐标轴刻度的颜色
	 * 
	 * @param color
	 */
	public void setFontColor(int color) {
		if (tcvTimeChart != null) tcvTimeChart.setFontColor(color);
	}

	/**
	 * Builds a header row of date column, divider, total column, divider and average column, then
	 * places the chart below it with 18dp side margins.
	 */
	private void initView(Context context) {
		// 构造一个手势对象
		detector = new GestureDetector(context, this);

		setOrientation(LinearLayout.VERTICAL);

		yearTitle = new TextView(context);
		yearTitle.setText("--");
		yearTitle.setTextColor(Color.parseColor("#ffffff"));
		yearTitle.setTextSize(14);
		yearTitle.setIncludeFontPadding(false);

		monthTitle = new TextView(context);
		monthTitle.setText("--");
		monthTitle.setTextColor(Color.parseColor("#ffffff"));
		monthTitle.setTextSize(22);
		monthTitle.setIncludeFontPadding(false);

		TextView monthUnit = new TextView(context);
		monthUnit.setText("月");
		monthUnit.setTextColor(Color.parseColor("#ffffff"));
		monthUnit.setTextSize(22);
		monthUnit.setIncludeFontPadding(false);

		// 更多
		ImageView ivMore = new ImageView(context);
		LinearLayout.LayoutParams lpMore = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 16),
				DensityUtil.dip2px(context, 16));
		ivMore.setLayoutParams(lpMore);
		ivMore.setScaleType(ScaleType.CENTER_INSIDE);
		ivMore.setImageResource(R.drawable.iv_select_month);

		LinearLayout layMonth = new LinearLayout(context);
		layMonth.setGravity(Gravity.CENTER_VERTICAL);
		layMonth.addView(monthTitle);
		layMonth.addView(monthUnit);
		layMonth.addView(ivMore);

		// The date column has a fixed width of 70dp, so long titles wrap or clip instead of
		// widening it.
		LinearLayout lldateTime = new LinearLayout(context);
		lldateTime.setLayoutParams(new LayoutParams(DensityUtil.dip2px(context, 70),
				LayoutParams.WRAP_CONTENT));
		lldateTime.setOrientation(LinearLayout.VERTICAL);
		// Zero height with weight 1 lets yearTitle take any spare height in the column, which
		// keeps the month row at the bottom.
		LinearLayout.LayoutParams lpdateTime = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 0, 1.0f);
		lldateTime.addView(yearTitle, lpdateTime);
		lldateTime.addView(layMonth);
		// Only reports the year and month now shown. Changing the period afterwards goes through
		// setNewDateValue.
		lldateTime.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (onViewClickListener != null) {
					onViewClickListener.onSelectMonthClick(v, mCurrentYear, mCurrentMonth);
				}
			}
		});

		TextView hourTitle = new TextView(context);
		hourTitle.setText("时长");
		hourTitle.setTextColor(Color.parseColor("#b8b8b8"));
		hourTitle.setTextSize(14);
		hourTitle.setIncludeFontPadding(false);

		tvHourValue = new TextView(context);
		tvHourValue.setText("--");
		tvHourValue.setTextColor(mTextColor);
		tvHourValue.setTextSize(22);
		tvHourValue.setIncludeFontPadding(false);

		tvAverageValue = new TextView(context);
		tvAverageValue.setText("日平均值");
		tvAverageValue.setTextColor(Color.parseColor("#b8b8b8"));
		tvAverageValue.setTextSize(14);
		tvAverageValue.setIncludeFontPadding(false);

		tvDateValue = new TextView(context);
		tvDateValue.setText("--");
		tvDateValue.setTextColor(mTextColor);
		tvDateValue.setTextSize(22);
		tvDateValue.setIncludeFontPadding(false);

		LinearLayout llTotalTime = new LinearLayout(context);
		llTotalTime.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams lpTotal = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 0, 1.0f);
		llTotalTime.addView(hourTitle, lpTotal);
		llTotalTime.addView(tvHourValue);

		LinearLayout llAverageTime = new LinearLayout(context);
		llAverageTime.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams lpAverage = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 0, 1.0f);
		llAverageTime.addView(tvAverageValue, lpAverage);
		llAverageTime.addView(tvDateValue);

		tcvTimeChart = new TimeChartView(context);

		LinearLayout layHeader = new LinearLayout(context);
		// 设置水平布局
		layHeader.setOrientation(LinearLayout.HORIZONTAL);
		// 子控件垂直居中
		layHeader.setGravity(Gravity.CENTER_VERTICAL);
		LayoutParams layHeaderLP = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		layHeader.setLayoutParams(layHeaderLP);
		layHeader.addView(lldateTime);

		// line1 spans the full row height. line2 further down adds 5dp top and bottom margins, so
		// it is drawn shorter.
		View line1 = new View(context);
		LinearLayout.LayoutParams lineLP1 = new LinearLayout.LayoutParams(
				DensityUtil.dip2px(context, 0.5f), LayoutParams.MATCH_PARENT);
		lineLP1.leftMargin = DensityUtil.dip2px(context, 8);
		lineLP1.rightMargin = DensityUtil.dip2px(context, 8);
		line1.setLayoutParams(lineLP1);
		line1.setBackgroundColor(Color.parseColor("#b8b8b8"));
		layHeader.addView(line1);

		// Zero width with weight 1 on both value columns splits the leftover row width equally
		// between them.
		layHeader.addView(llTotalTime, new LinearLayout.LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 1.0f));

		View line2 = new View(context);
		LinearLayout.LayoutParams lineLP2 = new LinearLayout.LayoutParams(
				DensityUtil.dip2px(context, 0.5f), LayoutParams.MATCH_PARENT);
		lineLP2.leftMargin = DensityUtil.dip2px(context, 10);
		lineLP2.rightMargin = DensityUtil.dip2px(context, 10);
		lineLP2.topMargin = DensityUtil.dip2px(context, 5);
		lineLP2.bottomMargin = DensityUtil.dip2px(context, 5);
		line2.setLayoutParams(lineLP2);
		line2.setBackgroundColor(Color.parseColor("#b8b8b8"));
		layHeader.addView(line2);

		layHeader.addView(llAverageTime, new LinearLayout.LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 1.0f));
		layHeader.setPadding(DensityUtil.dip2px(context, 18), DensityUtil.dip2px(context, 3),
				DensityUtil.dip2px(context, 18), DensityUtil.dip2px(context, 3));

		layHeader.setBackgroundColor(Color.rgb(152, 31, 36));
		addView(layHeader);

		LinearLayout.LayoutParams tcvTimeChartLP = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		tcvTimeChartLP.leftMargin = DensityUtil.dip2px(context, 18);
		tcvTimeChartLP.rightMargin = DensityUtil.dip2px(context, 18);
		addView(tcvTimeChart, tcvTimeChartLP);
		setPadding(0, 0, 0, DensityUtil.dip2px(context, 5));
	}

	/**
	 * Starts from the current date. In Month mode this also makes today the fling anchor.
	 */
	public void initData() {
		Calendar cal = Calendar.getInstance(Locale.getDefault());
		switchData(cal);
	}
	
	/**
	 * Changes the Calendar it is given: the Week branch moves it. Titles are not touched here.
	 * They refresh only when setMap calls setTitleData.
	 */
	private void switchData(Calendar cal) {
		try {
			if (mChartType == TimeChartType.Month) {
				// 传入今日则返回本月数据，传入往月时间则返回对应月份数据
				mCurrentYear = cal.get(Calendar.YEAR);
				mCurrentMonth = cal.get(Calendar.MONTH) + 1;
				mCurrentDay = cal.getTime();
				// With no listener, the period fields still move but no data is requested.
				if (mListener != null) mListener.onChangeDataByMonth(mCurrentYear, mCurrentMonth);
			} else if (mChartType == TimeChartType.Week) {
				// 先判断传进的星期几
				// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so adding 7 - day
				// always lands on this week's Saturday. For example, Wednesday (4) moves forward 3
				// days.
				int day = cal.get(Calendar.DAY_OF_WEEK);// 本周第几天
				cal.add(Calendar.DAY_OF_MONTH, 7 - day); // 移到本周六

				// Year, month and week-of-month are read from the Saturday, so a week that spans two
				// months counts toward the month that holds its Saturday. WEEK_OF_MONTH also
				// depends on the default locale's first-day-of-week setting.
				mCurrentYear = cal.get(Calendar.YEAR);
				mCurrentMonth = cal.get(Calendar.MONTH) + 1;
				mCurrentweek = cal.get(Calendar.WEEK_OF_MONTH);
				// Saturday minus 6 days is the Sunday that starts the week. For Wednesday (4), it
				// ends up 3 days before the Wednesday.
				cal.add(Calendar.DAY_OF_MONTH, -6); // 回到本周日
				mCurrentDay = cal.getTime();

				if (mListener != null) {// 本周日至周六共七天
					// Holds Sunday through Saturday in order. The loop leaves cal one day past
					// Saturday, and cal is not used again.
					Date[] dateArray = new Date[7];
					for (int i = 0; i < 7; i++) {
						dateArray[i] = cal.getTime();
						cal.add(Calendar.DAY_OF_MONTH, 1);
					}
					mListener.onChangeDataByWeek(dateArray);
				}
			}
		} catch (Exception ex) {
			yearTitle.setText("--");
			monthTitle.setText("--");
		}
	}

	/**
	 * The month is zero-padded to two digits, for example 3 becomes "03". The Week branch sets
	 * nothing, so in Week mode the titles keep their previous text.
	 */
	private void setTitleData() {
		try {
			if (mChartType == TimeChartType.Month) {
				yearTitle.setText(mCurrentYear + "年");

				String monthStr = "" + mCurrentMonth;
				if (mCurrentMonth < 10) {
					monthStr = "0" + monthStr;
				}
				monthTitle.setText(monthStr);
			} else if (mChartType == TimeChartType.Week) {

			}
		} catch (Exception ex) {
			yearTitle.setText("--");
			monthTitle.setText("--");
		}
	}

	/**
	 * 计算数据
	 * 
	 * @param map
	 */
	private void calculateData(LinkedHashMap<String, Double> map, boolean isNoData) {
		// A null map, or isNoData set to true, shows "--" for both values.
		if (map != null && !isNoData) {
			Set<Entry<String, Double>> set = map.entrySet();
			Iterator<Entry<String, Double>> iterator = set.iterator();
			double totalTime = 0;
			int dayCount = 0;
			while (iterator.hasNext()) {
				Entry<String, Double> mapentry = iterator.next();
				double temp = mapentry.getValue();
				// -1 marks an entry without data. It is left out of the sum and of the count, so
				// the average covers only days that have data.
				if (-1D != temp) {
					totalTime += temp;
					dayCount += 1;
				}
			}
			try {
				// Example: values 2.25, 3.0 and -1 give a total of 5.25. This rounds half-up to
				// 5.3 and shows as "5.3h". With dayCount 2, the average 5.3 / 2 = 2.65 rounds to
				// 2.7. The average is taken from the already rounded total.
				BigDecimal bd = BigDecimal.valueOf(totalTime);
				bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
				tvHourValue.setText(String.valueOf(bd.doubleValue()) + "h");

				// 四舍五入
				BigDecimal bdDay = new BigDecimal(String.valueOf(dayCount));
				// If dayCount is 0 (an empty map, or only -1 values), dividing by zero throws
				// ArithmeticException. The catch then also resets the total, which was already
				// set, back to "--".
				BigDecimal bdAverage = bd.divide(bdDay, 1, RoundingMode.HALF_UP);
				tvDateValue.setText(String.valueOf(bdAverage.doubleValue()) + "h");
			} catch (Exception ex) {
				tvHourValue.setText("--");
				tvDateValue.setText("--");
			}
		} else {
			tvHourValue.setText("--");
			tvDateValue.setText("--");
		}
	}

	public LinkedHashMap<String, Double> getMap() {
		return map;
	}

	/**
	 * Keeps the map reference it is given. The order is chart first, then titles, then totals.
	 */
	public void setMap(LinkedHashMap<String, Double> map, boolean isNoData) {
		this.map = map;
		if (tcvTimeChart != null) tcvTimeChart.setMap(map, isNoData);
		setTitleData();
		calculateData(map, isNoData);
	}

	public TimeChartType getChartType() {
		return mChartType;
	}

	/**
	 * Only updates the chart's type. The shown period is not recalculated until switchData runs
	 * again through initData or a fling.
	 */
	public void setChartType(TimeChartType mChartType) {
		this.mChartType = mChartType;
		if (tcvTimeChart != null) tcvTimeChart.setChartType(mChartType);
	}

	public void setListener(ITimeChartContainerListener listener) {
		this.mListener = listener;
	}

	public interface ITimeChartContainerListener {
		void onChangeDataByMonth(int year, int month);

		void onChangeDataByWeek(Date[] en);
	}
	
	public interface onViewClickListener {
		void onSelectMonthClick(View v, int currentYear, int currentMonth);
	}
	

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Asks each ancestor, on every event, not to intercept, so scrolling parents cannot take
		// the horizontal drag before a fling is detected.
		ViewParent parent = getParent();
		while (parent != null) {
			parent.requestDisallowInterceptTouchEvent(true);
			parent = parent.getParent();
		}
		return detector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Returning true from onDown keeps the GestureDetector tracking the gesture. Without it,
		// onFling would never be reported.
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) { }

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) { }

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// The threshold is 120 raw pixels of horizontal travel, not dp, and velocity is ignored.
		// Example: start x 500, end x 350 gives 150 > 120, a left swipe that moves to the next
		// period.
		boolean isScrolled = false;
		// mCurrentDay is null until initData or setNewDateValue runs, so flings before that change
		// nothing.
		if (mCurrentDay != null) {
			if (mChartType == TimeChartType.Week) {
				// 左滑超过120像素时，相当于点击下一周按钮
				if (e1.getX() - e2.getX() > 120) {
					Calendar cal = Calendar.getInstance(Locale.getDefault());
					cal.setTime(mCurrentDay);
					// In Week mode mCurrentDay is the week's Sunday. Adding 7 days gives the next
					// Sunday, which switchData moves to that week's Saturday and back to the
					// Sunday.
					cal.add(Calendar.DAY_OF_MONTH, 7);
					switchData(cal);
					isScrolled = true;
				} else if (e1.getX() - e2.getX() < -120) {
					// 右滑，相当于点击上一周按钮
					Calendar cal = Calendar.getInstance(Locale.getDefault());
					cal.setTime(mCurrentDay);
					cal.add(Calendar.DAY_OF_MONTH, -7);
					switchData(cal);
					isScrolled = true;
				}
			} else if (mChartType == TimeChartType.Month) {
				if (e1.getX() - e2.getX() > 120) {
					Calendar cal = Calendar.getInstance(Locale.getDefault());
					cal.setTime(mCurrentDay);
					// Calendar clamps the day of month, so Jan 31 plus one month gives the last
					// day of February. That clamped date becomes the new anchor for later flings.
					cal.add(Calendar.MONTH, 1);
					switchData(cal);
					isScrolled = true;
				} else if (e1.getX() - e2.getX() < -120) {
					Calendar cal = Calendar.getInstance(Locale.getDefault());
					cal.setTime(mCurrentDay);
					cal.add(Calendar.MONTH, -1);
					switchData(cal);
					isScrolled = true;
				}
			}
		}
		// True only when a fling crossed the threshold and the period was switched.
		return isScrolled;
	}

	/**
	 * 选择月份后更新年月数据
	 * 
	 * @param year
	 * @param month
	 */
	public void setNewDateValue(int year, int month, Date curDay) {
		// Only stores the values: no listener call and no title refresh until the next setMap.
		// curDay becomes the fling anchor, and mCurrentweek is left unchanged.
		mCurrentYear = year;
		mCurrentMonth = month;
		mCurrentDay = curDay;
	}

}
