package com.tortevia.app.utils

import android.util.Log

/** The app's log: errors and warnings always, info and debug lines only after init(true). */
object LogUtils {
    private const val TAG = "TorteVia"
    private var debug = false

    fun init(debug: Boolean) {
        this.debug = debug
    }

    fun e(message: String) {
        Log.e(TAG, message)
    }

    fun w(message: String) {
        Log.w(TAG, message)
    }

    fun i(message: String) {
        if (debug) Log.i(TAG, message)
    }

    fun d(message: String) {
        if (debug) Log.d(TAG, message)
    }
}
