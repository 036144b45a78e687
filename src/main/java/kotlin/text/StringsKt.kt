/*
 * Thin wrappers over Kotlin standard text functions, gathered under the multifile class StringsKt,
 * each returning what the wrapped call returns. Some take a mask whose set bit replaces a passed
 * argument with the standard default. Others fix an argument such as a separator, a count or
 * case-insensitivity.
 */
@file:JvmMultifileClass
@file:JvmName("StringsKt")

package kotlin.text

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentCollection
import androidx.compose.ui.text.AnnotatedString

// Bit 2 of [mask] selects the default start index.
fun CharSequence.A(string: String, startIndex: Int, mask: Int): Int {
    // With mask 2 the search starts at index 0 whatever startIndex holds; with mask 0 it starts at
    // startIndex. The result is -1 when string is absent.
    return indexOf(string, if ((mask and 2) != 0) 0 else startIndex)
}

fun CharSequence.B(chars: CharArray, startIndex: Int): Int {
    // Gives the first index at or after startIndex holding any of chars, or -1 if there is none.
    return indexOfAny(chars, startIndex)
}

// Bit 2 of [mask] selects the default start index, the last index.
fun String.C(char: Char, startIndex: Int, mask: Int): Int {
    // With mask 2 the search runs backward from the end, so "a.b.c" with '.' gives 3. With mask 0
    // and startIndex 0, only index 0 is examined, so the result is -1.
    return lastIndexOf(char, if ((mask and 2) != 0) lastIndex else startIndex)
}

fun String.D(string: String): Int {
    return lastIndexOf(string)
}

fun String.E(length: Int): String {
    // Pads on the left to at least length characters: "7" with 3 gives "007". A string already
    // that long comes back unchanged.
    return padStart(length, '0')
}

fun F(prefixIndex: Int, string: String, prefix: String, prefixLength: Int): Boolean {
    // Compares prefixLength characters of prefix, from its start, with string from prefixIndex,
    // ignoring case. The result is false if either range runs past its string's end.
    return string.regionMatches(prefixIndex, prefix, 0, prefixLength, ignoreCase = true)
}

fun String.G(thisIndex: Int, other: String, otherOffset: Int, length: Int): Boolean {
    // This is the case-sensitive counterpart of F, with an explicit offset into other.
    return regionMatches(thisIndex, other, otherOffset, length)
}

fun String.H(prefix: String): String {
   return removePrefix(prefix)
}

fun String.I(suffix: String): String {
    return removeSuffix(suffix)
}

fun String.J(): String {
    // A quote is stripped only when it stands at both ends: "\"a\"" becomes a, while "\"a" is
    // returned as is.
    return removeSurrounding("\"")
}

fun String.K(count: Int): String {
    return repeat(count)
}

fun String.L(oldChar: Char, newChar: Char): String {
    return replace(oldChar, newChar)
}


fun String.M(oldStr: String, newStr: String): String {
    return replace(oldStr, newStr)
}

fun String.N(): String {
    // Only the first c# is expanded: "c#ui.c#x" becomes "androidx.compose.ui.c#x".
    return replaceFirst("c#", "androidx.compose.")
}

fun String.O(startIndex: Int, endIndex: Int, replacement: AnnotatedString) : CharSequence{
    return (this as CharSequence).replaceRange(startIndex, endIndex, replacement )
}

fun String.P() : Char {
    // single throws when the string is empty or holds more than one character.
    return this.single()
}

// Bit 4 of [mask] selects the default limit.
fun CharSequence.Q(
    delimiters: Array<String>,
    limit: Int,
    mask: Int
) : List<String>{
    // Mask 4 sets the limit to 0, meaning no limit. A positive limit caps the number of parts, and
    // the last part keeps the unsplit rest.
    return this.split(*delimiters,  limit = if ((mask and 4) != 0) 0 else limit)
}

fun String.R(
    vararg delimiters: Char,
) : List<String>{
    return this.split(*delimiters)
}

fun S(startIndex: Int, string: String, prefix: String) : Boolean{
    return string.startsWith(prefix, startIndex, ignoreCase = true)
}

fun CharSequence.T(startIndex: Int) : Boolean{
    // This checks for the literal boundary= at startIndex, ignoring case.
    return this.startsWith("boundary=", startIndex, ignoreCase = true)
}

fun CharSequence.U(
    prefix: String
) : Boolean{
    return this.startsWith(prefix, ignoreCase = true)
}

