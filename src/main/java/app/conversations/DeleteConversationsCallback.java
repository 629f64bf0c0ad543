/*
 * Handles the two answers of the bulk-delete confirmation dialog; both dismiss it through
 * A0t(false, false). On confirm, the stored ids are turned into contact records, a wait toast is
 * shown on the host activity, and a background delete starts. The task receives the dialog's
 * checkbox state and the current elapsed-realtime time.
 */
package app.conversations;

import android.os.SystemClock;

import com.whatsapp.util.Log;
import com.fenvilor.ConversationsFragment$BulkDeleteConversationDialogFragment;
import com.fenvilor.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DeleteConversationsCallback implements DeleteConfirmationListener {
    public final ConversationsFragment$BulkDeleteConversationDialogFragment fragment;
    public final List selectedJids;

    public DeleteConversationsCallback(ConversationsFragment$BulkDeleteConversationDialogFragment bulkDeleteConversationDialogFragment, List list) {
        this.fragment = bulkDeleteConversationDialogFragment;
        this.selectedJids = list;
    }

    @Override
    public void onCancel() {
        this.fragment.A0t(false, false);
    }

    @Override
    public void onConfirm(boolean optionChecked) {
        Log.i("conversations/bulk-delete");
        this.fragment.A0t(false, false);
        ArrayList arrayList = new ArrayList();
        Iterator it = this.selectedJids.iterator();
        while (it.hasNext()) {
            // The contacts are gathered in the list's own order.
            arrayList.add(this.fragment.contactStore.getContact((JabberId) it.next()));
        }
        HostActivity hostActivity = this.fragment.getHostActivity();
        Preconditions.checkNotNull(hostActivity);
        // The host must be a DialogToastActivity, or this cast throws.
        DialogToastActivity dialogToastActivity = (DialogToastActivity) hostActivity;
        dialogToastActivity.showToast(R.string.register_wait_message);
        // The elapsed-realtime clock does not move when the wall clock changes.
        AsyncTaskExecutor.execute(new DeleteConversationsTask(arrayList, optionChecked, SystemClock.elapsedRealtime(), dialogToastActivity));
    }
}
