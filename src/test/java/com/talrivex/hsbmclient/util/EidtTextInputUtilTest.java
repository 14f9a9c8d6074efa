/*
 * Checks the money field's three input guards by setting whole strings on an EditText, whose
 * watcher runs the guards on each change, and then reading back what the field ends up holding.
 */
package com.talrivex.hsbmclient.util;

import static org.junit.Assert.assertEquals;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The money field's guards, applied in a TextWatcher in the order RechargeActivity uses. */
@RunWith(RobolectricTestRunner.class)
public class EidtTextInputUtilTest {

    private String type(String text) {
        final EditText etMoney = new EditText(RuntimeEnvironment.getApplication());
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The decimal limit runs first, then the zero added before a leading point, then
                // the collapse of extra leading zeros. All three are passed the same s.
                EidtTextInputUtil.limitInputPointPlaces(etMoney, s, 2);
                EidtTextInputUtil.limitInputAddStratOneZero(etMoney, s);
                EidtTextInputUtil.limitInputClearStartMultiZero(etMoney, s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // setText fires onTextChanged, so each case reaches the guards as one change of the whole
        // string.
        etMoney.setText(text);
        return etMoney.getText().toString();
    }

    @Test
    public void moneyKeepsTwoDecimalsOneLeadingZeroAndAZeroBeforeThePoint() {
        // "12.345" loses its third decimal, ".5" gains a zero before the point, and "005" drops
        // its leading zeros. "000.00" keeps one zero before the point and both decimals, and "0"
        // is left alone.
        assertEquals("12.34", type("12.345"));
        assertEquals("12.3", type("12.3"));
        assertEquals("0.5", type(".5"));
        assertEquals("5", type("005"));
        assertEquals("0.00", type("000.00"));
        assertEquals("0", type("0"));
    }
}
