package language

import com.google.gson.annotations.SerializedName

/**
 * Filled by Gson from JSON whose keys are the short names in the annotations. Equality and hashing
 * both use the same five fields, so equal words always hash alike. The level field has no getter
 * but still counts toward equality, so two words that differ only in level are not equal.
 */
class LanguageWord {
    @SerializedName("c")
    private var categoryId = 0

    fun getCategoryId(): Int {
        return categoryId
    }

    /**
     * The property and its getter share the name hasImage, so the getter is written as a function
     * rather than a Kotlin property accessor.
     */
    @SerializedName("i")
    private var hasImage = false
    fun hasImage(): Boolean {
        return hasImage
    }

    @SerializedName("w")
    private  var  word: String = "" ;
    fun getWord(): String {
        return word
    }

    @SerializedName("id")
    private var wordId = 0

    fun getWordId(): Int {
        return wordId
    }


    @SerializedName("l")
    private var level = 0

    override fun equals(obj: Any?): Boolean {
        if (obj === this) return true
        if (obj !is LanguageWord) return false
        if (categoryId != obj.categoryId) return false
        if (wordId != obj.wordId) return false
        if (word != obj.word) return false
        return if (level != obj.level) false else hasImage == obj.hasImage
    }

    /**
     * Uses the usual 31-multiplier fold in the same field order as equals. For example, categoryId
     * 1 and wordId 2 give 1*31+2 = 33 before the word's hash is mixed in.
     */
    override fun hashCode(): Int {
        var result = categoryId.hashCode()
        result = result * 31 + wordId.hashCode()
        result = result * 31 + word.hashCode()
        result = result * 31 + level.hashCode()
        result = result * 31 + hasImage.hashCode()
        return result
    }

    override fun toString(): String {
        return "LanguageWord(categoryId=" + categoryId + ", wordId=" + wordId + ", word=" + word + ", level=" + level + ", hasImage=" + hasImage + ")"
    }
}
