/*
 * Holds one user's profile, referral, wallet, social-flag, balance and check-in data as an
 * immutable serializable value.
 */
package com.tortevia.app.service.repository.user

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode input that omits any of them:
 * nullable fields become null, and the rest become empty, zero or false.
 */
@Serializable
@Keep
data class UserInfoMode(
    val phoneNo: String = "",
    val userName: String? = null,
    val avatarUrl: String? = null,
    val referralCode: String = "",
    val referralCount: Int = 0,
    val walletAddress: String? = null,
    val airdropFlag: Boolean = false,
    val xFlag: Int = 0,
    val followStatus: Int = 0,
    val discordFlag: Boolean = false,
    val balance: Map<String, String> = mapOf(),
    val tokenAccStatus: List<TokenAccStatus> = listOf(),
    val isSGTOwner: Boolean = false,
    val checkinNum: Int = 0,
    val checkinFlag: Boolean = false
)
