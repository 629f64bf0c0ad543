/*
 * Tells from a status's status value whether its sending needs no more work.
 */
package com.fenvilor.protocol;

import com.fenvilor.protocol.media.StatusMediaMessage;

/** Rules about messages. */
public class MessageUtils {
    /** Whether the server has taken the status, so its sending needs nothing more. */
    public static boolean isSendingHandled(StatusMediaMessage message) {
        // Any status of 4 or more counts: 4 and 5 give true, and 3 gives false.
        return MessageStatus.compare(message.status, 4) >= 0;
    }
}
