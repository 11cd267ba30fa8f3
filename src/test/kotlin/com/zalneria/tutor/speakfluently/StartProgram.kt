package com.zalneria.tutor.speakfluently

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import app.res.ViewIds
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
 * The README's start command (`mvn -B test -Dtest=StartProgram`): Robolectric plays the host. It launches the
 * launcher activity through the real manifest, with the local server from stubs/ standing in for the app's
 * servers, lets the app go where it goes (a first run: onboarding, "Go to app", the main screen) and writes a PNG
 * of each screen it shows to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartProgram {
    private val out = File("target/screens").apply { mkdirs() }
    private var shot = 0

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun screen(activity: Activity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(out, "%02d-%s.png".format(++shot, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $file")
    }

    /** Follows the activity [from] started, as the system would. */
    private fun next(from: Activity): Intent = shadowOf(from).nextStartedActivity

    @Test
    fun run() {
        val server = LocalServer.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
            idle(1)
            screen(splash, "splash")
            idle(4)

            val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, next(splash)).setup().get()
            idle(1)
            screen(onboarding, "onboarding")
            val nextButton = onboarding.findViewById<View>(ViewIds.next)
            while (nextButton.visibility == View.VISIBLE) {
                nextButton.performClick()
                idle(1)
            }
            screen(onboarding, "onboarding-last")
            onboarding.findViewById<View>(ViewIds.go_to_app).performClick()

            val main = Robolectric.buildActivity(MainActivity::class.java, next(onboarding)).setup().get()
            // Home loads its categories from the server on background threads.
            repeat(20) { idle(1); Thread.sleep(100) }
            screen(main, "home")
        } finally {
            server.stop()
        }
    }
}
