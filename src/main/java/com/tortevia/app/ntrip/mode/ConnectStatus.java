/*
 * Lists four connection states and exposes them as a Kotlin EnumEntries list built once, at class
 * load, from values().
 */
package com.tortevia.app.ntrip.mode;

public enum ConnectStatus {
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    UNKNOWN;

    public static kotlin.enums.EnumEntries<ConnectStatus> getEntries() {
        return ConnectStatus.ENTRIES;
    }

    private static final kotlin.enums.EnumEntries ENTRIES;

    static {
        ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(ConnectStatus.values());
    }
}
