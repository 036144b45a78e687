/*
 * Wraps one captured object and an integer selector into a single one-argument function. invoke
 * casts the captured target and the incoming argument to the types the chosen case expects,
 * forwards both to one static helper and returns whatever that helper returns. The kind is fixed
 * at construction, so one instance always routes to the same helper. A target of the wrong type is
 * not caught when the instance is built; it only fails as a ClassCastException once invoke runs.
 * Any kind outside 0 through 28, negative values included, falls to the last branch.
 */
package app.compose.dispatch

import android.location.Location

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.contextmenu.ContextMenuGestures_androidKt
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.layout.FlowLayoutKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.IndicatorLineNode
import androidx.compose.material3.TooltipState
import androidx.compose.material3.internal.BasicTooltipKt
import androidx.compose.material3.internal.ChildSemanticsNode
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.material3.pulltorefresh.PullToRefreshKt
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MovableContentState
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.SnapshotMutableLongStateImpl
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.PlatformFontVariationSettings_androidKt
import androidx.compose.ui.unit.Density

import com.tortevia.app.base.widgets.MarqueeTextKt
import com.tortevia.app.rtk.RtkProcessorRepositoryImpl
import com.tortevia.app.rtk.location.PhoneLocationRepositoryImpl

import io.ktor.http.CodecsKt
import io.ktor.http.cio.CIOHeaders
import io.ktor.http.cio.MultipartEvent

import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.modules.SerializersModuleCollector

// 统一的 Function1 实现：按 kind 选择对捕获的 target 与参数执行的调用
class DispatchFunction(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
  /**
   * Both target and argument arrive as Any?, so type safety rests entirely on the casts in each
   * branch. A null cast to a non-null type throws a NullPointerException rather than reaching the
   * helper.
   */
  override fun invoke(p1: Any?): Any? {
    // The helper's result is returned unchanged. When a helper returns Unit, invoke returns the
    // Unit object.
    return when (kind) {
      0 -> IconKt.c(target as GraphicsLayer, p1 as ContentDrawScope)
      1 -> IndicatorLineNode.a(target as IndicatorLineNode, p1 as CacheDrawScope)
      2 -> TypeReference.a(target as TypeReference, p1 as KTypeProjection)
      3 -> BasicTooltipKt.g(target as TooltipState, p1 as DisposableEffectScope)
      4 -> ChildSemanticsNode.a(target as SemanticsPropertyReceiver, p1 as TraversableNode)
      5 -> PlatformFontVariationSettings_androidKt.a(target as Density, p1 as FontVariation.Setting)
      // The target must be the repository instance itself, so each instance of this kind is bound
      // to one repository object.
      6 -> RtkProcessorRepositoryImpl.onGgaReceived(target as RtkProcessorRepositoryImpl, p1 as String)
      // A star-projected cast checks only the class, not its type arguments, because generics are
      // erased at runtime.
      7 -> PolymorphicSerializer.b(target as PolymorphicSerializer<*>, p1 as ClassSerialDescriptorBuilder)
      8 -> PullToRefreshKt.e(target as FloatProducer, p1 as SemanticsPropertyReceiver)
      9 -> PhoneLocationRepositoryImpl.handleLastLocation(target as PhoneLocationRepositoryImpl, p1 as Location)
      10 -> ContextMenuGestures_androidKt.a(target as ContextMenuState, p1 as Offset)
      11 -> MovableContentState.a(target as MovableContentState, p1 as MovableContentStateReference)
      // Only the target is cast here, and the argument is passed through untyped. Any value, null
      // included, reaches the helper.
      12 -> Recomposer.a(target as ControlledComposition, p1)
      13 -> Recomposer.g(target as Recomposer, p1 as Throwable)
      // The argument must be a boxed Float. Passing 1 instead of 1f fails the cast rather than
      // converting.
      14 -> SnapshotMutableFloatStateImpl.c(target as SnapshotMutableFloatStateImpl, p1 as Float)
      // The argument must be a boxed Integer. A Long such as 5L throws ClassCastException even
      // though it fits in an Int.
      15 -> SnapshotMutableIntStateImpl.c(target as SnapshotMutableIntStateImpl, p1 as Int)
      16 -> SnapshotMutableLongStateImpl.c(target as SnapshotMutableLongStateImpl, p1 as Long)
      // The argument is forwarded without a cast, so nothing here checks it against the state's
      // element type.
      17 -> SnapshotMutableStateImpl.c(target as SnapshotMutableStateImpl<*>, p1)
      18 -> MarqueeTextKt.applyDensity(target as Animatable<*, *>, p1 as Density)
      // The argument must be a boxed Byte. An Int such as 65 fails the cast even though it fits in
      // a byte.
      19 -> CodecsKt.b(target as StringBuilder, p1 as Byte)
      20 -> ObjectSerializer.a(target as ObjectSerializer<*>, p1 as ClassSerialDescriptorBuilder)
      // The index argument must arrive as a boxed Integer.
      21 -> PluginGeneratedSerialDescriptorKt.a(target as SerialDescriptor, p1 as Int)
      22 -> TripleSerializer.a(target as TripleSerializer<*, *, *>, p1 as ClassSerialDescriptorBuilder)
      23 -> DragGestureNode.a(target as DragGestureNode, p1 as PointerInputChange)
      24 -> ScrollableNode.b(target as ScrollableNode, p1 as LayoutCoordinates)
      25 -> ScrollingLogic.a(target as ScrollingLogic, p1 as Offset)
      26 -> CIOHeaders.a(target as CIOHeaders, p1 as Int)
      27 -> MultipartEvent.MultipartPart.a(target as MultipartEvent.MultipartPart, p1 as Throwable)
      // The cast only checks that the argument is a List; its element types are not verified.
      28 -> SerializersModuleCollector.a(target as KSerializer<*>, p1 as List<*>)
      else -> FlowLayoutKt.f(target as MutableVector<*>, p1 as Placeable.PlacementScope)
    }
  }
}
