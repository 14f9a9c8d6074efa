/*
 * A wheel dialog that picks a date and time. Its fields hold the value, which is pushed onto five
 * wheels once they exist and read back from the wheels on confirm. dayType is read only in
 * createWheels and chooses the year range. It must therefore be set before the wheels are built.
 * setDate works before or after that.
 */
package com.talrivex.projectlib.component.whellpic;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Picks a date and time on year, month, day, hour and minute wheels. The years run over the last
 * hundred years, or, with YEAR_TYPE_AFTER, from this year over the next ten.
 */
public class ChangeDateTimeDialog extends WheelDialog {

    /**
     * Any other dayType, including the default 0, gives the past-hundred-years range.
     */
    public static final int YEAR_TYPE_AFTER = 1;

    /**
     * This is a separate type from the birthday dialog's interface of the same name, and it takes
     * five values.
     */
    public interface OnBirthListener {
        /** Month 1-12, hour 0-23; numbers without leading zeros. */
        void onClick(String year, String month, String day, String selectHour, String selectMinute);
    }

    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int dayType;
    private NumberPicker wheelYear;
    private NumberPicker wheelMonth;
    private NumberPicker wheelDay;
    private NumberPicker wheelHour;
    private NumberPicker wheelMinute;
    private OnBirthListener birthListener;

    public ChangeDateTimeDialog(Context context) {
        super(context);
        Calendar now = Calendar.getInstance();
        // The month is shifted from Calendar's 0-based MONTH, and the hour comes from the 24-hour
        // field.
        setDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
    }

    /** month is 1-based, hour 0-23. */
    public void setDate(int year, int month, int day, int hour, int minute) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        // Before createWheels the wheels are null, so the values are only stored until then.
        if (wheelYear != null) {
            showDate();
        }
    }

    /** Takes effect when the dialog is first shown. */
    public void setDayType(int dayType) {
        this.dayType = dayType;
    }

    public void setBirthdayListener(OnBirthListener listener) {
        this.birthListener = listener;
    }

    @Override
    void createWheels(LinearLayout row) {
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // For example, with a current year Y, this gives Y to Y+10, 11 values. The other branch
        // gives Y-100 to Y, 101 values.
        if (dayType == YEAR_TYPE_AFTER) {
            wheelYear = addWheel(row, thisYear, thisYear + 10);
        } else {
            wheelYear = addWheel(row, thisYear - 100, thisYear);
        }
        wheelMonth = addWheel(row, 1, 12);
        wheelDay = addWheel(row, 1, 31);
        wheelHour = addWheel(row, 0, 23);
        wheelMinute = addWheel(row, 0, 59);
        // This is called only after all five wheels exist, since showDate sets each of them.
        showDate();
    }

    private void showDate() {
        wheelYear.setValue(year);
        wheelMonth.setValue(month);
        // limitDays gets the year and month already set, and the day is set after it.
        limitDays(wheelYear, wheelMonth, wheelDay);
        wheelDay.setValue(day);
        // Hour and minute do not depend on the date wheels, so they are set last.
        wheelHour.setValue(hour);
        wheelMinute.setValue(minute);
    }

    @Override
    void onConfirm() {
        // fitDays adjusts the date wheels before they are read. Hour and minute are sent as the
        // wheels hold them.
        fitDays(wheelYear, wheelMonth, wheelDay);
        if (birthListener != null) {
            birthListener.onClick(String.valueOf(wheelYear.getValue()), String.valueOf(wheelMonth.getValue()),
                    String.valueOf(wheelDay.getValue()), String.valueOf(wheelHour.getValue()),
                    String.valueOf(wheelMinute.getValue()));
        }
    }
}
