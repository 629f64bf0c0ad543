/*
 * Holds one shared ThreadPool, created when the class loads.
 */
package com.fenvilor;

/** The app's shared worker pool; the status prefetcher and the pages take it. */
public class ThreadPool {
    public static final ThreadPool instance = new ThreadPool();
}
