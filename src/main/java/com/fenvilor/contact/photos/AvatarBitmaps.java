/*
 * Sets default contact and group pictures into image views, optionally clipped to a circle, and
 * makes rounded square bitmaps from a given picture. Loader and AvatarLoader are per-screen
 * helpers that hold their context or cache, and neither fetches or keeps photos.
 */
package com.fenvilor.contact.photos;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.fenvilor.R;
import com.fenvilor.RoundedDrawable;
import com.fenvilor.contact.ContactCache;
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
            // Groups, whose jids end in "@g.us", get the group picture; every other jid gets the
            // contact picture.
            int picture = contact.isGroup() ? R.drawable.avatar_group : R.drawable.avatar_contact;
            // Each bind makes a fresh drawable; round wraps it in RoundedDrawable so it is clipped
            // to a circle.
            view.setImageDrawable(round ? new RoundedDrawable(context.getDrawable(picture)) : context.getDrawable(picture));
        }

        /** Ends the loader's work; it keeps none between binds. */
        public void release() {
        }
    }

    /** The picture scaled to size x size pixels, its corners rounded with the radius. */
    public static Bitmap createRoundedAvatar(int size, int radius, Bitmap picture) {
        // ARGB_8888 keeps an alpha channel, so the corners outside the rounded rectangle stay
        // transparent.
        Bitmap avatar = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(picture, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix scale = new Matrix();
        // Each axis is scaled on its own, so a non-square picture is stretched: fitting 200 by 100
        // into size 50 scales by 0.25 and 0.5. CLAMP repeats the edge pixels for anything outside
        // the picture.
        scale.setScale((float) size / picture.getWidth(), (float) size / picture.getHeight());
        shader.setLocalMatrix(scale);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        // A radius of size / 2 makes the result a circle.
        new Canvas(avatar).drawRoundRect(new RectF(0, 0, size, size), radius, radius, paint);
        return avatar;
    }

    /** Sets the picture of the contact whose jid is the view's tag, from the photos the cache holds. */
    public static class AvatarLoader {
        private final ContactCache cache;

        public AvatarLoader(ContactCache cache) {
            this.cache = cache;
        }

        /** The cache holds no photos in this program, so the placeholder shows; animate is for a fetched photo. */
        public void load(ImageView view, Bitmap placeholder, boolean animate) {
            view.setImageBitmap(placeholder);
        }
    }
}
