package kotlin.collections

import androidx.compose.ui.`Actual_jvmKt$tryPopulateReflectively$$inlined$sortedBy$1`

import java.io.IOException

import kotlinx.coroutines.internal.Symbol

// IMPL: kotlin.collections.ArraysKt -> ArraysKt___ArraysJvmKt#plus (set as a single element)
fun A(set: Set<*>, array: Array<Any?>): Array<Any?> {
    // The set is appended as one element, not spread out, so a 3-element array becomes 4 long with
    // the set as its last slot.
    return array.plus(set as Any?)
}

// IMPL: kotlin.collections.ArraysKt -> ArraysKt___ArraysJvmKt#sort (prefix int range)
fun B(array: IntArray, count: Int) {
    // Only indices 0 until count are sorted and the rest stay as they are. A count of 0 does
    // nothing, and a count above size throws.
    array.sort(0, count)
}

// IMPL: kotlin.collections.ArraysKt -> ArraysKt___ArraysJvmKt#sort (prefix long range)
fun C(array: LongArray, count: Int) {
    array.sort(0, count)
}

// IMPL: kotlin.collections.ArraysKt -> ArraysKt___ArraysKt#sortDescending (prefix int range)
fun D(array: IntArray, count: Int) {
    array.sortDescending(0, count)
}

// IMPL: kotlin.collections.ArraysKt -> ArraysKt___ArraysKt#sortDescending (prefix long range)
fun E(array: LongArray, count: Int) {
    array.sortDescending(0, count)
}

// IMPL: kotlin.collections.ArraysKt -> ArraysKt___ArraysKt#sortedWith (comparator)
fun F(array: Array<Any?>, comparator: `Actual_jvmKt$tryPopulateReflectively$$inlined$sortedBy$1`): List<Any?> {
    // This returns a new list and leaves the array unsorted. Equal elements keep their order.
    return array.sortedWith(comparator)
}

// IMPL: kotlin.collections.ArraysKt -> ArraysKt___ArraysJvmKt#binarySearch (primitive float)
fun j(array: FloatArray, element: Float): Int {
    // The array must already be sorted ascending. A miss returns minus the insertion point minus
    // one, e.g. [1f, 3f] searching 2f gives -2.
    return array.binarySearch(element)
}

