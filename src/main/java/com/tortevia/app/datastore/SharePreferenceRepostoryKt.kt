/*
 * Factory extension that builds the SharedPreferences-backed repository from a Context.
 */
package com.tortevia.app.datastore

import android.content.Context

fun SharePreferenceRepostory.Factory.build(context: Context): SharePreferenceRepostory = SharePreferenceRepostoryImpl(context)
