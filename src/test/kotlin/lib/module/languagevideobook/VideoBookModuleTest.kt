package lib.module.languagevideobook

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.helper.ads.library.core.utils.ConfigKeys
import lib.module.languagevideobook.presentation.start.StartFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import zenrelin.R

/** Video-book module (issue 9, job 1): Home's start opens the host on its start screen. */
@RunWith(RobolectricTestRunner::class)
class VideoBookModuleTest {

    @Test
    fun startOpensTheStartScreenWithBothWaysToLearn() {
        val context: Context = RuntimeEnvironment.getApplication()
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)

        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        ZenreLinMainActivity.start(home, ConfigKeys("banner", "native", "inters", "rewarded", "mrec"), "es", "en")
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(ZenreLinMainActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(ZenreLinMainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.video_book_container) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is StartFragment)
        assertEquals("inters", activity.configKeys?.interstitialEnableKey)
        // Online, both buttons lead on (to the movie list and the video list).
        assertTrue(activity.findViewById<android.view.View>(R.id.btn_learn_with_movie).hasOnClickListeners())
        assertTrue(activity.findViewById<android.view.View>(R.id.btn_learn_with_video).hasOnClickListeners())
    }
}
