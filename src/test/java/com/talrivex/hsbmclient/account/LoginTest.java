/*
 * Drives the login screens against the ApiServer. Each test takes a server from Screens.start and
 * stops it through AppLauncher.stopServer. Per phone, the server is prepared through token and
 * member: adding a _loginPass property gives the member a password. smsCode supplies the code that
 * was sent. Results are checked on the screens, in the server's member record and in the app's
 * Preferences. askCode takes the login screen to the code screen for a phone and is shared by both
 * code tests.
 */
package com.talrivex.hsbmclient.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.talrivex.backend.ApiServer;
import com.talrivex.hsbmclient.AppLauncher;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.LoginActivity;
import com.talrivex.hsbmclient.activity.LoginSetPwdActivity;
import com.talrivex.hsbmclient.activity.LoginStep2Activity;
import com.talrivex.hsbmclient.activity.MainTabActivity;
import com.talrivex.projectlib.util.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Logging in by password from the mine tab, or by SMS code with a password set on the first login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private ApiServer server;

    @Before
    public void start() {
        server = Screens.start();
    }

    @After
    public void stop() {
        AppLauncher.stopServer(server);
    }

    @Test
    public void passwordLoginFromMineTabRefusesWrongPassword() throws Exception {
        String phone = "13800000001";
        server.token(phone);
        // The member gets the password secret123 on the server before the app opens.
        server.member(phone).addProperty("_loginPass", "secret123");
        // MainTabActivity is built directly with no login stored, so it opens logged out.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // the mine tab's three member loads are refused while logged out (each a logout broadcast): let them end
        AppLauncher.waitFor(() -> shadowOf(main.getApplication()).getBroadcastIntents().stream()
                .filter(sent -> "intent_filter_string_hsbmclient_logout".equals(sent.getAction())).count() == 3);
        // While logged out, the member area leads to LoginActivity, which next verifies.
        main.findViewById(R.id.layUserMore).performClick();
        LoginActivity login = AppLauncher.next(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        EditText password = login.findViewById(R.id.et_password);
        password.setText("wrong1234");
        login.findViewById(R.id.btn_login).performClick();
        // The app empties the password field after a refused login; waiting for that also waits
        // for the server's reply.
        AppLauncher.waitFor(() -> password.length() == 0);
        // The exact refusal toast is expected.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());

        password.setText("secret123");
        login.findViewById(R.id.btn_login).performClick();
        TextView shown = main.findViewById(R.id.tvUserPhone);
        // Success is seen as the login screen finishing and the mine tab showing the phone.
        AppLauncher.waitFor(() -> login.isFinishing() && phone.equals(shown.getText().toString()));
        // The stored user id must be the server member's Id.
        assertEquals(server.member(phone).get("Id").getAsString(), new Preferences(main).getUserId());
        // the push device the main tabs registered is now the member's
        assertEquals(server.member(phone).get("Id").getAsInt(), (int) server.pushDevice(new Preferences(main).getXGToken()));
    }

    @Test
    public void firstCodeLoginSetsPassword() throws Exception {
        String phone = "13800000002";
        // This phone is given no password, so a first login by code must lead to the password
        // screen.
        LoginStep2Activity step2 = askCode(phone);
        ((EditText) step2.findViewById(R.id.etPhoneToGetCode)).setText(server.smsCode(phone));
        // Typing the code alone moves on to the password screen; no button is pressed.
        LoginSetPwdActivity setPwd = AppLauncher.next(step2, LoginSetPwdActivity.class);
        EditText password = setPwd.findViewById(R.id.et_login_input_verify);
        // A five-character password is refused at once with the length toast, with no wait for the
        // server.
        password.setText("short");
        setPwd.findViewById(R.id.entry_btn_next).performClick();
        assertEquals("密码长度必须是8-20位", ShadowToast.getTextOfLatestToast());
        // The nine-character password is accepted.
        password.setText("newpass88");
        setPwd.findViewById(R.id.entry_btn_next).performClick();
        // Both the password screen and the code screen finish once the password is saved.
        AppLauncher.waitFor(() -> setPwd.isFinishing() && step2.isFinishing());
        assertEquals("newpass88", server.member(phone).get("_loginPass").getAsString());
        // The login leaves a non-empty token stored.
        assertFalse(new Preferences(step2).getToken().isEmpty());
    }

    @Test
    public void codeLoginRefusesWrongCodeAndSkipsPasswordOnceSet() throws Exception {
        String phone = "13800000003";
        server.token(phone);
        server.member(phone).addProperty("_loginPass", "secret123");
        LoginStep2Activity step2 = askCode(phone);
        EditText code = step2.findViewById(R.id.etPhoneToGetCode);
        String right = server.smsCode(phone);
        // Picks a code that cannot be the right one: 0000, unless the right code is 0000, in which
        // case 1111.
        code.setText(right.equals("0000") ? "1111" : "0000");
        // The wrong code is answered with a MaterialDialog that carries the refusal text.
        AppLauncher.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("验证码不正确或已过期", ((MaterialDialog) refused).getContentView().getText().toString());
        // Input with a letter is not kept: 12a leaves the field empty.
        code.setText("12a");
        assertEquals("", code.getText().toString());

        // With the right code and a password already set, the code screen finishes without
        // starting the password screen.
        code.setText(right);
        AppLauncher.waitFor(step2::isFinishing);
        assertNull(shadowOf(step2).getNextStartedActivity());
        assertTrue(new Preferences(step2).getToken().length() > 0);
    }

    /** The login screen's code panel: the phone is sent a code and the code screen opens. */
    private LoginStep2Activity askCode(String phone) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The click on tvLoginByPwd shows the panel with etPhoneToGetCode and btnNext used below.
        login.findViewById(R.id.tvLoginByPwd).performClick();
        ((EditText) login.findViewById(R.id.etPhoneToGetCode)).setText(phone);
        login.findViewById(R.id.btnNext).performClick();
        LoginStep2Activity step2 = AppLauncher.next(login, LoginStep2Activity.class);
        // The code screen must show the phone the code was sent to.
        assertEquals(phone, ((TextView) step2.findViewById(R.id.tvPhone)).getText().toString());
        return step2;
    }
}
