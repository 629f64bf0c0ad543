/*
 * Fills a list of font rows, picking every row's content from its position. onBindViewHolder
 * chooses a file name for the position and sets the shared field arabicSelected through
 * setArabicState. It then uses that field to label the row and to choose the preview sentence, and
 * applyPreviewFont draws the preview in the row's font. A tap on the row's download text shows a
 * toast, sets GB.isrestart and passes a file name to GB.setFont, while a tap on the row body goes
 * to the FontClickListener given to setListener. Positions 1 to 30 map to the same file names in
 * three separate switches (label check, click, preview), so adding or moving a font means editing
 * all three plus setArabicState.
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
import android.widget.Toast;

import com.gb.atnfas.GB;
import com.gb.atnfas.R;
import com.gb.atnfas.StoryOb;

import java.util.ArrayList;

/**
 * Adapter for the font picker. Each row's font is fixed by its position, 0 to 30, and not by the
 * StoryOb items, which only set the row count. A position above 30 keeps the initial name, shows
 * the preview with "font", and on click still shows the toast and sets the flag but calls no GB.setFont.
 */
public class FontsAd extends RecyclerView.Adapter<FontsAd.ViewHolder> {

    /**
     * Used as the context for layout and id lookups, preference reads, colors and toasts.
     */
    Activity activity;
    ArrayList<StoryOb> items = new ArrayList<>();
    /**
     * Receives taps on a row's main area; while it is null, such taps are ignored.
     */
    FontClickListener listener;
    /**
     * Shared by the whole adapter, not kept per row: it holds whatever the last bound position
     * set, and the same bind reads it later for the support label and the preview sentence.
     */
    boolean arabicSelected;

