/*
 * Shows quiz questions, each with up to three answer options, in a RecyclerView list. Each
 * question takes one tapped choice, colored as correct or wrong, and the result is reported
 * through the nextPage callback. The view holder reads and updates the answer state stored on each
 * ChooseItem. When a row is bound after an answer exists, it shows the saved choice and removes
 * the click listeners.
 */
package quiz.answers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.FastRepeatItemBinding
import app.model2.AnswerItem
import app.model2.QuizItem.ChooseItem
import app.res.DrawableIds

/**
 * nextPage receives whether the chosen option was correct and is called after the answer is stored
 * on the item.
 */
class AnswerAdapter(
    private val nextPage: (Boolean) -> Unit
) : ListAdapter<ChooseItem, AnswerAdapter.AnswerViewHolder>(ITEM_CALLBACK) {

    companion object {
        private val ITEM_CALLBACK = ItemDiffCallback()
    }

    inner class AnswerViewHolder(val binding: FastRepeatItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChooseItem) {
            val answerViews = listOf(binding.answer1, binding.answer2, binding.answer3)

            binding.word.text = item.question

            // Options beyond the third are ignored, and missing ones hide their view; for example,
            // two options leave answer3 hidden.
            answerViews.forEachIndexed { index, textView ->
                val option = item.chooseItems.getOrNull(index)
                textView.visibility =
                    if (option != null) android.view.View.VISIBLE else android.view.View.GONE
                if (option == null) return@forEachIndexed

                textView.text = option.word

                // Once answered, only the chosen option gets the correct or wrong background, and
                // no option stays clickable.
                if (item.answer != null) {
                    textView.setOnClickListener(null)
                    if (item.answer == option) {
                        textView.setBackgroundResource(
                            if (option.isCorrect) DrawableIds.bg_fast_repeat_correct
                            else DrawableIds.bg_fast_repeat_wrong
                        )
                    } else {
                        textView.setBackgroundResource(DrawableIds.bg_fast_repeat_answer)
                    }
                } else {
                    // Resetting the background matters because a recycled view may still carry
                    // colors from another question.
                    textView.setBackgroundResource(DrawableIds.bg_fast_repeat_answer)
                    textView.setOnClickListener {
                        onOptionClicked(item, option, this@AnswerAdapter, it)
                    }
                }
            }
        }

        private fun onOptionClicked(
            item: ChooseItem,
            option: AnswerItem,
            adapter: AnswerAdapter,
            view: android.view.View
        ) {
                // Ignores further taps on a question that already has an answer.
                if (item.answer != null) return
                item.updateAnswer(option)
                view.setBackgroundResource(
                    if (option.isCorrect) DrawableIds.bg_fast_repeat_correct
                    else DrawableIds.bg_fast_repeat_wrong
                )
                adapter.nextPage(option.isCorrect)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
        val binding = FastRepeatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AnswerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(item)
    }

    private class ItemDiffCallback : DiffUtil.ItemCallback<ChooseItem>() {
        override fun areItemsTheSame(oldItem: ChooseItem, newItem: ChooseItem): Boolean {
            // Only the same ChooseItem instance counts as the same row.
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: ChooseItem, newItem: ChooseItem): Boolean {
            return oldItem == newItem
        }
    }
}
