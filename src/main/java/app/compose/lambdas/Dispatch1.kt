/*
 * Wraps any one of thirty fixed four-value calls in a single Function1 object. Three values are
 * captured at construction, and the fourth arrives as the invoke() argument. The branch chosen by
 * arity then casts all four and forwards them, returning the callee's result. The three
 * constructors map their parameters onto first, second and third in different ways, so the branch
 * a caller selects must match the layout its constructor produced. Fields never change after
 * construction, and no type is checked until invoke() casts it.
 */
package app.compose.lambdas

import android.content.Context

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.BackHandlerKt
import androidx.activity.compose.`BackHandlerKt$BackHandler$backCallback$1$1`
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.SheetState
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.material3.TooltipState
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt
import androidx.compose.material3.internal.BasicTooltipKt
import androidx.compose.material3.internal.TextFieldImplKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

import coil3.compose.AsyncImagePainter
import coil3.compose.internal.UtilsKt

import com.solana.mobilewalletadapter.clientlib.ActivityResultSender
import com.tortevia.app.base.ui.GeoPulseLiteInputTextFieldKt
import com.tortevia.app.modules.account.AccountScreenKt
import com.tortevia.app.modules.account.AccountViewModel
import com.tortevia.app.modules.account.auth.AuthThirdKt
import com.tortevia.app.modules.account.auth.AuthViewModel
import com.tortevia.app.modules.gameplay.clues.CluesRewardKt
import com.tortevia.app.modules.gameplay.clues.CluesRewardViewModel
import com.tortevia.app.modules.gameplay.clues.OpenCluesDetailsWay
import com.tortevia.app.modules.leaderboard.LeaderboardType
import com.tortevia.app.modules.leaderboard.OtherLeaderBoardListKt
import com.tortevia.app.modules.map.`MapDirectionEffectsKt$MapDirectionEffects$5$1$1`
import com.tortevia.app.modules.map.OpenStreetMapViewModel
import com.tortevia.app.modules.map.award.AwardScreenKt
import com.tortevia.app.modules.map.award.AwardViewModel
import com.tortevia.app.modules.map.award.DigAwardScreenKt
import com.tortevia.app.modules.map.notes.MessageViewModelal
import com.tortevia.app.modules.map.notes.`NotesMapDialogKt$NotesMapDialog$2$1$1`
import com.tortevia.app.service.repository.user.UserInfoMode

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.internal.Ref

import org.koin.compose.KoinApplication_androidKt
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.KoinConfiguration
import org.osmdroid.events.ZoomEvent
import org.osmdroid.views.MapView

// Shared Function1 body: `arity` selects which call runs on the three captured values and the argument.
class Dispatch1 : Function1<Any?, Any?> {
    /**
     * Read only by invoke(). Values 0 to 28 each have their own branch, and any other value,
     * negatives included, runs the last branch.
     */
    @JvmField
    val arity: Int
    /**
     * Branches 0, 8, 9, 12 and 15 read this field as a Context. Both constructors that declare a
     * Context parameter store it here, whatever position it held in the call.
     */
    @JvmField
    val second: Any?
    @JvmField
    val first: Any?
    @JvmField
    val third: Any?

    constructor(context: Context, first: Any?, third: Any?, arity: Int) : super() {
        // Puts the leading Context into second and the next parameter into first. For example, new
        // Dispatch1(ctx, level, config, 9) gives first = level, second = ctx and third = config,
        // the layout branch 9 reads back. This overload is more specific than the all-Any? one, so
        // a call whose first argument is statically a Context binds here.
        this.arity = arity
        second = context
        this.first = first
        this.third = third
    }

