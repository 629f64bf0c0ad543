/*
 * Feeds a list of themes, one row per entry, with name, date, a "new" label and two preview images
 * that ImageLoader fetches. The apply button deletes older downloaded theme files, then asks
 * GB.StartDownload for a wallpaper and a theme XML. Tapping a preview opens ImageActivity with
 * that image's URL. Entries whose id is "2" build each URL from a stored base plus the theme name
 * and a fixed suffix, while other ids use the stored URL as it is. Filtering builds a new list in
 * the background and swaps it into hashMaps on publish; row positions always index that current
 * list.
 */
package com.gb.Themes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.gb.atnfas.GB;
import com.gb.atnfas.ImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * List adapter for theme rows. hashMaps is the list shown now; allThemes keeps the full list so
 * each filter starts again from every theme.
 */
public class LazyAdapter extends BaseAdapter implements Filterable {

	private Activity activity;
	private ArrayList<HashMap<String, String>> hashMaps;
	private ArrayList<HashMap<String, String>> allThemes;
	/**
	 * stringHashMap is the row bound most recently in getView, and stringHashMap1 is the row last
	 * applied or tapped; both are shared by every row and listener.
	 */
	HashMap<String, String> stringHashMap, stringHashMap1;
	/**
	 * These row views are reassigned on each getView call, so they only ever point at the most
	 * recently bound row.
	 */
	TextView name, date, newTheme;
	Button apply_btn;
	 /**
	  * Static, so each new adapter replaces the inflater for all instances.
	  */
	 private static LayoutInflater inflater=null;
	public ImageLoader imageLoader;
	private View vi;
	String UrlTheme;
	String newThemeStr="i";

	public LazyAdapter(Activity a, ArrayList<HashMap<String, String>> d,  String th) {
		activity = a;
		hashMaps = d;
		// Both fields start as the same list object until a filter publishes a new one.
		allThemes= d;
		newThemeStr= th;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader=new ImageLoader(activity.getApplicationContext());
	}

	/**
	 * Removes the wallpaper in any of three extensions plus the theme XML from the downloads
	 * folder under GB.GBWA(), each only if that file exists.
	 */
	private void DeleteThemeOld()

	{
		File f = new File (
				Environment.getExternalStorageDirectory().getAbsolutePath()+"/" + GB.GBWA() +"/Themes/downloads/Wallpaper.jpg");
		File f1 = new File (
				Environment.getExternalStorageDirectory().getAbsolutePath()+"/" + GB.GBWA() +"/Themes/downloads/Wallpaper.png");
		File f2 = new File (
				Environment.getExternalStorageDirectory().getAbsolutePath()+"/" + GB.GBWA() +"/Themes/downloads/Wallpaper.PNG");
		File f3 = new File (
				Environment.getExternalStorageDirectory().getAbsolutePath()+"/" + GB.GBWA() +"/Themes/downloads/com.fenvilor_gb.xml");
		if(f3.exists())
			GB.DeleteDirectory(f3);
		if(f.exists())
			GB.DeleteDirectory(f);
		if(f1.exists())
			GB.DeleteDirectory(f1);
		if(f2.exists())
			GB.DeleteDirectory(f2);
	}
	public void  apply_btn (final int position){

		// The position indexes hashMaps, so after filtering it refers to the filtered list, not
		// allThemes.
		stringHashMap1 = hashMaps.get(position);
		// Deletion happens before either download is requested.
		DeleteThemeOld();
		// First pass downloads the wallpaper, second pass the theme XML
		for( int x = 0; x  <= 1; x++) {
			if(x == 0)
			{
				// For id "2" the URL is built, so a base of "base/" and a name of "Blue" give
				// "base/Blue_bg.jpg" with type "jpg".
				if(  stringHashMap1.get("id").equals("2"))
					GB.StartDownload(activity, stringHashMap1.get("wp_theme_dl")
							+ stringHashMap1.get("name") + "_bg." + "jpg", "jpg", "n");
				else {
					String url = stringHashMap1.get("wp_theme_dl");
					// The type is the text after the last dot, so "a/wall.png" gives "png"; with
					// no dot, lastIndexOf is -1 and the whole URL becomes the type.
					String type = url.substring(url.lastIndexOf(".")+1,url.length());
					GB.StartDownload(activity,url,type,"n");
				}
			}
			else {
				// For id "2", a base of "base/" and a name of "Blue" give "base/Blue_xml.xml".
				if(  stringHashMap1.get("id").equals("2"))
					GB.StartDownload(activity, stringHashMap1.get("xml_theme_dl")
							+ stringHashMap1.get("name") + "_xml." + "xml", "xml", "y");
				else
					GB.StartDownload(activity, stringHashMap1.get("xml_theme_dl"), "xml", "y");
			}
		}
	}
	public int getCount() {
		// The count comes from the filtered list, so it shrinks while a query is active.
		return hashMaps.size();
	}

