package com.talrivex.projectlib.db;

import android.content.Context;

/**
 * Holds the app's DataBaseHelper. After a login, resetTools lets the next use open the database
 * of the user who is now stored.
 */
public class SqliteTools {

    private static SqliteTools instance;

    private DataBaseHelper dbHelper;

    private SqliteTools(Context context) {
        dbHelper = DataBaseHelper.getInstance(context.getApplicationContext());
    }

    public static synchronized SqliteTools getInstance(Context context) {
        if (instance == null) {
            instance = new SqliteTools(context);
        }
        return instance;
    }

    /** Closes the previous user's database and opens the helper for the stored user id. */
    public synchronized void resetTools(Context context) {
        dbHelper.close();
        dbHelper.resetHelper();
        dbHelper = DataBaseHelper.getInstance(context.getApplicationContext());
    }
}
