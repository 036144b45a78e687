/*
 * The four ways a clues details view can be opened, plus a read-only entries list built once from
 * values().
 */
package com.tortevia.app.modules.gameplay.clues;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OpenCluesDetailsWay {
    CLAIM,
    DIG,
    HISTORY,
    NORMAL;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<OpenCluesDetailsWay> getEntries() {
        return entries;
    }
}
