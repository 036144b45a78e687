/*
 * Enumerates two snackbar label kinds and exposes them through a Kotlin EnumEntries list.
 */
package com.tortevia.app.base.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * SnackBarLabel的定義
 */
public enum SnackBarLabel {
   ERROR,
   SUCCESS;

   /**
    * Built once at class load, so getEntries always returns this same list.
    */
   private static final EnumEntries<SnackBarLabel> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<SnackBarLabel> getEntries() {
      return $ENTRIES;
   }
}
