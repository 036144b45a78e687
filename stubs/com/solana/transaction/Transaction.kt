// Stand-in for the wallet library's transaction types (com.solana.transaction), which Maven Central
// doesn't serve: the Solana legacy message and transaction wire layout.
// Message: header (required signatures, read-only signed, read-only unsigned), compact-u16 count
// and 32-byte account keys, 32-byte recent blockhash, compact-u16 count of instructions (program
// index, compact-u16 count and account indices, compact-u16 length and data).
// Transaction: compact-u16 count of 64-byte signatures, then the message.
package com.solana.transaction

import com.solana.mobilewalletadapter.common.util.Base58
import com.solana.publickey.SolanaPublicKey
import com.solana.util.Varint
import java.io.ByteArrayOutputStream

class AccountMeta(val publicKey: SolanaPublicKey, val isSigner: Boolean, val isWritable: Boolean)

class TransactionInstruction(
    val programId: SolanaPublicKey,
    val accounts: List<AccountMeta>,
    val data: ByteArray
)

class Message(
    val numRequiredSignatures: Int,
    val numReadonlySigned: Int,
    val numReadonlyUnsigned: Int,
    val accounts: List<SolanaPublicKey>,
    val recentBlockhash: ByteArray,
    val instructions: List<TransactionInstruction>
) {
    fun serialize(): ByteArray = ByteArrayOutputStream().apply {
        write(numRequiredSignatures); write(numReadonlySigned); write(numReadonlyUnsigned)
        write(Varint.encode(accounts.size))
        accounts.forEach { write(it.bytes) }
        write(recentBlockhash)
        write(Varint.encode(instructions.size))
        instructions.forEach { ix ->
            write(accounts.indexOf(ix.programId))
            write(Varint.encode(ix.accounts.size))
            ix.accounts.forEach { write(accounts.indexOf(it.publicKey)) }
            write(Varint.encode(ix.data.size))
            write(ix.data)
        }
    }.toByteArray()

    /**
     * Orders the keys as the layout needs: writable signers (the first is the fee payer), read-only
     * signers, writable non-signers, read-only non-signers (program ids last among their group).
     */
    class Builder {
        private val instructions = mutableListOf<TransactionInstruction>()
        private var recentBlockhash: ByteArray? = null

        fun addInstruction(instruction: TransactionInstruction) = apply { instructions += instruction }

        /** The blockhash in Base58, as the RPC hands it out. */
        fun setRecentBlockhash(blockhash: String) = apply { recentBlockhash = Base58.decode(blockhash) }

        fun setRecentBlockhash(blockhash: ByteArray) = apply { recentBlockhash = blockhash }

        fun build(): Message {
            val metas = LinkedHashMap<SolanaPublicKey, Pair<Boolean, Boolean>>()
            (instructions.flatMap { it.accounts } + instructions.map { AccountMeta(it.programId, false, false) })
                .forEach { m ->
                    val old = metas[m.publicKey]
                    metas[m.publicKey] = Pair(m.isSigner || old?.first == true, m.isWritable || old?.second == true)
                }
            val ordered = metas.entries.sortedBy { (_, f) -> (if (f.first) 0 else 2) + (if (f.second) 0 else 1) }
            val hash = checkNotNull(recentBlockhash) { "recentBlockhash is not set" }
            require(hash.size == 32) { "A blockhash has 32 bytes" }
            return Message(
                numRequiredSignatures = ordered.count { it.value.first },
                numReadonlySigned = ordered.count { it.value.first && !it.value.second },
                numReadonlyUnsigned = ordered.count { !it.value.first && !it.value.second },
                accounts = ordered.map { it.key },
                recentBlockhash = hash,
                instructions = instructions.toList()
            )
        }
    }
}

/** Starts with an all-zero signature for each required signer; the wallet fills its own in. */
class Transaction(val message: Message) {
    val signatures: MutableList<ByteArray> = MutableList(message.numRequiredSignatures) { ByteArray(64) }

    fun serialize(): ByteArray = ByteArrayOutputStream().apply {
        write(Varint.encode(signatures.size))
        signatures.forEach { write(it) }
        write(message.serialize())
    }.toByteArray()
}
