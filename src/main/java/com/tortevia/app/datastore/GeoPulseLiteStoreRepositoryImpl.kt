/*
 * Persists app settings and a Solana wallet session in a Preferences DataStore and exposes each
 * stored value as a Flow that falls back to an empty string, false or null when its key is absent.
 * Reads go through safeData() and a per-key map. Writes are suspend edit calls, which commit
 * atomically. The user record is stored as a JSON string and decoded again on every emission.
 */
package com.tortevia.app.datastore

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.tortevia.app.service.repository.user.UserInfoMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

internal class GeoPulseLiteStoreRepositoryImpl(
    private val context: Context
) : GeoPulseLiteStoreRepository {
    /**
     * ignoreUnknownKeys lets stored JSON that carries fields UserInfoMode does not declare still
     * decode instead of throwing.
     */
    private val json = Json { ignoreUnknownKeys = true }

    override val themeType: Flow<String> = context.geoPulseLiteStore.safeData().map { it[THEME_TYPE] ?: "" }

    /**
     * A missing key yields null; a stored string that is not valid JSON makes decodeFromString
     * throw inside the flow.
     */
    override val userInfo: Flow<UserInfoMode?> = context.geoPulseLiteStore.safeData().map {
        it[USER_INFO]?.let { stored -> json.decodeFromString<UserInfoMode>(stored) }
    }

    override val autoClaim: Flow<Boolean> = context.geoPulseLiteStore.safeData().map {
        it[AUTO_CLAIM] ?: false
    }

    override val solanaWalletAddress: Flow<String> = context.geoPulseLiteStore.safeData().map {
        it[SOLANA_WALLET_ADDRESS] ?: ""
    }

    override val solanaAuthToken: Flow<String> = context.geoPulseLiteStore.safeData().map {
        it[SOLANA_AUTH_TOKEN_KEY] ?: ""
    }

    override suspend fun cacheAutoClaim(autoClaim: Boolean) { context.geoPulseLiteStore.edit { it[AUTO_CLAIM] = autoClaim } }
    override suspend fun cacheSolanaAccount(walletAddress: String) { context.geoPulseLiteStore.edit { it[SOLANA_WALLET_ADDRESS] = walletAddress } }
    /**
     * Both keys are written in one edit, so collectors never observe a new label paired with an
     * old token.
     */
    override suspend fun cacheSolanaAccountInfo(accountLabel: String, token: String) { context.geoPulseLiteStore.edit { it[SOLANA_ACCOUNT_LABEL] = accountLabel
        it[SOLANA_AUTH_TOKEN_KEY] = token} }
    override suspend fun cacheThemeType(theme: String) { context.geoPulseLiteStore.edit { it[THEME_TYPE] = theme } }
    override suspend fun cacheUserInfo(userInfo: UserInfoMode) { context.geoPulseLiteStore.edit {
        it[USER_INFO] = json.encodeToString(userInfo) } }
    /**
     * All three wallet keys are removed in a single transaction; removing a key that is already
     * absent has no effect.
     */
    override suspend fun clearSolanaAccountInfo() { context.geoPulseLiteStore.edit {
        it.remove(SOLANA_WALLET_ADDRESS)
        it.remove(SOLANA_ACCOUNT_LABEL)
        it.remove(SOLANA_AUTH_TOKEN_KEY)
    } }
}
