/*
 * Two helpers for audio messages: a duration label built from the message's milliseconds, and a
 * placeholder drawable.
 */
package com.fenvilor.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.core.util.common.CommonUtils;
import com.fenvilor.LocaleSettings;
import com.fenvilor.R;
import com.fenvilor.protocol.media.AudioMessage;

/** Labels and placeholders of audio thumbnails. */
public class MediaThumbnails {
    public static String formatAudioDuration(LocaleSettings localeSettings, AudioMessage message) {
        // Whole seconds only: the integer division drops the rest, so 61999 ms is formatted as 61
        // seconds.
        return CommonUtils.formatDuration(localeSettings, message.durationMillis / 1000);
    }

    public static Drawable getAudioPlaceholder(Context context, AudioMessage message) {
        // Returns the one audio drawable resource whatever the message.
        return context.getDrawable(R.drawable.media_audio);
    }
}
