package com.tortevia.app

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * The start shows the splash, then the rules and the tutorial, then the map; each bottom tab
     * opens its screen; the next start skips the rules and the tutorial, which were stored.
     */
    @Test
    fun startGoesFromTheSplashThroughRulesAndTutorialToTheTabs() {
        assertFalse("Agree" in AppStart.run(0.0, emptyList())!!.single())

        val tabs = listOf("Leaderboard", "Campaign", "Account", "Map")
        val steps = AppStart.run(3.0, listOf("Agree") + List(8) { "screen" } + tabs)!!
        assertTrue("Agree" in steps[0])
        assertFalse("Check in" in steps[8])
        val (map, leaderboard, campaign, account, mapAgain) = steps.drop(9)
        assertTrue("Check in" in map && "Map" in map)
        assertTrue("Global" in leaderboard && "GEOD" in leaderboard)
        assertTrue("GEOD Hunt" in campaign)
        assertTrue("Balance in app" in account)
        assertTrue("Check in" in mapAgain)

        // The next start is a new process: the application starts again and reads what was stored.
        RuntimeEnvironment.getApplication().run { onTerminate(); onCreate() }
        assertTrue("Check in" in AppStart.run(3.0, emptyList())!!.single())
    }
}
