package com.elneria.buffer;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum ByteOrder {
    /**
     * The order of octets within multi-octet
     * types is such that the most significant
     * octet comes first.
     */
    BIG_ENDIAN,
    /**
     * The order of octets within multi-octet
     * types is such that the least significant
     * octet comes first.
     */
    LITTLE_ENDIAN;

    /**
     * Built once from values(), which copies the array on every call; getEntries returns this one
     * shared list.
     */
    private static final EnumEntries<ByteOrder> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ByteOrder> getEntries() {
        return entries;
    }
}
