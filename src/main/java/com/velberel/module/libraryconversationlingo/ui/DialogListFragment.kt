/*
 * Shows a selectable list of conversation categories. When the done button is pressed, it stores
 * the chosen category on the hosting ConversationLingo activity and opens the conversation screen.
 * onViewCreated saves the sheet's base bottom margin, installs an inset listener that raises the
 * sheet above the keyboard, and then builds the list. The current choice is kept in
 * selectedDialog, which the adapter callback replaces and which sets whether the done button is
 * enabled. Pressing done hands navigation to an interstitial helper as a callback, and the view
 * binding is only valid between onCreateView and onDestroyView.
 */
package com.velberel.module.libraryconversationlingo.ui

import ui.conversation.SelectableAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.velberel.module.libraryconversationlingo.ConversationLingo
import com.helper.ads.library.core.utils.InterstitialUtils
import conversationlingo.R
import databinding.DialogListBinding
import dialogs.CategoryItem
import dialogs.DialogItem
import app.navigation.navigateWhenResumed
import ui.BaseFragment
import ui.DialogListFragmentDirections

class DialogListFragment : BaseFragment() {

    private var _binding: DialogListBinding? = null
    /**
     * The !! throws NullPointerException if this is read before onCreateView or after
     * onDestroyView, so use it only while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Set first in populateDialogs and then by each adapter tap; updateDoneButton and
     * navigateToConversation read it.
     */
    private var selectedDialog: DialogItem? = null
    /**
     * Base margin from the layout, so inset passes add to it instead of stacking on a previous
     * result.
     */
    private var bottomMargin: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view, and keeping the binding would hold on
        // to the destroyed views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before the inset listener is installed, so this is the layout's margin and not one
        // that already includes the keyboard height.
        bottomMargin = (binding.dialogSheetContainer.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { container, insets ->
            applyBottomInsets(container, insets)
        }
        setupViews()
        populateDialogs()
    }

    private fun applyBottomInsets(container: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The bottom inset is 0 while the keyboard is hidden, which restores the base margin.
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        val contentView = binding.dialogSheetContainer
        val layoutParams = contentView.layoutParams as ViewGroup.MarginLayoutParams
        // For example, a base of 16 px with a 300 px keyboard gives 316; when the keyboard closes,
        // the result is 16 again, not 316.
        layoutParams.bottomMargin = bottomMargin + imeInsets.bottom
        // The params are reassigned so the view requests a new layout with the changed margin.
        contentView.layoutParams = layoutParams
        // The insets are returned unchanged.
        return insets
    }

    private fun setupViews() {
        // This cast throws ClassCastException if the host is not ConversationLingo, and the same
        // cast is repeated wherever the activity is used below.
        val activityConversationLingo = (activity as ConversationLingo)
        // The ?. skips this step when toolbarImage is null.
        activityConversationLingo.toolbarImage?.visibility = View.INVISIBLE
        binding.doneButton.setOnClickListener {
            confirmDialogChange()
        }
    }

