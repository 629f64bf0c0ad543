/*
 * A static field gives every caller, ThumbnailLoader among them, the same BackgroundExecutor and
 * pool.
 */
package com.fenvilor.util;

/** The app's one background executor. */
public class ExecutorHolder {
    public static final BackgroundExecutor EXECUTOR = new BackgroundExecutor();
}
