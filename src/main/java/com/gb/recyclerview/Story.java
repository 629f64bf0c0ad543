/*
 * Shows story files in a one-column list. onCreate runs the storage-permission check first, then
 * builds the RecyclerView with a StoryAd adapter, and starts a getImages object given that adapter
 * only when permissionGranted is true. The options menu stores the chosen order in the
 * "sort_by_new" and "sort_by_old" preferences and calls notifyDataSetChanged, and the adapter
 * reads "sort_by_old" each time it re-sorts during a bind. A row tap reaches itemClickListener,
 * which opens a path ending in "jpg" in ImageActivity and any other path in an outside viewer as
 * video.
 */
package com.gb.recyclerview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import com.gb.atnfas.GB;
import com.gb.atnfas.ImageActivity;
import com.gb.atnfas.R;
import com.fenvilor.DialogToastActivity;

import java.lang.reflect.Method;

public class Story extends DialogToastActivity {


    private RecyclerView recyclerView;
    protected Toolbar toolbar;
    private StaggeredGridLayoutManager layoutManager;
    private StoryAd adapter;
    /**
     * Set true by requestStoragePermission on API 23 and above when the check reports granted, or
     * directly in onCreate below API 23; it decides whether getImages runs.
     */
    boolean permissionGranted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(GB.getlayout("story_activity", this));
        // Runs before the view setup; when it asks for the permission it also calls finish(), but
        // onCreate still runs to its end, and getImages is skipped because the flag stays false.
        requestStoragePermission();
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(Story.this, android.R.color.holo_blue_dark));
        }
        if (GB.IsGB.equals("GB")) {
            getSupportActionBar()
                    .setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(Story.this, android.R.color.holo_blue_dark)));

            if (GB.getLanguage()) {
                getSupportActionBar().setTitle("الستوري");
            } else getSupportActionBar().setTitle("Story");
        }

        // One column laid out vertically, so the staggered grid acts as a plain list.
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView = (RecyclerView) findViewById(GB.getid("list_story", this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        adapter = new StoryAd(this);
        recyclerView.setAdapter(adapter);

        // Receives the adapter; it is started below only after the flag has its final value.
        final getImages gI = new getImages(this, adapter);

        // Runtime permissions only exist from API 23 on
        if (Build.VERSION.SDK_INT >= 23) {
        } else permissionGranted = true;
        if (permissionGranted)
            gI.execute();
        // itemClickListener is a field initialized with the instance, so it already exists here.
        adapter.setListener(itemClickListener);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final SubMenu subMenu;
        if (GB.IsGB.equals("GB")) {
            // Sub-menu id 2 at order 4; its items use ids 4 ("sort_by_new") and 5 ("sort_by_old")
            // in group 6, the ids that onOptionsItemSelected matches.
            subMenu = menu.addSubMenu(0, 2, 4, GB.group_sort_by);
            subMenu.setIcon(GB.ic_action_sort);
        } else {
            subMenu = menu.addSubMenu(0, 2, 4, R.string.group_sort_by);
            subMenu.setIcon(R.drawable.ic_action_sort);
        }
        menu.findItem(2).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        if (GB.IsGB.equals("GB")) {

            // Item 4 is checked whenever "sort_by_old" is false, even if "sort_by_new" is false
            // too; that matches the comparator, which sorts descending unless "sort_by_old" is
            // true.
            if (!GB.getBool(this, "sort_by_old"))
                subMenu.add(6, 4, 1, GB.group_sort_by_2).setChecked(true);
            else
                subMenu.add(6, 4, 1, GB.group_sort_by_2).setChecked(GB.getBool(this, "sort_by_new"));
            subMenu.add(6, 5, 2, GB.group_sort_by_3).setChecked(GB.getBool(this, "sort_by_old"));
        } else {
            if (!GB.getBool(this, "sort_by_old"))
                subMenu.add(6, 4, 1, R.string.group_sort_by_2).setChecked(true);
            else
                subMenu.add(6, 4, 1, R.string.group_sort_by_2).setChecked(GB.getBool(this, "sort_by_new"));
            subMenu.add(6, 5, 2, R.string.group_sort_by_3).setChecked(GB.getBool(this, "sort_by_old"));
        }
        // Makes group 6 exclusive, so checking one item unchecks the other.
        subMenu.setGroupCheckable(6, true, true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId;
        switch (itemId = item.getItemId()) {
            default: {
                return super.onOptionsItemSelected(item);
            }
            case 4:
            case 5: {
                if (itemId == 4) {
                    // Writes only on a real change: both flags are set as a pair, the item is
                    // checked from the stored value, and notifyDataSetChanged makes the visible
                    // rows rebind, which re-sorts the list in StoryAd.
                    if (!GB.getBool(this, "sort_by_new")) {
                        GB.putBool(this, "sort_by_new", true);
                        GB.putBool(this, "sort_by_old", false);
                        item.setChecked(GB.getBool(this, "sort_by_new"));
                        adapter.notifyDataSetChanged();
                    }
                } else if (itemId == 5 && !GB.getBool(this, "sort_by_old")) {
                    GB.putBool(this, "sort_by_old", true);
                    GB.putBool(this, "sort_by_new", false);
                    item.setChecked(GB.getBool(this, "sort_by_old"));
                    adapter.notifyDataSetChanged();
                }
                // Ids 4 and 5 count as handled even when the choice was already active and nothing
                // was written.
                return true;
            }
        }

    }

    // The permission methods are looked up by reflection; without the permission the activity asks for it and closes.
    private void requestStoragePermission() {


        if (Build.VERSION.SDK_INT >= 23) {

            try {
                final Method checkSelfPermission = Activity.class.getMethod("checkSelfPermission", String.class);
                // invoke returns the int result boxed, so it goes through toString and parseInt; 0
                // is PackageManager.PERMISSION_GRANTED. Any reflection failure is swallowed and
                // leaves the flag false.
                if (Integer.parseInt(checkSelfPermission.invoke(this, "android.permission.WRITE_EXTERNAL_STORAGE").toString()) == 0) {
                    permissionGranted = true;
                }
            } catch (Exception ex) {
            }


            if (!permissionGranted) {
                try {
                    final Method requestPermissions = Activity.class.getMethod("requestPermissions", String[].class, Integer.TYPE);
                    // 74565 is the request code; this class overrides no callback that reads the
                    // result.
                    requestPermissions.invoke(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 74565);
                    // Reached only if the request call did not throw; on failure the activity
                    // stays open without starting getImages.
                    finish();
                } catch (Exception ex2) {
                }
            }
        }
    }

    /**
     * Reads adapter at tap time, so position indexes the adapter's current, sorted list.
     */
    StoryAd.StoryClickListener itemClickListener = new StoryAd.StoryClickListener() {
        @Override
        public void onItemClick(View v, int position) {

            // If no app can handle the intent, the ActivityNotFoundException is swallowed and the
            // tap does nothing.
            try {
                // The suffix test is case-sensitive, and any path not ending in "jpg" is handed on
                // as video.
                if (adapter.items.get(position).path.endsWith("jpg")) {

                    Intent intent = new Intent(Story.this, ImageActivity.class);
                    intent.putExtra("url", adapter.items.get(position).path);
                    startActivity(intent);
                } else {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(adapter.items.get(position).path), "video/*");
                    startActivity(intent);
                }
            } catch (ActivityNotFoundException e) {
            }

        }
    };
}
