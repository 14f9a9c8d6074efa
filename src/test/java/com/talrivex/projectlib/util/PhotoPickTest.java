package com.talrivex.projectlib.util;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.widget.GridView;

import com.talrivex.projectlib.config.BaseAppconfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseAppconfig.class)
public class PhotoPickTest {

    /**
     * Static because Robolectric creates the provider instance itself; it must be set before the
     * selector queries.
     */
    public static File photo;

    /** The device's media store, holding one photo. */
    public static class MediaStoreWithOnePhoto extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The single row holds only the file path, so this works only for a one-column
            // projection, since MatrixCursor rejects rows whose length differs from the column
            // count.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{photo.getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void pickedPhotoComesBackAsPathThenAsCompressedBase64() throws Exception {
        photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Larger than the 540 by 960 bound checked at the end, so the util must scale the
            // image down.
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Robolectric.buildContentProvider(MediaStoreWithOnePhoto.class).create("media");

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        SelectImageUtil util = new SelectImageUtil(screen, "/hsbmclient/image");
        util.showDialog();
        android.app.Dialog source = ShadowDialog.getLatestDialog();
        // The local-image option closes the dialog and starts the selector for a result.
        source.findViewById(com.talrivex.projectlib.R.id.tv_local_image).performClick();
        assertTrue(!source.isShowing());
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SelectImageUtil.REQUEST_PICK_CUSTOM, pick.requestCode);

        MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick.intent).setup().get();
        GridView grid = findGrid(picker);
        // Selecting the only cell is expected to finish the selector at once with the path list
        // under select_result.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        ArrayList<String> paths = result.getStringArrayListExtra("select_result");
        assertEquals(Arrays.asList(photo.getAbsolutePath()), paths);

        final List<Object> messages = new ArrayList<>();
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                messages.add(msg.what + ":" + msg.obj);
                return true;
            }
        });
        // Compression runs off the main thread, so the loop waits up to 200 × 20 ms (4 s) and
        // idles the main looper so the posted message gets delivered.
        util.addImageSeledtMap(paths.get(0), handler);
        String key = "file://" + photo.getAbsolutePath();
        for (int i = 0; i < 200 && messages.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Exactly one message, with what 2004 and obj 1, is expected.
        assertEquals(Arrays.asList((Object) "2004:1"), messages);
        byte[] jpeg = Base64.decode(util.getImageBase64Map().get(key), Base64.NO_WRAP);
        Bitmap sent = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The sent image must fit 540 by 960 and at most 200 × 1024 = 204,800 bytes.
        assertTrue(sent.getWidth() <= 540 && sent.getHeight() <= 960 && jpeg.length <= 200 * 1024);
    }

    /**
     * Relies on the selector's layout placing the grid as the second child of its root view.
     */
    private static GridView findGrid(Activity activity) {
        android.view.ViewGroup content = (android.view.ViewGroup) activity.findViewById(android.R.id.content);
        android.view.ViewGroup root = (android.view.ViewGroup) content.getChildAt(0);
        return (GridView) root.getChildAt(1);
    }
}
