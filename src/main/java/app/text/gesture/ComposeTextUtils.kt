/*
 * Small helpers that each run a short fixed sequence of calls on Compose, Koin or StringBuilder
 * objects and return one result. Several perform one hash-combining step, (valueHash + hash) *
 * multiplier, which lets a caller fold fields in one at a time. Others append a value and a suffix
 * to a builder, set entries on an inspector value sequence, or close Compose groups and update
 * node fields. The functions share no state and act only on the objects passed in, so the order of
 * their effects is set by the caller. The file-level suppression lets them reach Compose members
 * that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.text.gesture

import androidx.compose.foundation.text.selection.BaseTextPreparedSelection
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import java.util.HashMap
import kotlin.KotlinNothingValueException
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlinx.coroutines.flow.noImpl
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.ext.getFullName

/**
 * The value is stored as the composer's remembered value before block is applied with changed.
 */
fun applyRemembered(block: Function2<Any?, Int, Unit>, value: Int, composer: Composer, changed: Int) {
    composer.updateRememberedValue(value)
    composer.apply(changed, block)
}

fun appendFullName(kc: KClass<*>, sb: StringBuilder, char: Char) {
    sb.append(kc.getFullName())
    sb.append(char)
}

/**
 * Ends the replace group before the node, then reports whether a composition trace is currently
 * running.
 */
fun endReplaceGroupAndNode(composer: Composer): Boolean {
    composer.endReplaceGroup()
    composer.endNode()
    return isTraceInProgress()
}

/**
 * With a Dp hash of 5, hash 2 and multiplier 31, the result is (5 + 2) * 31 = 217; overflow wraps
 * as ordinary Int arithmetic.
 */
fun hashDpValue(value: Float, hash: Int, multiplier: Int): Int {
    return (Dp(value).hashCode() + hash) * multiplier
}

fun hashFloat(value: Float, hash: Int, multiplier: Int): Int {
    return (value.hashCode() + hash) * multiplier
}

fun hashTextStyle(hash: Int, multiplier: Int, style: TextStyle): Int {
    return (style.hashCode() + hash) * multiplier
}

/**
 * The Long is reinterpreted bit for bit as a ULong to build the Color, so the hash is that of the
 * packed color value.
 */
fun hashColor(value: Long, hash: Int, multiplier: Int): Int {
    return (Color(value.toULong()).hashCode() + hash) * multiplier
}

/**
 * Clears the cached x position before reading, and returns the current text length.
 */
fun resetCacheAndGetLength(value: BaseTextPreparedSelection): Int {
    value.state.resetCachedX()
    val text: CharSequence = value.text
    var varInt: Int = text.length
    return varInt
}

fun hashString(value: String, hash: Int, multiplier: Int): Int {
    return (value.hashCode() + hash) * multiplier
}

fun hashBoolean(value: Boolean, hash: Int, multiplier: Int): Int {
    val boolHash = value.hashCode()
    return (boolHash + hash) * multiplier
}

/**
 * Unsigned and signed multiplication give the same low 64 bits, so overflow wraps: Long.MAX_VALUE
 * times 2 returns -2.
 */
fun multiplyULong(a: Long, b: Long): Long {
    return (a.toULong() * b.toULong()).toLong()
}

/**
 * Writes to the given sequence, but returns the inspector's own properties sequence, which need
 * not be the same object.
 */
fun setDpProperty(value: Float, sequence: ValueElementSequence, name: String, info: InspectorInfo): ValueElementSequence {
    val dp = Dp(value)
    sequence.set(name, dp)
    return info.properties
}

fun setBooleanProperty(value: Boolean, sequence: ValueElementSequence, name: String, info: InspectorInfo): ValueElementSequence {
    sequence.set(name, value)
    return info.properties
}

/**
 * Returns the whole builder contents, including anything appended before this call.
 */
