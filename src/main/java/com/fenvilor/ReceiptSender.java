/*
 * Single shared sender that reports a message as read by sending a ChatServer stanza.
 */
package com.fenvilor;

import com.fenvilor.protocol.Message;

import chatserver.ChatServer;

/** Sends receipts to the chat server. */
public class ReceiptSender {
    private static final ReceiptSender INSTANCE = new ReceiptSender();

    public static ReceiptSender getInstance() {
        return INSTANCE;
    }

    /** Tells the sender (the participant, for a status) that the message was read. */
    public void sendReadReceipt(Message message) {
        // The stanza goes to the key's remoteJid and carries the participant and message id. For a
        // status, the participant names who posted it. No text is sent.
        ChatServer.getInstance().send(new ChatServer.Stanza("read", message.key.remoteJid, message.participant, message.key.id, null));
    }
}
