/*
 * Wraps a DataStore's data flow so an IOException while reading becomes a fallback value instead
 * of failing the collector. The Preferences overload emits empty preferences, the generic one
 * emits the caller's default, and any other exception is rethrown.
 */
package com.tortevia.app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import java.io.IOException

fun DataStore<Preferences>.safeData(): Flow<Preferences> =
    data.catch { exception ->
        if (exception is IOException) {
            // catch runs after upstream has stopped, so this is the last value the flow delivers.
            emit(emptyPreferences())
        } else {
            throw exception
        }
    }

fun <T> DataStore<T>.safeData(default: T): Flow<T> =
    data.catch { exception ->
        if (exception is IOException) {
            emit(default)
        } else {
            throw exception
        }
    }
