/*
 * The same dialog with muted() returning false, so its message, its button and the value written
 * to MuteStore all switch to unmuting.
 */
package com.fenvilor;

import android.app.Fragment;

/** Asks before unmuting a contact's statuses. */
public class StatusConfirmUnmuteDialogFragment extends StatusConfirmMuteDialogFragment {
    public static StatusConfirmUnmuteDialogFragment newInstance(String jid, Fragment target) {
        return asking(new StatusConfirmUnmuteDialogFragment(), jid, target);
    }

    @Override
    boolean muted() {
        return false;
    }
}
