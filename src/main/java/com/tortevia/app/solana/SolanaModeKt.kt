package com.tortevia.app.solana

import com.tortevia.app.R

/**
 * Entries are GEOD then SOL. Both amounts default to "0", and the list is mutable.
 */
fun tokenInfoList(solanaBalance: String = "0", geodBalance: String = "0"): MutableList<TokenInfo> {

    val dataSource = arrayOf(
        TokenInfo(
            icon = R.drawable.ic_geod_token,
            name = "GEOD",
            amount = geodBalance
        ),
        TokenInfo(
            icon = R.drawable.ic_solana_coin,
            name = "SOL",
            amount = solanaBalance
        )
    )

    return mutableListOf(*dataSource)
}
