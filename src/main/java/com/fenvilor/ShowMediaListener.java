/*
 * Click handler that builds a media screen intent from the activity's chat jid and the clicked
 * view, then starts it from that activity.
 */
package com.fenvilor;

import android.view.View;

/** "See more" of the media card: opens the chat's media, newest first. */
class ShowMediaListener implements View.OnClickListener {
    private final ChatInfoActivity activity;

    ShowMediaListener(ChatInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(MediaView.createIntent(null, activity.getJid(), activity, view, 5));
    }
}
