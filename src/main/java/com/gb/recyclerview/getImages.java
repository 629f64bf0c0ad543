/*
 * On a background thread, lists the Media/.Statuses folder under the folder GB.GBWA() names on
 * external storage, keeping .jpg and .mp4 files. On the main thread it then replaces the StoryAd
 * adapter's items with them. The files arrive in the order listFiles gives, unsorted.
 */
package com.gb.recyclerview;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Environment;

import com.gb.atnfas.GB;
import com.gb.atnfas.StoryOb;

import java.io.File;
import java.util.ArrayList;

/** Loads the status pictures (.jpg) and videos (.mp4) of the app's statuses folder into the story list. */
public class getImages extends AsyncTask<Void, Void, ArrayList<StoryOb>> {
    final Activity activity;
    final StoryAd adapter;

    public getImages(Activity activity, StoryAd adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    protected ArrayList<StoryOb> doInBackground(Void... params) {
        ArrayList<StoryOb> found = new ArrayList<>();
        // listFiles returns null when the folder is missing or cannot be read.
        File[] files = new File(Environment.getExternalStorageDirectory(), GB.GBWA() + "/Media/.Statuses").listFiles();
        // In that case the result is an empty list, so onPostExecute still clears the adapter.
        if (files == null)
            return found;
        for (File file : files) {
            // The suffix test is case-sensitive, so a file named a.JPG is skipped.
            if (file.getName().endsWith(".jpg") || file.getName().endsWith(".mp4")) {
                StoryOb item = new StoryOb();
                item.path = file.getAbsolutePath();
                item.date = file.lastModified();
                found.add(item);
            }
        }
        return found;
    }

    @Override
    protected void onPostExecute(ArrayList<StoryOb> found) {
        // Clearing first makes each run replace the list instead of adding to it.
        adapter.clear();
        for (StoryOb item : found)
            adapter.addItem(item);
        adapter.notifyDataSetChanged();
    }
}
