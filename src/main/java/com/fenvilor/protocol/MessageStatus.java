/*
 * Orders delivery states by their numeric value alone, so comparing two states is comparing their
 * numbers.
 */
package com.fenvilor.protocol;

/** The delivery states of a message (the messages table's status): 4 is received by the server. */
public class MessageStatus {
    public static int compare(int status, int other) {
        return Integer.compare(status, other);
    }
}
