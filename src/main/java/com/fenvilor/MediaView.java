/*
 * Full-screen viewer for one media message of a chat. createIntent carries the jid and,
 * optionally, the message key. onCreate reloads the chat's media from MessageStore, picks the
 * keyed message or falls back to the first, and shows it as a playing video, a decoded photo or an
 * audio placeholder.
 */
package com.fenvilor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.fenvilor.data.MessageStore;
import com.fenvilor.protocol.media.MediaMessage;

import java.util.List;

/** One media item of a chat, full screen: a photo, or a video that plays; the chat's newest when no message is named. */
public class MediaView extends Activity {
    /** The view is the thumbnail the media opens from; origin tells which screen opens it. */
    public static Intent createIntent(MediaMessage message, String jid, Context context, View view, int origin) {
        // A null message adds no key extras; onCreate then falls back to the first message in the
        // list.
        Intent intent = new Intent(context, MediaView.class).putExtra("jid", jid).putExtra("origin", origin);
        if (message != null)
            intent.putExtra("key_id", message.key.id).putExtra("key_from_me", message.key.fromMe);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_view);
        String keyId = getIntent().getStringExtra("key_id");
        boolean fromMe = getIntent().getBooleanExtra("key_from_me", false);
        List<MediaMessage> messages = MessageStore.getInstance().getMediaMessages(getIntent().getStringExtra("jid"));
        MediaMessage shown = messages.isEmpty() ? null : messages.get(0);
        // A match needs both the id and fromMe, since a key consists of both. A null keyId never
        // matches, because equals(null) is false. If several messages match, the last one wins.
        for (MediaMessage message : messages)
            if (message.key.id.equals(keyId) && message.key.fromMe == fromMe)
                shown = message;
        // A chat with no media and no match closes the screen before any view is touched.
        if (shown == null) {
            finish();
            return;
        }
        // The shown message must have mediaData with a non-null file, or the title and the paths
        // below throw.
        setTitle(shown.mediaData.file.getName());
        ImageView image = findViewById(R.id.media_image);
        VideoView video = findViewById(R.id.media_video);
        // Message types 3 and 13 go to the VideoView, and playback starts at once. Type 1 is
        // decoded as a bitmap, and any other type shows the audio placeholder.
        if (shown.messageType == 3 || shown.messageType == 13) {
            image.setVisibility(View.GONE);
            video.setVideoPath(shown.mediaData.file.getPath());
            video.start();
        } else {
            video.setVisibility(View.GONE);
            if (shown.messageType == 1)
                image.setImageBitmap(BitmapFactory.decodeFile(shown.mediaData.file.getPath()));
            else
                image.setImageResource(R.drawable.gallery_audio_item);
        }
        ((TextView) findViewById(R.id.media_caption)).setText(getIntent().getStringExtra("caption"));
    }
}
