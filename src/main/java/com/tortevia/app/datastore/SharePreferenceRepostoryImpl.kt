/*
 * Reads and writes launch flags and a Solana account record in a private SharedPreferences file.
 * Each setter opens an editor, stages its values and applies them. The in-memory copy changes at
 * once and the disk write follows in the background. Getters read that copy and fall back to
 * defaults.
 */
package com.tortevia.app.datastore

import android.content.Context
import android.content.SharedPreferences

import com.solana.publickey.SolanaPublicKey

class SharePreferenceRepostoryImpl(val context: Context) : SharePreferenceRepostory {

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(
        PREFS_FILE,
        Context.MODE_PRIVATE
    )

    /**
     * A missing key reads as true, so the rules count as pending until setRuleAgreementPending
     * stores false.
     */
    override val ruleAgreementPending: Boolean get() = sharedPreferences.getBoolean(AGREE_RULE_KEY, true)

    /**
     * Defaults to true, so a missing key means first launch.
     */
    override val firstOpen: Boolean get() = sharedPreferences.getBoolean(FIRST_OPEN_KEY, true)

    companion object {
        const val AGREE_RULE_KEY = "agree_rule"
        const val FIRST_OPEN_KEY = "first_open"
        const val PREFS_FILE = "geo-pulse-lite"

        const val SOLANA_PUBKEY_KEY = "stored_solana_pubkey"
        const val SOLANA_ACCOUNT_LABEL = "stored_solana_account_label"
        const val SOLANA_AUTH_TOKEN_KEY = "stored_solana_auth_token"
    }

    override fun setFirstOpen(value: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(FIRST_OPEN_KEY, value)
        editor.apply() // 异步保存
    }

    override fun setRuleAgreementPending(value: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(AGREE_RULE_KEY, value)
        editor.apply() // 异步保存
    }

    override fun setSolanaAccountInfo(
        pubKey: SolanaPublicKey,
        accountLabel: String,
        token: String,
    ) {
        val editor = sharedPreferences.edit()
        editor.putString(SOLANA_PUBKEY_KEY, pubKey.base58())
        editor.putString(SOLANA_ACCOUNT_LABEL, accountLabel)
        editor.putString(SOLANA_AUTH_TOKEN_KEY, token)
        // All three values are staged in one editor and applied together, so they are written as a
        // single update.
        editor.apply()
    }

    override fun clearSolanaAccountInfo() {
        val editor = sharedPreferences.edit()
        editor.putString(SOLANA_PUBKEY_KEY, "")
        editor.putString(SOLANA_ACCOUNT_LABEL, "")
        editor.putString(SOLANA_AUTH_TOKEN_KEY, "")
        editor.apply()
    }

    override fun getSolanaAuthToken(): String? {
        // This default matches what clearSolanaAccountInfo writes, so a cleared account and one
        // never stored return the same token value.
        return sharedPreferences.getString(SOLANA_AUTH_TOKEN_KEY, "")
    }

}
