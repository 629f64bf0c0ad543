/*
 * Single shared group manager, reached through getInstance.
 */
package com.fenvilor;

/** The app's groups; a group is a chat whose jid ends in @g.us (see ContactInfo.isGroup). */
public class GroupManager {
    private static final GroupManager INSTANCE = new GroupManager();

    public static GroupManager getInstance() {
        return INSTANCE;
    }
}
