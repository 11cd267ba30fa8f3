/*
 * Describes a selectable dialog entry with an optional category, compared and hashed field by
 * field.
 */
package dialogs

class DialogItem(
    val id: Int,
    val key: String,
    val title: String,
    var isSelected: Boolean,
    val categoryItem: CategoryItem?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogItem) return false

        if (id != other.id) return false
        if (key != other.key) return false
        if (title != other.title) return false
        // Selection state is part of equality, so items with the same id but different isSelected
        // compare unequal and hash differently.
        if (isSelected != other.isSelected) return false
        if (categoryItem != other.categoryItem) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + key.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + isSelected.hashCode()
        // A null category adds 0 to the hash, and two items with null categories match on this
        // field.
        result = 31 * result + (categoryItem?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DialogItem(id=$id, key=$key, title=$title, isSelected=$isSelected, categoryItem=$categoryItem)"
    }
}
