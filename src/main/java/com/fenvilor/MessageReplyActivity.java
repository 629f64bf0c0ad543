/*
 * Base screen for replying to a status. onCreate looks up the status in StatusMessageStore and
 * closes when it is missing. Otherwise it inflates the entry and send button, and send() passes
 * trimmed text to MessageSender. Subclasses supply onStatusStart and onStatusStop, which run only
 * while a status is loaded.
 */
package com.fenvilor;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fenvilor.data.StatusMessageStore;
import com.fenvilor.protocol.Message;

/**
 * Replies to a status: an entry and a send button over the screen. The status is the intent's "key_id" among
 * the statuses of "jid"; when it is not kept, the screen closes. Send hands the text to MessageSender as a
 * reply to the status and closes the screen; an empty entry sends nothing.
 */
public abstract class MessageReplyActivity extends Activity {
    public View rootLayout;
    /** The entry and the send button. */
    public View replyContainer;
    public Message statusMessage;
    private EditText entry;

    /** Called when the screen starts and stops. */
    protected abstract void onStatusStart();

    protected abstract void onStatusStop();

    /** The room kept between the reply box and the bottom of the visible area; none here. */
    protected int getBottomOffset() {
        // Subclasses override this to keep room between the reply box and the bottom of the
        // visible area.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookup runs before setContentView, so a missing status closes the screen without
        // inflating a layout, and rootLayout, replyContainer and entry stay null.
        statusMessage = StatusMessageStore.getInstance().getMessage(getIntent().getStringExtra("jid"), getIntent().getStringExtra("key_id"));
        if (statusMessage == null) {
            finish();
            return;
        }
        setContentView(R.layout.message_reply);
        rootLayout = findViewById(R.id.reply_root);
        replyContainer = findViewById(R.id.reply_container);
        entry = findViewById(R.id.entry);
        findViewById(R.id.send).setOnClickListener(view -> send());
    }

    private void send() {
        // The text is trimmed first, so a whitespace-only entry counts as empty and sends nothing.
        String text = entry.getText().toString().trim();
        if (text.isEmpty())
            return;
        MessageSender.getInstance().sendStatusReply(statusMessage, text);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The null check keeps onStatusStart and onStatusStop paired, and limits both to a screen
        // that actually loaded a status.
        if (statusMessage != null)
            onStatusStart();
    }

    @Override
    protected void onStop() {
        // The subclass stops its status work before the framework's onStop runs.
        if (statusMessage != null)
            onStatusStop();
        super.onStop();
    }
}
