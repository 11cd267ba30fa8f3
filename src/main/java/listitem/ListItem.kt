/*
 * Defines the three kinds of row a RecyclerView list can show and the DiffUtil callback that
 * compares them. Identity comes from getId and content from isContentSame. The two group kinds
 * take their id from their ScenarioGroupEntity, and the placeholder uses -1. The same entity shown
 * first as a ScenarioGroup and later as a RecommendedItem counts as the same item with changed
 * content, because each content check rejects the other type.
 */
package listitem

import androidx.recyclerview.widget.DiffUtil
import entity.Practice
import entity.ScenarioGroup as ScenarioGroupEntity

sealed interface ListItem {

    fun isContentSame(item: ListItem): Boolean

    /**
     * The diff callback treats equal ids as the same row, so ids must be unique within one list.
     */
    fun getId(): Long

    object PlaceholderItem : ListItem {
        override fun isContentSame(item: ListItem): Boolean {
            return item == PlaceholderItem
        }

        override fun getId() = -1L
    }

    data class ScenarioGroup(
        val scenarioGroupEntity: ScenarioGroupEntity,
        val scenarios: List<Practice>
    ) : ListItem {
        override fun isContentSame(item: ListItem): Boolean {
            return if (item is ScenarioGroup) {
                // Data-class equality compares the entity and the scenarios list by equals, so any
                // change in either counts as changed content.
                item == this
            } else {
                false
            }
        }

        override fun getId() = scenarioGroupEntity.id
    }

    data class RecommendedItem(
        val scenarioGroupEntity: ScenarioGroupEntity,
        val scenarios: List<Practice>
    ) : ListItem {
        override fun isContentSame(item: ListItem): Boolean {
            return if (item is RecommendedItem) {
                item == this
            } else {
                false
            }
        }

        override fun getId() = scenarioGroupEntity.id
    }

    companion object DiffHelper {
        val diffCallback: DiffUtil.ItemCallback<ListItem> = object : DiffUtil.ItemCallback<ListItem>() {
            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                return oldItem.getId() == newItem.getId()
            }

            override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                return oldItem.isContentSame(newItem)
            }
        }
    }
}
