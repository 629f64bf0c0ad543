/*
 * Both execute methods send work to one cached thread pool, which makes threads as needed and
 * reuses idle ones. AsyncTasks started here therefore run in parallel, not one after another as
 * AsyncTask.execute would run them.
 */
package com.fenvilor.util;

import android.os.AsyncTask;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Runs the app's background work: tasks and runnables on one pool. */
public class BackgroundExecutor {
    private final Executor pool = Executors.newCachedThreadPool();

    @SafeVarargs
    public final <P> void execute(AsyncTask<P, ?, ?> task, P... params) {
        task.executeOnExecutor(pool, params);
    }

    public void execute(Runnable runnable) {
        pool.execute(runnable);
    }
}
