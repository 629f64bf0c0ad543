/*
 * One shared instance turns a resource id into a string by asking GB.ctx on each call; nothing is
 * cached.
 */
package com.fenvilor.transition;

import com.gb.atnfas.GB;

/** Resolves the names that transitions share between screens. */
public class StringResolver {
    private static final StringResolver INSTANCE = new StringResolver();

    public static StringResolver getInstance() {
        return INSTANCE;
    }

    public String resolve(int id) {
        return GB.ctx.getString(id);
    }
}
