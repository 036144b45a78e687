/*
 * Checks a loading button inside a Robolectric compose rule: a mutable state turns loading off
 * partway through, and a click counter shows whether taps reach onClick.
 */
package com.tortevia.app.base.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GeoPulseLiteLoadButtonTest {
    @get:Rule
    val rule = createComposeRule()

    /** While loading, the spinner replaces the text and taps are ignored; once loaded, a tap runs onClick. */
    @Test
    fun loadingShowsSpinnerAndIgnoresTaps() {
        val loading = mutableStateOf(true)
        var clicks = 0
        rule.setContent { GeoPulseLiteLoadButton(text = "Save", loading = loading.value) { clicks++ } }

        rule.onNodeWithText("Save").assertDoesNotExist()
        // While loading, no node carries the text, so the button is found by its click action
        // instead.
        rule.onNode(androidx.compose.ui.test.hasClickAction()).performClick()
        assertEquals(0, clicks)

        // Writing the state recomposes the button; the next finder waits for the rule to go idle
        // before searching.
        loading.value = false
        rule.onNodeWithText("Save").performClick()
        assertEquals(1, clicks)
    }
}
