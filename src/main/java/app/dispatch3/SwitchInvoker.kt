/*
 * Wraps one of twenty-seven fixed calls in an object that can be run later as a no-argument
 * function. The constructor records the argument and a case number. Each invoke casts the stored
 * argument to the type that case expects and returns the result of that single call. No other
 * state is kept, so repeated invocations of one instance repeat the same call.
 */
package app.dispatch3

import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.foundation.text.TextDelegate
import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.compose.ui.unit.IntRect
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

import coil3.ImageLoader
import coil3.decode.BitmapFactoryDecoder
import coil3.gif.GifDecoder

import com.tortevia.app.base.ui.navigation.top.NavigationBarButton
import com.tortevia.app.base.ui.navigation.top.NavigationBarKt
import com.tortevia.app.modules.account.swap.SwapTokenScreenKt
import com.tortevia.app.modules.account.swap.SwapTokenViewModel
import com.tortevia.app.usecase.GiftPackUseCaseImpl

import io.ktor.http.cio.CIOHeaders

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.channels.Channel
import kotlinx.serialization.descriptors.SerialDescriptorImpl

import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter

import okio.internal.ResourceFileSystem

/** Runs the call selected by [kind] with [target] as its argument. */
class SwitchInvoker(
    val target: Any?,
    kind: Int
) : Function0<Any?> {

    /**
     * Set once at construction and the only input to the branch choice in invoke, so an instance
     * never switches to a different call.
     */
    val kind = kind

    /**
     * Returns whatever the chosen call returns, typed as Any? because the branches return
     * unrelated types. A target of the wrong type throws ClassCastException. A null target throws
     * NullPointerException, because every cast here is to a non-null type.
     */
    override fun invoke(): Any? {
        // Values 0 to 25 each have their own branch. Any other value, negative or above 25, falls
        // to the last branch, so kind 26 and kind -1 both reach the ResourceFileSystem call.
        return when (kind) {
            0 -> NavigationBarKt.iconPainterLambda(target as NavigationBarButton.IconPainter)
            1 -> NavigationBarKt.textLambda(target as NavigationBarButton.Text)
            2 -> SerialDescriptorImpl.a(target as SerialDescriptorImpl)
            3 -> Recomposer.e(target as Recomposer)
            4 -> SavedStateRegistryController.Companion.a(target as SavedStateRegistryOwner)
            // Only the Channel class is checked at runtime; the star projection leaves the element
            // type unverified.
            5 -> MouseWheelScrollingLogic.a(target as Channel<*>)
            6 -> ScrollableNode.c(target as ScrollableNode)
            7 -> CIOHeaders.b(target as CIOHeaders)
            8 -> ShaderBrushSpan.a(target as ShaderBrushSpan)
            9 -> SaveableStateRegistryWrapper.a(target as SaveableStateRegistryWrapper)
            10 -> SnapshotStateObserver.b(target as SnapshotStateObserver)
            11 -> ImageLoader.Builder.g(target as ImageLoader.Builder)
            // The target here is a CoroutineContext, not a Builder, so each argument type follows
            // the called function rather than the class named before the call.
            12 -> ImageLoader.Builder.d(target as CoroutineContext)
            13 -> ConnectPlan.b(target as Handshake)
            14 -> Http2Connection.g(target as Http2Connection)
            15 -> BitmapFactoryDecoder.a(target as BitmapFactoryDecoder)
            16 -> BasicTextKt.d(target as AnnotatedString)
            17 -> CoreTextFieldKt.h(target as Orientation)
            18 -> TextFieldDelegate.Companion.b(target as TextDelegate)
            19 -> TextLinkScope.d(target as IntRect)
            20 -> SwapTokenScreenKt.swapTokenViewModelLambda(target as SwapTokenViewModel)
            21 -> GiftPackUseCaseImpl.giftPackLambda(target as GiftPackUseCaseImpl)
            // Cases 22 to 24 all call into RealWebSocket, each with a different argument type.
            22 -> RealWebSocket.b(target as RealWebSocket)
            23 -> RealWebSocket.a(target as WebSocketWriter)
            // As in case 5, only the ObjectRef class is checked, not what it holds.
            24 -> RealWebSocket.c(target as Ref.ObjectRef<*>)
            25 -> GifDecoder.a(target as GifDecoder)
            else -> ResourceFileSystem.b(target as ResourceFileSystem)
        }
    }
}
