/*
 * Stand-in for the DatePicker of android-datepicker (net.simonvt.datepicker), which no registry
 * serves as a jar or AAR. Written from the project's callers: it is the platform's DatePicker (use
 * it in spinner mode) with a listener of its own type and with month and day columns that can be
 * hidden.
 */
package net.simonvt.datepicker;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

public class DatePicker extends android.widget.DatePicker {

    public interface OnDateChangedListener {
        void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** monthOfYear is 0-based. */
    public void init(int year, int monthOfYear, int dayOfMonth, final OnDateChangedListener listener) {
        super.init(year, monthOfYear, dayOfMonth, listener == null ? null : new android.widget.DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(android.widget.DatePicker view, int y, int m, int d) {
                listener.onDateChanged(DatePicker.this, y, m, d);
            }
        });
    }

    public void setMonthVisible(boolean visible) {
        setSpinnerVisible("month", visible);
    }

    public void setDayVisible(boolean visible) {
        setSpinnerVisible("day", visible);
    }

    /** Shows or hides one of the platform's spinner columns ("month" or "day"). */
    private void setSpinnerVisible(String name, boolean visible) {
        View spinner = findViewById(Resources.getSystem().getIdentifier(name, "id", "android"));
        if (spinner != null) {
            spinner.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
