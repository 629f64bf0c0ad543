/*
 * Downloads the theme server's themes.json in LoadThemesTask and shows it through a LazyAdapter.
 * The task parses the file into one string map per theme and sets the adapter on the list when it
 * finishes. The search field filters that adapter as the user types; until the download ends the
 * adapter is null, so typing then does nothing. fetch is also used by ImageLoader for preview
 * files.
 */
package com.gb.Themes;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import com.gb.atnfas.GB;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/** The downloadable themes: the theme server's list, searchable by name. */
public class CustomizedListView extends Activity {
    /**
     * Stays null until onPostExecute runs.
     */
    LazyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(GB.getlayout("themes_list", this));
        ((EditText) findViewById(GB.getID("themes_search", "id", this))).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change refilters by the whole current text of the field.
                if (adapter != null)
                    adapter.getFilter().filter(s);
            }

            public void afterTextChanged(Editable s) {
            }
        });
        // The server address ends in "/", so plain concatenation gives the file's address.
        new LoadThemesTask().execute(GB.getThemesServer() + "themes.json");
    }

    /** Reads the whole body at that address. */
    static byte[] fetch(String address) throws Exception {
        // The stream is closed on every path, and any network error goes to the caller.
        try (InputStream in = new URL(address).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads until read returns -1 at the end of the stream, collecting the whole body in
            // memory.
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    final class LoadThemesTask extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {
        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(String... address) {
            // Runs on a background thread, where Android allows network access.
            ArrayList<HashMap<String, String>> themes = new ArrayList<>();
            try {
                // The body must be UTF-8 text holding a JSON array of objects.
                JSONArray list = new JSONArray(new String(fetch(address[0]), "UTF-8"));
                for (int i = 0; i < list.length(); i++) {
                    JSONObject theme = list.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<>();
                    for (Iterator<String> keys = theme.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        // getString also turns numbers and booleans into their text, so every
                        // value in the map is a string.
                        map.put(key, theme.getString(key));
                    }
                    themes.add(map);
                }
            } catch (Exception e) {
                // Any failure, network or JSON, is only logged, and the themes parsed before it
                // are returned, possibly none, so the list shows what arrived.
                android.util.Log.e("themes", "list " + address[0], e);
            }
            return themes;
        }

        @Override
        protected void onPostExecute(ArrayList<HashMap<String, String>> themes) {
            // Runs on the main thread, so the list can be touched here.
            adapter = new LazyAdapter(CustomizedListView.this, themes, "i");
            ((ListView) findViewById(GB.getID("themes", "id", CustomizedListView.this))).setAdapter(adapter);
        }
    }
}