fun appendLongAndString(value: Long, suffix: String, builder: StringBuilder): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun concatIntChar(prefix: String, value: Int, suffix: Char): String {
    return StringBuilder(prefix).append(value).append(suffix).toString()
}

fun concatLong(prefix: String, value: Long): String {
    return StringBuilder(prefix).append(value).toString()
}

fun appendFloatAndChar(builder: StringBuilder, value: Float, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendIntAndChar(builder: StringBuilder, value: Int, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendBooleanAndChar(builder: StringBuilder, value: Boolean, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

/**
 * Produces prefix, first, separator, second, suffix in that order: buildSegments(3, "(", ", ",
 * ")", 4) gives "(3, 4)".
 */
fun buildSegments(first: Int, prefix: String, separator: String, suffix: String, second: Int): StringBuilder {
    return StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)
}

/**
 * Each check throws NullPointerException naming objName or funcName if its value is null; the
 * returned builder holds only suffix.
 */
fun appendSuffixWithFunction1(obj: CharSequence?, objName: String, func: Function1<*, *>?, funcName: String, suffix: CharSequence): StringBuilder {
    Intrinsics.checkNotNullParameter(obj, objName)
    Intrinsics.checkNotNullParameter(func, funcName)
    return StringBuilder().append(suffix)
}

fun appendSuffixWithFunction2(obj: CharSequence?, objName: String, func: Function2<*, *, *>?, funcName: String, suffix: CharSequence): StringBuilder {
    Intrinsics.checkNotNullParameter(obj, objName)
    Intrinsics.checkNotNullParameter(func, funcName)
    return StringBuilder().append(suffix)
}

/** noImpl() always throws, so the exception is never returned. */
fun throwNotImplemented(): KotlinNothingValueException {
    noImpl()
    return KotlinNothingValueException()
}

/**
 * Sets the measure policy through the first composer and the composition locals through the
 * second, then returns the composite key hash setter without applying it.
 */
fun setMeasureAndLocals(
    obj: ComposeUiNode.Companion,
    composer: Composer,
    pols: MeasurePolicy,
    composer2: Composer,
    map: CompositionLocalMap
): ComposeUiNode.(Int) -> Unit {
    Updater<ComposeUiNode>(composer).set(pols, obj.SetMeasurePolicy)
    Updater<ComposeUiNode>(composer2).set(map, obj.SetResolvedCompositionLocals)
    return obj.SetCompositeKeyHash
}

/**
 * Wraps a reflective reference to the named property of obj, with sig and flags passed through
 * unchanged.
 */
fun createMutableProperty(obj: Class<*>, name: String, sig: String, flags: Int): KMutableProperty1<*, *> {
    return Reflection.mutableProperty1(MutablePropertyReference1Impl(obj, name, sig, flags))
}

/**
 * Creates a single-instance factory for the definition and indexes it in the module under its
 * primary type.
 */
@OptIn(KoinInternalApi::class)
fun <T> registerSingleFactory(key: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> {
    val instanceFactory = SingleInstanceFactory(key)
    module.indexPrimaryType(instanceFactory)
    return instanceFactory
}

/**
 * key1 gets intValue and key2 gets value1; if the two keys are equal, the second put wins and the
 * key holds value1.
 */
fun putTwoEntries(intValue: Int, dest: HashMap<String, Int>, key1: String, value1: Int, key2: String) {
    dest.put(key1, intValue)
    dest.put(key2, value1)
}

fun appendColorString(value: Long, suffix: String, builder: StringBuilder) {
    builder.append(Color(value.toULong()).toString())
    builder.append(suffix)
}

/**
 * Restores the canvas before updating the draw size; the Long is read as a packed Size value.
 */
fun restoreAndSetSize(dest: DrawContext, size: Long) {
    dest.canvas.restore()
    dest.size = Size(size)
}

fun appendDpString(dest: StringBuilder, suffix: String, value: Float) {
    dest.append(Dp(value).toString())
    dest.append(suffix)
}
