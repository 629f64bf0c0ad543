/*
 * Single shared sender that turns a status reply into a ChatServer stanza with a fresh message id.
 */
package com.fenvilor;

import com.fenvilor.protocol.Message;

import java.util.UUID;

import chatserver.ChatServer;

/** Sends the app's messages to the chat server. */
public class MessageSender {
    private static final MessageSender INSTANCE = new MessageSender();

    public static MessageSender getInstance() {
        return INSTANCE;
    }

    /** Sends the text to the status's sender, as a new message that quotes the status. */
    public void sendStatusReply(Message status, String text) {
        // The id is the first 16 hex digits of a random UUID with its dashes removed, in upper
        // case. Every reply therefore gets a new 16-character id.
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase();
        // The reply goes to the status's participant, and the status's key id is sent with it.
        ChatServer.getInstance().send(new ChatServer.Stanza("message", status.participant, null, id, text, status.key.id));
    }
}
