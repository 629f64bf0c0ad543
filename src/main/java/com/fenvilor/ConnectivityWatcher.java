/*
 * Single shared network watcher object, reached through the static instance.
 */
package com.fenvilor;

/** Watches the network; the status pages take it, and nothing here asks it anything. */
public class ConnectivityWatcher {
    public static final ConnectivityWatcher instance = new ConnectivityWatcher();
}
