/*
 * A vertical Android container that stacks a total-hours row, a row with the daily average and
 * period label, and a TimeChartView, and lets horizontal flings page the shown month or week.
 * switchData records the current year, month, week and anchor day, then asks the listener for
 * data. The host answers through setMap, which pushes the map to the chart, rewrites the period
 * label and recomputes the total and the daily average. Every touch is intercepted and fed to a
 * GestureDetector, and ancestors are asked not to intercept. Call setChartType and setListener
 * before initData, because initData reads both when it runs.
 */
package com.talrivex.projectlib.component.TimeChartView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivex.projectlib.component.TimeChartView.TimeChartView.TimeChartType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 
 * 功能描述：时间柱状图容器控件 <br>
 *
 */
public class TimeChartContainerView extends LinearLayout implements OnGestureListener
{
    /**
     * Receives each event that onTouchEvent forwards and calls back into this class's gesture
     * methods; only onFling changes anything.
     */
    private GestureDetector detector = null;
    
    private TextView tvHourValue = null;
    private TextView tvDateValueUnit = null;
    private TextView tvAverageValue = null;
    private TextView tvDateValue = null;
    
    private TimeChartView tcvTimeChart = null;
    
    /**
     * Selects month or week behaviour in switchData, setTitleData and onFling.
     */
    private TimeChartType mChartType = TimeChartType.Month;
    private LinkedHashMap<String, Double> map = null;
    private int mCurrentYear = 0;
    private int mCurrentMonth = 0;
    private int mCurrentweek =0;
    /**
     * Anchor for paging: in Month mode it is the date that was switched to, in Week mode the
     * Sunday that starts the week. onFling does nothing while it is null, that is, before initData
     * or a first switch.
     */
    private Date mCurrentDay = null;
    
    private ITimeChartContainerListener mListener = null;
    
    public TimeChartContainerView(Context context)
    {
        super(context);
        initView(context);
    }
    
