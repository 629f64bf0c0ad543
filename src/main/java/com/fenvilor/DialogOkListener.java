/*
 * Button handler that dismisses the encryption explanation dialog it was built for.
 */
package com.fenvilor;

import android.content.DialogInterface;

/** Closes the dialog. */
class DialogOkListener implements DialogInterface.OnClickListener {
    private final ChatInfoActivity.EncryptionExplanationDialogFragment fragment;

    DialogOkListener(ChatInfoActivity.EncryptionExplanationDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is closed through its fragment, so the fragment manager stops tracking it and
        // does not restore it later.
        fragment.dismiss();
    }
}
