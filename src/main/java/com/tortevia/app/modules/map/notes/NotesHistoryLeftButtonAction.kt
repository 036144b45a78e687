/*
 * Holds the click handler for the history screen's left title button; invoking it does nothing.
 */
package com.tortevia.app.modules.map.notes

internal val NotesHistoryLeftButtonAction: () -> Unit = {}
