/*
 * Lists the Dev, Beta and Prod environments; @Keep protects the enum from code shrinking, and
 * ENTRIES is built once from values().
 */
package com.tortevia.app.service.common.base;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum Environment {
    Dev,
    Beta,
    Prod;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(Environment.values());

    public static EnumEntries<Environment> getEntries() {
        return ENTRIES;
    }
}
