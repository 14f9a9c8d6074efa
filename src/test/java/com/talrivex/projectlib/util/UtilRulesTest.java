/*
 * Robolectric tests for the util package, run on a plain Application, that check only observable
 * results. They cover the crash handler's log file and hand-off, PermissionUtils' request codes
 * and callbacks, the string and regex helpers, BitmapUtil's bounded and size-capped scaling, and
 * HanziToPinyin's spellings.
 */
package com.talrivex.projectlib.util;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.util.Base64;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilRulesTest {

    @Test
    public void crashHandlerWritesLogThenHandsOn() {
        // The crash log is expected under external storage, so storage must read as mounted before
        // the handler writes.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        final List<Throwable> handedOn = new ArrayList<>();
        // The recorder becomes the default handler before init runs, and the assertion on handedOn
        // expects it to receive the same exception after the log is written.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                handedOn.add(e);
            }
        });
        MyCrashHandler handler = MyCrashHandler.getInstance();
        handler.init(RuntimeEnvironment.getApplication(), "/hsbmclient/log");
        Thread.setDefaultUncaughtExceptionHandler(handler);
        RuntimeException boom = new RuntimeException("boom in worker");
        handler.uncaughtException(new Thread("worker"), boom);

        // init was given "/hsbmclient/log", and the test expects that path to be resolved under
        // the external storage directory.
        File[] logs = new File(Environment.getExternalStorageDirectory(), "hsbmclient/log").listFiles();
        assertEquals(1, logs.length);
        // The name must be crash_, then eight digits, an underscore, six digits, and .log.
        assertTrue(logs[0].getName().matches("crash_\\d{8}_\\d{6}\\.log"));
        String log = FileUtil.readStrFromFile(logs[0]);
        assertTrue(log.contains("thread: worker") && log.contains("boom in worker"));
        assertEquals(Arrays.asList((Throwable) boom), handedOn);
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    @Test
    public void permissionsAreAskedGrantedAndDeniedByRequestCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        final List<String> events = new ArrayList<>();
        PermissionUtils.PermissionGrant grant = new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(int requestCode, String msg) {
                events.add("granted " + requestCode);
            }

            @Override
            public void onPermissionDeny(int requestCode, String msg) {
                events.add("denied " + requestCode);
            }
        };
        // Request code 1 is expected to ask only for READ_CONTACTS, under the same code.
        PermissionUtils.requestPermission(activity, 1, grant);
        assertEquals(1, shadow.getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS}, shadow.getLastRequestedPermission().requestedPermissions);
        // This drains the dialog's intent so that the later assertNull proves no other activity
        // was started.
        shadow.getNextStartedActivity(); // the system's permission dialog

        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        int[] oneDenied = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED};
        // With a rationale to show for coarse location, one denial under code 5 only reports
        // "denied 5" and opens no settings page.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(location[1], true);
        PermissionUtils.requestPermissionsResult(activity, 5, location, oneDenied, grant);
        PermissionUtils.requestPermissionsResult(activity, 1, new String[]{Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_GRANTED}, grant);
        // A null callback must neither throw nor add an event, so events still ends at "granted
        // 1".
        PermissionUtils.requestPermissionsResult(activity, 1, new String[]{Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_GRANTED}, null);
        assertEquals(Arrays.asList("denied 5", "granted 1"), events);
        assertNull(shadow.getNextStartedActivity());

        // Refused for good: the app's settings page opens for result under the same code.
        PermissionUtils.requestPermissionsResult(activity, 7, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED}, grant);
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(7, settings.requestCode);
        // Code 7 must not count as granted while CAMERA is denied.
        assertTrue(!PermissionUtils.checkPermission(activity, 7));

        // After these three permissions are granted, checkPermission for code 7 is expected to be
        // true.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(PermissionUtils.checkPermission(activity, 7));
        // When everything is already granted, requestPermission is expected to call
        // onPermissionGranted directly with the same code.
        PermissionUtils.requestPermission(activity, 7, grant);
        assertEquals("granted 7", events.get(events.size() - 1));
    }

    @Test
    public void stringRules() {
        // The expected value is the 32-character lower-case hex MD5 digest of "123456".
        assertEquals("e10adc3949ba59abbe56e057f20f883e", StringUtil.stringToMD5("123456"));
        // The first three and last four digits are kept, and the middle four become asterisks.
        assertEquals("138****5678", StringUtil.hidePhoneMiddle4("13812345678"));
        assertEquals("0", StringUtil.emptyStrToZero(""));
        // A leading zero is accepted, while a letter or an empty string fails.
        assertTrue(RegexUtils.isNum("0123") && !RegexUtils.isNum("12a") && !RegexUtils.isNum(""));
    }

    @Test
    public void bitmapIsScaledIntoBoundsThenUntilItsJpegFits() {
        // Random noise compresses poorly, which makes the size cap in the second call take effect.
        Bitmap noise = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[800 * 600];
        // A fixed seed makes the pixels, and so the compressed size, the same on every run.
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xFF000000 | random.nextInt(0xFFFFFF);
        }
        noise.setPixels(pixels, 0, 800, 0, 0, 800, 600);
        // Only the 400 width bound limits the 800x600 image: a factor of 0.5 gives 400x300, and
        // the 100000 cap is too large to shrink it further.
        Bitmap fitted = BitmapUtil.compressFromBitmap(noise, 400, 1000, 100000);
        assertEquals(400, fitted.getWidth());
        assertEquals(300, fitted.getHeight());
        // A 60 cap forces further shrinking below a width of 400, and the next assertion expects
        // the 4:3 ratio to be kept within 0.02.
        Bitmap capped = BitmapUtil.compressFromBitmap(fitted, 400, 1000, 60);
        assertTrue(capped.getWidth() < 400);
        assertEquals(4f / 3f, (float) capped.getWidth() / capped.getHeight(), 0.02f);
        // The cap is read as kilobytes of the encoded image, so 60 gives at most 61440 decoded
        // bytes.
        assertTrue(Base64.decode(Base64Util.bitmapToBase64(capped), Base64.NO_WRAP).length <= 60 * 1024);
    }

    @Test
    public void pinyinGivesFullSpellingInitialsAndFirstLetter() {
        // The three results are the full spelling, the initials, and the first letter of the
        // initials.
        assertArrayEquals(new String[]{"liudehua", "ldh", "l"}, HanziToPinyin.getInstance().getPinYinAndFirstSpell("刘德华"));
        // The space is dropped, and the run "3x" is kept as one lower-case piece whose initial is
        // "3".
        assertArrayEquals(new String[]{"3xli", "3l", "3"}, HanziToPinyin.getInstance().getPinYinAndFirstSpell("3x 李"));
        // formatPinyin returns the syllables in slot 0 and the initials string in slot 1, and a
        // Latin run such as "Tom" is lower-cased into a single syllable.
        Object[] rets = HanziToPinyin.getInstance().formatPinyin("Tom张");
        assertArrayEquals(new String[]{"tom", "zhang"}, (String[]) rets[0]);
        assertEquals("tz", rets[1]);
    }
}