fun String.V(
    prefix: String
) : Boolean{
    return this.startsWith(prefix, ignoreCase = true)
}

fun W(startIndex: Int, string: String, prefix: String) : Boolean{
    return string.startsWith(prefix, startIndex)
}

fun String.X(
    prefix: Char
) : Boolean{
    return this.startsWith(prefix)
}

fun String.Y(
    prefix: String
) : Boolean{
    return this.startsWith(prefix)
}

fun String.Z() : String{
    // Returns the text after the first newline, or an empty string when there is none. By
    // contrast, b0 and c0 return the whole string on a miss.
    return this.substringAfter('\n', "")
}

fun String.a0(
    delimiter: String
) : String{
    return this.substringAfter(delimiter, "")
}

fun String.b0() : String {
    return this.substringAfter('$')
}

fun String.c0(
    delimiter: String
) : String{
    return this.substringAfter(delimiter)
}

fun String.d0() : String{
    // "archive.tar.gz" gives "gz", and "README" gives an empty string.
    return this.substringAfterLast('.', "")
}

fun String.e0() : String{
    // Without a slash the whole string is returned.
    return this.substringAfterLast('/')
}

fun String.f0(
    delimiter: Char
) : String{
    return this.substringBefore(delimiter)
}

fun String.g0(
    delimiter: String
) : String{
    return this.substringBefore(delimiter)
}

fun String.h0() : String{
    // "a.b.c" gives "a.b", and a string without a dot is returned whole.
    return this.substringBeforeLast(".")
}

fun String.i0(
    delimiter: Char
) : String{
    return this.substringBeforeLast(delimiter)
}

fun String.j0() : String{
    // Strings shorter than four characters are returned whole.
    return this.takeLast(4)
}

fun CharSequence.k0(to: PersistentCollection.Builder<Char>){
    this.toCollection(to)
}

fun String.l0() : CharSequence{
    return (this as CharSequence).trim()

}

fun String.m() : List<String>{
    // Cuts the string into pieces of 16384 characters, with only the last piece possibly shorter.
    // An empty string yields an empty list.
    return this.chunked(16384)

}

fun String.m0() : CharSequence{
    return (this as CharSequence).trimEnd()

}

fun String.n(
    other: String
) : Boolean{
    return this.contains(other, ignoreCase = true)

}

fun String.n0(
) : String{
    // Uses the default | margin prefix and drops a blank first and last line.
    return this.trimMargin()

}

fun CharSequence.o(char: Char) : Boolean{
    return this.contains(char)

}

fun String.o0() : CharSequence{
    return (this as CharSequence).trimStart()

}

fun String.p(other: String) : Boolean{
    return this.contains(other)

}

// Bit 1 of [mask] selects the default start index, bit 2 the default end index.
fun ByteArray.q(
    startIndex: Int,
    endIndex: Int,
    mask: Int
) : String{
    // Mask 1 decodes from index 0, mask 2 up to size, and mask 3 the whole array. Malformed bytes
    // become replacement characters rather than throwing.
    return this.decodeToString(if ((mask and 1) != 0) 0 else startIndex, if ((mask and 2) != 0) size else endIndex)

}

fun String.r() : String{
    // An empty string stays empty rather than throwing.
    return this.drop(1)

}

fun String.s() : ByteArray{
    // Malformed input, such as a lone surrogate, throws CharacterCodingException instead of being
    // replaced.
    return this.encodeToByteArray(throwOnInvalidSequence = true)

}

fun String.t(
    suffix: String
) : Boolean{
    return this.endsWith(suffix, ignoreCase = true)

}

fun CharSequence.u(suffix: String) : Boolean{
    return this.endsWith(suffix)

}

fun String.v(suffix: Char) : Boolean{
    return this.endsWith(suffix)

}

fun String.w(suffix: String) : Boolean{
    return this.endsWith(suffix)

}

fun String.x(other: String) : Boolean{
    return this.equals(other, ignoreCase = false)

}

fun String.y() : Char{
    // first throws NoSuchElementException on an empty string.
    return this.first()

}

// Bit 2 of [mask] selects the default start index.
fun CharSequence.z(
    char: Char,
    startIndex: Int,
    mask: Int
) : Int{
    // As in A, mask 2 replaces startIndex with 0, and the result is -1 when char is absent.
    return this.indexOf(char, if ((mask and 2) != 0) 0 else startIndex)

}
