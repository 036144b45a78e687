/*
 * Wraps one captured value and an integer selector as a single-argument function. Each invoke
 * casts the captured target and the incoming argument to the types the selected branch names,
 * forwards both, and returns the callee's result unchanged. Both fields are read-only, so an
 * instance always takes the same branch. A selector outside 0 to 28 falls to the last,
 * unconditional branch, which expects a ColorProducer target and a CacheDrawScope argument.
 */
package app.compose.bridges

import androidx.compose.foundation.BorderModifierNode
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuModifierKt
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt
import androidx.compose.foundation.text.input.internal.RecordingInputConnection
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.material3.IconKt
import androidx.navigation.fragment.FragmentNavigator
import coil3.request.ImageRequestsKt
import com.elbevel.buffer.FragmentedReadBuffer
import com.google.accompanist.permissions.MutableMultiplePermissionsStateKt
import com.tortevia.app.AppApplication
import com.tortevia.app.MainActivity
import com.tortevia.app.modules.gameplay.clues.initMapView
import com.tortevia.app.modules.leaderboard.createPollingDisposableEffect
import com.tortevia.app.modules.main.shareStatisticsAction
import com.tortevia.app.modules.map.award.digAwardAction
import com.tortevia.app.modules.map.notes.NotesUseCaseImpl
import com.tortevia.app.modules.map.widget.keepScreenOnEffect
import com.tortevia.app.ntrip.NtripRepositoryImpl
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.BodyProgressKt
import io.ktor.client.plugins.DefaultResponseValidationKt
import io.ktor.client.plugins.HttpRequestLifecycleKt
import io.ktor.client.plugins.HttpTimeoutKt
import io.ktor.client.plugins.sse.DefaultClientSSESession
import kotlin.sequences.`SequencesKt___SequencesKt$minus$2`
import kotlin.text.`MatcherMatchResult$groups$1`
import org.koin.android.ext.koin.KoinExtKt

/**
 * One-argument function that forwards to one of several callbacks, chosen by
 * [which], passing the captured [target] and the call's argument.
 */
class DelegatingFunction1(
    val target: Any?,
    val which: Int,
) : (Any?) -> Any? {
    /**
     * Only branch 1 passes arg uncast; every other branch casts both target and arg to non-null
     * types, so a null in either throws before the callee runs. Casts to generic types check only
     * the raw class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (which) {
        // target is the receiver of the extension call, and arg supplies the Context.
        0 -> (target as org.osmdroid.views.MapView).initMapView(arg as android.content.Context)
        1 -> `SequencesKt___SequencesKt$minus$2`.a(target as Array<Any?>, arg)
        2 -> FragmentNavigator.i(target as androidx.navigation.fragment.FragmentNavigator, arg as androidx.navigation.NavBackStackEntry)
        3 -> TextContextMenuModifierKt.b(target as androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope, arg as kotlin.jvm.functions.Function1<Any?, Any?>)
        4 -> (target as com.tortevia.app.modules.leaderboard.LeaderboardViewModel).createPollingDisposableEffect(arg as androidx.compose.runtime.DisposableEffectScope)
        // The arg as Int cast accepts only a boxed Integer and does not convert other number
        // types. With which = 5, an arg of 3 succeeds but 3L throws ClassCastException. The same
        // applies to branches 7 and 19 with Int, 25 with Boolean and 28 with Float.
        5 -> `MatcherMatchResult$groups$1`.b(target as `MatcherMatchResult$groups$1`, arg as Int)
        6 -> BasicTextContextMenuProviderKt.c(target as androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider, arg as androidx.compose.runtime.DisposableEffectScope)
        7 -> (target as com.tortevia.app.modules.main.MainViewModel).shareStatisticsAction(arg as Int)
        // Branches 8, 13, 14, 15 and 24 require a non-null Throwable arg, since none of them casts
        // to Throwable?. A null cause throws at the cast before the callee runs.
        8 -> OkHttpEngine.c(target as okhttp3.ResponseBody, arg as Throwable)
        9 -> FragmentedReadBuffer.f(target as com.elbevel.buffer.PlatformBuffer, arg as com.elbevel.buffer.ReadBuffer)
        10 -> ImageRequestsKt.a(target as kotlin.jvm.internal.Ref.IntRef, arg as coil3.transform.Transformation)
        11 -> BodyProgressKt.b(target as io.ktor.utils.io.ByteReadChannel, arg as io.ktor.client.statement.HttpResponse)
        12 -> DefaultResponseValidationKt.a(target as io.ktor.client.HttpClientConfig<*>, arg as io.ktor.client.plugins.HttpCallValidatorConfig)
        13 -> HttpRequestLifecycleKt.b(target as kotlinx.coroutines.CompletableJob, arg as Throwable)
        14 -> HttpRequestLifecycleKt.a(target as kotlinx.coroutines.DisposableHandle, arg as Throwable)
        15 -> HttpTimeoutKt.b(target as kotlinx.coroutines.Job, arg as Throwable)
        // Branch 16 needs an Android Context target and a Koin Module arg, while branch 21 needs
        // the AppApplication and a KoinApplication. The casts check only the runtime class, so
        // subclass instances pass.
        16 -> KoinExtKt.c(target as android.content.Context, arg as org.koin.core.module.Module)
        17 -> RecordingInputConnection.a(target as androidx.compose.foundation.text.input.internal.RecordingInputConnection, arg as androidx.compose.ui.text.input.EditCommand)
        18 -> TextFieldCoreModifierNode.c(target as androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode, arg as androidx.compose.ui.layout.LayoutCoordinates)
        19 -> (target as com.tortevia.app.modules.map.award.AwardViewModel).digAwardAction(arg as Int)
        20 -> NotesUseCaseImpl.onValentineNotesResult(target as com.tortevia.app.modules.map.notes.NotesUseCaseImpl, arg as com.tortevia.app.service.repository.notes.NotesDetailsMode)
        21 -> AppApplication.initKoin(target as com.tortevia.app.AppApplication, arg as org.koin.core.KoinApplication)
        22 -> MainActivity.updateCodeVerifier(target as com.tortevia.app.MainActivity, arg as String)
        // Any Activity subclass passes this cast, since only android.app.Activity is required.
        // Branches 4, 6 and 23 all need a DisposableEffectScope as arg.
        23 -> (target as android.app.Activity).keepScreenOnEffect(arg as androidx.compose.runtime.DisposableEffectScope)
        24 -> DefaultClientSSESession.a(target as io.ktor.client.plugins.sse.DefaultClientSSESession, arg as Throwable)
        25 -> MutableMultiplePermissionsStateKt.a(target as com.google.accompanist.permissions.MutablePermissionState, arg as Boolean)
        26 -> NtripRepositoryImpl.updateGeodNetConnectStatus(target as com.tortevia.app.ntrip.NtripRepositoryImpl, arg as com.tortevia.app.ntrip.mode.ConnectStatusModel)
        27 -> BorderModifierNode.c(target as androidx.compose.foundation.BorderModifierNode, arg as androidx.compose.ui.draw.CacheDrawScope)
        28 -> ScrollState.a(target as androidx.compose.foundation.ScrollState, arg as Float)
        else -> IconKt.a(target as androidx.compose.ui.graphics.ColorProducer, arg as androidx.compose.ui.draw.CacheDrawScope)
    }
}
