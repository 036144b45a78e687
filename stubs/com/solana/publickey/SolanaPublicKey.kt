// Stand-in for the wallet library's SolanaPublicKey (com.solana.publickey), which Maven Central
// doesn't serve: a 32-byte Ed25519 public key shown in Base58.
package com.solana.publickey

import com.solana.mobilewalletadapter.common.util.Base58

class SolanaPublicKey(val bytes: ByteArray) {
    init {
        require(bytes.size == PUBLIC_KEY_LENGTH) { "A Solana public key has $PUBLIC_KEY_LENGTH bytes, not ${bytes.size}" }
    }

    fun base58(): String = Base58.encode(bytes)

    override fun equals(other: Any?) = other is SolanaPublicKey && other.bytes.contentEquals(bytes)
    override fun hashCode() = bytes.contentHashCode()
    override fun toString() = base58()

    companion object {
        const val PUBLIC_KEY_LENGTH = 32

        @JvmStatic
        fun from(base58: String) = SolanaPublicKey(Base58.decode(base58))
    }
}
