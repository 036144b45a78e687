/*
 * Adapts a single-argument function type onto a set of three-argument callbacks. Each instance
 * captures two values, owner and host, plus an integer selector. Every invoke call casts the
 * captured values and its own argument to the types that the selected branch names, then forwards
 * all three. All three fields are read-only and fixed at construction, so one instance always
 * takes the same branch. The callee's result is returned unchanged, so a caller sees Unit wherever
 * the target returns nothing.
 */
package app.compose.bridges

import androidx.compose.animation.core.InfiniteTransitionKt
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TransitionKt
import androidx.compose.foundation.BorderModifierNode
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHostKt
import com.google.accompanist.permissions.MutableMultiplePermissionsStateKt
import app.adapters.DispatchRunnable
import com.tortevia.app.modules.gameplay.clues.chainLinkedQuestDialog
import com.tortevia.app.modules.gameplay.clues.cluesRewardLocation
import com.tortevia.app.modules.map.osmScreenNavigate
import com.tortevia.app.modules.map.osmScreenState
import com.tortevia.app.modules.map.award.digAwardList
import com.tortevia.app.modules.map.dialog.checkInDialogLayout
import com.tortevia.app.modules.map.notes.notesHistoryEffect
import com.tortevia.app.modules.map.notes.notesHistoryNav
import com.tortevia.app.modules.map.osm.markerOperatorDrawable
import io.ktor.client.engine.UtilsKt
import kotlinx.coroutines.android.HandlerContext
import kotlin.sequences.`SequencesKt___SequencesKt$minus$1`

/**
 * One-argument function that forwards to one of several callbacks, chosen by
 * [which], passing the two captured values [owner] and [host] along with the
 * call's argument.
 */
