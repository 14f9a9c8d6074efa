/*
 * Covers the member's profile screens reached from the mine tab. Each test logs PHONE in through
 * Screens.mineTab, walks into the profile screens, and checks each change both on screen and in
 * the server's member record. The avatar test answers the permission prompt by hand. It then fakes
 * the photo picker's result and the uCrop screen's output with JPEG files written by write, and
 * waits for the upload to reach the server and the app's user record. ModifyNickActivity is reused
 * for nickname, sex and birthday. wheels and collect find the NumberPickers of the wheel dialogs
 * that sex and birthday open.
 */
package com.talrivex.hsbmclient.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrivex.backend.ApiServer;
import com.talrivex.hsbmclient.AppLauncher;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.AboutLevelActivity;
import com.talrivex.hsbmclient.activity.MainTabActivity;
import com.talrivex.hsbmclient.activity.ModifyNickActivity;
import com.talrivex.hsbmclient.activity.MyAcountActivity;
import com.talrivex.hsbmclient.config.Appconfig;
import com.talrivex.projectlib.util.Preferences;
import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The member's profile reached from the mine tab: avatar, nickname, sex, birthday, level benefits. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private static final String PHONE = "13900000001";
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
    public void avatarFromLocalPhotoIsCroppedAndUploaded() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainTabActivity main = Screens.mineTab(server, PHONE);
        main.findViewById(R.id.layUserMore).performClick();
        MyAcountActivity account = AppLauncher.next(main, MyAcountActivity.class);
        // The phone is shown with its middle four digits masked: for 11 digits the mask starts at
        // index (11-4)/2 = 3, giving 139****0001.
        assertEquals("139****0001", ((TextView) account.findViewById(R.id.tvAcount)).getText().toString());

        // Tapping the avatar row asks for permissions; the answer below mirrors AppLauncher.allow
        // but uses request code 7, the camera-and-storage code of PermissionUtils.
        account.findViewById(R.id.layHeader).performClick();
        String[] asked = shadowOf(account).getLastRequestedPermission().requestedPermissions;
        shadowOf(account).getNextStartedActivity(); // the system's permission screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        int[] granted = new int[asked.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        account.onRequestPermissionsResult(7, asked, granted);
        // The dialog's local-image entry opens the photo picker.
        ShadowDialog.getLatestDialog().findViewById(com.talrivex.projectlib.R.id.tv_local_image).performClick();

        // the picker returns a photo of the device; uCrop, its crop screen, writes the square it cuts
        File photo = photo("photo.jpg");
        // The picker's result carries the chosen path in the select_result list.
        ShadowActivity.IntentForResult pick = shadowOf(account).getNextStartedActivityForResult();
        shadowOf(account).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        // Picking a photo starts the crop screen for result under request code 2000.
        ShadowActivity.IntentForResult crop = shadowOf(account).getNextStartedActivityForResult();
        assertEquals(2000, crop.requestCode);
        Uri cut = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // A JPEG is written at the output Uri the app chose, as the crop screen would write it,
        // and that Uri is then returned.
        write(new File(cut.getPath()));
        shadowOf(account).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cut));

        JsonObject member = server.member(PHONE);
        // The test waits until the server holds a non-empty avatar that also appears in
        // Appconfig.userInfo, while the account screen stays open.
        AppLauncher.waitFor(() -> !member.get("Avatar").getAsString().isEmpty() && !account.isFinishing()
                && member.get("Avatar").getAsString().equals(Appconfig.userInfo.getAvatar()));
        // The avatar must be a URL under the server's Files path.
        assertTrue(member.get("Avatar").getAsString().startsWith("http://api.service.example/Files/"));
    }

    @Test
    public void nickSexAndBirthdayAreSaved() throws Exception {
        MainTabActivity main = Screens.mineTab(server, PHONE);
        main.findViewById(R.id.layUserMore).performClick();
        MyAcountActivity account = AppLauncher.next(main, MyAcountActivity.class);

        account.findViewById(R.id.layNick).performClick();
        ModifyNickActivity nick = AppLauncher.next(account, ModifyNickActivity.class);
        // Saving an empty nickname is refused with the prompt toast.
        nick.findViewById(R.id.btnEditPWD).performClick();
        assertEquals("请输入", ShadowToast.getTextOfLatestToast());
        ((EditText) nick.findViewById(R.id.etOldPWD)).setText(" 小王 ");
        nick.findViewById(R.id.btnEditPWD).performClick();
        TextView mineName = main.findViewById(R.id.tvUserName);
        // The padded input arrives trimmed: the mine tab and the account screen both show the name
        // without spaces.
        AppLauncher.waitFor(() -> nick.isFinishing() && "小王".equals(mineName.getText().toString()));
        assertEquals("小王", ((TextView) account.findViewById(R.id.tvNick)).getText().toString());

        account.findViewById(R.id.laySex).performClick();
        ModifyNickActivity sex = AppLauncher.next(account, ModifyNickActivity.class);
        sex.findViewById(R.id.btnEditPWD).performClick();
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        // Tapping the field opens a one-wheel dialog, confirmed with its positive button.
        sex.findViewById(R.id.etOldPWD).performClick();
        // Wheel value 1 is saved as Sex 2 on the server, as checked below.
        wheels(ShadowDialog.getLatestDialog()).get(0).setValue(1);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        sex.findViewById(R.id.btnEditPWD).performClick();
        AppLauncher.waitFor(sex::isFinishing);
        assertEquals(2, server.member(PHONE).get("Sex").getAsInt());
        assertEquals("女", ((TextView) account.findViewById(R.id.tvSex)).getText().toString());

        account.findViewById(R.id.layBirthday).performClick();
        ModifyNickActivity birthday = AppLauncher.next(account, ModifyNickActivity.class);
        birthday.findViewById(R.id.etOldPWD).performClick();
        // The wheels run left to right as year, month and day.
        List<NumberPicker> date = wheels(ShadowDialog.getLatestDialog());
        // Year 1990, month 3 and day 7 are stored and shown as 1990-03-07, with month and day
        // zero-padded.
        date.get(0).setValue(1990);
        date.get(1).setValue(3);
        date.get(2).setValue(7);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        birthday.findViewById(R.id.btnEditPWD).performClick();
        AppLauncher.waitFor(birthday::isFinishing);
        assertEquals("1990-03-07", server.member(PHONE).get("Birthday").getAsString());
        assertEquals("1990-03-07", ((TextView) account.findViewById(R.id.tvBirthday)).getText().toString());
    }

    @Test
    public void expiredSessionRefusesEditAndLogsOut() throws Exception {
        MainTabActivity main = Screens.mineTab(server, PHONE);
        main.findViewById(R.id.layUserMore).performClick();
        MyAcountActivity account = AppLauncher.next(main, MyAcountActivity.class);
        account.findViewById(R.id.layNick).performClick();
        ModifyNickActivity nick = AppLauncher.next(account, ModifyNickActivity.class);
        // A token the server does not accept is put in place just before saving.
        new Preferences(nick).setToken("expired");
        ((EditText) nick.findViewById(R.id.etOldPWD)).setText("小李");
        nick.findViewById(R.id.btnEditPWD).performClick();
        TextView mineName = main.findViewById(R.id.tvUserName);
        // The refusal logs the member out: the mine tab falls back to its login text.
        AppLauncher.waitFor(() -> "请点击登录".equals(mineName.getText().toString()));
        assertEquals("修改失败", ShadowToast.getTextOfLatestToast());
        // The stored token is emptied, and the server keeps the old empty nickname.
        assertEquals("", new Preferences(nick).getToken());
        assertEquals("", server.member(PHONE).get("NickName").getAsString());
    }

    @Test
    public void levelBenefitsComeFromServer() throws Exception {
        MainTabActivity main = Screens.mineTab(server, PHONE);
        // The grade row opens the level-benefits screen.
        main.findViewById(R.id.layUserGrade).performClick();
        AboutLevelActivity level = AppLauncher.next(main, AboutLevelActivity.class);
        WebView page = level.findViewById(R.id.wvShowHtml);
        // The page arrives through loadDataWithBaseURL; the test waits for that call.
        AppLauncher.waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        String desc = JsonParser.parseReader(new InputStreamReader(ApiServer.class.getResourceAsStream("seed.json"), "UTF-8"))
                .getAsJsonObject().get("levelDesc").getAsString();
        // The seed's levelDesc must appear in the loaded HTML.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains(desc));
    }

    /**
     * A JPEG in the app's files directory is used as the picked photo.
     */
    private static File photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        write(file);
        return file;
    }

    /**
     * Writes a blank 400x300 bitmap as a JPEG of quality 90, creating the parent directories first
     * because the crop output's folder may not exist yet.
     */
    private static void write(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** The number wheels of a wheel dialog, left to right. */
    private static List<NumberPicker> wheels(Dialog dialog) {
        List<NumberPicker> found = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), found);
        return found;
    }

    /**
     * The search is depth-first in child order, so the pickers come out in layout order.
     */
    private static void collect(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
