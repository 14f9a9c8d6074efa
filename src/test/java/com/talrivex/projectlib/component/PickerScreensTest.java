/*
 * These tests open each date and time picker screen with initial values passed as intent extras,
 * tap the confirm button and read the values from the result intent. A second test feeds in
 * invalid ranges and past dates, and checks that the screen stays open and shows the expected
 * toast. A third shows three wheel dialogs, turns their wheels or changes their selection,
 * confirms or cancels, and compares what their listeners received. The confirm helper returns null
 * for a screen that did not finish, which is how a failed check is detected.
 */
package com.talrivex.projectlib.component;

import android.app.Activity;
import android.content.Intent;
import android.widget.NumberPicker;

import com.talrivex.projectlib.R;
import com.talrivex.projectlib.component.datetimepicker.DateTimePickerActivity;
import com.talrivex.projectlib.component.datetimepicker.DoubleDatePickerActivity;
import com.talrivex.projectlib.component.datetimepicker.DoubleTimePickerActivity;
import com.talrivex.projectlib.component.datetimepicker.SingleDatePickerActivity;
import com.talrivex.projectlib.component.datetimepicker.SingleTimePickerActivity;
import com.talrivex.projectlib.component.datetimepicker.SingleYearMonthPickerActivity;
import com.talrivex.projectlib.component.datetimepicker.SingleYearPickerActivity;
import com.talrivex.projectlib.component.whellpic.ChangeBirthDialog;
import com.talrivex.projectlib.component.whellpic.ChangeDateTimeDialog;
import com.talrivex.projectlib.component.whellpic.ChangeTextSingleDialog;
import com.talrivex.projectlib.config.BaseAppconfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseAppconfig.class)
public class PickerScreensTest {

    /**
     * Date screens that reject past dates get next year's date so the tests pass whatever the
     * current year is.
     */
    private static final int NEXT_YEAR = Calendar.getInstance().get(Calendar.YEAR) + 1;

