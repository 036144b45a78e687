// Stand-in for com.google.android.gms.tasks.Task (Google Play services tasks), only the members the
// app calls: a task that already holds its result and hands it to success listeners on the main
// looper, as the play-services task does.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper

class Task<TResult>(private val result: TResult) {
    fun addOnSuccessListener(listener: OnSuccessListener<in TResult>): Task<TResult> {
        Handler(Looper.getMainLooper()).post { listener.onSuccess(result) }
        return this
    }
}
