// Stand-in for Crashlytics, which no registry serves: what would be reported is written to the Android log.
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

import io.fabric.sdk.android.Kit;

/**
 * Each static call here only writes to logcat, nothing is kept or uploaded, unlike Crashlytics,
 * which records these for its crash reports.
 */
public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";

    @Override
    protected void onStart(Context context) {
        Log.i(TAG, "iniciado para " + context.getPackageName());
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "exceção registrada", throwable);
    }

    public static void log(int priority, String tag, String msg) {
        Log.println(Math.max(Log.VERBOSE, Math.min(priority, Log.ASSERT)), tag, msg);
    }

    public static void setUserIdentifier(String identifier) {
        Log.i(TAG, "usuário " + identifier);
    }

    public static void setUserEmail(String email) {
        Log.i(TAG, "e-mail " + email);
    }

    public static void setUserName(String name) {
        Log.i(TAG, "nome " + name);
    }
}
