package com.talrivex.projectlib.component.whellpic;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.talrivex.projectlib.util.DensityUtil;

import java.util.Calendar;

/**
 * The frame the wheel dialogs share: an optional title, a row of wheels (platform NumberPickers)
 * and the buttons "取消" (android.R.id.button2, closes) and "确定" (android.R.id.button1, reports
 * the chosen value, then closes). It sits at the bottom of the screen.
 */
abstract class WheelDialog extends Dialog {

    String title;
    TextView tvTitle;

    WheelDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Adds this dialog's wheels to the row. */
    abstract void createWheels(LinearLayout row);

    /** Reports the wheels' values to the listener. */
    abstract void onConfirm();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = DensityUtil.dip2px(context, 12);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(button(android.R.id.button2, "取消", 0xFF666666), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextColor(0xFF333333);
        tvTitle.setText(title);
        buttons.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        buttons.addView(button(android.R.id.button1, "确定", 0xFF1E88E5), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.setGravity(Gravity.CENTER_VERTICAL);
        buttons.setPadding(padding, padding, padding, padding);
        root.addView(buttons);

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        createWheels(row);
        root.addView(row);
        setContentView(root);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView button(int id, String text, int color) {
        TextView button = new TextView(getContext());
        button.setId(id);
        button.setText(text);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == android.R.id.button1) {
                    onConfirm();
                }
                dismiss();
            }
        });
        return button;
    }

    /** A wheel from min to max, added to the row with equal width. */
    static NumberPicker addWheel(LinearLayout row, int min, int max) {
        NumberPicker wheel = new NumberPicker(row.getContext());
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Keeps the day wheel within the days of the month chosen on the year and month wheels. */
    static void limitDays(final NumberPicker year, final NumberPicker month, final NumberPicker day) {
        NumberPicker.OnValueChangeListener update = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays(year, month, day);
            }
        };
        year.setOnValueChangedListener(update);
        month.setOnValueChangedListener(update);
        fitDays(year, month, day);
    }

    /** Sets the day wheel's end to the last day of the chosen month, which lowers a later day. */
    static void fitDays(NumberPicker year, NumberPicker month, NumberPicker day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
