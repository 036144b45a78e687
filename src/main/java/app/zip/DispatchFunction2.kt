/*
 * Wraps a buffered source and three shared reference holders into a callback that forwards each
 * (Int, Long) pair to one of two zip helpers. The private constructor fixes the selector, so
 * callers choose a helper by parameter order alone.
 */
package app.zip

import kotlin.jvm.internal.Ref
import okio.BufferedSource
import okio.internal.ZipFilesKt

/** Callback over zip extra fields; the constructor used selects which reader runs. */
class DispatchFunction2 private constructor(
    val opcode: Int,
    val ref1: Ref.ObjectRef<*>,
    val source: BufferedSource,
    val ref2: Ref.ObjectRef<*>,
    val ref3: Ref.ObjectRef<*>
) : Function2<Int, Long, Any?> {
    /**
     * Putting a reference holder first selects opcode 1, which takes the else branch.
     */
    constructor(ref1: Ref.ObjectRef<*>, source: BufferedSource, ref2: Ref.ObjectRef<*>, ref3: Ref.ObjectRef<*>) : this(1, ref1, source, ref2, ref3)
    /**
     * Putting the source first selects opcode 0.
     */
    constructor(source: BufferedSource, ref1: Ref.ObjectRef<*>, ref2: Ref.ObjectRef<*>, ref3: Ref.ObjectRef<*>) : this(0, ref1, source, ref2, ref3)
    override fun invoke(intValue: Int, longValue: Long): Any? {
        return when (opcode) {
            0 -> ZipFilesKt.a(ref1, source, ref2, ref3, intValue, longValue)
            else -> ZipFilesKt.c(ref1, source, ref2, ref3, intValue, longValue)
        }
    }
}
