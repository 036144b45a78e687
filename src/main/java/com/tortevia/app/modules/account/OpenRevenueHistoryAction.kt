/*
 * Click handler that navigates to the fixed revenueHistory route, with no arguments.
 */
package com.tortevia.app.modules.account

import androidx.navigation.NavHostController

class OpenRevenueHistoryAction(
    private val mainNavController: NavHostController
) : Function0<Unit> {

    override fun invoke() {
        mainNavController.navigate(route = "revenueHistory")
    }
}
