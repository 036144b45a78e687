/*
 * Declares the app's Preferences DataStore and the typed keys its entries are stored under, plus a
 * factory that builds the store repository from a Context. The top-level preferencesDataStore
 * delegate creates the store once, so every Context that reads geoPulseLiteStore shares the same
 * instance for this file name. The library does not allow a second DataStore to be active on the
 * same file.
 */
package com.tortevia.app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

// -----------------------------------------------------------------------------
// 1. Context 扩展：延迟初始化 DataStore，全局只有一个实例
// -----------------------------------------------------------------------------
val Context.geoPulseLiteStore: DataStore<Preferences>
        by preferencesDataStore(name = "GeoPulseLitePersistence")   // 文件名 = DataStore 标识

// -----------------------------------------------------------------------------
// 2. Key（区分大小写，建议全小写+下划线，避免中文）
// -----------------------------------------------------------------------------
internal val THEME_TYPE = stringPreferencesKey("theme_type")
internal val USER_INFO = stringPreferencesKey("user_info")            // 用户信息
internal val AUTO_CLAIM = booleanPreferencesKey("auto_claim")
internal val SOLANA_WALLET_ADDRESS = stringPreferencesKey("stored_solana_wallet_address")
/**
 * These keys live in the DataStore file and stay separate from the identically named strings in
 * the SharedPreferences file.
 */
internal val SOLANA_ACCOUNT_LABEL = stringPreferencesKey("stored_solana_account_label")
internal val SOLANA_AUTH_TOKEN_KEY = stringPreferencesKey("stored_solana_auth_token")
fun GeoPulseLiteStoreRepository.Factory.build(context: Context): GeoPulseLiteStoreRepository =
    GeoPulseLiteStoreRepositoryImpl(context)