    /**
     * Every cast throws when the runtime type differs, and a null cast to a non-null type throws
     * as well. Only the casts written with ? accept null, such as NavOptions? and Extras? in
     * branch 2, LifecycleOwner? in branch 3 and the values in branches 24 and 25. Generic casts
     * check the class only.
     */
    override fun invoke(argument: Any?): Any? {
        return when (arity) {
            0 -> DefaultTextContextMenuDropdownProvider_androidKt.c(
                first as TextContextMenuData, second as Context,
                third as TextContextMenuSession, argument as ContextMenuScope,
            )
            1 -> CluesRewardKt.k(
                first as OpenCluesDetailsWay, second as CluesRewardViewModel, third as String,
                argument as DisposableEffectScope,
            )
            2 -> Navigator.b(
                first as Navigator<*>, second as NavOptions?, third as Navigator.Extras?,
                argument as NavBackStackEntry,
            )
            3 -> FragmentNavigator.e(
                first as FragmentNavigator, second as Fragment, third as NavBackStackEntry,
                argument as LifecycleOwner?,
            )
            4 -> BackHandlerKt.b(
                first as OnBackPressedDispatcher, second as LifecycleOwner,
                third as `BackHandlerKt$BackHandler$backCallback$1$1`, argument as DisposableEffectScope,
            )
            5 -> OtherLeaderBoardListKt.a(
                first as List<*>, second as UserInfoMode, third as LeaderboardType,
                argument as LazyListScope,
            )
            6 -> `MapDirectionEffectsKt$MapDirectionEffects$5$1$1`.b(
                first as OpenStreetMapViewModel, second as ZoomEvent,
                third as MapView, argument as ArrayList<*>,
            )
            7 -> AwardScreenKt.h(
                first as SnapshotStateList<*>, second as State<*>, third as State<*>,
                argument as LazyListScope,
            )
            // second is passed ahead of first to match the callee's parameter order. The Context
            // comes from second, where the Context-first constructor stored it.
            8 -> DigAwardScreenKt.c(
                second as Context, first as MutableState<*>, third as AwardViewModel,
                argument as DisposableEffectScope,
            )
            9 -> KoinApplication_androidKt.a(
                second as Context, first as Level, third as KoinConfiguration,
                argument as KoinApplication,
            )
            10 -> TextFieldSelectionState.k(
                first as Function0<*>, second as TextFieldSelectionState, third as Function0<*>,
                argument as Offset,
            )
            // Both Ref.LongRef boxes are passed by reference, so every invoke() hands the callee
            // the same two boxes that were captured at construction.
            11 -> TextFieldSelectionState.a(
                first as Ref.LongRef, second as TextFieldSelectionState, third as Ref.LongRef,
                argument as Offset,
            )
            // The callee takes the scope before the Context, so third is passed ahead of second.
            // This is the layout the CoroutineScope constructor at the end of the class produces.
            12 -> TextFieldSelectionState_androidKt.b(
                first as TextFieldSelectionState, third as CoroutineScope, second as Context,
                argument as TextContextMenuBuilderScope,
            )
            13 -> `NotesMapDialogKt$NotesMapDialog$2$1$1`.a(
                first as MessageViewModelal, second as ZoomEvent, third as MapView,
                argument as ArrayList<*>,
            )
            14 -> TextFieldSelectionManager_androidKt.l(
                first as State<*>, second as TextFieldSelectionManager,
                third as ContextMenuState, argument as ContextMenuScope,
            )
            // The argument order here is the same as in branch 12: first, then the scope in third,
            // then the Context in second.
            15 -> TextFieldSelectionManager_androidKt.h(
                first as TextFieldSelectionManager, third as CoroutineScope,
                second as Context, argument as TextContextMenuBuilderScope,
            )
            // The argument is unboxed to Float, so a null argument throws here instead of reaching
            // the callee.
            16 -> ModalBottomSheetKt.h(
                first as CoroutineScope, second as SheetState, third as Function0<*>,
                argument as Float,
            )
            17 -> OutlinedTextFieldKt.d(
                first as Function0<*>, second as PaddingValues, third as Alignment.Horizontal,
                argument as ContentDrawScope,
            )
            18 -> GeoPulseLiteInputTextFieldKt.b(
                first as MutableState<*>, second as TextStyle, third as String,
                argument as FocusState,
            )
            19 -> AccessibilityServiceStateProvider_androidKt.b(
                first as LifecycleOwner, second as Function1<*, *>, third as Function0<*>,
                argument as DisposableEffectScope,
            )
            20 -> BasicTooltipKt.d(
                first as String, second as CoroutineScope, third as TooltipState,
                argument as SemanticsPropertyReceiver,
            )
            21 -> TextFieldImplKt.i(
                first as TextFieldLabelPosition, second as State<*>, third as MutableState<*>,
                argument as Size,
            )
            22 -> AccountScreenKt.f(
                first as MutableState<*>, second as AccountViewModel, third as ActivityResultSender,
                argument as String,
            )
            23 -> AuthThirdKt.b(
                first as NavHostController, second as AuthViewModel, third as Function1<*, *>,
                argument as LazyListScope,
            )
            // All three painters may be null and are passed on as null. The same holds for the
            // three functions in branch 25.
            24 -> UtilsKt.b(
                first as Painter?, second as Painter?, third as Painter?,
                argument as AsyncImagePainter.State,
            )
            25 -> UtilsKt.a(
                first as Function1<*, *>?, second as Function1<*, *>?, third as Function1<*, *>?,
                argument as AsyncImagePainter.State,
            )
            26 -> BasicTextFieldKt.b(
                first as Function1<*, *>, second as MutableState<*>, third as MutableState<*>,
                argument as TextFieldValue,
            )
            27 -> CoreTextFieldKt.b(
                first as LegacyTextFieldState, second as TextFieldValue, third as OffsetMapping,
                argument as DrawScope,
            )
            // Any arity above 28 or below 0 runs the following else branch. That branch expects a
            // KeyCommand, a TextFieldKeyInput and a Ref.BooleanRef, plus a
            // TextFieldPreparedSelection as the argument.
            28 -> TextFieldDelegate.Companion.a(
                first as EditProcessor, second as Function1<*, *>, third as Ref.ObjectRef<*>,
                argument as List<*>,
            )
            else -> TextFieldKeyInput.c(
                first as KeyCommand, second as TextFieldKeyInput, third as Ref.BooleanRef,
                argument as TextFieldPreparedSelection,
            )
        }
    }

    /**
     * Each parameter lands in the field of the same name. A call binds here only when neither more
     * specific overload fits, for instance when its first argument is not statically a Context.
     */
    constructor(first: Any?, second: Any?, third: Any?, arity: Int) : super() {
        this.arity = arity
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Puts the scope into third and the Context into second. For example, new Dispatch1(state,
     * scope, ctx, 12) gives first = state, second = ctx and third = scope, the layout branches 12
     * and 15 read. A call whose second and third arguments are statically a CoroutineScope and a
     * Context binds here.
     */
    constructor(first: Any?, scope: CoroutineScope, context: Context, arity: Int) : super() {
        this.arity = arity
        this.first = first
        third = scope
        second = context
    }
}
