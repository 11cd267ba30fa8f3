package app.wordlist.ui

import androidx.fragment.app.Fragment
import app.language.selection.LanguageFragment
import app.language.selection.LanguageSelectionFragment
import com.zalneria.tutor.speakfluently.ui.languages.LanguagesFragment

/**
 * Fixed three pages in this order: LanguagesFragment, LanguageFragment, LanguageSelectionFragment.
 */
class LearnPagerAdapter(fr: Fragment) :
    m4.a_2(fr) {

    data class FragmentItem(val fragment: Fragment)

    val fragmentItems: MutableList<FragmentItem> = mutableListOf()

    override fun g(position: Int): Fragment {
        val fragment: Fragment = when (position) {
            0 -> LanguagesFragment()
            1 -> LanguageFragment()
            2 -> LanguageSelectionFragment()
            else -> throw IllegalArgumentException()
        }
        /**
         * Every created fragment is appended. If a page is created again, fragmentItems holds more
         * than three entries.
         */
        fragmentItems.add(FragmentItem(fragment))
        return fragment
    }

    override fun getItemCount(): Int {
        return 3
    }
}
