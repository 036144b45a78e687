/*
 * Holds app configuration as one serializable value; every property has a default, so decoding
 * input that lacks a property falls back to it, and nested configs start from their own defaults.
 */
package com.tortevia.app.service.repository.config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep marks this class for the code shrinker to retain rather than remove.
 */
@Keep
@Serializable
data class AppConfigInfo(
    // 幻灯片开关
    val slideSwitch: Boolean = false,
    // 主题
    val theme : String? = "",
    // 头像配置
    val avatar: AvatarConfig = AvatarConfig(),
    // 礼包配置
    val giftPack: GiftPackConfig = GiftPackConfig(),
    val txConf: TxConfConfig = TxConfConfig(),
    // Token 配置
    val tokenConfig: List<TokenConfig> = emptyList(),
    val rewardConfig: RewardConfig = RewardConfig(),
    // 邀请配置
    val referralConfig: Map<String, Int> = emptyMap(),
    // 挖矿积分配置
    val digAmount:  List<Int> = listOf(1,2,10),
    // 签到积分配置
    val checkinConf: List<Int> = emptyList(),
    // 兑换手续费配置
    val swapConf: FeeConfig = FeeConfig(),
    // ChainLink 配置
    val chainLinkConf: ChainLinkConfig = ChainLinkConfig(),
)
