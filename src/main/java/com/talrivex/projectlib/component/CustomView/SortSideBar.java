/*
 * A vertical A to Z index bar, with "#" last. onDraw splits the view's height into one equal cell
 * per letter and paints the touched letter red. onTouchEvent maps the finger's y to a cell,
 * reports each new letter to the listener and shows it in the optional TextView. On release or
 * cancel it clears the highlight and hides that view. The two share choose, the highlighted index.
 */
package com.talrivex.projectlib.component.CustomView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A-Z index down the side of a contact list. Touching or sliding over it reports the letter
 * under the finger, shows it in the given TextView, and hides that view again on release.
 */
public class SortSideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    /**
     * There are 27 entries, so cell height and the touch index both divide by 27.
     */
    static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textColor = Color.GRAY;
    /**
     * -1 means no letter is highlighted. onDraw then paints every letter in textColor.
     */
    private int choose = -1;
    private TextView textDialog;
    private OnTouchingLetterChangedListener listener;

    public SortSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, a 540 px tall bar gives 20 px cells. The text size is 16 px unless 80% of
        // the width is smaller. Letter i's baseline sits at 20(i+1) - 4, so "A" is drawn at y 16.
        float cell = (float) getHeight() / LETTERS.length;
        paint.setTextSize(Math.min(cell * 0.8f, getWidth() * 0.8f));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.RED : textColor);
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 1) - cell * 0.2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For example, y 250 on a 540 px bar gives 250/540*27 = 12.5, which truncates to 12, "M".
        // The clamp keeps drags above or below the bar on "A" or "#".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        // Release clears the state and hides the dialog but does not call the listener.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textDialog != null) {
                textDialog.setVisibility(View.INVISIBLE);
            }
        } else if (index != choose) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (textDialog != null) {
                textDialog.setText(LETTERS[index]);
                textDialog.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        // Returning true claims the gesture, so the bar keeps getting MOVE and UP events.
        return true;
    }
}