    /**
     * Stores only the activity; the list starts empty, so no rows show until items are added and
     * the RecyclerView is told of the change.
     */
    public FontsAd(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public FontsAd.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Inflates the layout found by the name "fonts_row" through GB.getlayout; viewType is
        // ignored, so every row uses this one layout, and false leaves attaching the view to the
        // RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(GB.getlayout("fonts_row", activity), parent, false);
        FontsAd.ViewHolder viewHolder = new FontsAd.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(FontsAd.ViewHolder holder, final int position) {
        // Read only by the comparison with the saved "gb_font" preference below; the click handler
        // and the preview each use their own switch.
        String fontToApply = "phont.ttf";
        switch (position) {
            case 0:
                fontToApply = "phont.ttf";
                break;
            case 1:
                fontToApply = "Iphone.ttf";
                break;
            case 2:
                fontToApply = "ProductSans.ttf";
                break;
            case 3:
                fontToApply = "Rekaa.ttf";
                break;
            case 4:
                fontToApply = "Comfortaa.ttf";
                break;
            case 5:
                fontToApply = "Kufi.ttf";
                break;
            case 6:
                fontToApply = "bunylips.ttf";
                break;
            case 7:
                fontToApply = "Nekar.ttf";
                break;
            case 8:
                fontToApply = "Transformers.ttf";
                break;
            case 9:
                fontToApply = "Almohannad.ttf";
                break;
            case 10:
                fontToApply = "HappyGiraffe.ttf";
                break;
            case 11:
                fontToApply = "AlmohanadBold.ttf";
                break;
            case 12:
                fontToApply = "Passing_Notes.ttf";
                break;
            case 13:
                fontToApply = "Mobily.ttf";
                break;
            case 14:
                fontToApply = "BeStillKnowHB.ttf";
                break;
            case 15:
                fontToApply = "ALMajd.ttf";
                break;
            case 16:
                fontToApply = "BowBabyFlo.ttf";
                break;
            case 17:
                fontToApply = "Aljazeera.ttf";
                break;
            case 18:
                fontToApply = "solid_3d.ttf";
                break;
            case 19:
                fontToApply = "Alarabiya.ttf";
                break;
            case 20:
                fontToApply = "Bauhaus.ttf";
                break;
            case 21:
                fontToApply = "Kufi_2.ttf";
                break;
            case 22:
                fontToApply = "CaviarDreams.ttf";
                break;
            case 23:
                fontToApply = "Markerfelt.ttf";
                break;
            case 24:
                fontToApply = "Cheri.ttf";
                break;
            case 25:
                fontToApply = "Motla_bold.ttf";
                break;
            case 26:
                fontToApply = "HaryPotter.ttf";
                break;
            case 27:
                fontToApply = "Zaman.ttf";
                break;
            case 28:
                fontToApply = "orange_juice.ttf";
                break;
            case 29:
                fontToApply = "Rosenio.ttf";
                break;
            case 30:
                fontToApply = "woodcutter_carnage.ttf";
                break;
        }
        // Must run before the two arabicSelected checks below. Example: binding position 3 sets it
        // true, so row 3 gets the Arabic label (or Applied) and the Arabic preview sentence;
        // binding position 4 next sets it false.
        setArabicState(position);
        // When GB.IsGB holds "GB", the button text comes from a lookup by name through GB.getID;
        // otherwise it comes from the app's compiled string resource. Both branches set the
        // gravity.
        if (GB.IsGB.equals("GB")) {
            holder.downloadText.setText(GB.getID("load_font", "string", activity));
            holder.downloadText.setGravity(Gravity.CENTER);
        } else {
            holder.downloadText.setText(R.string.load_font);
            holder.downloadText.setGravity(Gravity.CENTER);
        }

        // Row 0 hides the support label, so the saved-font check below never runs for it.
        if (position == 0) {
            holder.supportText.setVisibility(View.GONE);
        } else {
            holder.supportText.setVisibility(View.VISIBLE);
            // The label reads Applied when the saved "gb_font" preference equals this row's file
            // name, and otherwise names the script given by arabicSelected; GB.getLanguage picks
            // Arabic or English wording.
            if (arabicSelected) {
                if (GB.getShPString(activity, "gb_font").equals(fontToApply)) {

                    if (GB.getLanguage()) {
                        holder.supportText.setText("مطبق");
                    } else
                        holder.supportText.setText("Applied");

                } else {

                    if (GB.getLanguage()) {
                        holder.supportText.setText("عربي");
                    } else
                        holder.supportText.setText("Arabic");
                }
            } else {

                // Same saved-font check as in the Arabic branch, but the fallback label is the
                // English word whatever GB.getLanguage returns.
                if (GB.getShPString(activity, "gb_font").equals(fontToApply)) {

                    if (GB.getLanguage()) {
                        holder.supportText.setText("مطبق");
                    } else
                        holder.supportText.setText("Applied");

                } else holder.supportText.setText("English");

            }
        }

        // The sample sentence follows arabicSelected; for row 0, applyPreviewFont replaces it at
        // once, so the value left over from an earlier bind has no visible effect there.
        if (arabicSelected) {
            holder.previewText.setText("واتساب - معاينة الخط");

        } else holder.previewText.setText("FenviLor - Preview Font");
        // Must come after the setText above, because for position 0 it replaces the text instead
        // of changing the typeface.
        applyPreviewFont(position, holder.previewText);
        // Visibility and background are set on every bind because row views are recycled between
        // positions.
        holder.videoHolder.setVisibility(View.VISIBLE);

        // The download strip always uses the system holo blue color.
        int themeColor = ContextCompat.getColor(activity, android.R.color.holo_blue_dark);
        holder.downloadHolder.setBackgroundColor(themeColor);

        // A new listener replaces the recycled view's old one on every bind; it captures the
        // position passed to this bind.
        holder.downloadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // GB.getLanguage picks the toast wording, Arabic when it returns true.
                if (GB.getLanguage()) {
                    Toast.makeText(activity, "تم تطبيق الخط", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(activity, "Font Applied", Toast.LENGTH_SHORT).show();

                // A static field on GB that other code can read; this class only writes it, before
                // the switch runs.
                GB.isrestart = true;
                // Row 0 passes "default.ttf" here, a different name from the one the first switch
                // chose for it; since row 0 hides its label, that first name is never compared.
                switch (position) {
                    default:
                        break;
                    case 0:
                        GB.setFont("default.ttf");
                        break;
                    case 1:
                        GB.setFont("Iphone.ttf");
                        break;
                    case 2:
                        GB.setFont("ProductSans.ttf");
                        break;
                    case 3:
                        GB.setFont("Rekaa.ttf");
                        break;
                    case 4:
                        GB.setFont("Comfortaa.ttf");
                        break;
                    case 5:
                        GB.setFont("Kufi.ttf");
                        break;
                    case 6:
                        GB.setFont("bunylips.ttf");
                        break;
                    case 7:
                        GB.setFont("Nekar.ttf");
                        break;
                    case 8:
                        GB.setFont("Transformers.ttf");
                        break;
                    case 9:
                        GB.setFont("Almohannad.ttf");
                        break;
                    case 10:
                        GB.setFont("HappyGiraffe.ttf");
                        break;
                    case 11:
                        GB.setFont("AlmohanadBold.ttf");
                        break;
                    case 12:
                        GB.setFont("Passing_Notes.ttf");
                        break;
                    case 13:
                        GB.setFont("Mobily.ttf");
                        break;
                    case 14:
                        GB.setFont("BeStillKnowHB.ttf");
                        break;
                    case 15:
                        GB.setFont("ALMajd.ttf");
                        break;
                    case 16:
                        GB.setFont("BowBabyFlo.ttf");
                        break;
                    case 17:
                        GB.setFont("Aljazeera.ttf");
                        break;
                    case 18:
                        GB.setFont("solid_3d.ttf");
                        break;
                    case 19:
                        GB.setFont("Alarabiya.ttf");
                        break;
                    case 20:
                        GB.setFont("Bauhaus.ttf");
                        break;
                    case 21:
                        GB.setFont("Kufi_2.ttf");
                        break;
                    case 22:
                        GB.setFont("CaviarDreams.ttf");
                        break;
                    case 23:
                        GB.setFont("Markerfelt.ttf");
                        break;
                    case 24:
                        GB.setFont("Cheri.ttf");
                        break;
                    case 25:
                        GB.setFont("Motla_bold.ttf");
                        break;
                    case 26:
                        GB.setFont("HaryPotter.ttf");
                        break;
                    case 27:
                        GB.setFont("Zaman.ttf");
                        break;
                    case 28:
                        GB.setFont("orange_juice.ttf");
                        break;
                    case 29:
                        GB.setFont("Rosenio.ttf");
                        break;
                    case 30:
                        GB.setFont("woodcutter_carnage.ttf");
                        break;
                }


            }
        });
    }

