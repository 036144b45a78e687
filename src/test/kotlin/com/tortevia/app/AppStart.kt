package com.tortevia.app

import android.app.Activity
import android.os.Looper
import androidx.activity.ComponentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start: Robolectric builds AppApplication (from the manifest), then MainActivity through
 * create, start and resume, as Android does; the main looper is pumped and frames are rendered
 * for `start.seconds`, then each tap of `start.taps` (texts, comma-separated) is sent. After each
 * step a PNG of the screen is written under target/screens/ and the texts on screen are printed.
 * Run by the README's start command (`mvn test -Dtest=AppStart ...`).
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        run(
            System.getProperty("start.seconds", "4").toDouble(),
            System.getProperty("start.taps", "").split(',').map { it.trim() }.filter { it.isNotEmpty() },
        )
    }

    companion object {
        /** Runs the app; returns the texts on screen after each step, or null where the start stops. */
        fun run(seconds: Double, taps: List<String>): List<List<String>>? {
            val application = RuntimeEnvironment.getApplication().javaClass.name
            println("start: application $application")
            if (application != "com.tortevia.app.AppApplication") {
                println("start stops: com.tortevia.app.AppApplication is not in the build yet (README, not yet in the build)")
                return null
            }
            val activityClass = try {
                Class.forName("com.tortevia.app.MainActivity").asSubclass(Activity::class.java)
            } catch (e: ClassNotFoundException) {
                println("start stops: com.tortevia.app.MainActivity is not in the build yet (README, not yet in the build)")
                return null
            }
            val activity = Robolectric.buildActivity(activityClass).setup().get() as ComponentActivity
            val scene = activity.composeScene ?: run {
                println("start stops: MainActivity set no content")
                return null
            }
            val steps = mutableListOf<List<String>>()
            fun step(name: String) {
                val file = SceneTestUtil.png(scene, name)
                val texts = SceneTestUtil.texts(scene)
                println("screen $name ($file): " + texts.joinToString(" | "))
                steps += texts
            }
            val end = System.currentTimeMillis() + (seconds * 1000).toLong()
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                SceneTestUtil.frame(scene)
                Thread.sleep(16)
            }
            step("0-start")
            taps.forEachIndexed { i, label ->
                SceneTestUtil.tap(scene, SceneTestUtil.clickable(scene, label))
                repeat(60) { shadowOf(Looper.getMainLooper()).idle(); SceneTestUtil.frame(scene) }
                step("${i + 1}-$label")
            }
            return steps
        }
    }
}