	public Filter getFilter() {
		return new Filter(){
			@Override
			protected FilterResults performFiltering(CharSequence charSequence) {
				final String query = charSequence.toString();
				// Resetting to the full list first lets a shorter query widen the results again.
				// An empty query returns every theme. This runs off the UI thread, so it works on
				// locals; the list shown changes only in publishResults.
				ArrayList<HashMap<String, String>> hashMaps= allThemes;
				if (!query.isEmpty()){
					final ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
					for (int i = 0; i < hashMaps.size(); i++) {
						HashMap<String, String> stringHashMap=hashMaps.get(i);
						// The match is a case-insensitive substring test on the name, so "BLU"
						// matches "Blue Sky".
						if (stringHashMap.get("name").toLowerCase().contains(query.toLowerCase())){
							list.add(stringHashMap);
						}
					}
					hashMaps=list;
				}
				final FilterResults results2 = new FilterResults();
				results2.values = hashMaps;
				return results2;
			}

			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				// The cast holds because performFiltering always puts an ArrayList in values.
				hashMaps = (ArrayList<HashMap<String, String>>) results.values;
				notifyDataSetChanged();
			}
		};
	}

	public Object getItem(int position) {
		// Returns the index itself; row data is read from hashMaps by position.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}
	 
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		vi = convertView;
        // A recycled convertView is reused, and list_row is inflated only for new rows; GB.getID
        // looks up the layout and view ids by name.
        if(convertView == null)
            vi = inflater.inflate(GB.getID("list_row", "layout", activity), null);

		name = (TextView)vi.findViewById(GB.getID("theme_name","id", activity));
		apply_btn=(Button)vi.findViewById(GB.getID("apply_theme_btn","id", activity));
		date = (TextView)vi.findViewById(GB.getID("theme_date","id", activity));
		newTheme = (TextView)vi.findViewById(GB.getID("new_theme","id", activity));

		ImageView image_conversation = (ImageView) vi.findViewById(GB.getID("image_wp","id", activity));
		ImageView image_chats = (ImageView) vi.findViewById(GB.getID("image_chats","id", activity));

		stringHashMap = hashMaps.get(position);
		// The "new" label shows only when datenew is present and equals date; a missing datenew
		// hides it.
		if(stringHashMap.get("datenew") == null)
			newTheme.setVisibility(View.GONE);
		else {
				if (stringHashMap.get("date").equals(stringHashMap.get("datenew")))
					newTheme.setVisibility(View.VISIBLE);
				else
					newTheme.setVisibility(View.GONE);
		}
		name.setText(stringHashMap.get("name"));
		date.setText(stringHashMap.get("date"));
		// For id "2", a base of "base/" and a name of "Blue" give the preview "base/Blue_wp.jpg";
		// the id "3" branch and the default branch both pass the stored URLs unchanged.
		if(stringHashMap.get("id").equals("2")) {
			imageLoader.DisplayImage(stringHashMap.get("image_conversation")
					+ stringHashMap.get("name") + "_wp.jpg", image_conversation);
			imageLoader.DisplayImage(stringHashMap.get("image_chats")
					+ stringHashMap.get("name") + "_chats.jpg", image_chats);
		}
		else if(stringHashMap.get("id").equals("3")) {
			imageLoader.DisplayImage(stringHashMap.get("image_conversation"), image_conversation);
			imageLoader.DisplayImage(stringHashMap.get("image_chats"), image_chats);
		}
		else {
			imageLoader.DisplayImage(stringHashMap.get("image_conversation"), image_conversation);
			imageLoader.DisplayImage(stringHashMap.get("image_chats"), image_chats);
		}
		// Listeners are set on every bind with the current position, so a recycled view acts on
		// the row it now shows.
		apply_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				LazyAdapter.this.apply_btn(position);
			}
		});
		image_conversation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The entry is read at click time, so a filter applied after binding changes which
				// theme this position opens.
				stringHashMap1 = hashMaps.get(position);
				if(stringHashMap1.get("id").equals("2")) {
					Intent i = new Intent(LazyAdapter.this.activity, ImageActivity.class);
					i.putExtra("url", stringHashMap1.get("image_conversation")
							+stringHashMap1.get("name") + "_wp." + "jpg");
					activity.startActivity(i);
				}else if(stringHashMap1.get("id").equals("3")){
					Intent i = new Intent(LazyAdapter.this.activity,ImageActivity.class);
					i.putExtra("url", stringHashMap1.get("image_conversation"));
					activity.startActivity(i);
				}else {
					Intent i=new Intent(LazyAdapter.this.activity,ImageActivity.class);
					i.putExtra("url", stringHashMap1.get("image_conversation"));
					activity.startActivity(i);
				}
			}
		});


		image_chats.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// This follows the same id rules as the conversation preview, with a "_chats.jpg"
				// suffix for id "2".
				stringHashMap1 = hashMaps.get(position);
				if(stringHashMap1.get("id").equals("2")) {
					Intent i = new Intent(LazyAdapter.this.activity, ImageActivity.class);
					i.putExtra("url", stringHashMap1.get("image_chats")
							+stringHashMap1.get("name") + "_chats." + "jpg");
					activity.startActivity(i);
				}else if(stringHashMap1.get("id").equals("3")){
					Intent i = new Intent(LazyAdapter.this.activity,ImageActivity.class);
					i.putExtra("url", stringHashMap1.get("image_chats"));
					activity.startActivity(i);
				}else {
					Intent i=new Intent(LazyAdapter.this.activity,ImageActivity.class);
					i.putExtra("url", stringHashMap1.get("image_chats"));
					activity.startActivity(i);
				}
			}
		});
		return vi;
	}
}
