package com.tortevia.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import org.junit.Assert.assertEquals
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
     * opens its screen, its label inside the screen; a second MainActivity skips the rules and
     * the tutorial, which were stored.
     */
    @Test
    fun startGoesFromTheSplashThroughRulesAndTutorialToTheTabs() {
        assertFalse("Agree" in AppStart.run(0.0, emptyList())!!.single())

        val tabs = listOf("Leaderboard", "Campaign", "Account", "Map")
        val steps = AppStart.run(3.0, listOf("Agree") + List(8) { "screen" } + tabs)!!
        val app = RuntimeEnvironment.getApplication()
        assertTrue("Agree" in steps[0] && app.getString(R.string.geod_rule) in steps[0])
        assertFalse("Check in" in steps[8])
        val (map, leaderboard, campaign, account, mapAgain) = steps.drop(9)
        assertTrue("Check in" in map && "Map" in map)
        assertTrue("Global" in leaderboard && "GEOD" in leaderboard)
        assertTrue("GEOD Hunt" in campaign)
        assertTrue("Balance in app" in account)
        assertTrue("Check in" in mapAgain)
        val labels = mutableListOf<SemanticsNode>() // the Text nodes, not the tabs they merge into
        fun walk(n: SemanticsNode) { if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text in tabs } == true) labels += n; n.children.forEach(::walk) }
        AppStart.lastScene!!.semanticsOwners.forEach { walk(it.unmergedRootSemanticsNode) }
        val whole = labels.filter { n -> // laid out whole (not squeezed) and inside the screen
            val layout = mutableListOf<TextLayoutResult>().also { n.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()
            !layout.didOverflowHeight && n.positionInRoot.y + n.size.height <= app.resources.displayMetrics.heightPixels
        }
        assertEquals(4, whole.size)

        // A second MainActivity in the same process reads what was stored.
        assertTrue("Check in" in AppStart.run(3.0, emptyList())!!.single())
    }
}
