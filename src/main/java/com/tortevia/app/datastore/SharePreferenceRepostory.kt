package com.tortevia.app.datastore

import com.solana.publickey.SolanaPublicKey

/**
 * 儲存SharePreferenceRepostory資料到SharePreference中
 */
interface SharePreferenceRepostory {
    companion object Factory

    val ruleAgreementPending: Boolean
    fun setRuleAgreementPending(pending: Boolean)
    val firstOpen: Boolean
    fun setFirstOpen(isFirstOpen: Boolean)

    /**
     * Only the auth token can be read back here. The account key and name passed to
     * setSolanaAccountInfo have no getter on this interface.
     */
    fun getSolanaAuthToken(): String?
    fun setSolanaAccountInfo(account: SolanaPublicKey, name: String, authToken: String)
    fun clearSolanaAccountInfo()
}
