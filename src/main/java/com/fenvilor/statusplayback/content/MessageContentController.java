/*
 * The shared binding of status pages. bind chooses between the picture and the text by the
 * message's class and always fills the details line with the status's date and time. Subclasses
 * that add views call it first.
 */
package com.fenvilor.statusplayback.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvilor.MediaData;
import com.fenvilor.R;
import com.fenvilor.core.ThumbnailCache;
import com.fenvilor.protocol.Message;
import com.fenvilor.protocol.media.MediaMessage;
import com.fenvilor.statusplayback.StatusPlaybackProgressView;

import java.text.DateFormat;
import java.util.Date;

/** A page that shows one status: a text in a StatusTextView, or a picture; each plays 5 seconds. */
abstract class MessageContentController extends ContentController {
    final Message message;

    MessageContentController(View view, StatusPlaybackProgressView progressBar, Message message, BaseStatusPlaybackFragment.PlaybackPage page) {
        super(view, progressBar, page, 5000);
        this.message = message;
    }

    @Override
    protected void bind() {
        TextView text = view.findViewById(R.id.text);
        ImageView image = view.findViewById(R.id.image);
        if (message instanceof MediaMessage) {
            MediaData media = ((MediaMessage) message).mediaData;
            // Pictures get the title shade; text pages leave titleProtection at its default of
            // false.
            controls.titleProtection = true;
            text.setVisibility(View.GONE);
            // Without a file, the image view stays visible but gets no bitmap. With one, getBitmap
            // runs on the main thread here, the same lookup StatusPrefetcher makes ahead of time
            // on a pool thread.
            if (media.file != null)
                image.setImageBitmap(ThumbnailCache.getInstance().getBitmap(media.file));
        } else {
            image.setVisibility(View.GONE);
            text.setText(message.data);
        }
        ((TextView) view.findViewById(R.id.details)).setText(DateFormat.getDateTimeInstance().format(new Date(message.timestamp)));
    }
}
