/*
 * Runs the contextual action bar shown while chats are multi-selected in the conversation list.
 * onCreateActionMode builds every menu item once and keeps them in fields. onPrepareActionMode
 * recomputes titles and visibility from the fragment's selectedJids each time the mode is prepared
 * or invalidated. onActionItemClicked dispatches on the item id to the fragment's stores,
 * managers, dialogs or background tasks. onDestroyActionMode resets the fragment's selection and
 * drops its actionMode reference. The callback holds almost no state of its own: the selection
 * set, stores and managers all live on the wrapped fragment, and the callbacks read and change
 * them in place.
 */
package app.conversations;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.whatsapp.jid.Jid;
import com.whatsapp.util.Log;
import com.fenvilor.ConversationsFragment;
import com.fenvilor.ConversationsFragment$BulkLeaveGroupsDialogFragment;
import com.fenvilor.GroupChatInfo;
import com.fenvilor.ListChatInfo;
import com.fenvilor.MuteDialogFragment;
import com.fenvilor.R;
import com.fenvilor.dialogs.CreateOrAddToContactsDialog;
import com.fenvilor.yo.yo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The callbacks must run in framework order: onCreateActionMode fills the item fields that
 * onPrepareActionMode and the click handler rely on.
 */
public class ConversationsActionModeCallback implements ActionModeCallback {
    /**
     * The fragment whose selection set, resources, stores and managers every callback reads and
     * changes directly.
     */
    public final ConversationsFragment conversationsFragment;
    /**
     * Collects the overflow item ids in onCreateActionMode and is applied to the menu at the end
     * of each onPrepareActionMode.
     */
    public final MenuVisibilityHelper menuVisibilityHelper;

    /**
     * These item fields stay null until onCreateActionMode runs; onPrepareActionMode dereferences
     * them without checks, so it must not run before creation.
     */
    public MenuItem addContactItem;
    public MenuItem archiveItem;
    public MenuItem contactInfoItem;
    public MenuItem deleteItem;
    public MenuItem leaveItem;
    public MenuItem markReadItem;
    public MenuItem markUnreadItem;
    public MenuItem muteItem;
    public MenuItem pinItem;
    public MenuItem selectAllItem;
    public MenuItem shortcutItem;
    public MenuItem unarchiveItem;
    public MenuItem unmuteItem;
    public MenuItem unpinItem;

