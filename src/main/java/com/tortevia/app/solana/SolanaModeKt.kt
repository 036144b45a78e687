/*
 * Builds the wallet's display token list, GEOD first and then SOL, each with its drawable icon and
 * balance string. Each balance defaults to "0" when omitted, and the returned list is mutable.
 */
package com.tortevia.app.solana

import com.tortevia.app.R

fun tokenInfoList(solanaBalance: String = "0", geodBalance: String = "0"): MutableList<TokenInfo> {

    val dataSource = arrayOf(
        TokenInfo(
            tokenIcon = R.drawable.ic_geod_token,
            tokenSymbol = "GEOD",
            tokenNum = geodBalance
        ),
        TokenInfo(
            tokenIcon = R.drawable.ic_solana_coin,
            tokenSymbol = "SOL",
            tokenNum = solanaBalance
        )
    )

    return mutableListOf(*dataSource)
}
