/*
 * Packs two captured arguments and an integer selector into one zero-argument function object, so
 * unrelated call sites can share a single callback class. Each invoke casts the stored arguments
 * to the types the selected target expects, forwards them, and returns whatever that target
 * returns.
 */
package app.dispatch4

import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt
import androidx.compose.foundation.pager.LazyLayoutPagerKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import coil3.gif.AnimatedImageDecoder
import com.tortevia.app.modules.account.dialog.updateTopUpState
import com.tortevia.app.modules.account.swap.invokeSelectEntry
import kotlin.jvm.internal.Ref
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream

/** Shared zero-argument callback; [opcode] selects which target is invoked with [arg1] and [arg2]. */
class DispatchFunction0(
    val arg1: Any?,
    val arg2: Any?,
    val opcode: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Any opcode outside 0 to 8, including negatives, falls through to the animated-image
        // branch. Pairing an opcode with arguments of the wrong types fails with a cast exception
        // only when invoke runs, not at construction.
        return when (opcode) {
            0 -> LazySaveableStateHolderKt.a(arg1 as SaveableStateRegistry, arg2 as SaveableStateHolder)
            // Unlike the other branches, the arguments are passed in reverse order here: arg2 is
            // the mutable state and arg1 the string.
            1 -> updateTopUpState(arg2 as MutableState<*>, arg1 as String)
            2 -> LazyLayoutPagerKt.b(arg1 as State<*>, arg2 as PagerState)
            // Here arg2 is forwarded uncast, so any value, including null, passes through.
            3 -> CompositionErrorContextImpl.a(arg1 as CompositionErrorContextImpl, arg2)
            4 -> Http2Connection.ReaderRunnable.c(arg1 as Http2Connection, arg2 as Http2Stream)
            5 -> Http2Connection.ReaderRunnable.a(arg1 as Http2Connection, arg2 as Ref.ObjectRef<*>)
            6 -> BasicTextFieldKt.u(arg1 as TextFieldValue, arg2 as MutableState<*>)
            7 -> BasicTextKt.g(arg1 as TextLinkScope, arg2 as AnnotatedString)
            8 -> invokeSelectEntry(arg1 as Function1<*, *>, arg2 as Map.Entry<*, *>)
            else -> AnimatedImageDecoder.a(arg1 as AnimatedImageDecoder, arg2 as Ref.BooleanRef)
        }
    }
}
