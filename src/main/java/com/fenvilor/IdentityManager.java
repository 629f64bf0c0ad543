package com.fenvilor;

/** Keeps the contacts' identity keys; the status pages take it. */
public class IdentityManager {
    private static final IdentityManager INSTANCE = new IdentityManager();

    public static IdentityManager getInstance() {
        return INSTANCE;
    }
}
