/*
 * Helpers for number strings in the UI that trim digits and never round up.
 */
package com.tortevia.app.utils

import java.math.BigDecimal
import java.math.RoundingMode

fun formatDecimal(value: String, scale: Int = 6): String {
    return try {
        val decimal = value.toBigDecimal()
        // compareTo ignores scale, so "0.000" returns "0".
        if (decimal.compareTo(BigDecimal.ZERO) == 0) {
            "0"
        } else {
            // DOWN truncates toward zero, so "1.23456789" becomes "1.234567".
            decimal.setScale(scale, RoundingMode.DOWN).toPlainString()
        }
    } catch (e: Exception) {
        // Input that cannot be parsed is returned unchanged.
        value
    }
}

fun String.keepOneDecimal(): String {
    val dotIndex = this.indexOf('.')
    // Keeps one digit after the dot without rounding, so "3.19" becomes "3.1", while "3.1" and "3"
    // stay the same.
    return if (dotIndex != -1 && dotIndex + 2 < this.length) {
        this.substring(0, dotIndex + 2)
    } else {
        this
    }
}
