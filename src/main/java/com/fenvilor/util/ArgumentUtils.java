/*
 * checkNotNull returns its argument, so it can wrap a value inline; on null it throws a
 * NullPointerException with no message.
 */
package com.fenvilor.util;

/** Argument checks. */
public class ArgumentUtils {
    public static <T> T checkNotNull(T value) {
        if (value == null)
            throw new NullPointerException();
        return value;
    }
}
