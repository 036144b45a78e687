/*
 * Helpers that take the text after a marker.
 */
package com.tortevia.app.utils

object StringUtils {
    
    fun cutOutStringEnd(originalStr: String, marker: String): String {
        val index = originalStr.indexOf(marker)
        return if (index != -1) {
            // This skips one character past where the marker starts, so "a::b" with "::" gives
            // ":b".
            originalStr.substring(index + 1)
        } else {
            ""
        }
    }
    
    fun cutOutStringFirst(originalStr: String, marker: String): String {
        return originalStr.substringAfter(marker)
    }
}
