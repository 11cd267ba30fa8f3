/*
 * Supplies three fixed pages to a ViewPager2, mapping positions 0, 1 and 2 to three fragment
 * classes and throwing for any other position.
 */
package app.wordlist.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.language.selection.LanguageFragment
import app.language.selection.LanguageSelectionFragment
import com.zalneria.tutor.speakfluently.ui.languages.LanguagesFragment

class LearnPagerAdapter(fr: Fragment) :
    FragmentStateAdapter(fr) {

    data class FragmentItem(val fragment: Fragment)

    val fragmentItems: MutableList<FragmentItem> = mutableListOf()

    override fun createFragment(position: Int): Fragment {
        val fragment: Fragment = when (position) {
            0 -> LanguagesFragment()
            1 -> LanguageFragment()
            2 -> LanguageSelectionFragment()
            else -> throw IllegalArgumentException()
        }
        /**
         * Appended in creation order, not by position, and nothing here removes entries.
         */
        fragmentItems.add(FragmentItem(fragment))
        return fragment
    }

    override fun getItemCount(): Int {
        return 3
    }
}
