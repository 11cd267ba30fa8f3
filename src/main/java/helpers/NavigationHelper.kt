package helpers

import com.zalneria.tutor.speakfluently.MainActivity
import lanvono.LanvoNoConfig

/** The settings screen's way to the open-source licences. */
object NavigationHelper {
    fun openMainMenu(activity: MainActivity) {
        LanvoNoConfig().launch(activity)
    }
}
