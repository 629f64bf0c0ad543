package com.fenvilor;

import android.app.Fragment;
import android.os.Bundle;

/** Asks before unmuting a contact's statuses. */
public class StatusConfirmUnmuteDialogFragment extends StatusConfirmMuteDialogFragment {
    public static StatusConfirmUnmuteDialogFragment newInstance(String jid, Fragment target) {
        StatusConfirmUnmuteDialogFragment fragment = new StatusConfirmUnmuteDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("jid", jid);
        fragment.setArguments(arguments);
        fragment.setTargetFragment(target, 0);
        return fragment;
    }

    @Override
    boolean muted() {
        return false;
    }
}
