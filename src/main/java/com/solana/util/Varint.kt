/*
 * Both encode overloads write the lowest seven bits first, so the bytes come out least significant
 * first. Decode reads that layout back into a Long and stops at the first byte whose flag bit is
 * clear, ignoring anything after it.
 */
package com.solana.util

import kotlin.experimental.and
import kotlin.math.ceil

/**
 * Encodes and decodes variable-length integers: seven bits per byte, the high bit marks that more bytes follow.
 */
object Varint {

    fun encode(value: Int): ByteArray {
        if (value == 0) return byteArrayOf(0)

        // The byte count is the number of significant bits divided by seven, rounded up. For
        // example, 300 has 9 bits, so it takes 2 bytes: 0xAC, then 0x02. A negative value has no
        // leading zeros, so it always takes 5 bytes.
        val index = ceil(((32 - value.countLeadingZeroBits()) / 7.0f)).toInt()
        return ByteArray(index).apply {
            var rem = value
            repeat(index) { idx ->
                val min = if (rem ushr 7 == 0) 0 else 0b1_000_0000
                this[idx] = ((rem and 0b0_111_1111) or min).toByte()
                rem = rem ushr 7
            }
        }
    }

    fun encode(value: Long): ByteArray {
        if (value == 0L) return byteArrayOf(0)

        val index = ceil(((64 - value.countLeadingZeroBits()) / 7.0f)).toInt()

        return ByteArray(index).apply {
            var rem = value
            repeat(index) { idx ->
                val min = if (rem ushr 7 == 0L) 0L else 0b1_000_0000L
                this[idx] = ((rem and 0b0_111_1111) or min).toByte()
                rem = rem ushr 7
            }
        }
    }

    fun decode(bytes: ByteArray): Long {
        // Keeps every leading byte whose high bit is set, then appends the first byte without it.
        // If all bytes carry the flag, indexing past the end throws.
        val data = bytes.toMutableList()
            .takeWhile { (it and 0x7f.inv().toByte()) < 0 }.toMutableList()
            .also { it.add(bytes[it.size]) }
        var result = 0L
        // Each byte contributes seven bits, shifted by 7 × its index. For example, 0xAC, 0x02
        // gives 44 | (2 shl 7) = 300.
        data.forEachIndexed { index, byte ->
            result = result or ((byte and 0x7F).toLong() shl index * 7)
        }
        return result
    }
}
