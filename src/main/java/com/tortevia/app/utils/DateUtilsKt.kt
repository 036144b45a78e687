/*
 * Time helpers that turn second counts, the current UTC day boundary and epoch-millisecond
 * timestamps into display strings. The countdown and midnight helpers read the clock on every
 * call, so their results change between calls. PlatformCompat supplies the UTC zone, the one-day
 * step and the date-time pattern where it is used.
 */
package com.tortevia.app.utils

import android.annotation.SuppressLint
import app.platform.compat.PlatformCompat
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Formats a number of seconds as days/hours/minutes, or as hours/minutes/seconds when under one day
 */
@SuppressLint("DefaultLocale")
fun formatTime(seconds: Long): String {
    val secondsPerDay = 86400L
    val days = seconds / secondsPerDay
    val hours = (seconds % secondsPerDay) / 3600
    val minutes = (seconds % 3600) / 60
    val secs = seconds % 60

    // For 90061 this gives days 1, hours 1, minutes 1 and "01D 01H  01M", with a double space
    // before the minutes and no seconds; for 3725 it gives "01H 02M 05S".
    return if (days >= 1L) {
        String.format(Locale.getDefault(), "%02dD %02dH  %02dM", days, hours, minutes)
    } else {
        String.format(Locale.getDefault(), "%02dH %02dM %02dS", hours, minutes, secs)
    }
}

/**
 * Time remaining until the next UTC midnight
 */
@SuppressLint("NewApi")
fun getCountdownToNextUtcMidnight(): String {

    val nowUtc = ZonedDateTime.now(PlatformCompat.utcZone())
    val nextUtcMidnight = PlatformCompat.plusOneDay(nowUtc).toLocalDate()
        .atStartOfDay(PlatformCompat.utcZone())

    val duration = Duration.between(nowUtc, nextUtcMidnight)
    // toHours is the total hours, normally under 24; at 22:30:15 UTC this gives "01h 29m 45s".
    val hours = duration.toHours()
    val minutes = duration.toMinutes() % 60
    val seconds = duration.seconds % 60

    return String.format("%02dh %02dm %02ds", hours, minutes, seconds)
}

/**
 * utc0:00 returns the timestamp converted to local time format
 */
@SuppressLint("NewApi")
fun getLocalTimeFromUtcMidnight(): String {
    // Today's UTC midnight shown in the device zone, so a device in UTC+8 gets "08:00".
    val utcTime = LocalDate.now(ZoneId.of("UTC")).atStartOfDay(ZoneId.of("UTC"))
    val localTime = utcTime.toInstant().atZone(ZoneId.systemDefault())
    val formatter = DateTimeFormatter.ofPattern("HH:mm")
    return localTime.format(formatter)
}

//Convert ms timestamp to a formatted local date-time string
@SuppressLint("NewApi")
fun timestampToFormattedString(timestampMillis: Long): String {
    // A zero or negative timestamp gives an empty string instead of formatting the epoch.
    if (timestampMillis <= 0) return ""
    
    val zoneId = ZoneId.systemDefault()
    val instant = Instant.ofEpochMilli(timestampMillis)
    val dateTime = LocalDateTime.ofInstant(instant, zoneId)
    val formatter = PlatformCompat.dateTimeFormatter()
    return dateTime.format(formatter)
}
