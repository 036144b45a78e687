package androidx.activity.result

import android.content.Intent

/** Stand-in for androidx.activity's ActivityResult: the result code and data an activity returned. */
class ActivityResult(val resultCode: Int, val data: Intent?) {
    override fun toString(): String = "ActivityResult{resultCode=$resultCode, data=$data}"
}