// IMPL: kotlin.collections.ArraysKt -> ArraysKt___ArraysJvmKt#copyInto (Char[])
fun k(source: CharArray, destination: CharArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    // This copies the half-open range startIndex until endIndex to destinationOffset. Any range
    // that falls outside either array throws.
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

// IMPL: kotlin.collections.ArraysKt -> ArraysKt___ArraysJvmKt#copyInto (Float[])
fun l(source: FloatArray, destination: FloatArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

// IMPL: kotlin.collections.ArraysKt -> ArraysKt___ArraysJvmKt#copyInto (Int[])
fun m(source: IntArray, destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

// IMPL: kotlin.collections.ArraysKt -> ArraysKt___ArraysJvmKt#copyInto (Long[])
fun n(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

// IMPL: kotlin.collections.ArraysKt -> ArraysKt___ArraysJvmKt#copyInto (Byte[])
// mask marks arguments left at their defaults: 4 -> startIndex 0, 8 -> endIndex = size
fun o(source: ByteArray, destination: ByteArray, startIndex: Int, endIndex: Int, mask: Int) {
    // destinationOffset is always 0. mask 12 copies the whole source to the start of destination.
    source.copyInto(
        destination,
        0,
        if ((mask and 4) != 0) 0 else startIndex,
        if ((mask and 8) != 0) source.size else endIndex
    )
}

// IMPL: kotlin.collections.ArraysKt -> ArraysKt___ArraysJvmKt#copyInto (Int[])
// mask marks arguments left at their defaults: 2 -> destinationOffset 0, 8 -> endIndex = size
fun p(source: IntArray, destination: IntArray, destinationOffset: Int, endIndex: Int, mask: Int) {
    // startIndex is always 0. mask 10 copies the whole source to the start of destination.
    source.copyInto(
        destination,
        if ((mask and 2) != 0) 0 else destinationOffset,
        0,
        if ((mask and 8) != 0) source.size else endIndex
    )
}

// IMPL: kotlin.collections.ArraysKt -> ArraysKt___ArraysJvmKt#copyInto (Long[], whole source)
fun q(source: LongArray, destination: LongArray, destinationOffset: Int) {
    source.copyInto(destination, destinationOffset)
}

// IMPL: kotlin.collections.ArraysKt -> ArraysKt___ArraysJvmKt#copyInto (Float[])
// mask marks arguments left at their defaults: 8 -> endIndex = size
fun r(source: FloatArray, endIndex: Int, destination: FloatArray, mask: Int): FloatArray {
    // destinationOffset and startIndex are both fixed at 0. The same destination array is
    // returned.
    return source.copyInto(destination, 0, 0, if ((mask and 8) != 0) source.size else endIndex)
}

// IMPL: kotlin.collections.ArraysKt -> ArraysKt___ArraysJvmKt#copyInto (Object[])
// mask marks arguments left at their defaults: 2 -> destinationOffset 0, 8 -> endIndex = size
fun s(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, endIndex: Int, mask: Int): Array<Any?> {
    return source.copyInto(
        destination,
        if ((mask and 2) != 0) 0 else destinationOffset,
        0,
        if ((mask and 8) != 0) source.size else endIndex
    )
}

// IMPL: kotlin.collections.ArraysKt -> ArraysKt___ArraysJvmKt#fill (Int[])
fun t(array: IntArray, value: Int) {
    array.fill(value)
}

// IMPL: kotlin.collections.ArraysKt -> ArraysKt___ArraysJvmKt#fill (Long[])
fun u(array: LongArray, value: Long) {
    array.fill(value)
}

// IMPL: kotlin.collections.ArraysKt -> ArraysKt___ArraysJvmKt#fill (Object)
fun v(array: Array<Any?>, symbol: Symbol) {
    array.fill(symbol)
}

// IMPL: kotlin.collections.ArraysKt -> ArraysKt___ArraysKt#joinTo (Object[] with transform)
fun w(array: Array<Any?>, buffer: StringBuilder, transform: ((Any?) -> CharSequence)?) {
    // There is no limit, so [1, 2] appends "<1, 2>" to buffer. A null transform falls back to each
    // element's string form.
    array.joinTo(buffer, ", ", "<", ">", -1, "...", transform)
}

// mask marks arguments left at their defaults (1 separator, 2 prefix, 4 postfix, 8 limit, 16 truncated, 32 transform)
fun x(array: ByteArray, separator: String?, prefix: String?, postfix: String?, limit: Int, transform: ((Byte) -> CharSequence)?, mask: Int): String {
    // Unless mask has bit 16 set this always throws. A cleared bit also makes a null separator,
    // prefix or postfix throw. With mask 62 and separator "-", [1, 2] gives "1-2".
    return array.joinToString(
        if ((mask and 1) != 0) ", " else separator!!,
        if ((mask and 2) != 0) "" else prefix!!,
        if ((mask and 4) != 0) "" else postfix!!,
        if ((mask and 8) != 0) -1 else limit,
        if ((mask and 16) != 0) "..." else throw NullPointerException(),
        if ((mask and 32) != 0) null else transform
    )
}

@Throws(IOException::class)
fun y(array: FloatArray): String {
    // There is no space after the comma, so [1.0, 2.5] gives "1.0,2.5".
    return array.joinToString(separator = ",")
}

// mask marks arguments left at their defaults (1 separator, 2 prefix, 4 postfix, 8 limit, 16 truncated, 32 transform)
fun z(array: Array<Any?>, separator: String?, prefix: String?, postfix: String?, transform: ((Any?) -> CharSequence)?, mask: Int): String {
    // With bit 8 clear the limit is 0, so a non-empty array renders only as prefix, "..." and
    // postfix. Bit 16 must be set or the call throws.
    return array.joinToString(
        if ((mask and 1) != 0) ", " else separator!!,
        if ((mask and 2) != 0) "" else prefix!!,
        if ((mask and 4) != 0) "" else postfix!!,
        if ((mask and 8) != 0) -1 else 0,
        if ((mask and 16) != 0) "..." else throw NullPointerException(),
        if ((mask and 32) != 0) null else transform
    )
}
