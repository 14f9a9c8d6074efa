/*
 * SQLiteOpenHelper whose database file name is prefixed with the Preferences user id, giving each
 * user a separate database. getInstance shares one lazily built helper, and onCreate and onUpgrade
 * create no tables.
 */
package com.talrivex.projectlib.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talrivex.projectlib.util.Preferences;

/**
 * SQLite数据库帮助类
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    public static final String ID = "_id";
    public static final String OTHER_INFO = "other_info";

    public static final String DATABASE_NAME = "database.db";
    public static final int DATABASE_VERSION = 1;

    private static DataBaseHelper mInstance = null;

    public DataBaseHelper(Context context) {
        // The name is fixed at construction, e.g. user id 42 gives "42_database.db".
        super(context, new Preferences(context).getUserId() + "_" + DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void deleteDataBase(Context context) {
        context.deleteDatabase(new Preferences(context).getUserId() + "_" + DATABASE_NAME);
    }

    /**
     * 单例模式管理类实例
     */
    public static synchronized DataBaseHelper getInstance(Context ctx) {
        // Whatever context arrives first is kept until resetHelper nulls the instance.
        if (mInstance == null) {
            mInstance = new DataBaseHelper(ctx);
        }
        return mInstance;
    }

    /**
     * Lets the next getInstance build a helper for the user id current at that time.
     */
    public void resetHelper(){
        if(mInstance != null){
            mInstance = null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
