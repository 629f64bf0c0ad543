/*
 * Reuses HomeActivity unchanged, except that showsHidden answers true for this screen.
 */
package com.gb.atnfas;

import com.fenvilor.HomeActivity;

/** The hidden chats (those GB.updateChat marked); a tap opens the chat. */
public class HideChats extends HomeActivity {
    @Override
    protected boolean showsHidden() {
        return true;
    }
}
