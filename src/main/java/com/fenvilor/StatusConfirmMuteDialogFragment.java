/*
 * Confirmation dialog for a contact's status mute setting. The factory stores the jid in the
 * arguments, so it survives re-creation of the fragment, and records the target fragment.
 * onCreateDialog turns muted() into the message, the button text and the value written to
 * MuteStore, so a subclass flips all three by overriding that one method. Closing the dialog in
 * any way resumes the target's playback.
 */
package com.fenvilor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.fenvilor.contact.ContactNames;
import com.fenvilor.data.ChatStore;
import com.fenvilor.statusplayback.content.BaseStatusPlaybackFragment;

/** Asks before muting a contact's statuses; mutes them through MuteStore. Its target fragment's playback resumes when it closes. */
public class StatusConfirmMuteDialogFragment extends DialogFragment {
    public static StatusConfirmMuteDialogFragment newInstance(String jid, Fragment target) {
        return asking(new StatusConfirmMuteDialogFragment(), jid, target);
    }

    /**
     * Generic so that each subclass's factory gets back its own type; request code 0 is passed
     * with the target.
     */
    static <T extends StatusConfirmMuteDialogFragment> T asking(T fragment, String jid, Fragment target) {
        Bundle arguments = new Bundle();
        arguments.putString("jid", jid);
        fragment.setArguments(arguments);
        fragment.setTargetFragment(target, 0);
        return fragment;
    }

    boolean muted() {
        return true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The contact's name fills the message. ChatStore returns a contact even when no name is
        // stored, and ContactNames then shows the number instead.
        String jid = getArguments().getString("jid");
        String name = ContactNames.getInstance().getDisplayName(ChatStore.getInstance().getContact(jid));
        return new AlertDialog.Builder(getActivity())
                .setMessage(getString(muted() ? R.string.mute_status_confirm : R.string.unmute_status_confirm, name))
                .setPositiveButton(muted() ? R.string.mute_status : R.string.unmute_status, (dialog, which) -> MuteStore.getInstance().setStatusMuted(jid, muted()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on confirm and on cancel alike; a target of any other type, or no target, is left
        // alone.
        if (getTargetFragment() instanceof BaseStatusPlaybackFragment)
            ((BaseStatusPlaybackFragment) getTargetFragment()).resumePlayback();
    }
}
