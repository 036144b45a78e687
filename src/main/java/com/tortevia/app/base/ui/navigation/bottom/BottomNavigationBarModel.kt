package com.tortevia.app.base.ui.navigation.bottom

import com.tortevia.app.R

/**
 * Models of bottom navigation bar options
 *
 * @property route Navigation route
 * @property stringIdRes string resource id of bottom bar item
 * @property tabIconIdRes icon of bottom bar item
 */
sealed class BottomNavigationBarModel(val route: String, val stringIdRes: Int, val tabIconIdRes: Int) {
    /**
     * Each option is a data object, so its toString is the bare object name. Because the class is
     * sealed, a when over these four options needs no else branch. Every option has a distinct
     * route.
     */
    data object LeaderboardBar: BottomNavigationBarModel(
        route = "leaderboardPage", stringIdRes = R.string.bottom_bar_leaderboard,
        tabIconIdRes = R.drawable.ic_bottom_leaderboard
    )
    data object AccountBar: BottomNavigationBarModel(
        route = "accountPage", stringIdRes = R.string.bottom_bar_account,
        tabIconIdRes = R.drawable.ic_bottom_account
    )
    data object MapBar: BottomNavigationBarModel(
        route = "mapPage", stringIdRes = R.string.bottom_bar_map,
        tabIconIdRes = R.drawable.ic_bottom_location
    )
    data object CampaignBar: BottomNavigationBarModel(
        route = "campaignPage", stringIdRes = R.string.bottom_bar_campaign,
        tabIconIdRes = R.drawable.ic_bottom_campaign
    )
}

/**
 * Callers receive the bars in exactly this order. The list is read-only and shared by every caller.
 */
val bottomBarList: List<BottomNavigationBarModel> = listOf(
    BottomNavigationBarModel.LeaderboardBar, BottomNavigationBarModel.MapBar,
    BottomNavigationBarModel.CampaignBar, BottomNavigationBarModel.AccountBar
)
