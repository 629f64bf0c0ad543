/*
 * One shared instance is made at class load and returned by getInstance; it holds no fields.
 */
package com.fenvilor.messaging;

/** Handles incoming messages; the status fragment holds it. */
public class MessageHandler {
    private static final MessageHandler INSTANCE = new MessageHandler();

    public static MessageHandler getInstance() {
        return INSTANCE;
    }
}
