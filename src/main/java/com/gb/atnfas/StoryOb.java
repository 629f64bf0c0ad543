/*
 * Plain holder of a file path and a date; getImages sets the date from lastModified.
 */
package com.gb.atnfas;

/** One row of the story and font lists: the file's path and the date the story sort compares. */
public class StoryOb {
    public String path;
    public Long date;
}
