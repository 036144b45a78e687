/*
 * The five leaderboard categories, plus a read-only entries list built once from values().
 */
package com.tortevia.app.modules.leaderboard;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LeaderboardType {
    SOL,
    GEOD,
    GIFT,
    REGION,
    DIG;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LeaderboardType> getEntries() {
        return entries;
    }
}
