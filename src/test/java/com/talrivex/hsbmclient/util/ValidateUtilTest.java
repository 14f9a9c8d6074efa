/*
 * Checks ValidateUtil's mobile number and verification code rules by listing inputs that must pass
 * or fail, including empty and null strings.
 */
package com.talrivex.hsbmclient.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidateUtilTest {

    @Test
    public void mobileNumberIsElevenDigitsStartingWith13To19() {
        assertTrue(ValidateUtil.isMobileNO("13800138000"));
        assertTrue(ValidateUtil.isMobileNO("19912345678"));
        // A number with the right length but a second digit outside 3 to 9 is rejected.
        assertFalse(ValidateUtil.isMobileNO("12800138000"));
        assertFalse(ValidateUtil.isMobileNO("1380013800"));
        assertFalse(ValidateUtil.isMobileNO("138001380001"));
        assertFalse(ValidateUtil.isMobileNO("1380013800a"));
        assertFalse(ValidateUtil.isMobileNO(""));
        // Both null and empty input are rejected, not thrown on.
        assertFalse(ValidateUtil.isMobileNO(null));
    }

    @Test
    public void verifyCodeIsExactlyFourDigits() {
        assertTrue(ValidateUtil.isVariableCode("0123"));
        assertFalse(ValidateUtil.isVariableCode("123"));
        assertFalse(ValidateUtil.isVariableCode("12345"));
        assertFalse(ValidateUtil.isVariableCode("12a4"));
        // null is rejected in the same way as a wrong length or a non-digit.
        assertFalse(ValidateUtil.isVariableCode(null));
    }
}
