/*
 * A wheel dialog that picks a birthday. The chosen date lives in the year, month and day fields,
 * and the wheels are filled from them once createWheels has built them. setDate may be called
 * before or after that. On confirm the wheel values, not the fields, are read and passed as
 * strings to the listener.
 */
package com.talrivex.projectlib.component.whellpic;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Picks a birthday on year (1900 to this year), month and day wheels.
 */
public class ChangeBirthDialog extends WheelDialog {

    public interface OnBirthListener {
        /** Month (1-12) and day as numbers without leading zeros. */
        void onClick(String year, String month, String day);
    }

    private int year;
    private int month;
    private int day;
    private NumberPicker wheelYear;
    private NumberPicker wheelMonth;
    private NumberPicker wheelDay;
    private OnBirthListener birthListener;

    public ChangeBirthDialog(Context context) {
        super(context);
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so 1 is added to match the 1-based months the wheels use.
        setDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
    }

    /** month is 1-based. */
    public void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        // The wheels are null until createWheels runs. Before that the values are only stored, and
        // createWheels shows them.
        if (wheelYear != null) {
            showDate();
        }
    }

    public void setBirthdayListener(OnBirthListener listener) {
        this.birthListener = listener;
    }

    @Override
    void createWheels(LinearLayout row) {
        // The upper year bound is the current year at the time the wheels are built.
        wheelYear = addWheel(row, 1900, Calendar.getInstance().get(Calendar.YEAR));
        wheelMonth = addWheel(row, 1, 12);
        wheelDay = addWheel(row, 1, 31);
        showDate();
    }

    private void showDate() {
        wheelYear.setValue(year);
        wheelMonth.setValue(month);
        // Year and month are set before limitDays and the day, so it is given the chosen year and
        // month before the day value goes in.
        limitDays(wheelYear, wheelMonth, wheelDay);
        wheelDay.setValue(day);
    }

    @Override
    void onConfirm() {
        // fitDays runs before the values are read, so the day sent is whatever the wheel holds
        // after it.
        fitDays(wheelYear, wheelMonth, wheelDay);
        if (birthListener != null) {
            birthListener.onClick(String.valueOf(wheelYear.getValue()), String.valueOf(wheelMonth.getValue()),
                    String.valueOf(wheelDay.getValue()));
        }
    }
}
