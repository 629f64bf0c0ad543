/*
 * Dialog button handler that opens the encryption explanation page in whatever app handles web
 * links.
 */
package com.fenvilor;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Opens the page that explains end-to-end encryption. */
class LearnMoreListener implements DialogInterface.OnClickListener {
    private final ChatInfoActivity.EncryptionExplanationDialogFragment fragment;

    LearnMoreListener(ChatInfoActivity.EncryptionExplanationDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The address comes from the string resource. If no installed app can view it,
        // startActivity throws ActivityNotFoundException.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.encryption_learn_more_url))));
    }
}
