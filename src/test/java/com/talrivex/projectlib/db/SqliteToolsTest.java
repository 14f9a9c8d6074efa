/*
 * The per-user database file is named from the stored user id, and DataBaseHelper's shared
 * instance keeps its file name until SqliteTools.resetTools rebuilds it, so callers must set the
 * id first and then reset. The test switches from user 7 to user 8 and checks the name at each
 * step, and that the old file stays on disk.
 */
package com.talrivex.projectlib.db;

import android.app.Application;
import android.content.Context;

import com.talrivex.projectlib.util.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SqliteToolsTest {

    @Test
    public void eachLoggedInUserGetsOwnDatabaseAfterReset() {
        Context ctx = RuntimeEnvironment.getApplication();
        new Preferences(ctx).setUserId("7");
        // The reset makes the helper read id 7, giving the file 7_database.db.
        SqliteTools.getInstance(ctx).resetTools(ctx);
        DataBaseHelper helper = DataBaseHelper.getInstance(ctx);
        assertTrue(helper.getWritableDatabase().isOpen());
        assertTrue(new File(helper.getWritableDatabase().getPath()).getName().equals("7_database.db"));

        new Preferences(ctx).setUserId("8");
        // Changing only the stored id leaves the existing helper on the old file.
        assertEquals("7_database.db", DataBaseHelper.getInstance(ctx).getDatabaseName());
        SqliteTools.getInstance(ctx).resetTools(ctx);
        assertEquals("8_database.db", DataBaseHelper.getInstance(ctx).getDatabaseName());
        // Switching users does not delete the previous user's database file.
        assertTrue(ctx.getDatabasePath("7_database.db").exists());
    }
}
