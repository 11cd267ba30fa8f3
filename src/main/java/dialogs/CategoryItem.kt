package dialogs

class CategoryItem(
    val keys: List<String>,
    val titleResId: Int
) {
    /**
     * Returns a randomly chosen key of this item
     *
     * @return One of the keys
     */
    fun getRandomKey(): String {
        // Throws NoSuchElementException when keys is empty; getFirstKey has the same rule.
        return keys.random()
    }

    /**
     * Returns the first key of the list of keys
     *
     * @return The first key
     */
    fun getFirstKey(): String {
        return keys.first()
    }

    /** All keys as one category name, comma-joined; an item with one key gives that key. */
    val joinedKeys: String
        get() = keys.joinToString(",")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryItem) return false

        if (keys != other.keys) return false
        if (titleResId != other.titleResId) return false

        return true
    }

    /**
     * Uses the same two fields as equals, so equal items always hash alike.
     */
    override fun hashCode(): Int {
        var result = keys.hashCode()
        result = 31 * result + titleResId
        return result
    }

    override fun toString(): String {
        return "CategoryItem(keys=$keys, titleResId=$titleResId)"
    }
}
