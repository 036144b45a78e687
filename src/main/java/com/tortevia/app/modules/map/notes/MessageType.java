/*
 * The two note message modes, reading and creating, plus a read-only entries list built once from
 * values().
 */
package com.tortevia.app.modules.map.notes;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MessageType {
    READ,
    CREATE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MessageType> getEntries() {
        return entries;
    }
}
