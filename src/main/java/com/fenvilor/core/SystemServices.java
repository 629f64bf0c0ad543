/*
 * Holds one shared SystemServices, made when the class loads and returned by getInstance.
 */
package com.fenvilor.core;

/** The system services the status fragment holds. */
public class SystemServices {
    private static final SystemServices INSTANCE = new SystemServices();

    public static SystemServices getInstance() {
        return INSTANCE;
    }
}
