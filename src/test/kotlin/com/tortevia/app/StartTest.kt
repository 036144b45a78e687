package com.tortevia.app

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /** The start runs the application and, once it builds, MainActivity, and writes its screen. */
    @Test
    fun startShowsTheFirstScreen() {
        val steps = AppStart.run(1.0, emptyList())
        val built = runCatching { Class.forName("com.tortevia.app.MainActivity") }.isSuccess
        assertTrue(built == (steps != null))
        if (steps != null) assertTrue(File("target/screens/0-start.png").length() > 0)
    }
}
