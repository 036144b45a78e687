package com.tortevia.app.service.repository.campaign

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** One token's amount in a campaign's prize pool, keyed by symbol in CampaignInfo.tokens. */
@Serializable
@Keep
data class TokenDetail(val amount: String = "")
