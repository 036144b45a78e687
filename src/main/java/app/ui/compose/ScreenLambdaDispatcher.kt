/*
 * Stores two captured values and an integer selector in one two-argument function object that
 * forwards to one of eleven targets: selectors 0 to 9, plus else for anything else. Each branch
 * casts the captured values for its target and appends the call arguments, whose types depend on
 * the branch. They may be a Composer and Int, a context-menu scope and Context, a measure scope
 * and Constraints, a Density and Constraints, or two floats. A caller must pass arguments matching
 * the selector it built with, or a cast throws ClassCastException.
 */
package app.ui.compose

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsKt
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridDslKt
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.pager.PagerStateKt
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.navigation.NavHostController

import com.solana.mobilewalletadapter.clientlib.ActivityResultSender
import com.tortevia.app.MainActivity
import com.tortevia.app.base.ui.labelText
import com.tortevia.app.base.widgets.permissionsDialog
import com.tortevia.app.modules.main.MainViewModel
import com.tortevia.app.modules.main.bottomBarContent

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.internal.Ref

/**
 * Two-argument callback that forwards to one of several bodies, picked by [selector],
 * passing the captured [first] and [second] values ahead of the call arguments.
 */
class ScreenLambdaDispatcher(val first: Any?, val second: Any?, val selector: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Selector 10, or any negative or larger value, falls through to the else branch, which
     * expects two Float call arguments.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (selector) {
        // Composable branch, which passes the navigation controller and view model ahead of the
        // Composer and Int.
        0 -> bottomBarContent((first as NavHostController), (second as MainViewModel), p1 as Composer, p2 as Int)
        // The call arguments are swapped here: p2 must be the Context and p1 the context-menu
        // builder scope.
        1 -> TextFieldSelectionState_androidKt.e((first as TextFieldSelectionState), (second as CoroutineScope), p2 as Context, p1 as TextContextMenuBuilderScope)
        // Same argument layout as branch 1, with p1 as the builder scope and p2 as the Context,
        // but built around a TextFieldSelectionManager.
        2 -> TextFieldSelectionManager_androidKt.f((first as TextFieldSelectionManager), (second as CoroutineScope), p2 as Context, p1 as TextContextMenuBuilderScope)
        // Passes the activity and the captured ActivityResultSender to the composable content.
        3 -> MainActivity.composeContent((first as MainActivity), (second as ActivityResultSender), p1 as Composer, p2 as Int)
        4 -> labelText((first as String), (second as MutableState<*>), p1 as Composer, p2 as Int)
        // Here p1 must be an Int, and p2 is forwarded without a cast.
        5 -> ComposerKt.b((first as RememberManager), (second as SlotWriter), p1 as Int, p2)
        6 -> permissionsDialog((first as String), (second as Function0<Unit>), p1 as Composer, p2 as Int)
        // The second captured value is the composable content, called with a
        // BoxWithConstraintsScope, a Composer and an Int.
        7 -> BoxWithConstraintsKt.a((first as MeasurePolicy), (second as Function3<BoxWithConstraintsScope, Composer, Int, Unit>), p1 as SubcomposeMeasureScope, (p2 as Constraints))
        // Branches 8 and 9 take the same Density and Constraints arguments and differ only in
        // horizontal versus vertical arrangement.
        8 -> LazyGridDslKt.d((first as GridCells), (second as Arrangement.Horizontal), p1 as Density, (p2 as Constraints))
        // Vertical counterpart of branch 8, with the captured GridCells paired with an
        // Arrangement.Vertical.
        9 -> LazyGridDslKt.f((first as GridCells), (second as Arrangement.Vertical), p1 as Density, (p2 as Constraints))
        else -> PagerStateKt.a((first as Ref.FloatRef), (second as LazyLayoutScrollScope), (p1 as Float), (p2 as Float))
    }
}
