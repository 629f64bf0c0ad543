/*
 * Builds a 24-hour TimePickerDialog from the fragment's arguments and sends the chosen time to
 * whichever listener setCallBack stored beforehand.
 */
package com.gb.atnfas;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.os.Bundle;

/** A time picker dialog opened at the "hour" and "minute" arguments; the picked time goes to the listener given by setCallBack. */
public class TimePickerFragment extends DialogFragment {
    private TimePickerDialog.OnTimeSetListener callBack;

    public void setCallBack(TimePickerDialog.OnTimeSetListener callBack) {
        this.callBack = callBack;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // The caller must set arguments holding hour and minute, and call setCallBack before the
        // dialog is created; the final true selects the 24-hour view.
        return new TimePickerDialog(getActivity(), callBack, args.getInt("hour"), args.getInt("minute"), true);
    }
}
