/*
 * Gathers thin top-level wrappers over Kotlin standard collection extensions, each fixing the
 * receiver type or a constant argument: a window of 2, a chunk size of 4, a tail of 10 or a size
 * fallback of 10. None keeps state, and each delegates straight to the library function, so empty
 * or missing input behaves as the library defines. The mutating helpers change the collection
 * passed in, and the rest return new lists, sets or arrays. The join helpers take a bit mask
 * naming which arguments fall back to defaults.
 */
package kotlin.collections

import androidx.compose.foundation.lazy.grid.f_2
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet
import androidx.navigation.internal.b_2

import java.util.TreeSet

import kotlin.random.Random
import kotlin.ranges.CharRange
import kotlin.ranges.IntRange
import kotlin.sequences.Sequence
import kotlin.text.`MatcherMatchResult$groups$1`

// IMPL: kotlin.collections.CollectionsKt -> CollectionsKt__MutableCollectionsKt#removeAll (Object array)
fun A(collection: MutableCollection<Any?>, elements: Array<Any?>) {
    // The Boolean result telling whether anything was removed is dropped.
    collection.removeAll(elements)
}

// IMPL: kotlin.collections.CollectionsKt -> CollectionsKt__MutableCollectionsKt#removeAll (MutableList predicate)
fun B(list: MutableList<Any?>, predicate: (Any?) -> Boolean) {
    list.removeAll(predicate)
}

// IMPL: kotlin.collections.CollectionsKt -> CollectionsKt__MutableCollectionsKt#retainAll (Iterable)
fun C(builder: PersistentSet.Builder<Any?>, elements: Iterable<Any?>) {
    builder.retainAll(elements)
}

// IMPL: kotlin.collections.CollectionsKt -> CollectionsKt__MutableCollectionsKt#retainAll (MutableIterable)
fun D(iterable: MutableIterable<Any?>, predicate: (Any?) -> Boolean) {
    iterable.retainAll(predicate)
}

// IMPL: kotlin.collections.CollectionsKt -> CollectionsKt___CollectionsKt#takeLast (10)
fun E(list: List<Any?>): List<Any?> {
    // A list shorter than 10 comes back whole; for example, 4 elements yield all 4.
    return list.takeLast(10)
}

// IMPL: kotlin.collections.CollectionsKt -> CollectionsKt___CollectionsKt#toBooleanArray
fun F(list: List<Boolean>): BooleanArray {
    return list.toBooleanArray()
}

// IMPL: kotlin.collections.CollectionsKt -> CollectionsKt___CollectionsKt#toDoubleArray
fun G(list: List<Double>): DoubleArray {
    return list.toDoubleArray()
}

// IMPL: kotlin.collections.CollectionsKt -> CollectionsKt___CollectionsKt#toFloatArray
fun H(list: List<Float>): FloatArray {
    return list.toFloatArray()
}

// IMPL: kotlin.collections.CollectionsKt -> CollectionsKt___CollectionsKt#toHashSet
fun I(list: List<Any?>): HashSet<Any?> {
    return list.toHashSet()
}

// IMPL: kotlin.collections.CollectionsKt -> CollectionsKt___CollectionsKt#toIntArray
fun J(list: List<Int>): IntArray {
    return list.toIntArray()
}

// IMPL: kotlin.collections.CollectionsKt -> CollectionsKt___CollectionsKt#toLongArray
fun K(list: List<Long>): LongArray {
    return list.toLongArray()
}

// IMPL: kotlin.collections.CollectionsKt -> CollectionsKt___CollectionsKt#windowed
fun L(set: TreeSet<Any?>, transform: b_2) {
    // Windows of 2 with step 1 follow the set's sort order, so elements a, b, c give windows [a,b]
    // and [b,c]. The result list is not returned.
    set.windowed(2, transform = transform)
}

// IMPL: kotlin.collections.CollectionsKt -> CollectionsKt___CollectionsKt#zip (other Iterable)
fun M(list: List<Any?>, other: ArrayList<Any?>): List<Pair<Any?, Any?>> {
    // The result is as long as the shorter input; for example, sizes 3 and 5 give 3 pairs.
    return list.zip(other)
}

fun c(collection: MutableCollection<Any?>, elements: Iterable<Any?>) {
    collection.addAll(elements)
}

fun d(collection: MutableCollection<Any?>, elements: Sequence<Any?>) {
    collection.addAll(elements)
}

fun e(collection: MutableCollection<Any?>, elements: Array<Any?>) {
    collection.addAll(elements)
}

