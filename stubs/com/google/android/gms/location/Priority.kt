// Stand-in for com.google.android.gms.location.Priority (Google Play services location): the
// constant the app passes, with the play-services value.
package com.google.android.gms.location

object Priority {
    const val PRIORITY_HIGH_ACCURACY = 100
}
