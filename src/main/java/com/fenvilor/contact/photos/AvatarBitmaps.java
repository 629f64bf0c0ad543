package com.fenvilor.contact.photos;

import android.content.Context;
import android.widget.ImageView;

import com.fenvilor.R;
import com.fenvilor.RoundedDrawable;
import com.fenvilor.data.ContactInfo;

/** Contacts' pictures. This program keeps no contact photos, so each contact shows the default picture. */
public class AvatarBitmaps {
    private static final AvatarBitmaps INSTANCE = new AvatarBitmaps();

    public static AvatarBitmaps getInstance() {
        return INSTANCE;
    }

    public Loader createLoader(Context context) {
        return new Loader(context);
    }

    /** Sets contacts' pictures into views of one screen. */
    public static class Loader {
        private final Context context;

        Loader(Context context) {
            this.context = context;
        }

        public void bind(ContactInfo contact, ImageView view, boolean round) {
            int picture = contact.isGroup() ? R.drawable.avatar_group : R.drawable.avatar_contact;
            view.setImageDrawable(round ? new RoundedDrawable(context.getDrawable(picture)) : context.getDrawable(picture));
        }

        /** Ends the loader's work; it keeps none between binds. */
        public void release() {
        }
    }
}
