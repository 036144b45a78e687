/*
 * Forwards each non-null GGA sentence to onData and restarts a watchdog, so onTimeout runs only if
 * 5000 ms pass with no new sentence.
 */
package com.tortevia.app.rtk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GGAHandler(
    private val scope: CoroutineScope,
    private val onData: (String) -> Unit,
    private val onTimeout: () -> Unit
) {

    private var job: Job? = null

    fun onGGAUpdate(gga: String?) {

        if (gga == null) return

        onData(gga)

        // Cancelling first leaves at most one pending timeout, so each update pushes the deadline
        // back.
        job?.cancel()

        job = scope.launch {
            delay(5000)
            onTimeout()
        }
    }

    fun stop() {
        job?.cancel()
    }
}
