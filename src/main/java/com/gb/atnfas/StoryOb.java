package com.gb.atnfas;

/** One row of the story and font lists: v is the file's path, w what the story sort compares (its date). */
public class StoryOb {
    public String v;
    public Long w;
}
