package com.tortevia.app.solana

import kotlinx.serialization.Serializable

// 定义模型类
@Serializable
data class AccountData(
    val data: AccountDataInner,
    val executable: Boolean,
    val lamports: Long,
    val owner: String,
    val space: Int
)
