/*
 * Back action that pops the top entry off the navigation back stack.
 */
package com.tortevia.app.modules.account.auth

import androidx.navigation.NavHostController

internal class AuthThirdPopBackStackAction(private val navController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
