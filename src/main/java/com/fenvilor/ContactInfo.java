/*
 * Contact variant of the chat info screen, keyed by the intent's "jid". On creation it fills the
 * title, the photo or a default avatar, the media card, the starred count and the encryption row,
 * in that order, from ChatStore, MessageStore and IdentityManager.
 */
package com.fenvilor;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import com.fenvilor.data.ChatStore;
import com.fenvilor.data.MessageStore;
import com.gb.atnfas.GB;

import java.io.File;

/**
 * The contact info screen, started with "jid": the contact's photo (FenviLor/Profile Pictures/JID.jpg in
 * external storage), the chat's media, its starred messages and its encryption.
 */
public class ContactInfo extends ChatInfoActivity {
    private final MessageStore messageStore = MessageStore.getInstance();

    @Override
    public String getJid() {
        // The jid is read from the intent on every call rather than cached.
        return getIntent().getStringExtra("jid");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.contact_info);
        String jid = getJid();
        String name = ChatStore.getInstance().getContact(jid).displayName;
        // Without a display name the title is the text before '@': "123@x" becomes "123". The jid
        // must contain '@', because indexOf returns -1 and substring(0, -1) throws.
        setTitle(name != null ? name : jid.substring(0, jid.indexOf('@')));
        // The photo is looked up under GB.GBWA()'s folder in external storage, named by the full
        // jid.
        File photo = new File(Environment.getExternalStorageDirectory(), GB.GBWA() + "/Profile Pictures/" + jid + ".jpg");
        if (photo.exists())
            setProfilePhoto(BitmapFactory.decodeFile(photo.getPath()));
        else
            setPictureAndColor(R.drawable.avatar_contact, R.color.avatar_default);
        setMediaItems(messageStore.getMediaMessages(jid));
        startMediaTask();
        setStarredCount(messageStore.countStarred(jid, () -> false));
        // Each tap creates a new dialog fragment for this jid.
        findViewById(R.id.encryption_layout).setOnClickListener(
                view -> EncryptionExplanationDialogFragment.newInstance(jid).show(getFragmentManager(), null));
        ((TextView) findViewById(R.id.encryption_status)).setText(
                IdentityManager.getInstance().isVerified(jid) ? R.string.identity_verified : R.string.encryption_summary);
    }
}