    // Odd positions are Arabic fonts, even positions English ones; position 0 leaves the state unchanged.
    private void setArabicState(int position) {
        // Positions above 30 also fall to the default case and keep the value from the previous
        // bind.
        switch (position) {
            default:
                break;
            case 1:
                arabicSelected = true;
                break;
            case 2:
                arabicSelected = false;
                break;
            case 3:
                arabicSelected = true;
                break;
            case 4:
                arabicSelected = false;
                break;
            case 5:
                arabicSelected = true;
                break;
            case 6:
                arabicSelected = false;
                break;
            case 7:
                arabicSelected = true;
                break;
            case 8:
                arabicSelected = false;
                break;
            case 9:
                arabicSelected = true;
                break;
            case 10:
                arabicSelected = false;
                break;
            case 11:
                arabicSelected = true;
                break;
            case 12:
                arabicSelected = false;
                break;
            case 13:
                arabicSelected = true;
                break;
            case 14:
                arabicSelected = false;
                break;
            case 15:
                arabicSelected = true;
                break;
            case 16:
                arabicSelected = false;
                break;
            case 17:
                arabicSelected = true;
                break;
            case 18:
                arabicSelected = false;
                break;
            case 19:
                arabicSelected = true;
                break;
            case 20:
                arabicSelected = false;
                break;
            case 21:
                arabicSelected = true;
                break;
            case 22:
                arabicSelected = false;
                break;
            case 23:
                arabicSelected = true;
                break;
            case 24:
                arabicSelected = false;
                break;
            case 25:
                arabicSelected = true;
                break;
            case 26:
                arabicSelected = false;
                break;
            case 27:
                arabicSelected = true;
                break;
            case 28:
                arabicSelected = false;
                break;
            case 29:
                arabicSelected = true;
                break;
            case 30:
                arabicSelected = false;
                break;
        }
    }

