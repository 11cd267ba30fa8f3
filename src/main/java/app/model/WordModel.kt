/*
 * Holds one vocabulary word with its translation, language and a mutable learned flag. Value
 * equality covers every field, including the flag. The companion DiffUtil callback lets list
 * adapters track rows by id and detect content changes.
 */
package app.model

import androidx.recyclerview.widget.DiffUtil

/**
 * isLearned is the only mutable field and defaults to false. Because it feeds equals and hashCode,
 * flipping it changes both.
 */
class WordModel(
    val id:Int,
    val word:String,
    val translated:String,
    val language:String,
    var isLearned:Boolean = false
)
{
    /**
     * Includes isLearned, so the same word hashes differently once it is marked learned.
     */
    override fun hashCode(): Int
    {
       var result = id.hashCode()
           result = 31 * result + word.hashCode()
           result = 31 * result + translated.hashCode()
           result = 31 * result + language.hashCode()
           result = 31 * result + isLearned.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true

        if (other !is WordModel) return false
        if (id != other.id) return false
        if (word != other.word) return false
        if (translated != other.translated) return false
        if (language != other.language) return false
        if (isLearned != other.isLearned) return false

        return true
    }

    override fun toString(): String
    {
        return "WordModel(id=$id, word=$word, translated=$translated, language=$language, isLearned=$isLearned)"
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<WordModel>() {
            override fun areItemsTheSame(oldItem: WordModel, newItem: WordModel): Boolean {
                // Item identity is the id alone, so flipping isLearned makes DiffUtil update the row
                // in place.
                return oldItem.id == newItem.id
            }

            // Equal hashes count as unchanged contents. For example, id 3 going from isLearned
            // false to true changes the hash, so DiffUtil rebinds that row.
            override fun areContentsTheSame(oldItem: WordModel, newItem: WordModel): Boolean {
                return oldItem.hashCode() == newItem.hashCode()
            }
        }
    }
}
