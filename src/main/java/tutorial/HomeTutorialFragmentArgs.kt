package tutorial

import android.os.Bundle
import androidx.navigation.NavArgs

/** The tutorial screen's argument: the [TutorialModule.moduleInfo] of the module it presents. */
data class HomeTutorialFragmentArgs(
    val moduleInfo: Int = 0
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeTutorialFragmentArgs {
            bundle.classLoader = HomeTutorialFragmentArgs::class.java.classLoader
            // A missing key takes the nav graph's default, 0.
            val moduleInfo = if (bundle.containsKey("moduleInfo")) bundle.getInt("moduleInfo") else 0
            return HomeTutorialFragmentArgs(moduleInfo)
        }
    }
}
