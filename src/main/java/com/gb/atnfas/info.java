package com.gb.atnfas;

/** One message as the message lists hold it. */
public class info {
    /** The text. */
    public String text;
    /** The timestamp in milliseconds, as read from the database. */
    public String timestamp;
    /** The key id. */
    public String keyId;
    /** The mime type of its media. */
    public String mimeType;
    /** The media type (media_wa_type; 0 for text). */
    public int mediaType;
    /** The row id. */
    public long rowId;
    /** The message type. */
    public int messageType;
}
