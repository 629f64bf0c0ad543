/*
 * One shared instance is made at class load and returned by getInstance; it holds no fields.
 */
package com.fenvilor.fieldstats;

/** Usage statistics; the status pages take it. */
public class FieldStatsQueryHelper {
    private static final FieldStatsQueryHelper INSTANCE = new FieldStatsQueryHelper();

    public static FieldStatsQueryHelper getInstance() {
        return INSTANCE;
    }
}
