/*
 * Builds a vertical list of three row kinds: a header placeholder, a recommended group and
 * collapsible scenario groups. Each group holds a horizontal nested PracticeAdapter. Every click
 * becomes a ScenarioEvent passed to eventListener. loadGoal must be called to supply data; it
 * records the goal id and clears expanded groups when the goal changes. Expansion state lives in
 * the adapter's set of group ids, so it survives holder recycling. The recommended group's entry
 * animation is gated by animationScheduled together with a goal id copy kept in each holder.
 */
package app.learn.scenario

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.learn.binding.CreateOwnItemBinding
import app.learn.binding.RecommendedScenarioGroupBinding
import app.learn.binding.ScenarioGroupBinding
import app.res2.AnimRes
import com.ads.library.ailearnlanguage.ui.home.HomeViewModel
import listitem.ListItem
import entity.Practice

class ScenarioAdapter(private val eventListener: (ScenarioAdapter.ScenarioEvent) -> Unit) : ListAdapter<ListItem, ScenarioAdapter.BaseViewHolder>(ListItem.diffCallback) {


    sealed interface ScenarioEvent {
        object OnHeaderClicked : ScenarioEvent
        data class OnPracticeClicked(val item: Practice) : ScenarioEvent
        data class OnGroupExpanded(val position: Int) : ScenarioEvent
    }


    /**
     * Id of the goal last passed to loadGoal; null until the first call.
     */
    private var goalId: Long? = null
    /**
     * Becomes true after the first recommended-group animation and is never reset here. Together
     * with the holder's goalId it stops repeat animations.
     */
    private var animationScheduled = false
    /**
     * Ids of expanded ScenarioGroup entities. They are kept here rather than in holders because
     * holders are reused for other groups.
     */
    private var expandedGroups: MutableSet<Long> = mutableSetOf()

    /**
     * RecyclerView consults this only when stable ids are enabled.
     */
    override fun getItemId(position: Int): Long {
        return currentList[position].getId()
    }

    override fun getItemViewType(position: Int): Int {
        return when (val item = currentList[position]) {
            // PlaceholderItem maps to the header (1), RecommendedItem to the group (0) and
            // ScenarioGroup to the item (2).
            ListItem.PlaceholderItem -> VIEW_TYPE_HEADER
            is ListItem.RecommendedItem -> VIEW_TYPE_GROUP
            is ListItem.ScenarioGroup -> VIEW_TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (val item = currentList[position]) {
            // The safe casts skip binding silently if a holder of the wrong type arrives; the
            // header has no data to bind.
            ListItem.PlaceholderItem -> Unit
            is ListItem.RecommendedItem -> (holder as? GroupViewHolder)?.bindGroup(item)
            is ListItem.ScenarioGroup -> (holder as? ItemViewHolder)?.bindScenario(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> HeaderViewHolder(parent)
            VIEW_TYPE_ITEM -> ItemViewHolder(parent)
            else -> GroupViewHolder(parent, goalId)
        }
    }

    fun loadGoal(goal: HomeViewModel.HomeUiState.Goal, callback: Runnable) {
        val assetId = goal.currentGoal.id
        // Going from goal 5 to 5 keeps expansions; going from 5 to 7, or a first load, clears
        // them. The callback runs once the new list is committed.
        if (goalId == null || assetId != goalId) {
            expandedGroups.clear()
            goalId = goal.currentGoal.id
        }
        submitList(goal.items, callback)
    }

    abstract inner class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * This goalId shadows the adapter's and records the goal this holder last animated for. It
     * starts as the adapter's goal at creation time.
     */
    inner class GroupViewHolder(private val binding: RecommendedScenarioGroupBinding, private var goalId: Long?) : BaseViewHolder(binding.root) {

        private val practiceAdapter = PracticeAdapter(::onPracticeClicked)

        init {
            binding.scenarios.layoutManager = LinearLayoutManager(binding.scenarios.context, LinearLayoutManager.HORIZONTAL, false)
            binding.scenarios.setLayoutAnimation(
                AnimationUtils.loadLayoutAnimation(
                    binding.scenarios.context,
                    AnimRes.ai_learn_language_layout_animation_overlap_from_end
                )
            )
            binding.scenarios.adapter = practiceAdapter
        }

        private fun onPracticeClicked(item: Practice) {
            eventListener.invoke(ScenarioEvent.OnPracticeClicked(item))
        }

        // Runs the layout animation only once per goal.
        private fun runLayoutAnimation() {
            // With goal 5, the first bind animates and stores 5, and later binds return here.
            // After loadGoal(7), 5 != 7, so it animates once more.
            if (animationScheduled && goalId == this@ScenarioAdapter.goalId) return
            animationScheduled = true
            this.goalId = this@ScenarioAdapter.goalId
            binding.scenarios.scheduleLayoutAnimation()
        }

        fun bindGroup(group: ListItem.RecommendedItem) {
            // The animation is scheduled in the commit callback so it plays over the newly
            // submitted practices.
            practiceAdapter.submitList(group.scenarios) { runLayoutAnimation() }
        }

        constructor(parent: ViewGroup, goalId: Long?) : this(RecommendedScenarioGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false), goalId)
    }

    inner class HeaderViewHolder(private val binding: CreateOwnItemBinding) : BaseViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(::onHeaderClick)
        }

