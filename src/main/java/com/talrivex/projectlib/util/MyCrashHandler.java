/*
 * Keeps one process-wide crash reporter. init stores the application context, the log directory
 * and whichever default uncaught-exception handler is current at that moment. uncaughtException
 * first writes a report through writeLog and then passes the same throwable to that saved handler.
 * writeLog takes the file from FileUtil under a name built from the crash time, and writes a
 * header of time, app version, device and thread, followed by the full stack trace.
 */
package com.talrivex.projectlib.util;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes each uncaught exception to a log file, "crash_yyyyMMdd_HHmmss.log" in the log directory
 * (a path under the external storage root, as FileUtil takes it), then hands the exception on to
 * the handler that was installed before, which ends the process.
 */
public class MyCrashHandler implements Thread.UncaughtExceptionHandler {

    private static MyCrashHandler instance;

    private Context context;
    private String logDirPath;
    private Thread.UncaughtExceptionHandler defaultHandler;

    private MyCrashHandler() {
    }

    public static synchronized MyCrashHandler getInstance() {
        if (instance == null) {
            instance = new MyCrashHandler();
        }
        return instance;
    }

    public void init(Context context, String logDirPath) {
        // The application context is kept rather than the caller's, since this singleton lives as
        // long as the process.
        this.context = context.getApplicationContext();
        this.logDirPath = logDirPath;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // If this handler is already the default, it is not saved as the one to hand on to, so
        // uncaughtException never calls itself in a loop.
        if (current != this) {
            defaultHandler = current;
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // A failure while writing is printed and swallowed, so the crash still reaches the saved
        // handler.
        try {
            writeLog(thread, ex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When nothing was saved, for example because init never ran, the exception goes no
        // further.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private void writeLog(Thread thread, Throwable ex) throws Exception {
        // One Date feeds both the file name and the time line, so they agree: a crash at 14:05:09
        // gives a name ending _140509.log and a time line ending 14:05:09.
        Date now = new Date();
        String fileName = "crash_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(now) + ".log";
        File logFile = FileUtil.getOutputFile(logDirPath, fileName);
        // A null file means no report is written.
        if (logFile == null) {
            return;
        }
        StringWriter trace = new StringWriter();
        ex.printStackTrace(new PrintWriter(trace));
        // getPackageInfo throws a checked exception, which is why writeLog declares throws
        // Exception.
        String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        String log = "time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now) + "\n"
                + "app: " + context.getPackageName() + " " + versionName + "\n"
                + "device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + "\n"
                + "thread: " + thread.getName() + "\n\n"
                + trace;
        FileUtil.writeStrToFile(logFile, log);
    }
}
