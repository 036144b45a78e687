package com.tortevia.app.datastore

import android.content.Context

/**
 * Each call builds a new instance, which reads agreeRule and firstOpen at construction.
 */
fun SharePreferenceRepostory.Factory.build(context: Context): SharePreferenceRepostory = SharePreferenceRepostoryImpl(context)