    /** Opens the screen with the extras, taps 确定 and returns its result (null when it stayed open). */
    private static Intent confirm(Class<? extends Activity> screen, Object... extras) {
        // The request code 42 has to come back unchanged in the result, as checked below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("request_code", 42);
        // Extras alternate key and value. A value that is not an Integer is cast to Boolean, so
        // any other type throws, and an odd-length array runs past its end.
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (Boolean) extras[i + 1]);
            }
        }
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        activity.findViewById(R.id.tv_ok).performClick();
        // A validation failure shows a toast instead of finishing, so an unfinished screen means
        // there is no result.
        if (!activity.isFinishing()) {
            return null;
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(42, result.getIntExtra("request_code", 0));
        return result;
    }

    @Test
    public void pickerScreensOpenWithInitialValuesAndReturnThem() {
        // Month 3 and day 5 come back zero-padded as "/03/05".
        assertEquals(NEXT_YEAR + "/03/05", confirm(SingleDatePickerActivity.class,
                "initial_year", NEXT_YEAR, "initial_month", 3, "initial_day", 5).getStringExtra("select_single_date"));
        assertEquals("09:05", confirm(SingleTimePickerActivity.class,
                "initial_hour", 9, "initial_minute", 5).getStringExtra("select_single_time"));
        // The year screen and the year-month screen use the same key but return an int and an int
        // array instead of a string.
        assertEquals(2031, confirm(SingleYearPickerActivity.class,
                "initial_year", 2031, "initial_month", 6, "initial_day", 1).getIntExtra("select_single_date", 0));
        assertArrayEquals(new int[]{2031, 7}, confirm(SingleYearMonthPickerActivity.class,
                "initial_year", 2031, "initial_month", 7, "initial_day", 1).getIntArrayExtra("select_single_date"));
        Intent dateTime = confirm(DateTimePickerActivity.class, "initial_year", 2030, "initial_month", 11,
                "initial_day", 24, "initial_hour", 18, "initial_minute", 30);
        // Here month 11 is expected back as 12, while the other date screens return the month they
        // were given.
        assertEquals("2030/12/24", dateTime.getStringExtra("select_single_date"));
        assertEquals("18:30", dateTime.getStringExtra("select_single_time"));
        assertEquals("2030/01/02-2030/02/03", confirm(DoubleDatePickerActivity.class,
                "initial_year_left", 2030, "initial_month_left", 1, "initial_day_left", 2,
                "initial_year_right", 2030, "initial_month_right", 2, "initial_day_right", 3).getStringExtra("select_double_date"));
        assertEquals("08:30-17:45", confirm(DoubleTimePickerActivity.class, "initial_hour_left", 8,
                "initial_minute_left", 30, "initial_hour_right", 17, "initial_minute_right", 45).getStringExtra("select_double_time"));
    }

    @Test
    public void rangeAndPastChecksKeepTheScreenOpen() {
        // The start date lies one day after the end date, so the screen stays open.
        assertNull(confirm(DoubleDatePickerActivity.class, "initial_year_left", 2030, "initial_month_left", 5,
                "initial_day_left", 2, "initial_year_right", 2030, "initial_month_right", 5, "initial_day_right", 1));
        assertEquals("起始时间不能大于终止时间", ShadowToast.getTextOfLatestToast());
        // Equal start and end times are refused with a different toast than an inverted range.
        assertNull(confirm(DoubleTimePickerActivity.class, "initial_hour_left", 8, "initial_minute_left", 0,
                "initial_hour_right", 8, "initial_minute_right", 0));
        assertEquals("起始时间不能等于终止时间", ShadowToast.getTextOfLatestToast());
        // With is_not_check_effective set, the order check is skipped, so the overnight range
        // 22:00-06:00 is accepted; the missing minute extras come back as 00.
        assertEquals("22:00-06:00", confirm(DoubleTimePickerActivity.class, "initial_hour_left", 22,
                "initial_hour_right", 6, "is_not_check_effective", true).getStringExtra("select_double_time"));
        // A past date is refused even though the value is well formed.
        assertNull(confirm(SingleDatePickerActivity.class, "initial_year", 2001, "initial_month", 1, "initial_day", 1));
        assertEquals("投放日期不能小于当前日期", ShadowToast.getTextOfLatestToast());
    }

    /** The dialog's wheels: its content is the button row, then the row of wheels. */
    private static NumberPicker wheel(android.app.Dialog dialog, int index) {
        android.view.ViewGroup content = (android.view.ViewGroup) dialog.findViewById(android.R.id.content);
        return (NumberPicker) ((android.view.ViewGroup) ((android.view.ViewGroup) content.getChildAt(0)).getChildAt(1)).getChildAt(index);
    }

    @Test
    public void wheelDialogsReportTheChosenValue() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> picked = new ArrayList<>();

        ChangeBirthDialog birth = new ChangeBirthDialog(activity);
        // The listener is set after show(); the confirm click still reaches it.
        birth.setDate(1990, 3, 7);
        birth.show();
        birth.setBirthdayListener(new ChangeBirthDialog.OnBirthListener() {
            @Override
            public void onClick(String year, String month, String day) {
                picked.add(year + "-" + month + "-" + day);
            }
        });
        // Wheel 1 is the month; the result "1990-12-7" shows that the values are not zero-padded.
        wheel(birth, 1).setValue(12);
        birth.findViewById(android.R.id.button1).performClick();
        // Confirming also dismisses the dialog.
        assertFalse(birth.isShowing());

        ChangeDateTimeDialog dateTime = new ChangeDateTimeDialog(activity);
        dateTime.setDate(NEXT_YEAR, 3, 31, 14, 5);
        dateTime.setDayType(ChangeDateTimeDialog.YEAR_TYPE_AFTER);
        dateTime.show();
        dateTime.setBirthdayListener(new ChangeDateTimeDialog.OnBirthListener() {
            @Override
            public void onClick(String year, String month, String day, String hour, String minute) {
                picked.add(year + "-" + month + "-" + day + " " + hour + ":" + minute);
            }
        });
        // With YEAR_TYPE_AFTER, the year wheel is expected to start at the current year, one below
        // NEXT_YEAR.
        assertEquals(NEXT_YEAR - 1, wheel(dateTime, 0).getMinValue());
        wheel(dateTime, 1).setValue(2); // day 31 is kept within February
        // The day is expected to drop from 31 to February's last day.
        dateTime.findViewById(android.R.id.button1).performClick();

        ChangeTextSingleDialog text = new ChangeTextSingleDialog(activity);
        text.setDialogTitle("选择户型");
        // The options plus the initially selected entry.
        text.setDate(new String[]{"平层", "复式", "别墅"}, "复式");
        text.setOnTextSingleListener(new ChangeTextSingleDialog.OnTextSingleListener() {
            @Override
            public void onClick(String t) {
                picked.add(t);
            }
        });
        text.show();
        // The selection is moved to 别墅. Cancelling (button2) reports nothing, and re-showing then
        // confirming reports 别墅, so the change survives the cancel.
        text.notifyData("别墅");
        text.findViewById(android.R.id.button2).performClick();
        text.show();
        text.findViewById(android.R.id.button1).performClick();

        // February's length depends on whether NEXT_YEAR is a leap year, so the expected day is
        // computed and not written in.
        Calendar feb = Calendar.getInstance();
        feb.set(NEXT_YEAR, Calendar.FEBRUARY, 1);
        int lastOfFeb = feb.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Only three picks are expected, because the cancel adds none.
        assertEquals(Arrays.asList("1990-12-7", NEXT_YEAR + "-2-" + lastOfFeb + " 14:5", "别墅"), picked);
        assertTrue(!text.isShowing());
    }
}
