/*
 * i always logs under the fixed tag, while e takes the caller's tag instead, as ThumbnailLoader
 * passes its own.
 */
package com.fenvilor.util;

/** The app's log: hands on to android.util.Log under one tag. */
public class Log {
    private static final String TAG = "fenvilor";

    public static void i(String message) {
        android.util.Log.i(TAG, message);
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
