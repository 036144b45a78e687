/*
 * Lists six location fix kinds, plain GPS and five RTK variants, exposed as a Kotlin EnumEntries
 * list built once from values().
 */
package com.tortevia.app.rtk.mode;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LocationType {
    GPS,
    RTK_DEFAULT,
    RTK_STANDARD,
    RTK_FIX,
    RTK_FLOAT,
    RTK_DR;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(LocationType.values());

    public static EnumEntries<LocationType> getEntries() {
        return ENTRIES;
    }
}
