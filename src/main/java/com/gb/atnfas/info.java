package com.gb.atnfas;

/** One message as the message lists hold it. */
public class info {
    /** The text. */
    public String a;
    /** The timestamp in milliseconds, as read from the database. */
    public String b;
    /** The key id. */
    public String f;
    /** The mime type of its media. */
    public String r;
    /** The media type (media_wa_type; 0 for text). */
    public int s;
    /** The row id. */
    public long t;
    /** The message type. */
    public int v;
}
