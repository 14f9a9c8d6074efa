package com.talrivex.projectlib.component.whellpic;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Arrays;

/**
 * Picks one text from a list on a single wheel, under a title.
 */
public class ChangeTextSingleDialog extends WheelDialog {

    public interface OnTextSingleListener {
        void onClick(String text);
    }

    private String[] items = new String[0];
    private String selected;
    private NumberPicker wheel;
    private OnTextSingleListener textSingleListener;

    public ChangeTextSingleDialog(Context context) {
        super(context);
    }

    public void setDialogTitle(String title) {
        this.title = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /** The texts to choose from and the one shown first. */
    public void setDate(String[] items, String selected) {
        this.items = items;
        this.selected = selected;
        if (wheel != null) {
            showItems();
        }
    }

    /** Turns the wheel to the given text, when it is one of the texts. */
    public void notifyData(String selected) {
        this.selected = selected;
        if (wheel != null) {
            showItems();
        }
    }

    public void setOnTextSingleListener(OnTextSingleListener listener) {
        this.textSingleListener = listener;
    }

    @Override
    void createWheels(LinearLayout row) {
        wheel = addWheel(row, 0, 0);
        showItems();
    }

    private void showItems() {
        wheel.setDisplayedValues(null);
        wheel.setMaxValue(Math.max(0, items.length - 1));
        wheel.setDisplayedValues(items.length > 0 ? items : null);
        int index = Arrays.asList(items).indexOf(selected);
        if (index >= 0) {
            wheel.setValue(index);
        }
    }

    @Override
    void onConfirm() {
        if (textSingleListener != null && items.length > 0) {
            textSingleListener.onClick(items[wheel.getValue()]);
        }
    }
}
