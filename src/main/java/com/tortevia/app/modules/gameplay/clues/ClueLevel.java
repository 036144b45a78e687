/*
 * Four clue tiers, from BASIC to SUCCESS, plus a read-only entries list built once from values().
 */
package com.tortevia.app.modules.gameplay.clues;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ClueLevel {
    BASIC,
    ADVANCED,
    PREMIUM,
    SUCCESS;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ClueLevel> getEntries() {
        return entries;
    }
}
