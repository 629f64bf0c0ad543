/*
 * Mutable record of a media file and two transfer flags.
 */
package com.fenvilor;

import java.io.File;

/** The file of a media message and the state of its transfer. */
public class MediaData {
    public File file;
    public boolean transferred;
    public boolean inProgress;
}
