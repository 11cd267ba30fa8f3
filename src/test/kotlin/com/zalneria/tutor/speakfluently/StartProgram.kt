package com.zalneria.tutor.speakfluently

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.LocalServer
import java.io.File
import java.time.Duration

/**
 * The README's start command: plays the host's part for the app. It starts the local server that
 * stands in for the app's servers, launches the launcher activity through the real manifest, lets
 * the app go where it goes (first run: onboarding, "Go to app", then the main screen with Home) and
 * writes a PNG of each screen it shows to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartProgram {
    private val out = File("target/screens").apply { mkdirs() }
    private var shot = 0

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun capture(activity: Activity, name: String) {
        val root: View = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(out, "%02d-%s.png".format(++shot, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${file.path}")
    }

    @Test
    fun start() {
        val server = LocalServer.start()
        try {
            val launcher = RuntimeEnvironment.getApplication().packageManager
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().packageName)!!
            var next: Intent? = launcher
            // Each activity runs until it starts the next one; its screens are captured on the way.
            while (next != null) {
                val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                val activity = Robolectric.buildActivity(cls, next).setup().get()
                idle(1)
                val name = cls.simpleName.removeSuffix("Activity").lowercase()
                capture(activity, name)
                when (activity) {
                    is OnboardingActivity -> {
                        // "Next" through the pages, then "Go to app".
                        var page = 1
                        while (activity.findViewById<View>(app.res.ViewIds.go_to_app).visibility != View.VISIBLE) {
                            activity.findViewById<View>(app.res.ViewIds.next).performClick()
                            idle(1)
                            capture(activity, "$name-page${++page}")
                        }
                        activity.findViewById<View>(app.res.ViewIds.go_to_app).performClick()
                    }
                    is SplashActivity -> idle(4)
                    // Home loads its categories from the local server on background threads.
                    else -> repeat(30) { idle(); Thread.sleep(100) }.also { capture(activity, "home") }
                }
                next = shadowOf(activity).nextStartedActivity
                if (activity !is SplashActivity && activity !is OnboardingActivity) break
            }
        } finally {
            server.stop()
        }
    }
}
