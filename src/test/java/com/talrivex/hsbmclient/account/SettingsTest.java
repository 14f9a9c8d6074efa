/*
 * Drives the settings screen reached from the mine tab against a local ApiServer, checking both
 * the app's screens and the server's member records after each flow. Every test begins from the
 * state built in start(): the server running, member PHONE logged in, the mine tab loaded, and
 * SettingActivity opened by tapping ivNavBack. The phone-change and password tests read the SMS
 * code the server issued, first type a code sure to differ from it to see it refused, then type
 * the right one. changePassword runs the three-step password flow once and is called twice, for
 * the login password and then the pay password.
 */
package com.talrivex.hsbmclient.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.talrivex.backend.ApiServer;
import com.talrivex.hsbmclient.AppLauncher;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.ChangePhoneActivity;
import com.talrivex.hsbmclient.activity.ChangePhoneStep2Activity;
import com.talrivex.hsbmclient.activity.EditPasswordActivity;
import com.talrivex.hsbmclient.activity.EditPasswordStep2Activity;
import com.talrivex.hsbmclient.activity.EditPasswordStep3Activity;
import com.talrivex.hsbmclient.activity.MainTabActivity;
import com.talrivex.hsbmclient.activity.SetPasswordActivity;
import com.talrivex.hsbmclient.activity.SettingActivity;
import com.talrivex.projectlib.util.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen of the mine tab: log out, change the bound phone, change the passwords. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The member every test logs in as; on screen it is masked as 137****0001, which
     * changePassword looks for in the first step's tip.
     */
    private static final String PHONE = "13700000001";
    private ApiServer server;
    private MainTabActivity main;
    private SettingActivity setting;

    /**
     * Runs before each test, so each one starts on the settings screen of a freshly logged-in
     * member whose mine tab already shows PHONE.
     */
    @Before
    public void start() throws Exception {
        server = Screens.start();
        main = Screens.mineTab(server, PHONE);
        main.findViewById(R.id.ivNavBack).performClick();
        setting = AppLauncher.next(main, SettingActivity.class);
    }

    /**
     * Runs after each test even when it fails, so the next test's start() gets its own server.
     */
    @After
    public void stop() {
        AppLauncher.stopServer(server);
    }

    @Test
    public void logoutClearsTheSession() throws Exception {
        // Logout asks first: the dialog's text is checked before its confirm button is tapped.
        setting.findViewById(R.id.btn_logout).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否退出登录", ((TextView) ask.findViewById(R.id.dialog_content)).getText().toString());
        ask.findViewById(R.id.btn_confirm_ok).performClick();
        // The main screen is still alive behind settings, so its name row can be watched until it
        // shows the logged-out prompt; then the stored token must be empty and settings must have
        // started MainTabActivity.
        TextView name = main.findViewById(R.id.tvUserName);
        AppLauncher.waitFor(() -> "请点击登录".equals(name.getText().toString()));
        assertEquals("", new Preferences(main).getToken());
        assertEquals(MainTabActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void boundPhoneChangesAfterSmsCode() throws Exception {
        // Called with 13700000002 before the flow; that number is expected further down to be
        // refused as already in use.
        server.token("13700000002");
        setting.findViewById(R.id.layPhone).performClick();
        ChangePhoneActivity step1 = AppLauncher.next(setting, ChangePhoneActivity.class);
        EditText phone = step1.findViewById(R.id.etPhone);
        // Ten digits only: the format toast is asserted at once, without waitFor, so it comes
        // before any server answer.
        phone.setText("1370000000");
        step1.findViewById(R.id.btnGetVertifyCode).performClick();
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        phone.setText("13700000002");
        step1.findViewById(R.id.btnGetVertifyCode).performClick();
        // This refusal depends on the server's reply, so the test polls for the toast instead of
        // asserting it.
        AppLauncher.waitFor(() -> "该手机号码已被使用".equals(ShadowToast.getTextOfLatestToast()));

        phone.setText("13700000009");
        step1.findViewById(R.id.btnGetVertifyCode).performClick();
        ChangePhoneStep2Activity step2 = AppLauncher.next(step1, ChangePhoneStep2Activity.class);
        EditText code = step2.findViewById(R.id.etPhone);
        code.setText("123");
        step2.findViewById(R.id.btnGetVertifyCode).performClick();
        assertEquals("验证码格式不正确", ShadowToast.getTextOfLatestToast());
        String right = server.smsCode("13700000009");
        // A code guaranteed to be wrong: if the server's code is 0000 the field gets 1111,
        // otherwise it gets 0000.
        code.setText(right.equals("0000") ? "1111" : "0000");
        step2.findViewById(R.id.btnGetVertifyCode).performClick();
        AppLauncher.waitFor(() -> "验证码不正确或已过期".equals(ShadowToast.getTextOfLatestToast()));

        code.setText(right);
        step2.findViewById(R.id.btnGetVertifyCode).performClick();
        // Success finishes both steps; the server then holds the member only under the new number,
        // settings shows it masked to its first three and last four digits, and the mine tab shows
        // it in full.
        AppLauncher.waitFor(() -> step2.isFinishing() && step1.isFinishing());
        assertNull(server.member(PHONE));
        assertNotNull(server.member("13700000009"));
        assertEquals("137****0009", ((TextView) setting.findViewById(R.id.tvPhone)).getText().toString());
        TextView minePhone = main.findViewById(R.id.tvUserPhone);
        AppLauncher.waitFor(() -> "13700000009".equals(minePhone.getText().toString()));
    }

    @Test
    public void loginAndPayPasswordsChangeAfterSmsCode() throws Exception {
        setting.findViewById(R.id.layModifyPwd).performClick();
        SetPasswordActivity passwords = AppLauncher.next(setting, SetPasswordActivity.class);

        // Login password: seven characters are refused with the eight-character rule, then
        // newpass99 is saved and read back from the member's _loginPass field.
        changePassword(passwords, R.id.layModifyLoginPwd, R.id.etPassword, "short12", "密码至少需要8位", "newpass99");
        assertEquals("newpass99", server.member(PHONE).get("_loginPass").getAsString());

        // Pay password: five digits are refused with the six-digit rule, then 654321 is saved and
        // read back from _payPass.
        changePassword(passwords, R.id.layModifyPayPwd, R.id.etPasswordPay, "12345", "密码需要6位", "654321");
        assertEquals("654321", server.member(PHONE).get("_payPass").getAsString());
    }

    /** One pass through the three steps: code to the account phone, a wrong code refused, the password rules, saved. */
    private void changePassword(SetPasswordActivity passwords, int row, int field, String tooShort, String refusal,
                                String password) throws Exception {
        // row picks which password to change, field is the input id on step three, and tooShort
        // must raise the toast text refusal.
        passwords.findViewById(row).performClick();
        EditPasswordActivity step1 = AppLauncher.next(passwords, EditPasswordActivity.class);
        assertTrue(((TextView) step1.findViewById(R.id.tvTip)).getText().toString().contains("137****0001"));
        step1.findViewById(R.id.btnNext).performClick();
        EditPasswordStep2Activity step2 = AppLauncher.next(step1, EditPasswordStep2Activity.class);
        EditText code = step2.findViewById(R.id.etPhoneToGetCode);
        String right = server.smsCode(PHONE);
        // No button is tapped after typing the wrong code: entering it alone brings up the refusal
        // dialog, so the test only waits.
        code.setText(right.equals("0000") ? "1111" : "0000");
        // The wait needs a showing dialog that also has a dialog_content view, so a dialog lacking
        // that view is not taken as the refusal.
        AppLauncher.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content) != null);
        Dialog wrong = ShadowDialog.getLatestDialog();
        assertEquals("验证码不正确", ((TextView) wrong.findViewById(R.id.dialog_content)).getText().toString());
        // Confirming the refusal empties the code field, while tvVerify still holds text.
        wrong.findViewById(R.id.btn_confirm_ok).performClick();
        assertEquals("", code.getText().toString());
        assertFalse(((TextView) step2.findViewById(R.id.tvVerify)).getText().toString().isEmpty());

        // Typing the right code into the now empty field moves to step three without any tap.
        code.append(right);
        EditPasswordStep3Activity step3 = AppLauncher.next(step2, EditPasswordStep3Activity.class);
        EditText input = step3.findViewById(field);
        input.setText(tooShort);
        step3.findViewById(R.id.btnSave).performClick();
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        input.setText(password);
        step3.findViewById(R.id.btnSave).performClick();
        // Saving finishes all three steps, leaving SetPasswordActivity in front, so the second
        // call can start again from the same passwords screen.
        AppLauncher.waitFor(() -> step3.isFinishing() && step2.isFinishing() && step1.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }
}
