/*
 * Supplies the two tutorial pages to a ViewPager2: position 0 gets FirstTutorialFragment and every
 * other position gets SecondTutorialFragment. Both receive moduleInfo under
 * "KEY_HOME_TUTORIAL_MODULE_INFO", the key each fragment reads to find its TutorialModule.
 */
package tutorial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class TutorialPagerAdapter(
    private val fragmentManager: FragmentManager,
    private val lifecycle: Lifecycle,
    private val moduleInfo: Int
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    companion object;

    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) FirstTutorialFragment().apply {
            arguments = bundleOf("KEY_HOME_TUTORIAL_MODULE_INFO" to moduleInfo)
        }
        else SecondTutorialFragment().apply {
            arguments = bundleOf("KEY_HOME_TUTORIAL_MODULE_INFO" to moduleInfo)
        }
    }
}