        private fun onHeaderClick(view: View) {
            eventListener.invoke(ScenarioEvent.OnHeaderClicked)
        }

        constructor(parent: ViewGroup) : this(CreateOwnItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class ItemViewHolder(private val binding: ScenarioGroupBinding) : BaseViewHolder(binding.root) {

        private val practiceAdapter = PracticeAdapter(::onPracticeItemClicked)

        init {
            binding.scenarios.layoutManager = LinearLayoutManager(binding.scenarios.context, LinearLayoutManager.HORIZONTAL, false)
            binding.scenarios.adapter = practiceAdapter
            binding.scenarios.setLayoutAnimation(
                AnimationUtils.loadLayoutAnimation(binding.scenarios.context, AnimRes.ai_learn_language_layout_animation_overlap_from_end)
            )
        }

        private fun onToggleClick(item: ListItem.ScenarioGroup, view: View) {
            toggleExpanded(item.scenarioGroupEntity.id)
        }

        private fun onTitleClick(item: ListItem.ScenarioGroup, view: View) {
            toggleExpanded(item.scenarioGroupEntity.id)
        }

        private fun onPracticeItemClicked(item: Practice) {
            eventListener.invoke(ScenarioEvent.OnPracticeClicked(item))
        }

        fun bindScenario(item: ListItem.ScenarioGroup) {
            binding.title.text = item.scenarioGroupEntity.name
            // State is read from the shared set on each bind, so a recycled holder shows this
            // group's expansion rather than the previous group's.
            val isExpanded = expandedGroups.contains(item.scenarioGroupEntity.id)
            binding.scenarios.isVisible = isExpanded
            binding.expand.rotation = if (isExpanded) 180f else 0f
            // Both the arrow and the title toggle the same group; the lambdas capture the current
            // item.
            binding.expand.setOnClickListener { onToggleClick(item, it) }
            binding.title.setOnClickListener { onTitleClick(item, it) }
            practiceAdapter.submitList(item.scenarios)
        }

        /**
         * Updates the shared set and this holder's views directly, without asking the adapter to
         * rebind.
         */
        fun toggleExpanded(groupId: Long) {
            if (expandedGroups.contains(groupId)) {
                expandedGroups.remove(groupId)
                binding.expand.rotation = 0f
                binding.scenarios.isVisible = false
            } else {
                // The event is sent before the state changes and carries the current adapter
                // position, which can be NO_POSITION (-1) while the holder is being removed.
                eventListener.invoke(ScenarioEvent.OnGroupExpanded(bindingAdapterPosition))
                expandedGroups.add(groupId)
                binding.expand.rotation = 180f
                binding.scenarios.isVisible = true
                // The animation replays only when expanding; collapsing just hides the list.
                binding.scenarios.scheduleLayoutAnimation()
            }
        }

        constructor(parent: ViewGroup) : this(ScenarioGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    companion object {
        /**
         * These values only need to be distinct. Any type other than header or item, including
         * GROUP, creates a GroupViewHolder.
         */
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_GROUP = 0
        private const val VIEW_TYPE_ITEM = 2
    }

}
