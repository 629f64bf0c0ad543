/*
 * Lists story files and binds each row from its item's path. Image paths load through Picasso's
 * shared instance and video paths through a private Picasso built with a VideoRequestHandler. Each
 * row's download text passes the file and a MIME type to GB.saveStatusFile. Every bind first
 * re-sorts the whole list with StoryOrderComparator, whose direction comes from the "sort_by_old"
 * preference, so a preference change followed by notifyDataSetChanged reorders the rows. Row taps
 * go to the StoryClickListener given to setListener, with the adapter position indexing the sorted
 * list.
 */
package com.gb.recyclerview;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gb.atnfas.GB;
import com.gb.atnfas.R;
import com.gb.atnfas.StoryOb;
import com.gb.atnfas.VideoRequestHandler;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The file path of each item decides the row type: "jpg" shows an image, "mp4" a video
 * thumbnail.
 */
public class StoryAd extends RecyclerView.Adapter<StoryAd.ViewHolder> {

    Activity activity;
    ArrayList<StoryOb> items = new ArrayList<>();
    StoryClickListener listener;
    VideoRequestHandler videoHandler;
    Picasso picasso;

    public StoryAd(Activity activity) {
        this.activity = activity;

        // Registered with the private Picasso below; its scheme also builds the load strings for
        // videos in onBindViewHolder.
        videoHandler = new VideoRequestHandler();

        // Built from the application context rather than the activity.
        picasso = new Picasso.Builder(activity.getApplicationContext())
                .addRequestHandler(videoHandler)
                .build();

    }

    @Override
    public int getItemCount() {
        return items.size();

    }

    @Override
    public StoryAd.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // viewType is ignored; every row uses the "story_row" layout.
        View v = LayoutInflater.from(parent.getContext()).inflate(GB.getlayout("story_row", activity), parent, false);
        StoryAd.ViewHolder viewHolder = new StoryAd.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Sorts the backing list in place on every bind, so the bound row and Story's click lookup
        // see the same order; if the preference changed, the order can shift between binds.
        sortItems(items);
        if (GB.IsGB.equals("GB")) {
            holder.downloadText.setText(GB.download);
            holder.downloadText.setGravity(Gravity.CENTER);
        } else {
            holder.downloadText.setText(R.string.download);
            holder.downloadText.setGravity(Gravity.CENTER);
        }

        // A path ending in neither "jpg" nor "mp4" matches no branch, so the recycled row keeps
        // its previous image, videoHolder visibility and download handler.
        final File file = new File(items.get(position).path);
        if (items.get(position).path.endsWith("jpg")) {


            // Hidden here and shown in the video branch, since a recycled row can switch between
            // types.
            holder.videoHolder.setVisibility(View.GONE);
            Picasso.with(activity).load(file).into(holder.storyImage);

            int themeColor = ContextCompat.getColor(activity, android.R.color.holo_blue_dark);
            holder.downloadHolder.setBackgroundColor(themeColor);
            holder.downloadText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GB.saveStatusFile(activity, file, "image/*");

                }
            });
        } else if (items.get(position).path.endsWith("mp4")) {

            // Video thumbnails go through the custom request handler's scheme
            picasso.load(videoHandler.scheme + ":" + file).into(holder.storyImage);
            int themeColor = ContextCompat.getColor(activity, android.R.color.holo_blue_dark);
            holder.downloadHolder.setBackgroundColor(themeColor);
            holder.videoHolder.setVisibility(View.VISIBLE);
            holder.downloadText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GB.saveStatusFile(activity, file, "video/*");

                }
            });
        }
    }

    /**
     * Appends without a notify call; the next bind re-sorts the list anyway.
     */
    void addItem(StoryOb item) {
        items.add(item);
    }

    /**
     * Empties the list without any notify call.
     */
    void clear() {
        items.clear();
    }

    public void setListener(StoryClickListener eventListener) {
        listener = eventListener;
    }

    public interface StoryClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public LinearLayout mainHolder;
        public TextView downloadText;
        public LinearLayout downloadHolder;
        public ImageView storyImage;
        public LinearLayout videoHolder;

        public ViewHolder(View v) {
            super(v);
            mainHolder = (LinearLayout) v.findViewById(GB.getid("mainHolder", activity));
            downloadText = (TextView) v.findViewById(GB.getid("dl_story", activity));
            downloadHolder = (LinearLayout) v.findViewById(GB.getid("dl_Holder", activity));
            storyImage = (ImageView) v.findViewById(GB.getid("image_story", activity));
            videoHolder = (LinearLayout) v.findViewById(GB.getid("holder_vid", activity));

            // Only the main area forwards taps; the download text gets its handler on each bind.
            mainHolder.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {


            if (listener != null) {
                // getAdapterPosition may be NO_POSITION (-1) during updates; it is passed on as
                // is.
                listener.onItemClick(itemView, getAdapterPosition());

            }

        }
    }

    /**
     * Takes a raw list; any exception from sorting is swallowed, and binding goes on with whatever
     * order the list then has.
     */
    public void sortItems(ArrayList arrayList) {
        try {
            Collections.sort(arrayList, new StoryAd.StoryOrderComparator());
        } catch (Exception ex) {
        }
    }

    class StoryOrderComparator implements Comparator<StoryOb> {
        public StoryOrderComparator() {
            super();
        }

        @Override
        public int compare(final StoryOb storyOb, final StoryOb storyOb2) {
            // Compares the date of each item: ascending when "sort_by_old" is true, otherwise
            // descending. A comparison that throws counts as equal, 0.
            int i = 0;
            try {
                // The preference is read on every comparison, so a single sort reads it many
                // times.
                if (GB.getBool(activity, "sort_by_old"))
                    i = storyOb.date.compareTo(storyOb2.date);
                else
                    i = storyOb2.date.compareTo(storyOb.date);
            } catch (Exception ex) {
            }
            return i;
        }
    }
}
