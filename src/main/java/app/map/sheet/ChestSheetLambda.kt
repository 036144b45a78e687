/*
 * Packs one of five callbacks into a single function object. The constructor stores an offset, two
 * captured values and a mode number. Invoke casts the captured values and its own argument to the
 * types that mode needs and forwards them along with the offset. Modes 0 and 3 have named
 * constructors that place their arguments into the first and second slots; other modes use the
 * primary constructor. Each branch casts without checking, so captured values that do not match
 * the mode throw ClassCastException only when the function is invoked.
 */
package app.map.sheet

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.layout.b
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.internal.DraggableAnchorsConfig
import androidx.compose.material3.p
import androidx.compose.ui.unit.IntSize
import com.tortevia.app.modules.map.OpenStreetMapViewModel
import com.tortevia.app.modules.map.dialog.buildChestItems
import com.tortevia.app.modules.map.dialog.onDigRequested
import kotlin.jvm.internal.Ref

/**
 * First and second are untyped so one class can hold the captures of every mode; the offset is
 * passed into every branch.
 */
class ChestSheetLambda(
    private val offset: Float,
    private val first: Any?,
    private val second: Any?,
    private val mode: Int
) : (Any?) -> Any? {
    /** Constructor for mode 3. */
    constructor(
        animationState: UpdatableAnimationState,
        offset: Float,
        lambda: (Float) -> Unit
    ) : this(offset, animationState, lambda, 3)

    /** Constructor for mode 0. */
    constructor(
        items: List<*>,
        listState: LazyListState,
        offset: Float
    ) : this(offset, items, listState, 0)

    /**
     * Dispatch is by mode alone: any value other than 0 to 3, negatives included, reaches the else
     * branch and is cast as a scroll animation call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (mode) {
        // Mode 0: the argument must be a LazyListScope, handed to buildChestItems with the
        // captured list and list state.
        0 -> buildChestItems(first as List<*>, second as LazyListState, offset, value as LazyListScope)
        // Mode 1 expects an Int argument, with the view model and a String captured at
        // construction.
        1 -> onDigRequested(
                    offset,
                    first as OpenStreetMapViewModel,
                    second as String,
                    value as Int
                )
        2 -> p(
                    offset,
                    first as IntSize,
                    second as SheetState,
                    value as DraggableAnchorsConfig<SheetValue>
                )
        // Mode 3 expects a Long argument; the animation state and the Float callback come from the
        // mode 3 constructor.
        3 -> UpdatableAnimationState.b(
                    first as UpdatableAnimationState,
                    offset,
                    second as (Float) -> Unit,
                    value as Long
            )
        else -> b(
                    offset,
                    first as Ref.FloatRef,
                    second as LazyLayoutScrollScope,
                    value as AnimationScope<Float, AnimationVector1D>
        )
    }
}
