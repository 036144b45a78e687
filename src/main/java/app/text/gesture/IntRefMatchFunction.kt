/*
 * Adapts a regex match to one of two handlers chosen by mode, passing along two IntRef holders
 * shared with the creator.
 */
package app.text.gesture

import androidx.compose.foundation.text.input.internal.HandwritingGestureApi34
import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult

class IntRefMatchFunction(
    private val startRef: Ref.IntRef,
    private val endRef: Ref.IntRef,
    private val mode: Int
) : (MatchResult) -> Any? {
    /**
     * Mode 0 selects the first handler; any other value selects the second.
     */
    override fun invoke(match: MatchResult): Any? = when (mode) {
        0 -> HandwritingGestureApi34.a(startRef, endRef, match)
        else -> HandwritingGestureApi34.c(startRef, endRef, match)
    }
}
