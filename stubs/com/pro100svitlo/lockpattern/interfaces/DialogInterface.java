/*
 * Stand-in for the lock-pattern library's dialog callbacks (com.pro100svitlo.lockpattern),
 * which no package registry serves: the members the app implements.
 */
package com.pro100svitlo.lockpattern.interfaces;

import android.widget.EditText;

public interface DialogInterface {
    /** Restore mode: the typed answer is the one kept in create mode. */
    void passRestoreConfirmed();

    /** Restore mode: the typed answer is another. */
    void passRestoreFailed();

    /** Create mode: the answer was kept. */
    void secondPassCreated(String newPass, EditText editTextNewPass);

    /** Create mode: no answer was set. */
    void setSecondPassCanceled();
}
