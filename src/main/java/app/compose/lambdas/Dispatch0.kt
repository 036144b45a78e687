/*
 * Wraps any one of twenty-nine fixed two-value calls in a single Function0 object. A caller builds
 * a Dispatch0 with two values and a selector. Each later invoke() casts those values to the types
 * its branch expects and forwards them to one library or app function, returning that function's
 * result unchanged. The fields are set once in a constructor and never change, so one instance can
 * be invoked any number of times with the same outcome. The selector and the runtime types of the
 * two values must agree, and nothing checks this before invoke() casts them.
 */
package app.compose.lambdas

import android.content.Context

import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderKt
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.input.internal.CodepointTransformation
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material3.TooltipState
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.material3.internal.BasicTooltipKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.compose.DialogHostKt
import androidx.navigation.compose.DialogNavigator

import coil3.ComponentRegistry
import coil3.fetch.Fetcher

import com.tortevia.app.modules.gameplay.clues.CluesRewardKt
import com.tortevia.app.modules.gameplay.clues.CluesRewardViewModel
import com.tortevia.app.modules.main.VersionInfoDialogKt
import com.tortevia.app.modules.map.OSMScreenKt
import com.tortevia.app.modules.map.OpenStreetMapViewModel
import com.tortevia.app.modules.map.notes.NotesHistoryKt
import com.tortevia.app.service.repository.notes.NotesInfoMode

import io.ktor.client.engine.okhttp.OkHttpEngineKt
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.JsonNamesMapKt

import org.koin.core.instance.ResolutionContext
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.osmdroid.views.MapView

// Shared Function0 body: `arity` selects which call runs on the two captured values.
class Dispatch0 : Function0<Any?> {
    /**
     * Read only by invoke(). Values 0 to 28 each have their own branch, and every other value,
     * negative ones included, falls through to the last branch.
     */
    @JvmField
    val arity: Int
    /**
     * Despite the names, some branches pass target first and others pass invoker first. Branches
     * 16 and 20 pass invoker with no cast at all, so its type is checked, if at all, only by the
     * callee.
     */
    @JvmField
    val target: Any?
    @JvmField
    val invoker: Any?

    constructor(target: Any?, invoker: Any?, arity: Int) : super() {
        // Stores both values exactly as given, with no type check. A mismatched pair therefore
        // shows up only as a cast failure on the first invoke(), not here.
        this.arity = arity
        this.target = target
        this.invoker = invoker
    }

    /**
     * Each cast throws when the value has another runtime type, and a null cast to a non-null type
     * throws as well. Casts to generic types such as List<*>, State<*> or Channel<*> check only
     * the class, never the type arguments.
     */
    override fun invoke(): Any? {
        return when (arity) {
            0 -> AndroidTextContextMenuToolbarProvider.a(target as Ref.ObjectRef<*>, invoker as Function0<*>)
            1 -> DefaultTextContextMenuDropdownProvider_androidKt.j(
                target as TextContextMenuDataProvider,
                invoker as Function0<*>,
            )
            2 -> DefaultTextContextMenuDropdownProvider_androidKt.b(
                target as TextContextMenuItem,
                invoker as TextContextMenuSession,
            )
            // This call takes invoker before target, the same order the second constructor below
            // uses for its parameters.
            3 -> CluesRewardKt.u(invoker as Function0<*>, target as CluesRewardViewModel)
            4 -> NavController.NavControllerNavigatorState.a(
                target as NavController.NavControllerNavigatorState,
                invoker as NavBackStackEntry,
            )
            5 -> DialogHostKt.d(target as DialogNavigator, invoker as NavBackStackEntry)
            6 -> VersionInfoDialogKt.g(target as Context, invoker as State<*>)
            7 -> VersionInfoDialogKt.d(target as State<*>, invoker as MutableState<*>)
            8 -> OkHttpEngineKt.a(target as CoroutineContext, invoker as OutgoingContent.WriteChannelContent)
            9 -> OSMScreenKt.r(target as OpenStreetMapViewModel, invoker as State<*>)
            10 -> OSMScreenKt.n(target as MapView, invoker as OpenStreetMapViewModel)
            11 -> TransformedTextFieldState.a(target as TransformedTextFieldState, invoker as CodepointTransformation)
            12 -> TextFieldSelectionState.b(target as TextFieldSelectionState, invoker as Handle)
            13 -> NotesHistoryKt.f(target as Function1<*, *>, invoker as NotesInfoMode)
            14 -> ScopedInstanceFactory.a(target as ScopedInstanceFactory<*>, invoker as ResolutionContext)
            15 -> SingleInstanceFactory.a(target as SingleInstanceFactory<*>, invoker as ResolutionContext)
            // invoker is forwarded uncast, as in branch 20, so any value, null included, reaches
            // the callee from here.
            16 -> AnimateAsStateKt.a(target as Channel<*>, invoker)
            17 -> FocusableNode.a(target as Ref.ObjectRef<*>, invoker as FocusableNode)
            18 -> JsonNamesMapKt.a(target as SerialDescriptor, invoker as Json)
            19 -> JsonNamesMapKt.b(target as SerialDescriptor, invoker as JsonNamingStrategy)
            20 -> AnchoredDraggableState.e(target as AnchoredDraggableState<*>, invoker)
            21 -> BasicTooltipKt.c(target as CoroutineScope, invoker as TooltipState)
            22 -> SealedClassSerializer.c(target as String, invoker as SealedClassSerializer<*>)
            23 -> ComposerImpl.a(target as ComposerImpl, invoker as MovableContentStateReference)
            24 -> Recomposer.d(target as MutableScatterSet<*>, invoker as ControlledComposition)
            25 -> Url.b(target as List<*>, invoker as Url)
            26 -> EnumSerializer.a(target as EnumSerializer<*>, invoker as String)
            27 -> ObjectSerializer.b(target as String, invoker as ObjectSerializer<*>)
            // Any arity above 28 or below 0 runs the following else branch, which casts target to
            // Fetcher.Factory<*> and invoker to KClass<*>. For example, arity 29 and arity -1 both
            // end up there.
            28 -> LazyGridItemProviderKt.b(target as State<*>, invoker as LazyGridState)
            else -> ComponentRegistry.Builder.d(target as Fetcher.Factory<*>, invoker as KClass<*>)
        }
    }

    /**
     * Fixed-selector constructor for branch 3, with invoker first. It has two parameters against
     * the main constructor's three, so a call always binds to exactly one of them.
     */
    constructor(invoker: Function0<*>, target: CluesRewardViewModel) : super() {
        arity = 3
        this.invoker = invoker
        this.target = target
    }
}
