package com.fenvilor;

/** Sends the app's messages to the chat server. */
public class MessageSender {
    private static final MessageSender INSTANCE = new MessageSender();

    public static MessageSender getInstance() {
        return INSTANCE;
    }
}