fun f(list: List<Any?>, comparison: f_2): Int {
    // The list must be sorted consistently with comparison. A miss returns minus the insertion
    // point, minus 1.
    return list.binarySearch(comparison = comparison)
}

fun <T : Comparable<T>> g(list: List<T?>, element: T?): Int {
    // The list must be sorted ascending, and nulls compare as smaller than any value.
    return list.binarySearch(element)
}

fun h(iterable: Iterable<Any?>): List<List<Any?>> {
    // The last chunk may be shorter; for example, 10 elements give chunks of 4, 4 and 2.
    return iterable.chunked(4)
}

fun i(iterable: Iterable<Any?>): Int {
    // A Collection reports its size; any other iterable yields 10.
    return iterable.collectionSizeOrDefault(10)
}

fun j(list: ArrayList<Any?>): List<Any?> {
    // The first occurrence of each element is kept, in its original order.
    return list.distinct()
}

fun k(list: List<Any?>): List<Any?> {
    // An empty list stays empty; for example, [a,b,c] becomes [a,b].
    return list.dropLast(1)
}

fun l(collection: Collection<Any?>): List<Any> {
    return collection.filterNotNull()
}

fun m(list: ArrayList<Iterable<Any?>>): List<Any?> {
    return list.flatten()
}

fun n(groups: `MatcherMatchResult$groups$1`): IntRange {
    // Yields 0 through size minus 1 of the groups collection.
    return groups.indices
}

fun o(list: List<Any?>, other: List<Any?>): Set<Any?> {
    // The result is a set, so duplicates collapse and the receiver's order is kept.
    return list.intersect(other)
}

// mask marks arguments left at their defaults (1 separator, 2 prefix, 4 postfix, 8 limit, 16 truncated, 32 transform)
fun p(iterable: Iterable<Any?>, buffer: Appendable, separator: String?, transform: ((Any?) -> CharSequence)?, mask: Int): Appendable {
    // Bits 2, 4 and 16 must be set, or the call throws NullPointerException.
    return iterable.joinTo(
        buffer,
        if ((mask and 1) != 0) ", " else separator!!,
        if ((mask and 2) != 0) "" else throw NullPointerException(),
        if ((mask and 4) != 0) "" else throw NullPointerException(),
        if ((mask and 8) != 0) -1 else 0,
        if ((mask and 16) != 0) "..." else throw NullPointerException(),
        if ((mask and 32) != 0) null else transform
    )
}

// mask marks arguments left at their defaults (1 separator, 2 prefix, 4 postfix, 8 limit, 16 truncated, 32 transform)
fun q(iterable: Iterable<Any?>, separator: String?, prefix: String?, postfix: String?, transform: ((Any?) -> CharSequence)?, mask: Int): String {
    // With mask 62, only the passed separator is used, so [1,2] with "-" gives "1-2".
    return iterable.joinToString(
        if ((mask and 1) != 0) ", " else separator!!,
        if ((mask and 2) != 0) "" else prefix!!,
        if ((mask and 4) != 0) "" else postfix!!,
        if ((mask and 8) != 0) -1 else 0,
        if ((mask and 16) != 0) "..." else throw NullPointerException(),
        if ((mask and 32) != 0) null else transform
    )
}

fun <T : Comparable<T>> r(list: List<T>): T? {
    // Returns null for an empty list.
    return list.maxOrNull()
}

fun <T : Comparable<T>> s(list: ArrayList<T>): T? {
    return list.minOrNull()
}

fun t(list: List<Any?>, element: Any?): List<Any?> {
    // Only the first occurrence is removed; for example, [a,b,a] minus a gives [b,a].
    return list.minus(element)
}

fun u(list: List<Any?>, elements: Array<Any?>): List<Any?> {
    return list.plus(elements)
}

fun v(range: CharRange, other: CharRange): List<Char> {
    // For example, 'a'..'b' plus 'x'..'y' gives [a,b,x,y].
    return range.plus(other)
}

fun w(collection: Collection<Any?>, random: Random.Default): Any? {
    // Returns null when the collection is empty.
    return collection.randomOrNull(random)
}

fun x(iterable: MutableIterable<Any?>, predicate: (Any?) -> Boolean) {
    // Whether anything was removed is not reported.
    iterable.removeAll(predicate)
}

fun y(collection: MutableCollection<Any?>, elements: Iterable<Any?>) {
    collection.removeAll(elements)
}

fun z(collection: MutableCollection<Any?>, elements: Sequence<Any?>) {
    // The sequence is read during the call, so a single-use sequence is consumed here.
    collection.removeAll(elements)
}