    private fun populateDialogs() {
        // Each category has exactly one key here, and the list order sets both the display order
        // and each item's id.
        val categories = listOf(
            CategoryItem(
                keys = listOf("introduction_basics"),
                titleResId = R.string.category_introduction_basics
            ),
            CategoryItem(
                keys = listOf("travel_planning"),
                titleResId = R.string.category_travel_planning
            ),
            CategoryItem(
                keys = listOf("classroom"),
                titleResId = R.string.category_classroom
            ),
            CategoryItem(
                keys = listOf("travel_directions"),
                titleResId = R.string.category_travel_directions
            ),
            CategoryItem(
                keys = listOf("times_and_dates"),
                titleResId = R.string.category_times_and_dates
            ),
            CategoryItem(
                keys = listOf("number_and_money"),
                titleResId = R.string.category_number_and_money
            ),
            CategoryItem(
                keys = listOf("colors"),
                titleResId = R.string.category_colors
            ),
            CategoryItem(
                keys = listOf("shopping"),
                titleResId = R.string.category_shopping
            ),
            CategoryItem(
                keys = listOf("weather_daily"),
                titleResId = R.string.category_weather_daily
            ),
            CategoryItem(
                keys = listOf("transport"),
                titleResId = R.string.category_transport
            ),
            CategoryItem(
                keys = listOf("general_questions"),
                titleResId = R.string.category_general_questions
            ),
            CategoryItem(
                keys = listOf("numbers"),
                titleResId = R.string.category_numbers
            ),
            CategoryItem(
                keys = listOf("kitchen_and_cooking"),
                titleResId = R.string.category_kitchen_and_cooking
            ),
            CategoryItem(
                keys = listOf("feelings"),
                titleResId = R.string.category_feelings
            ),
            CategoryItem(
                keys = listOf("education"),
                titleResId = R.string.category_education
            ),
            CategoryItem(
                keys = listOf("hobbies_selection"),
                titleResId = R.string.category_hobbies_selection
            ),
            CategoryItem(
                keys = listOf("hobbies_interests"),
                titleResId = R.string.category_hobbies_interests
            ),
            CategoryItem(
                keys = listOf("communication"),
                titleResId = R.string.category_communication
            ),
            CategoryItem(
                keys = listOf("common_expressions"),
                titleResId = R.string.category_common_expressions
            ),
            CategoryItem(
                keys = listOf("family_roles"),
                titleResId = R.string.category_family_roles
            ),
            CategoryItem(
                keys = listOf("accommodations"),
                titleResId = R.string.category_accommodations
            ),
            CategoryItem(
                keys = listOf("entertainment"),
                titleResId = R.string.category_entertainment
            ),
            CategoryItem(
                keys = listOf("family_social"),
                titleResId = R.string.category_family_social
            ),
            CategoryItem(
                keys = listOf("technology"),
                titleResId = R.string.category_technology
            ),
            CategoryItem(
                keys = listOf("science"),
                titleResId = R.string.category_science
            ),
            CategoryItem(
                keys = listOf("sports_activities"),
                titleResId = R.string.category_sports_activities
            ),
            CategoryItem(
                keys = listOf("greeting"),
                titleResId = R.string.category_greeting
            ),
            CategoryItem(
                keys = listOf("questions_words"),
                titleResId = R.string.category_questions_words
            ),
            CategoryItem(
                keys = listOf("sports_interests"),
                titleResId = R.string.category_sports_interests
            ),
            CategoryItem(
                keys = listOf("social_media"),
                titleResId = R.string.category_social_media
            ),
            CategoryItem(
                keys = listOf("internet_hosting"),
                titleResId = R.string.category_internet_hosting
            ),
            CategoryItem(
                keys = listOf("jobs"),
                titleResId = R.string.category_jobs
            ),
            CategoryItem(
                keys = listOf("internet_support"),
                titleResId = R.string.category_internet_support
            ),
            CategoryItem(
                keys = listOf("weather_climate"),
                titleResId = R.string.category_weather_climate
            ),
            CategoryItem(
                keys = listOf("street_life"),
                titleResId = R.string.category_street_life
            )
        )

        // Ids are position plus one, so "introduction_basics" gets id 1 and "street_life" gets id
        // 35. An item starts selected when the activity's categoryName is among its keys.
        val dialogs = categories.mapIndexed { index, category ->
            DialogItem(
                id = index + 1,
                key = category.getFirstKey(),
                title = getString(category.titleResId),
                isSelected = category.keys.contains((activity as ConversationLingo).categoryName),
                categoryItem = category
            )
        }

        // A category already chosen on the activity wins, and if several match, the first one
        // does. For example, categoryName "colors" keeps item 7. If nothing matches, the first
        // item is marked selected. With an empty list, the result is null.
        selectedDialog = dialogs.firstOrNull { it.isSelected } ?: dialogs.firstOrNull()?.apply { isSelected = true }
        // Runs before the adapter is attached, so the button already reflects the initial choice.
        updateDoneButton()

        // The callback gets the tapped item and replaces the current choice with it.
        val adapter = SelectableAdapter(dialogs) { item ->
            selectedDialog = item
            updateDoneButton()
        }
        binding.dialogList.layoutManager = LinearLayoutManager(requireContext())
        binding.dialogList.adapter = adapter
    }

    private fun updateDoneButton() {
        // With no selection, the button is disabled and drawn at half opacity.
        val hasSelection = selectedDialog != null
        binding.doneButton.isEnabled = hasSelection
        binding.doneButton.alpha = if (hasSelection) 1f else 0.5f
    }

    private fun confirmDialogChange() {
        // The interstitial key is null when configKeys is null. Navigation is the trailing
        // callback, so it runs when the helper invokes it rather than directly on click.
        InterstitialUtils.showInterstitial(
            this,
            (activity as ConversationLingo).configKeys?.interstitialEnableKey,
            "dialog_done_click"
        ) { navigateToConversation() }
    }

    private fun navigateToConversation() {
        // Returns without doing anything if nothing is selected.
        val selected = selectedDialog ?: return
        // Uses the category's joinedKeys when there is one and falls back to the item's own key
        // when categoryItem or joinedKeys is null.
        val dialogToLoad = selected.categoryItem?.joinedKeys ?: selected.key
        (activity as ConversationLingo).apply {
            // Written before navigating, so the activity holds the new category, an empty message
            // list and the shown flag when the next screen starts.
            categoryName = dialogToLoad
            messages = emptyList()
            conversationShown = true
        }
        try {
            // navigate by id throws IllegalArgumentException when the destination cannot be
            // reached from the current graph position.
            findNavController().navigate(R.id.ConversationFragment)
        } catch (e: IllegalArgumentException) {
            // Fallback: the generated action is used through navigateWhenResumed, and the return
            // skips the popBackStack below.
            navigateWhenResumed(
                DialogListFragmentDirections.actionDialogListFragmentToConversationFragment()
            )
            return
        }
        // Runs only when the direct navigate succeeded, and pops the back stack once after it.
        findNavController().popBackStack()
    }
}