    public TimeChartContainerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }
    
    /**
     * 初始化界面 <br>
     * @param context
     */
    private void initView(Context context)
    {
        detector = new GestureDetector(context, this);
        setOrientation(LinearLayout.VERTICAL);

        TextView hourTitle = new TextView(context);
        hourTitle.setText("时长");
        hourTitle.setTextColor(Color.WHITE);
        hourTitle.setTextSize(20);
        hourTitle.setIncludeFontPadding(false);
        
        tvHourValue = new TextView(context);
        tvHourValue.setText("--");
        tvHourValue.setTextColor(Color.WHITE);
        tvHourValue.setTextSize(20);
        tvHourValue.setIncludeFontPadding(false);
        
        tvDateValueUnit = new TextView(context);
        tvDateValueUnit.setText("时");
        tvDateValueUnit.setTextColor(Color.WHITE);
        tvDateValueUnit.setTextSize(16);
        tvDateValueUnit.setVisibility(View.GONE);
        tvDateValueUnit.setIncludeFontPadding(false);
        
        tvAverageValue = new TextView(context);
        tvAverageValue.setText("日平均值：--");
        tvAverageValue.setTextColor(Color.parseColor("#27d390"));
        tvAverageValue.setTextSize(13);
        tvAverageValue.setIncludeFontPadding(false);

        tvDateValue = new TextView(context);
        tvDateValue.setText("--");
        tvDateValue.setTextColor(Color.parseColor("#27d390"));
        tvDateValue.setTextSize(13);
        tvDateValue.setIncludeFontPadding(false);

        LinearLayout llTotalTime = new LinearLayout(context);
        llTotalTime.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lpTotal = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        llTotalTime.addView(hourTitle,lpTotal);
        llTotalTime.addView(tvHourValue);
        llTotalTime.addView(tvDateValueUnit);

        LinearLayout llAverageTime = new LinearLayout(context);
        llAverageTime.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lpAverage = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        llAverageTime.addView(tvAverageValue, lpAverage);
        llAverageTime.addView(tvDateValue);

        tcvTimeChart = new TimeChartView(context);
        
        addView(llTotalTime, 
            new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(llAverageTime, lp);
        addView(tcvTimeChart, 
            new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        
        // Padding is 10dp left and right, 3dp top and 5dp bottom, converted with the chart's
        // dip2px.
        setPadding((int)tcvTimeChart.dip2px(context, 10), (int)tcvTimeChart.dip2px(context, 3), (int)tcvTimeChart.dip2px(context, 10), (int)tcvTimeChart.dip2px(context, 5));
    }
    
    /**
     * 初始化数据 当前时间
     */
    public void initData()
    {
    	// Starts from the current date, so the first load shows this month or this week.
    	Calendar cal = Calendar.getInstance(Locale.getDefault());
        switchData(cal);
    }
    
    /**
     * 按图表类型切换到给定日期所在的月或周，并通知监听器
     */
    private void switchData(Calendar cal)
    {
        try
        {
            if (TimeChartType.Month == mChartType)
            {
            	// Calendar.MONTH is 0-based, so March gives 2 + 1 = 3; the listener and the label
            	// both get this 1-based month.
            	mCurrentYear = cal.get(Calendar.YEAR);
            	mCurrentMonth = cal.get(Calendar.MONTH) + 1;
            	mCurrentDay = cal.getTime();
                if (mListener != null)
                {
                    mListener.onChangeDataByMonth(mCurrentYear, mCurrentMonth); 
                }
            }
            else if (TimeChartType.Week == mChartType)
            {
        		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so adding 7 - day moves to
        		// the Saturday of the same Sunday-to-Saturday week, e.g. Wednesday (4) moves 3
        		// days forward. This mutates the caller's calendar.
        		int day = cal.get(Calendar.DAY_OF_WEEK);
        		cal.add(Calendar.DATE,7-day);
        		// Year, month and week number are read from the Saturday, so a week that spans two
        		// months is labelled with the month it ends in. WEEK_OF_MONTH also follows the
        		// default locale's first day of week.
        		mCurrentYear = cal.get(Calendar.YEAR);
        		mCurrentMonth = cal.get(Calendar.MONTH)+1;
        		mCurrentweek = cal.get(Calendar.WEEK_OF_MONTH);
        		// Six days back from Saturday is that week's Sunday, which becomes the anchor that
        		// onFling offsets by whole weeks.
        		cal.add(Calendar.DATE, -6);
        		mCurrentDay = cal.getTime();
                if (mListener != null)
                {
                	// Seven consecutive dates, Sunday first, built by advancing the same calendar;
                	// it ends one day past Saturday.
                	Date[] dateArray = new Date[7];
                	for(int i=0; i<7; i++){
                		dateArray[i] = cal.getTime();
                		cal.add(Calendar.DATE, 1);
                	}
                    mListener.onChangeDataByWeek(dateArray); 
                }
            }
        }
        catch (Exception e)
        {
            // Only the label is reset on failure; the stored year, month and day keep whatever was
            // assigned before the exception.
            tvDateValue.setText("--");
        }
    }
    
    /**
     * 设置标题数据
     */
    private void setTitleData()
    {
        try
        {
            // The label comes from the fields set by the last switchData call, not from the map's
            // keys.
            if (TimeChartType.Month == mChartType)
            {
                tvDateValue.setText(mCurrentMonth + "月");
            }
            else if (TimeChartType.Week == mChartType)
            {
                tvDateValue.setText(mCurrentMonth + "月" + "第" + mCurrentweek + "周");
            }
            
        }
        catch (Exception e)
        {
            tvDateValue.setText("--");
        }
    }
    
    /**
     * 计算数据 <br>
     * @param map
     * @param isNoData
     */
    private void calculateData(LinkedHashMap<String, Double> map, boolean isNoData)
    {
        // When isNoData is true or the map is null, all three text fields show placeholders and
        // the unit is hidden.
        if (null != map && !isNoData)
        {
            Set<Map.Entry<String, Double>> set = map.entrySet();
            
            Iterator<Map.Entry<String, Double>> iterator = set.iterator();
            double totalTime = 0;
            int dayCount = 0;
            while (iterator.hasNext())
            {
                Map.Entry<String, Double> mapentry = iterator.next();
                
                double temp = mapentry.getValue().doubleValue();
                
                // A value of -1 marks a day without data and counts toward neither the total nor
                // the day count. For example, 2.0, -1 and 3.5 give a total of 5.5 over 2 days.
                if (-1 != temp)
                {
                    totalTime += temp;
                    dayCount++;
                }
                
            }
            
            try
            {
                
                BigDecimal bd = BigDecimal.valueOf(totalTime);
                // The total is rounded half-up to one decimal before it is shown and before it is
                // averaged, so the average divides the rounded total.
                bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
                tvHourValue.setText(String.valueOf(bd.doubleValue()));
                tvDateValueUnit.setVisibility(View.VISIBLE);
                
                // 5.5 / 2 = 2.75, which rounds to 2.8. If dayCount is 0 (an empty map, or all
                // values -1), divide throws ArithmeticException, and the catch replaces the total
                // it already wrote with placeholders.
                double bdAverage =
                    bd.divide(new BigDecimal(String.valueOf(dayCount)), 1, RoundingMode.HALF_UP).doubleValue();
                tvAverageValue.setText("日平均值："+String.valueOf(bdAverage)+"时");
            }
            catch (Exception e)
            {
                tvHourValue.setText("--");
                tvDateValueUnit.setVisibility(View.GONE);
                tvAverageValue.setText("日平均值：--");
            }
        }
        else
        {
        	tvHourValue.setText("--");
            tvDateValueUnit.setVisibility(View.GONE);
            tvAverageValue.setText("日平均值：--");
        }
    }
    
    public LinkedHashMap<String, Double> getMap()
    {
        return map;
    }
    
    /**
     * This is the host's reply to the listener callbacks. It updates the chart first, then the
     * label, then the totals, and isNoData is passed to both the chart and the totals.
     */
    public void setMap(LinkedHashMap<String, Double> map, boolean isNoData)
    {
        this.map = map;
        if (null != tcvTimeChart)
        {
            tcvTimeChart.setMap(this.map, isNoData);
        }
        
        setTitleData();
        calculateData(this.map, isNoData);
    }
    
    public TimeChartType getChartType()
    {
        return mChartType;
    }
    
    /**
     * Only the type is stored and passed to the chart; nothing is reloaded, so initData or a fling
     * must follow for the data and label to match the new mode.
     */
    public void setChartType(TimeChartType mChartType)
    {
        this.mChartType = mChartType;
        
        if (null != tcvTimeChart)
        {
            tcvTimeChart.setChartType(this.mChartType);
        }
    }
    
    public void setListener(ITimeChartContainerListener listener)
    {
        mListener = listener;
    }
    
    /**
     * 事件处理 开始处理手势 <br>
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // Returning true takes every event from the children, the chart included, so every gesture
        // reaches onTouchEvent here.
        return true;
    }
    
    /**
     * 接受到事件的处理机制
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Each event asks every ancestor not to intercept, so a scrolling parent cannot take the
        // horizontal fling away.
        ViewParent parent = this.getParent();
        while (parent != null)
        {
            parent.requestDisallowInterceptTouchEvent(true);
            parent = parent.getParent();
        }
        return detector.onTouchEvent(event);
    }
    
    /**
     * 用户轻触触摸屏，由1个MotionEvent ACTION_DOWN触发<br>
     * 
     * @param e
     * @return
     */
    @Override
    public boolean onDown(MotionEvent e)
    {
        // Returning true makes onTouchEvent claim ACTION_DOWN, so the rest of the gesture,
        // including the fling, is delivered to this view.
        return true;
    }
    
    /**
     * 手指轻触触摸屏尚未松开或拖动，由一个1个MotionEvent ACTION_DOWN触发<br>
     * 注意和onDown()的区别，强调的是没有松开或者拖动的状态
     * 
     * @param e
     */
    @Override
    public void onShowPress(MotionEvent e)
    {
        
    }
    
    /**
     * 用户（轻触触摸屏后）松开，由一个1个MotionEvent ACTION_UP触发 <br>
     * 
     * @param e
     * @return
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e)
    {
        return false;
    }
    
    /**
     * 由1个MotionEvent ACTION_DOWN, 1个ACTION_MOVE触发 <br>
     * 
     * @param e1
     * @param e2
     * @param distanceX
     * @param distanceY
     * @return
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
        return false;
    }
    
    /**
     * 用户长按屏幕后，由小概率的1个MotionEvent ACTION_DOWN触发 <br>
     * 
     * @param e
     */
    @Override
    public void onLongPress(MotionEvent e)
    {
    }
    
    /**
     * 用户按下触摸屏、快速移动后松开，由1个MotionEvent ACTION_DOWN, 多个ACTION_MOVE, 1个ACTION_UP触发 <br>
     * 
     * @param e1
     * @param e2
     * @param velocityX
     * @param velocityY
     * @return
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        // Only the horizontal distance between the down and up positions matters, with a threshold
        // of 120 pixels; velocity and vertical movement are ignored. For example, down at x = 400
        // and up at x = 200 gives 200 > 120, which moves to the next period.
        boolean result = false;
        Calendar cal =null;
        if (null != mCurrentDay)
        {
            if (TimeChartType.Week == mChartType)
            {
                // 向左滚动:下一周数据
                if ((e1.getX() - e2.getX()) > 120)
                {
                	cal = Calendar.getInstance(Locale.getDefault());
                	cal.setTime(mCurrentDay);
                	// The Sunday anchor plus 7 days is the next Sunday; switchData then recomputes
                	// that week's Saturday, labels and dates.
                	cal.add(Calendar.DATE, 7);
                    switchData(cal);
                    result = true;
                }
                // 向右滚动:上一周数据
                else if ((e1.getX() - e2.getX()) < -120)
                {
                	cal = Calendar.getInstance(Locale.getDefault());
                	cal.setTime(mCurrentDay);
                	cal.add(Calendar.DATE, -7);
                    switchData(cal);
                    result = true;
                }
                
            }
            else if (TimeChartType.Month == mChartType)
            {
                // 向左滚动:下一个月数据
                if ((e1.getX() - e2.getX()) > 120)
                {
                	cal = Calendar.getInstance(Locale.getDefault());
                	cal.setTime(mCurrentDay);
                	// Calendar.add clamps the day of month, e.g. Jan 31 + 1 month becomes the last
                	// day of February. That clamped date is the new anchor, which does not matter
                	// because only year and month are reported.
                	cal.add(Calendar.MONTH, 1);
                    switchData(cal);
                    result = true;
                }
                // 向右滚动:上一个月数据
                else if ((e1.getX() - e2.getX()) < -120)
                {
                	cal = Calendar.getInstance(Locale.getDefault());
                	cal.setTime(mCurrentDay);
                	cal.add(Calendar.MONTH, -1);
                    switchData(cal);
                    result = true;
                }
            }
        }
        
        return result;
    }
    
    /**
     * 时间柱状图容器控件回调接口 <br>
     *
     */
    public interface ITimeChartContainerListener
    {
        public void onChangeDataByMonth(int mCurrentYearValue, int mCurrentMonthValue);
        
        public void onChangeDataByWeek(Date[] dateArray);
    }
}
