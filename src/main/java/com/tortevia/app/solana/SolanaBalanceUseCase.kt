package com.tortevia.app.solana

/** SOL and GEOD balances of a wallet, read from the Solana RPC the app config names. */
interface SolanaBalanceUseCase {
    companion object Factory

    suspend fun getSolanaBalance(walletAddress: String): Pair<Long, String>
    suspend fun getTokenAtaAndBalance(walletAddress: String): TokenAtaBalance?
}