class ComposeDelegateFunction(
    val owner: Any?,
    val host: Any?,
    val which: Int,
) : (Any?) -> Any? {

    /**
     * Builds the selector-6 instance, storing lifecycleOwner in owner and navController in host.
     * This reversed order matches branch 6, which reads host as the NavHostController and owner as
     * the LifecycleOwner. Swapping either the arguments here or the casts there would throw
     * ClassCastException on the first call.
     */
    constructor(navController: NavHostController, lifecycleOwner: LifecycleOwner) :
        this(lifecycleOwner, navController, 6)

    /**
     * Casts to generic types such as MutableState<Boolean> or Map<IntRange, ...> check only the
     * raw class at runtime, so a wrong type parameter passes here and fails later inside the
     * target. A wrong raw class, or a null cast to a non-null type, throws here on the calling
     * thread.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (which) {
        // Branches 0, 1 and 12 cast arg to a nullable type, and branch 3 passes it uncast, so only
        // those four accept a null argument. Every other branch throws at the arg cast when arg is
        // null.
        0 -> chainLinkedQuestDialog(
            owner as com.tortevia.app.modules.map.OpenStreetMapViewModel,
            host as androidx.navigation.NavHostController,
            arg as com.tortevia.app.service.repository.gift.CluesDetails?,
        )
        // Here owner is the receiver of the extension call rather than its first argument, and the
        // erased Function0<Any> cast only checks that host is some Function0.
        1 -> (owner as com.tortevia.app.modules.gameplay.clues.CluesRewardViewModel).cluesRewardLocation(
            host as kotlin.jvm.functions.Function0<Any>,
            arg as com.tortevia.app.rtk.mode.LocationLatLng?,
        )
        2 -> UtilsKt.a(
            owner as io.ktor.http.Headers,
            host as io.ktor.http.content.OutgoingContent,
            arg as io.ktor.http.HeadersBuilder,
        )
        // Only owner is checked; host and arg reach the target with whatever type or nullness they
        // have.
        3 -> `SequencesKt___SequencesKt$minus$1`.a(
            owner as kotlin.jvm.internal.Ref.BooleanRef,
            host,
            arg,
        )
        4 -> NavController.c(
            owner as androidx.navigation.NavDestination,
            host as androidx.navigation.NavController,
            arg as androidx.navigation.NavOptionsBuilder,
        )
        5 -> NavHostKt.r(
            owner as androidx.compose.runtime.State<*>,
            host as androidx.navigation.compose.ComposeNavigator,
            arg as androidx.compose.runtime.DisposableEffectScope,
        )
        6 -> NavHostKt.x(
            host as androidx.navigation.NavHostController,
            owner as androidx.lifecycle.LifecycleOwner,
            arg as androidx.compose.runtime.DisposableEffectScope,
        )
        // Both owner and host must be MutableState instances, and arg must be a non-null
        // CampaignInfo. With which = 7 and a null arg, the cast throws before osmScreenState runs.
        7 -> osmScreenState(
            owner as androidx.compose.runtime.MutableState<Boolean>,
            host as androidx.compose.runtime.MutableState<Boolean>,
            arg as com.tortevia.app.service.repository.campaign.CampaignInfo,
        )
        8 -> osmScreenNavigate(
            owner as androidx.compose.runtime.MutableState<Boolean>,
            host as androidx.navigation.NavHostController,
            arg as String,
        )
        9 -> CoreTextFieldSemanticsModifierNode.d(
            owner as androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode,
            host as androidx.compose.ui.semantics.SemanticsPropertyReceiver,
            arg as androidx.compose.ui.text.AnnotatedString,
        )
        // The Map type check is erased, so a map with other key or value types is accepted here
        // and only fails where its entries are read as IntRange or CoordinateSet.
        10 -> digAwardList(
            owner as kotlin.collections.Map<kotlin.ranges.IntRange, com.tortevia.app.service.repository.config.AppConfigInfo.CoordinateSet?>,
            host as com.tortevia.app.service.repository.config.AppConfigInfo,
            arg as androidx.compose.foundation.lazy.LazyListScope,
        )
        11 -> checkInDialogLayout(
            owner as androidx.compose.ui.unit.Density,
            host as androidx.compose.runtime.MutableState<Boolean>,
            arg as androidx.compose.ui.layout.LayoutCoordinates,
        )
        12 -> HandlerContext.c(
            owner as kotlinx.coroutines.android.HandlerContext,
            host as DispatchRunnable,
            arg as Throwable?,
        )
        13 -> notesHistoryEffect(
            owner as com.tortevia.app.modules.map.notes.MessageViewModelal,
            host as androidx.compose.runtime.State<Boolean>,
            arg as androidx.compose.runtime.DisposableEffectScope,
        )
        14 -> notesHistoryNav(
            owner as com.tortevia.app.modules.map.notes.MessageViewModelal,
            host as androidx.navigation.NavHostController,
            arg as com.tortevia.app.service.repository.notes.NotesInfoMode,
        )
        // Branches 15 to 17 all need a SelectionManager owner and differ only in the host and arg
        // types. Branch 15, like branch 25, accepts any Function1 as host, because its type
        // arguments are erased.
        15 -> SelectionManager.j(
            owner as androidx.compose.foundation.text.selection.SelectionManager,
            host as kotlin.jvm.functions.Function1<Any?, Any?>,
            arg as androidx.compose.foundation.text.selection.Selection,
        )
        16 -> SelectionManager_androidKt.d(
            owner as androidx.compose.foundation.text.selection.SelectionManager,
            host as androidx.compose.foundation.contextmenu.ContextMenuState,
            arg as androidx.compose.foundation.contextmenu.ContextMenuScope,
        )
        17 -> SelectionManager_androidKt.i(
            owner as androidx.compose.foundation.text.selection.SelectionManager,
            host as android.content.Context,
            arg as androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope,
        )
        // As in branch 1, owner is the receiver of an extension call, here an osmdroid Marker,
        // with the MapView and the Drawable as its arguments.
        18 -> (owner as org.osmdroid.views.overlay.Marker).markerOperatorDrawable(
            host as org.osmdroid.views.MapView,
            arg as android.graphics.drawable.Drawable,
        )
        // Branches 19 and 21 to 24 all require a DisposableEffectScope as arg. Among them, only
        // branch 21 needs a CoroutineScope owner; the others need a transition owner and differ in
        // which animation state host must be.
        19 -> InfiniteTransitionKt.a(
            owner as androidx.compose.animation.core.InfiniteTransition,
            host as androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<*, *>,
            arg as androidx.compose.runtime.DisposableEffectScope,
        )
        // Any Function2 and any TwoWayConverter pass these casts, because their Any? type
        // arguments are not checked at runtime.
        20 -> SuspendAnimationKt.f(
            owner as kotlin.jvm.functions.Function2<Any?, Any?, Any?>,
            host as androidx.compose.animation.core.TwoWayConverter<Any?, Any?>,
            arg as androidx.compose.animation.core.AnimationScope<Any?, Any?>,
        )
        21 -> Transition.d(
            owner as kotlinx.coroutines.CoroutineScope,
            host as androidx.compose.animation.core.Transition<*>,
            arg as androidx.compose.runtime.DisposableEffectScope,
        )
        22 -> TransitionKt.b(
            owner as androidx.compose.animation.core.Transition<*>,
            host as androidx.compose.animation.core.Transition<*>,
            arg as androidx.compose.runtime.DisposableEffectScope,
        )
        23 -> TransitionKt.a(
            owner as androidx.compose.animation.core.Transition<*>,
            host as androidx.compose.animation.core.Transition.DeferredAnimation<*, *>,
            arg as androidx.compose.runtime.DisposableEffectScope,
        )
        24 -> TransitionKt.e(
            owner as androidx.compose.animation.core.Transition<*>,
            host as androidx.compose.animation.core.Transition.TransitionAnimationState<*, *>,
            arg as androidx.compose.runtime.DisposableEffectScope,
        )
        // Branches 25 and 26 need a MutableMultiplePermissionsState owner, while 27 needs a single
        // MutablePermissionState. Pairing an owner with the wrong one of these selectors throws
        // ClassCastException at the owner cast.
        25 -> MutableMultiplePermissionsStateKt.b(
            owner as com.google.accompanist.permissions.MutableMultiplePermissionsState,
            host as kotlin.jvm.functions.Function1<Any?, Any?>,
            arg as kotlin.collections.Map<*, *>,
        )
        26 -> MutableMultiplePermissionsStateKt.e(
            owner as com.google.accompanist.permissions.MutableMultiplePermissionsState,
            host as androidx.activity.compose.ManagedActivityResultLauncher<*, *>,
            arg as androidx.compose.runtime.DisposableEffectScope,
        )
        27 -> MutableMultiplePermissionsStateKt.c(
            owner as com.google.accompanist.permissions.MutablePermissionState,
            host as androidx.activity.compose.ManagedActivityResultLauncher<*, *>,
            arg as androidx.compose.runtime.DisposableEffectScope,
        )
        // Branch 28 and the final default branch both need a Brush host and a ContentDrawScope
        // arg. They differ only in owner: a Path here and an Outline.Generic there. Any selector
        // outside 0 to 28, including values such as 29 or -1, takes the default.
        28 -> BorderModifierNode.d(
            owner as androidx.compose.ui.graphics.Path,
            host as androidx.compose.ui.graphics.Brush,
            arg as androidx.compose.ui.graphics.drawscope.ContentDrawScope,
        )
        else -> BorderModifierNode.b(
            owner as androidx.compose.ui.graphics.Outline.Generic,
            host as androidx.compose.ui.graphics.Brush,
            arg as androidx.compose.ui.graphics.drawscope.ContentDrawScope,
        )
    }
}
