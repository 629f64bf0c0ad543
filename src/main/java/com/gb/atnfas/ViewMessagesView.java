/*
 * A list adapter that sorts the given info list in place by rowId once, at construction, and draws
 * each row as a message bubble with a formatted date. viewType picks the drawing mode.
 * "view_Messages" applies the user's bubble, text and date colors. "revoked" swaps media and some
 * message types for a blue label. Any other value shows the plain text on a white bubble.
 */
package com.gb.atnfas;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ViewMessagesView extends BaseAdapter {
    private Activity activity;
    /**
     * This is the caller's own list, not a copy, so the sort in the constructor also reorders it
     * for the caller.
     */
    private ArrayList<info> messages;
    private String viewType;

    // Orders messages by their row id
    static class RowIdComparator implements Comparator<info> {
        public RowIdComparator() {
        }

        /**
         * Subtracts the row ids and casts to int: 7 against 3 gives 4, so row 3 comes first. Equal
         * ids give 0, and since Collections.sort is stable those rows keep their loaded order.
         */
        @Override
        public int compare(info info, info info2) {
            return (int) (info.rowId - info2.rowId);
        }
    }

    public ViewMessagesView(Activity a, ArrayList<info> m, String t) {
        this.activity = a;
        this.messages = m;
        this.viewType = t;
        // Sorting before any getView call means every position refers to the sorted order.
        sort(this.messages);
    }

    @Override
    public int getCount() {
        return this.messages.size();
    }

    @Override
    public Object getItem(int p) {
        // Returns the boxed position, not the info object at that position.
        return Integer.valueOf(p);
    }

    @Override
    public long getItemId(int p) {
        return p;
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        // A recycled row is reused as is, and a new one is inflated only when none is passed in.
        if (view == null) {
            view = LayoutInflater.from(this.activity).inflate(GB.getID("view_messages_row", "layout", this.activity), null);
        }
        TextView tvMessage = (TextView) view.findViewById(GB.getID("tv_message", "id", this.activity));
        TextView tvDate = (TextView) view.findViewById(GB.getID("message_date", "id", this.activity));
        Drawable d = ContextCompat.getDrawable(this.activity, GB.getID("view_messages_bubble", "drawable", this.activity));
        // A color filter is always set in one branch or the other, so a recycled row never keeps
        // the bubble color from an earlier position.
        if (GB.getBool(this.activity, "view_messages_bg_bubble_check") && this.viewType.equals("view_Messages")) {
            d.setColorFilter(GB.getIntfromKey(this.activity, "view_messages_bg_bubble_picker"), PorterDuff.Mode.SRC_ATOP);
        } else {
            d.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        }
        tvMessage.setBackgroundDrawable(d);
        if (this.viewType.equals("revoked")) {
            int mediaWaType = this.messages.get(position).mediaType;
            String mimeType = this.messages.get(position).mimeType;
            int messageType = this.messages.get(position).messageType;
            // For mediaType 0 the label depends on messageType: 4 or 14 gives "Contact", 5 with a
            // null mimeType gives "Location", and anything else shows the text in black.
            if (mediaWaType == 0) {
                if (messageType == 4 || messageType == 14) {
                    tvMessage.setText("Contact");
                    tvMessage.setTextColor(Color.BLUE);
                } else {
                    if (messageType == 5 && mimeType == null) {
                        tvMessage.setText("Location");
                        tvMessage.setTextColor(Color.BLUE);
                    } else {
                        tvMessage.setText(this.messages.get(position).text);
                        tvMessage.setTextColor(Color.BLACK);
                    }
                }
            } else if (mimeType != null) {
                if (mimeType.contains("image")) {
                    tvMessage.setText("Image");
                    tvMessage.setTextColor(Color.BLUE);
                } else if (mimeType.contains("video")) {
                    tvMessage.setText("Video");
                    tvMessage.setTextColor(Color.BLUE);
                } else if (mimeType.contains("application")) {
                    tvMessage.setText("Document");
                    tvMessage.setTextColor(Color.BLUE);
                } else if (mimeType.contains("audio")) {
                    tvMessage.setText("Audio");
                    tvMessage.setTextColor(Color.BLUE);
                } else {
                    tvMessage.setText("Media");
                    tvMessage.setTextColor(Color.BLUE);
                }
            } else {
                tvMessage.setText("Media");
                tvMessage.setTextColor(Color.BLUE);
            }
            tvDate.setText(GB.formatDate(this.messages.get(position).timestamp));
        } else {
            tvMessage.setText(this.messages.get(position).text);
            tvDate.setText(GB.formatDate(this.messages.get(position).timestamp));
        }
        // This runs after the text is set, so the user's colors override only in "view_Messages"
        // and GB mode; "revoked" rows keep their blue or black.
        if (this.viewType.equals("view_Messages") && GB.IsGB.equals("GB")) {
            if (GB.getBool(this.activity, "view_messages_msg_color_check")) {
                tvMessage.setTextColor(GB.getIntfromKey(this.activity, "view_messages_msg_color_picker"));
            }
            if (GB.getBool(this.activity, "view_messages_date_color_check")) {
                tvDate.setTextColor(GB.getIntfromKey(this.activity, "view_messages_date_color_picker"));
            }
        }
        return view;
    }

    /**
     * Sorts the raw list in place with RowIdComparator.
     */
    public static void sort(ArrayList arrayList) {
        Collections.sort(arrayList, new RowIdComparator());
    }
}