    /**
     * Sets the preview's typeface by passing a file name to GB.setTypeface; row 0 instead leaves
     * the typeface untouched and only swaps the text for a default-font caption in the language
     * GB.getLanguage picks.
     */
    private void applyPreviewFont(int position, TextView previewText) {
        switch (position) {
            default:
                GB.setTypeface(previewText, "font");
                break;
            case 0:
                if (GB.getLanguage()) {
                    previewText.setText("الخط الافتراضي");
                } else previewText.setText("Default Font");
                break;
            case 1:
                GB.setTypeface(previewText, "Iphone.ttf");
                break;
            case 2:
                GB.setTypeface(previewText, "ProductSans.ttf");
                break;
            case 3:
                GB.setTypeface(previewText, "Rekaa.ttf");
                break;
            case 4:
                GB.setTypeface(previewText, "Comfortaa.ttf");
                break;
            case 5:
                GB.setTypeface(previewText, "Kufi.ttf");
                break;
            case 6:
                GB.setTypeface(previewText, "bunylips.ttf");
                break;
            case 7:
                GB.setTypeface(previewText, "Nekar.ttf");
                break;
            case 8:
                GB.setTypeface(previewText, "Transformers.ttf");
                break;
            case 9:
                GB.setTypeface(previewText, "Almohannad.ttf");
                break;
            case 10:
                GB.setTypeface(previewText, "HappyGiraffe.ttf");
                break;
            case 11:
                GB.setTypeface(previewText, "AlmohanadBold.ttf");
                break;
            case 12:
                GB.setTypeface(previewText, "Passing_Notes.ttf");
                break;
            case 13:
                GB.setTypeface(previewText, "Mobily.ttf");
                break;
            case 14:
                GB.setTypeface(previewText, "BeStillKnowHB.ttf");
                break;
            case 15:
                GB.setTypeface(previewText, "ALMajd.ttf");
                break;
            case 16:
                GB.setTypeface(previewText, "BowBabyFlo.ttf");
                break;
            case 17:
                GB.setTypeface(previewText, "Aljazeera.ttf");
                break;
            case 18:
                GB.setTypeface(previewText, "solid_3d.ttf");
                break;
            case 19:
                GB.setTypeface(previewText, "Alarabiya.ttf");
                break;
            case 20:
                GB.setTypeface(previewText, "Bauhaus.ttf");
                break;
            case 21:
                GB.setTypeface(previewText, "Kufi_2.ttf");
                break;
            case 22:
                GB.setTypeface(previewText, "CaviarDreams.ttf");
                break;
            case 23:
                GB.setTypeface(previewText, "Markerfelt.ttf");
                break;
            case 24:
                GB.setTypeface(previewText, "Cheri.ttf");
                break;
            case 25:
                GB.setTypeface(previewText, "Motla_bold.ttf");
                break;
            case 26:
                GB.setTypeface(previewText, "HaryPotter.ttf");
                break;
            case 27:
                GB.setTypeface(previewText, "Zaman.ttf");
                break;
            case 28:
                GB.setTypeface(previewText, "orange_juice.ttf");
                break;
            case 29:
                GB.setTypeface(previewText, "Rosenio.ttf");
                break;
            case 30:
                GB.setTypeface(previewText, "woodcutter_carnage.ttf");
                break;
        }
    }

    /**
     * Appends without notifying the RecyclerView, so callers must signal the change before a new
     * row appears; duplicates are kept and each adds a row.
     */
    public void addItem(StoryOb item) {
        items.add(item);
    }

    /**
     * Empties the list, also without any notify call.
     */
    void clear() {
        items.clear();
    }

    /**
     * Replaces any earlier listener; passing null turns row-body taps off.
     */
    public void setListener(FontsAd.FontClickListener eventListener) {
        listener = eventListener;
    }

    /**
     * Implemented by the hosting screen; position is the adapter position at tap time.
     */
    public interface FontClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * An inner, non-static class so that it can read activity and listener from the adapter that
     * created it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public LinearLayout mainHolder;
        public TextView downloadText;
        public LinearLayout downloadHolder;
        public ImageView storyImage;
        public LinearLayout videoHolder;
        public TextView supportText;
        public TextView previewText;

        /**
         * Each view is found by an id name through GB.getid; mainHolder must be present, since a
         * click listener is set on it right away, and the preview text lives in the view named
         * "play_video".
         */
        public ViewHolder(View v) {
            super(v);
            mainHolder = (LinearLayout) v.findViewById(GB.getid("mainHolder", activity));
            downloadText = (TextView) v.findViewById(GB.getid("dl_story", activity));
            downloadHolder = (LinearLayout) v.findViewById(GB.getid("dl_Holder", activity));
            storyImage = (ImageView) v.findViewById(GB.getid("image_story", activity));
            videoHolder = (LinearLayout) v.findViewById(GB.getid("holder_vid", activity));
            supportText = (TextView) v.findViewById(GB.getid("font_support", activity));
            previewText = (TextView) v.findViewById(GB.getid("play_video", activity));
            // Only the main area reports to listener; the download text gets its own handler in
            // onBindViewHolder.
            mainHolder.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the adapter is
            // updating, and that value is passed on unchanged.
            if (listener != null) {
                listener.onItemClick(itemView, getAdapterPosition());

            }
        }
    }
}