    public ConversationsActionModeCallback(ConversationsFragment conversationsFragment) {
        this.conversationsFragment = conversationsFragment;
        menuVisibilityHelper = new MenuVisibilityHelper();
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        // Each branch returns true once it has handled its item; an unknown id returns false, so
        // the click is not consumed.
        int itemId = menuItem.getItemId();
        if (itemId == R.id.menuitem_conversations_archive) {
            // The selection is copied into a new list before updateSelectionState(0) runs, so the
            // posted task works on the chats chosen at click time, not on the live set. The
            // archived set is captured at the same moment.
            ArrayList arrayList = new ArrayList(this.conversationsFragment.selectedJids);
            Set<JabberId> archivedJids = this.conversationsFragment.archiveManager.getArchivedJids();
            this.conversationsFragment.updateSelectionState(0);
            // View.post defers the archive work to a later pass of the main thread's queue, after
            // the current click handling returns.
            this.conversationsFragment.listView.post(new ArchiveConversationsTask(this, arrayList, archivedJids));
            return true;
        } else if (itemId == R.id.menuitem_conversations_unarchive) {
            // Same copy-then-post order as archive, so the task keeps the selection as it was at
            // click time.
            ArrayList arrayList = new ArrayList(this.conversationsFragment.selectedJids);
            this.conversationsFragment.updateSelectionState(0);
            this.conversationsFragment.listView.post(new UnarchiveConversationsTask(this, arrayList));
            return true;
        } else if (itemId == R.id.menuitem_conversations_delete) {
            // The resolved id is stored on the fragment before it is tested. Three outcomes
            // follow: a non-null id opens the single-chat dialog, a null id with an empty
            // selection does nothing, and anything else starts a bulk delete.
            this.conversationsFragment.contactJid = ConversationsFragment.resolveContactJid(this.conversationsFragment);
            JabberId contactJid = this.conversationsFragment.contactJid;
            if (contactJid != null) {
                ConversationsFragment fragment = this.conversationsFragment;
                LeaveGroupListener leaveGroupListener = new LeaveGroupListener(fragment, fragment.contactJid);
                ConversationsDialogHelper.showLeaveGroupDialog(fragment.uiHandler, fragment.chatStore, contactJid, leaveGroupListener);
                return true;
            } else if (this.conversationsFragment.selectedJids.size() == 0) {
                return true;
            } else {
                // The same callback object is given to both the task and the delayed runnable, so
                // both refer to one callback.
                BulkDeleteCallback bulkDeleteCallback = new BulkDeleteCallback(this);
                ConversationsFragment fragment = this.conversationsFragment;
                BulkDeleteAsyncTask bulkDeleteAsyncTask = new BulkDeleteAsyncTask(fragment.chatStore, fragment.selectedJids, bulkDeleteCallback);
                AsyncTaskExecutor.execute(bulkDeleteAsyncTask, new Void[0]);
                // Hands the running delete task to the callback after a short delay
                DelayedRunnable delayedRunnable = new DelayedRunnable(bulkDeleteAsyncTask, bulkDeleteCallback);
                fragment.uiHandler.handler.postDelayed(delayedRunnable, 500L);
                return true;
            }
        } else if (itemId == R.id.menuitem_conversations_leave) {
            // A null resolved id opens the bulk leave dialog for the whole selection; otherwise
            // only the resolved chat gets the single leave dialog.
            this.conversationsFragment.contactJid = ConversationsFragment.resolveContactJid(this.conversationsFragment);
            if (this.conversationsFragment.contactJid == null) {
                ConversationsFragment fragment = this.conversationsFragment;
                ConversationsFragment.showDialog(fragment, new ConversationsFragment$BulkLeaveGroupsDialogFragment(), false);
                return true;
            }
            ConversationsFragment fragment = this.conversationsFragment;
            LeaveGroupListener leaveGroupListener = new LeaveGroupListener(fragment, fragment.contactJid);
            ConversationsDialogHelper.showLeaveGroupDialog(fragment.uiHandler, fragment.chatStore, fragment.contactJid, leaveGroupListener);
            return true;
        } else if (itemId == R.id.menuitem_conversations_mute) {
            // Muting one resolved chat builds the dialog from that contact's id; otherwise the
            // whole selection goes to the dialog through its arguments.
            this.conversationsFragment.contactJid = ConversationsFragment.resolveContactJid(this.conversationsFragment);
            if (this.conversationsFragment.contactJid != null) {
                ContactInfo contact = this.conversationsFragment.contactStore.getContact(this.conversationsFragment.contactJid);
                // The contact's id is read as a JabberId and checked for null before it reaches
                // the dialog factory.
                Jid jid = contact.getJid(JabberId.class);
                Preconditions.checkNotNull(jid);
                DialogFragment newInstance = MuteDialogFragment.newInstance((JabberId) jid);
                ConversationsFragment.setMuteDialog(contact, newInstance);
                // The fragment is cast to BaseConversationsFragment to reach its fragmentManager,
                // which must be non-null before the dialog is shown.
                FragmentHost fragmentManager = ((BaseConversationsFragment) this.conversationsFragment).fragmentManager;
                Preconditions.checkNotNull(fragmentManager);
                newInstance.A0s(fragmentManager, (String) null);
                return true;
            }
            LinkedHashSet linkedHashSet = this.conversationsFragment.selectedJids;
            MuteDialogFragment muteDialogFragment = new MuteDialogFragment();
            Bundle bundle = new Bundle();
            // The selection travels as a string list under the "jids" argument key, so the dialog
            // receives every selected chat rather than a single id.
            bundle.putStringArrayList("jids", ConversationUtils.toJidList(linkedHashSet));
            muteDialogFragment.setArguments(bundle);
            FragmentHost fragmentManager = ((BaseConversationsFragment) this.conversationsFragment).fragmentManager;
            Preconditions.checkNotNull(fragmentManager);
            muteDialogFragment.A0s(fragmentManager, (String) null);
            return true;
        } else if (itemId == R.id.menuitem_conversations_unmute) {
            // Special ids are skipped, so unmute changes only ordinary chats; the selection state
            // is updated afterward whether or not any chat changed.
            Iterator it = this.conversationsFragment.selectedJids.iterator();
            while (it.hasNext()) {
                JabberId jabberId = (JabberId) it.next();
                if (!ConversationUtils.isSpecialJid(jabberId)) {
                    this.conversationsFragment.muteManager.setMuted(jabberId, false);
                }
            }
            this.conversationsFragment.updateSelectionState(1);
            return true;
        } else if (itemId == R.id.menuitem_conversations_pin) {
            // Only chats that are not pinned yet
            HashSet<JabberId> hashSet = new HashSet<>(this.conversationsFragment.selectedJids);
            hashSet.removeAll(this.conversationsFragment.archiveManager.getArchivedJids());
            // The toast's plural form is chosen by this count, taken before the loop skips special
            // ids. For example, three chats of which one is special give a count of 3 while only
            // two are pinned.
            int size = hashSet.size();
            int pinnedCount = this.conversationsFragment.archiveManager.getArchivedJids().size() + size;
            for (JabberId jabberId : hashSet) {
                if (!ConversationUtils.isSpecialJid(jabberId)) {
                    ConversationsFragment fragment = this.conversationsFragment;
                    // The provider is asked for a new order value for each chat, in the iteration
                    // order of the HashSet.
                    fragment.pinChat(jabberId, fragment.pinOrderProvider.nextOrder());
                }
            }
            this.conversationsFragment.updateSelectionState(1);
            ConversationsFragment fragment = this.conversationsFragment;
            fragment.uiHandler.showToast(fragment.resources.getQuantityString(R.plurals.pin_toast, size), 0);
            return true;
        } else if (itemId == R.id.menuitem_conversations_unpin) {
            // The count is read before any chat is unpinned, and it picks the plural form of the
            // toast.
            int size = this.conversationsFragment.selectedJids.size();
            Iterator it = this.conversationsFragment.selectedJids.iterator();
            while (it.hasNext()) {
                this.conversationsFragment.unpinChat((JabberId) it.next());
            }
            this.conversationsFragment.updateSelectionState(1);
            ConversationsFragment fragment = this.conversationsFragment;
            fragment.uiHandler.showToast(fragment.resources.getQuantityString(R.plurals.unpin_toast, size), 0);
            return true;
        } else if (itemId == R.id.menuitem_conversations_create_shortcuit) {
            // A shortcut is made only when a single chat resolves; the selection state is updated
            // with 2 in either case.
            this.conversationsFragment.contactJid = ConversationsFragment.resolveContactJid(this.conversationsFragment);
            JabberId contactJid = this.conversationsFragment.contactJid;
            if (contactJid != null) {
                this.conversationsFragment.shortcutManager.createShortcut(this.conversationsFragment.contactStore.getContact(contactJid));
            }
            this.conversationsFragment.updateSelectionState(2);
            return true;
        } else if (itemId == R.id.menuitem_conversations_contact_info) {
            this.conversationsFragment.contactJid = ConversationsFragment.resolveContactJid(this.conversationsFragment);
            JabberId contactJid = this.conversationsFragment.contactJid;
            // A null id returns false, so the click is not consumed and no screen opens.
            if (contactJid == null) {
                return false;
            }
            ContactInfo contact = this.conversationsFragment.contactStore.getContact(contactJid);
            this.conversationsFragment.updateSelectionState(2);
            // The info screen is picked in order: a contact record opens contact info, else a
            // broadcast id opens list info, else group info opens.
            if (contact.contact != null) {
                com.fenvilor.ContactInfo.openContactInfo(contact, this.conversationsFragment.getHostActivity(), null);
                return true;
            } else if (ConversationUtils.isBroadcastJid(contact.jid)) {
                HostActivity hostActivity = this.conversationsFragment.getHostActivity();
                Preconditions.checkNotNull(hostActivity);
                ListChatInfo.openListInfo(contact, hostActivity, null);
                return true;
            } else {
                GroupChatInfo.openGroupInfo(contact, this.conversationsFragment.getHostActivity(), null);
                return true;
            }
        } else if (itemId == R.id.menuitem_conversations_add_new_contact) {
            this.conversationsFragment.contactJid = ConversationsFragment.resolveContactJid(this.conversationsFragment);
            JabberId contactJid = this.conversationsFragment.contactJid;
            // As with contact info, the add-contact dialog needs a single resolved chat, or the
            // click is not consumed.
            if (contactJid == null) {
                return false;
            }
            ContactInfo contact = this.conversationsFragment.contactStore.getContact(contactJid);
            ConversationsFragment fragment = this.conversationsFragment;
            CreateOrAddToContactsDialog createOrAddToContactsDialog = new CreateOrAddToContactsDialog();
            // The listener gets both the fragment and the contact, so whatever the dialog chooses
            // is applied to that contact.
            createOrAddToContactsDialog.listener = new ContactAddListener(fragment, contact);
            createOrAddToContactsDialog.A0s(fragment.fragmentManager, null);
            return true;
        } else if (itemId == R.id.menuitem_conversations_mark_read) {
            Iterator it = this.conversationsFragment.selectedJids.iterator();
            while (it.hasNext()) {
                JabberId jabberId = (JabberId) it.next();
                // Special ids are skipped; the list adapter is refreshed after each chat is
                // marked, not once at the end.
                if (!ConversationUtils.isSpecialJid(jabberId)) {
                    ConversationsFragment fragment = this.conversationsFragment;
                    ReadReceiptManager readReceiptManager = fragment.readReceiptManager;
                    Context activityContext = fragment.getActivityContext();
                    Preconditions.checkNotNull(activityContext);
                    readReceiptManager.sendReadReceipt(activityContext, jabberId, true, true);
                    this.conversationsFragment.chatListAdapter.refreshList();
                }
            }
            this.conversationsFragment.updateSelectionState(1);
            return true;
        } else if (itemId == R.id.menuitem_conversations_mark_unread) {
            Iterator it = this.conversationsFragment.selectedJids.iterator();
            while (it.hasNext()) {
                JabberId jabberId = (JabberId) it.next();
                // Broadcast ids are skipped here as well as special ids, so lists are never marked
                // unread.
                if (!ConversationUtils.isBroadcastJid(jabberId) && !ConversationUtils.isSpecialJid(jabberId)) {
                    this.conversationsFragment.readReceiptManager.setUnread(jabberId, true);
                }
            }
            this.conversationsFragment.updateSelectionState(1);
            return true;
        } else if (itemId == R.id.menuitem_conversations_select_all) {
            ConversationsFragment fragment = this.conversationsFragment;
            // selectedHolders is emptied before any rows are selected again.
            fragment.selectedHolders.clear();
            int i = 0;
            // Select the rows that are currently on screen
            while (i < fragment.listView.getChildCount()) {
                View childAt = fragment.listView.getChildAt(i);
                if (childAt != null) {
                    Object tag = childAt.getTag();
                    if (tag != null && (tag instanceof ChatsHolder)) {
                        ChatsHolder chatsHolder = (ChatsHolder) tag;
                        JabberId jabberId = chatsHolder.row.getJid();
                        // Rows already in the selection keep their look; only newly added visible
                        // rows get the highlight and a checked box. Visible rows skip the
                        // special-id test that the second pass applies.
                        if (!fragment.selectedJids.contains(jabberId)) {
                            fragment.selectedJids.add(jabberId);
                            chatsHolder.rootView.setBackgroundResource(R.color.home_row_selection);
                            chatsHolder.checkBox.setChecked(true, true);
                        }
                    }
                }
                i++;
            }
            // Then the remaining rows of the list
            Iterator it = fragment.getChatRows().iterator();
            while (it.hasNext()) {
                JabberId jabberId = ((ChatsRow) it.next()).getJid();
                if (!fragment.selectedJids.contains(jabberId)) {
                    if (!ConversationUtils.isSpecialJid(jabberId)) {
                        fragment.selectedJids.add(jabberId);
                    }
                }
            }
            if (fragment.actionMode != null) {
                int size = fragment.selectedJids.size();
                // The title shows the plain count, and invalidate makes the framework call
                // onPrepareActionMode again, so the item visibility follows the new selection.
                fragment.actionMode.setTitle(String.format(fragment.resources.getLocale(), "%d", Integer.valueOf(size)));
                fragment.actionMode.invalidate();
            }
            // An empty selection ends here with no toast.
            if (fragment.selectedJids.isEmpty()) {
                return true;
            }
            HostActivity hostActivity = fragment.getHostActivity();
            Preconditions.checkNotNull(hostActivity);
            // The count is passed twice: once to pick the plural form and once as its format
            // argument.
            ConversationsDialogHelper.showSelectionToast(hostActivity, fragment.selectionTitle, fragment.resources.formatQuantityString(R.plurals.n_items_selected, fragment.selectedJids.size(), fragment.selectedJids.size()));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        // yo.addHiOpt receives the menu before any standard item is added.
        yo.addHiOpt(menu, this.conversationsFragment);
        // The icon items get a null title here because their titles depend on the selection size;
        // onPrepareActionMode sets them.
        this.pinItem = menu.add(0, R.id.menuitem_conversations_pin, 0, (CharSequence) null);
        this.pinItem.setIcon(R.drawable.ic_action_pin);
        this.unpinItem = menu.add(0, R.id.menuitem_conversations_unpin, 0, (CharSequence) null);
        this.unpinItem.setIcon(R.drawable.ic_action_unpin);
        this.deleteItem = menu.add(0, R.id.menuitem_conversations_delete, 0, (CharSequence) null);
        this.deleteItem.setIcon(R.drawable.ic_action_delete);
        this.muteItem = menu.add(0, R.id.menuitem_conversations_mute, 0, (CharSequence) null);
        this.muteItem.setIcon(R.drawable.ic_action_mute);
        this.unmuteItem = menu.add(0, R.id.menuitem_conversations_unmute, 0, (CharSequence) null);
        this.unmuteItem.setIcon(R.drawable.ic_action_unmute);
        this.archiveItem = menu.add(0, R.id.menuitem_conversations_archive, 0, (CharSequence) null);
        this.archiveItem.setIcon(R.drawable.ic_action_archive);
        this.unarchiveItem = menu.add(0, R.id.menuitem_conversations_unarchive, 0, (CharSequence) null);
        this.unarchiveItem.setIcon(R.drawable.ic_action_unarchive);
        this.leaveItem = menu.add(0, R.id.menuitem_conversations_leave, 0, (CharSequence) null);
        // The text items get fixed titles from resources; only contactInfoItem's title is changed
        // later, per chat type.
        this.shortcutItem = menu.add(0, R.id.menuitem_conversations_create_shortcuit, 0, this.conversationsFragment.resources.getString(R.string.add_shortcut));
        this.contactInfoItem = menu.add(0, R.id.menuitem_conversations_contact_info, 0, this.conversationsFragment.resources.getString(R.string.contact_info));
        this.addContactItem = menu.add(0, R.id.menuitem_conversations_add_new_contact, 0, this.conversationsFragment.resources.getString(R.string.add_contact));
        this.markReadItem = menu.add(0, R.id.menuitem_conversations_mark_read, 0, this.conversationsFragment.resources.getString(R.string.mark_read));
        this.markUnreadItem = menu.add(0, R.id.menuitem_conversations_mark_unread, 0, this.conversationsFragment.resources.getString(R.string.mark_unread));
        this.selectAllItem = menu.add(0, R.id.menuitem_conversations_select_all, 0, this.conversationsFragment.resources.getString(R.string.select_all_conversations));
        // The seven icon items get show-as-action value 2; the seven text items below get 8.
        this.pinItem.setShowAsAction(2);
        this.unpinItem.setShowAsAction(2);
        this.archiveItem.setShowAsAction(2);
        this.unarchiveItem.setShowAsAction(2);
        this.deleteItem.setShowAsAction(2);
        this.muteItem.setShowAsAction(2);
        this.unmuteItem.setShowAsAction(2);
        this.leaveItem.setShowAsAction(8);
        this.shortcutItem.setShowAsAction(8);
        this.contactInfoItem.setShowAsAction(8);
        this.addContactItem.setShowAsAction(8);
        this.markReadItem.setShowAsAction(8);
        this.markUnreadItem.setShowAsAction(8);
        this.selectAllItem.setShowAsAction(8);
        // Exactly the seven items given 8 are registered, and the helper applies them to the menu
        // at the end of onPrepareActionMode.
        this.menuVisibilityHelper.register(R.id.menuitem_conversations_leave);
        this.menuVisibilityHelper.register(R.id.menuitem_conversations_create_shortcuit);
        this.menuVisibilityHelper.register(R.id.menuitem_conversations_contact_info);
        this.menuVisibilityHelper.register(R.id.menuitem_conversations_add_new_contact);
        this.menuVisibilityHelper.register(R.id.menuitem_conversations_mark_read);
        this.menuVisibilityHelper.register(R.id.menuitem_conversations_mark_unread);
        this.menuVisibilityHelper.register(R.id.menuitem_conversations_select_all);
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        // The selection is reset before actionMode is cleared; with actionMode null, select-all no
        // longer touches a finished mode.
        this.conversationsFragment.resetSelectionState(2);
        this.conversationsFragment.actionMode = null;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Returning false while detached leaves the menu unchanged and avoids the fragment's
        // resources and stores.
        if (!this.conversationsFragment.isAttached()) {
            Log.i("conversations/actionmode/fragment is not attached to activity.");
            return false;
        }
        // A null or empty selection falls through to actionMode.finish(), so the bar closes once
        // nothing is selected.
        if (this.conversationsFragment.selectedJids != null) {
            if (!this.conversationsFragment.selectedJids.isEmpty()) {
                int size = this.conversationsFragment.selectedJids.size();
                actionMode.setTitle(String.format(this.conversationsFragment.resources.getLocale(), "%d", Integer.valueOf(size)));
                this.archiveItem.setTitle(this.conversationsFragment.resources.getQuantityString(R.plurals.bulk_archive, size));
                this.unarchiveItem.setTitle(this.conversationsFragment.resources.getQuantityString(R.plurals.bulk_unarchive, size));
                this.deleteItem.setTitle(this.conversationsFragment.resources.getQuantityString(R.plurals.bulk_delete, size));
                this.muteItem.setTitle(this.conversationsFragment.resources.getString(R.string.menuitem_mute_notifications));
                this.unmuteItem.setTitle(this.conversationsFragment.resources.getString(R.string.menuitem_unmute_notifications));
                this.leaveItem.setTitle(this.conversationsFragment.resources.getQuantityString(R.plurals.bulk_exit, size));
                this.pinItem.setTitle(this.conversationsFragment.resources.getQuantityString(R.plurals.bulk_pin, size));
                this.unpinItem.setTitle(this.conversationsFragment.resources.getQuantityString(R.plurals.bulk_unpin, size));
                // For example, 3 of 10 rows selected gives true, while 10 of 10 hides select-all.
                boolean canSelectAll = size < this.conversationsFragment.getChatRows().size();
                // The mark-read flag starts true only when more than 64 chats are selected; for
                // example, 65 gives true and 64 gives false.
                boolean showMarkRead = size > 64;
                // These three flags start true only for exactly one selected chat, and the loop
                // can only clear them, so shortcut, info and add-contact never show for a
                // multi-selection.
                boolean showShortcut = this.conversationsFragment.selectedJids.size() == 1;
                boolean showContactInfo = this.conversationsFragment.selectedJids.size() == 1;
                boolean showAddContact = this.conversationsFragment.selectedJids.size() == 1;
                // Flags combined with |= can only turn true across chats, so they show if any chat
                // qualifies. Flags combined with &= can only turn false, so they need every chat
                // to allow them.
                boolean showArchive = false;
                boolean showDelete = true;
                boolean showLeave = true;
                boolean showMute = false;
                boolean showPin = false;
                boolean hideNotificationOptions = true;
                boolean hideChatOptions = true;
                for (JabberId jabberId : (LinkedHashSet<JabberId>) this.conversationsFragment.selectedJids) {
                    ContactInfo contact = this.conversationsFragment.contactStore.getContact(jabberId);
                    int pinIndex = this.conversationsFragment.pinOrder.getPinIndex(jabberId);
                    boolean hasPinIndex = pinIndex >= 0;
                    // A special id sets its flags and then falls through to the contact checks
                    // below, which still apply to the same chat.
                    if (ConversationUtils.isSpecialJid(jabberId)) {
                        showArchive |= true;
                        showDelete &= true;
                        showLeave &= false;
                        showMute |= true;
                        showMarkRead |= true;
                        showPin |= true;
                        showShortcut &= false;
                        showContactInfo &= false;
                        showAddContact &= false;
                    }
                    if (contact.contact == null) {
                        // A chat with no contact record is sorted as a broadcast list, a group, a
                        // pending chat or a plain number. Each branch also relabels
                        // contactInfoItem, and that label matters only when one chat is selected.
                        if (ConversationUtils.isBroadcastJid(contact.jid)) {
                            this.contactInfoItem.setTitle(this.conversationsFragment.resources.getString(R.string.list_info));
                            showDelete &= true;
                            showLeave &= false;
                            showShortcut &= false;
                            showContactInfo &= true;
                            showAddContact &= false;
                            hideChatOptions &= false;
                        } else if (contact.isGroup()) {
                            this.contactInfoItem.setTitle(this.conversationsFragment.resources.getString(R.string.group_info));
                            GroupManager groupManager = this.conversationsFragment.groupManager;
                            GroupJid groupJid;
                            // A group chat whose id is not a GroupJid becomes null, and the null
                            // check stops it before the group lookup.
                            if (jabberId instanceof GroupJid) {
                                groupJid = (GroupJid) jabberId;
                            } else {
                                groupJid = null;
                            }
                            Preconditions.checkNotNull(groupJid);
                            GroupInfo group = groupManager.getGroup(groupJid);
                            // When the current user is a group admin, this branch keeps leave and
                            // hides delete; a non-admin gets the opposite.
                            boolean isAdmin = group.isAdmin(groupManager.currentUserJid);
                            if (isAdmin) {
                                showDelete &= false;
                                showLeave &= true;
                            } else {
                                showDelete &= true;
                                showLeave &= false;
                            }
                            showShortcut &= true;
                            showContactInfo &= true;
                            showAddContact &= false;
                            hideNotificationOptions &= false;
                            hideChatOptions &= false;
                        } else if (ConversationUtils.isPending(contact.getChatJid())) {
                            showAddContact &= false;
                            showShortcut &= false;
                            showLeave &= false;
                            showContactInfo &= false;
                            hideNotificationOptions &= false;
                            hideChatOptions &= false;
                        } else {
                            showDelete &= true;
                            showLeave &= false;
                            showShortcut &= true;
                            showContactInfo &= false;
                            showAddContact &= true;
                            hideNotificationOptions &= false;
                            hideChatOptions &= false;
                        }
                    } else {
                        this.contactInfoItem.setTitle(this.conversationsFragment.resources.getString(R.string.view_contact));
                        // For a chat with a contact record, delete stays shown only while the pin
                        // order has an index of 0 or more for it.
                        showDelete &= hasPinIndex;
                        showLeave &= false;
                        showShortcut &= true;
                        showContactInfo &= true;
                        showAddContact &= false;
                        hideNotificationOptions &= false;
                        hideChatOptions &= false;
                    }
                    // Archive turns on if any chat lacks a label in labelStore. Archive and
                    // unarchive are later shown as a mutually exclusive pair.
                    showArchive |= !this.conversationsFragment.labelStore.hasLabel(jabberId);
                    // For example, one muted and one unmuted chat give showMute true, so mute
                    // shows and unmute hides. Pin works the same way with the pinned flag.
                    showMute |= !this.conversationsFragment.archiveManager.getChat(jabberId).isMuted();
                    showPin |= !this.conversationsFragment.archiveManager.getChat(jabberId).pinned;
                    showMarkRead |= this.conversationsFragment.labelStore.getLabelCount(jabberId) != 0;
                    // No further chat can change any flag once all of them have settled
                    if (!showDelete && !showLeave && !showShortcut && !showContactInfo && !showAddContact
                            && !hideNotificationOptions && !hideChatOptions
                            && showPin && showMute && showMarkRead && showArchive) {
                        break;
                    }
                }
                this.deleteItem.setVisible(showDelete);
                this.leaveItem.setVisible(showLeave);
                this.selectAllItem.setVisible(canSelectAll);
                this.archiveItem.setVisible(showArchive);
                // yo.hHideOpt receives the final archive decision right after archiveItem's
                // visibility is set.
                yo.hHideOpt(showArchive);
                this.unarchiveItem.setVisible(!showArchive);
                // Both pin items also need isPinAllowed; when it is false, neither pin nor unpin
                // shows.
                this.pinItem.setVisible(showPin && this.conversationsFragment.isPinAllowed());
                this.unpinItem.setVisible(!showPin && this.conversationsFragment.isPinAllowed());
                // hideChatOptions takes precedence over hideNotificationOptions. For example, a
                // selection of only broadcast lists clears hideChatOptions but keeps
                // hideNotificationOptions, so mute and mark-read items hide while archive and pin
                // stay.
                if (hideChatOptions) {
                    this.muteItem.setVisible(false);
                    this.unmuteItem.setVisible(false);
                    this.markReadItem.setVisible(false);
                    this.markUnreadItem.setVisible(false);
                    this.archiveItem.setVisible(false);
                    this.unarchiveItem.setVisible(false);
                    this.pinItem.setVisible(false);
                    this.unpinItem.setVisible(false);
                } else if (hideNotificationOptions) {
                    this.muteItem.setVisible(false);
                    this.unmuteItem.setVisible(false);
                    this.markReadItem.setVisible(false);
                    this.markUnreadItem.setVisible(false);
                } else {
                    // Each pair shows exactly one member: unmute shows only when every checked
                    // chat is already muted, and mark unread only when showMarkRead stayed false.
                    this.muteItem.setVisible(showMute);
                    this.unmuteItem.setVisible(!showMute);
                    this.markReadItem.setVisible(showMarkRead);
                    this.markUnreadItem.setVisible(!showMarkRead);
                }
                this.shortcutItem.setVisible(showShortcut);
                this.contactInfoItem.setVisible(showContactInfo);
                this.addContactItem.setVisible(showAddContact);
                // The helper runs after every visibility above has been set, and it receives the
                // host activity.
                this.menuVisibilityHelper.apply(menu, this.conversationsFragment.getHostActivity());
                return true;
            }
        }
        // The mode is finished here but true is still returned, so the framework keeps the
        // already-built menu until the mode closes.
        actionMode.finish();
        return true;
    }
}
