/*
 * Shows each Practice as a card with its emoji and name, and hands the tapped Practice to the
 * callback given at construction. Cards cycle through three styles by adapter position:
 * background, word-list text colour and icon, and button background all change together. List
 * diffing comes from Practice.diffCallback().
 */
package app.learn.scenario

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.learn.binding.ScenarioItemBinding
import app.res2.DrawableRes
import entity.Practice

internal class PracticeAdapter(private val practiceListener: (Practice) -> Unit) : ListAdapter<Practice, PracticeAdapter.PracticeViewHolder>(Practice.diffCallback()) {

    /**
     * Word-list text colours, one per style: orange when the position modulo 3 falls to the else
     * branch (0, 3, 6…), pink for 1, blue for 2.
     */
    val orangeColor = Color.parseColor("#EAB97F")
    val pinkColor = Color.parseColor("#EF85A0")
    val blueColor = Color.parseColor("#8CC6F8")


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PracticeViewHolder {
        return PracticeViewHolder(ScenarioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun bindItem(holder: PracticeViewHolder, position: Int) {
        // getOrNull returns null for a position outside currentList, so the holder is left unbound
        // instead of throwing.
        holder.bind(currentList.getOrNull(position) ?: return)
    }

    override fun onBindViewHolder(holder: PracticeViewHolder, position: Int) {
        bindItem(holder, position)
    }

    inner class PracticeViewHolder(private val binding: ScenarioItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Practice) {
            // Styling runs on every bind because a recycled holder keeps the previous position's
            // look. Each branch sets all four properties, so nothing stale survives.
            applyStyle()
            binding.icon.text = item.emoji
            binding.name.text = item.name
            // The listener is set again on each bind so that it captures the item now shown, not
            // one from an earlier bind.
            binding.practice.setOnClickListener {
                onItemClick(item, it)
            }
        }

        private fun onItemClick(item: Practice, view: View) {
            practiceListener.invoke(item)
        }

        // Cycles through three card styles by adapter position.
        private fun applyStyle() {
            // Position 4 gives 1, so the card is pink. Position 5 gives 2, so it is blue.
            // NO_POSITION (-1) gives -1 in Kotlin and falls into the else style.
            when (bindingAdapterPosition % 3) {
                1 -> {
                    binding.root.setBackgroundResource(DrawableRes.ai_learn_language_bg_rec_scenario_2)
                    binding.wordList.setTextColor(pinkColor)
                    binding.wordList.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, DrawableRes.ai_learn_language_vc_word_list_2, 0
                    )
                    binding.practice.setBackgroundResource(DrawableRes.ai_learn_language_bg_button_rec_scenario_2)
                }

                2 -> {
                    binding.root.setBackgroundResource(DrawableRes.ai_learn_language_bg_rec_scenario_3)
                    binding.wordList.setTextColor(blueColor)
                    binding.wordList.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, DrawableRes.ai_learn_language_vc_word_list_3, 0
                    )
                    binding.practice.setBackgroundResource(DrawableRes.ai_learn_language_bg_button_rec_scenario_3)

                }

                else -> {
                    binding.root.setBackgroundResource(DrawableRes.ai_learn_language_bg_rec_scenario_1)
                    binding.wordList.setTextColor(orangeColor)
                    binding.wordList.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, DrawableRes.ai_learn_language_vc_word_list_1, 0
                    )
                    binding.practice.setBackgroundResource(DrawableRes.ai_learn_language_bg_button_rec_scenario_1)
                }
            }
        }
    }

}
