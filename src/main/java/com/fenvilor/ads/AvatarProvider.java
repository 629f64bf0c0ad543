/*
 * Decodes the default contact picture from resources into a fresh Bitmap on every call; the ad
 * passed in does not change the result.
 */
package com.fenvilor.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fenvilor.R;
import com.gb.atnfas.GB;

/** Sponsors' pictures; an ad's sponsor has no photo here, so each shows the default picture. */
public class AvatarProvider {
    private static final AvatarProvider INSTANCE = new AvatarProvider();

    public static AvatarProvider getInstance() {
        return INSTANCE;
    }

    public Bitmap getDefaultAvatar(AdItem ad) {
        return BitmapFactory.decodeResource(GB.ctx.getResources(), R.drawable.avatar_contact);
    }
}
