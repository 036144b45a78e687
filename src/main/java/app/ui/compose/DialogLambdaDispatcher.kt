/*
 * Packs up to three captured values and an integer selector into one two-argument function object,
 * so one class can serve as several different callbacks. Each call to invoke picks a target by
 * selector, casts the captured values to the types that target expects and appends the two call
 * arguments after them.
 */
package app.ui.compose

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

import com.tortevia.app.base.ui.outlinedPlaceholder
import com.tortevia.app.modules.account.dialog.transactionInfoDialog
import com.tortevia.app.modules.main.VersionInfoDialogContent
import com.tortevia.app.modules.map.dialog.digGameplayContent
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.config.AppVersionInfo
import com.tortevia.app.service.repository.gift.GiftPackInfoMode

import kotlin.jvm.internal.Ref

/**
 * Two-argument callback that forwards to one of several bodies, picked by [selector],
 * passing the captured [first], [second] and [third] values ahead of the call arguments.
 */
class DialogLambdaDispatcher(val first: Any?, val second: Any?, val third: Any?, val selector: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Stores onGooglePlayVersion as second and config as third with selector 0; branch 0 reads
     * first, third, second, so the dialog receives them back in this constructor's order.
     */
    constructor(onHuaweiVersion: Function0<Unit>, config: AppVersionInfo, onGooglePlayVersion: Function0<Unit>) : this(onHuaweiVersion, onGooglePlayVersion, config, 0)

    /**
     * Any selector other than 0 to 3, such as 4 or -1, reaches the else branch. A captured value
     * of the wrong type throws ClassCastException, though the generic Function casts check only
     * the raw type.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (selector) {
        0 -> VersionInfoDialogContent((first as Function0<Unit>), (third as AppVersionInfo), (second as Function0<Unit>), p1 as Composer, p2 as Int)
        // Unlike the other branches, this one takes pointer input and an Offset instead of a
        // Composer and an Int.
        1 -> TextFieldSelectionState.g((first as Ref.LongRef), (second as TextFieldSelectionState), (third as Ref.LongRef), p1 as PointerInputChange, (p2 as Offset))
        2 -> digGameplayContent((first as Function0<Unit>), (second as AppConfigInfo), (third as Function1<Any?, Unit>), p1 as Composer, p2 as Int)
        3 -> outlinedPlaceholder((first as String), (second as String), (third as MutableState<*>), p1 as Composer, p2 as Int)
        else -> transactionInfoDialog((first as Function0<Unit>), (second as GiftPackInfoMode), (third as AppConfigInfo), p1 as Composer, p2 as Int)
    }
}
