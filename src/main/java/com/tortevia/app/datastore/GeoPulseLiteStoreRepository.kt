package com.tortevia.app.datastore

import com.tortevia.app.service.repository.user.UserInfoMode
import kotlinx.coroutines.flow.Flow

/**
 * 儲存APP重要的資料到DataStore中. Reads are exposed as Flows, such as userInfo, rather than as
 * return values.
 */
interface GeoPulseLiteStoreRepository {
    companion object Factory

    /**
     * 儲存主題到 local Data Store
     */
    suspend fun cacheThemeType(themeType: String)
    suspend fun clearSolanaAccountInfo()
    suspend fun cacheSolanaAccountInfo(name: String, publicKey: String)
    suspend fun cacheSolanaAccount(name: String)
    suspend fun cacheUserInfo(userinfo: UserInfoMode)
    suspend fun cacheAutoClaim(isOpen: Boolean)
    val themeType: Flow<String>
    val solanaAuthToken: Flow<String>
    val solanaWalletAddress: Flow<String>
    val userInfo: Flow<UserInfoMode?>
    val autoClaim: Flow<Boolean>
}
