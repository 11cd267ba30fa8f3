/*
 * Keeps a growable list of distinct longs in a LongArray, with count marking how many leading
 * slots are in use. Lookups are linear scans, and removals shift later items left, so insertion
 * order is kept.
 */
package app.collections

import app.values.LongValueUnwrapper

class LongArraySet {
    var count = 0
    var items = LongArray(2)

    val isEmpty: Boolean get() = count == 0

    fun add(elem: Long): Boolean {
        val exist = contains(elem)
        if (!exist) {
            // Writing at count appends and bumps count, growing the array first if it is full.
            setAt(count, elem)
        }
        return !exist
    }

    /**
     * Only resets count. Old values stay in items but are ignored, because every read stops at
     * count.
     */
    fun clear() {
        count = 0
    }

    fun contains(elem: Long): Boolean {
        for (it in 0 until count) {
            if (items[it] == elem) return true
        }
        return false
    }

    fun get(index: Int) = LongValueUnwrapper.unwrap(items[index])

    fun remove(elem: Long): Boolean {
        val iter = 0 until count

        for (it in iter) {
            if (elem == items[it]) {
                for (itAfter in it until count - 1) {
                    items[itAfter] = items[itAfter + 1]
                }
                count--
                return true
            }
        }
        return false
    }

    /**
     * An index at or past count changes nothing and returns false.
     */
    fun removeAt(index: Int): Boolean {
        if (index < count) {
            for (it in index until count - 1) {
                items[it] = items[it + 1]
            }
            count--
            return true
        }
        return false
    }

    fun grow(minCapacity: Int): LongArray {
        // Doubles capacity unless the caller asks for more, e.g. size 2 needing 3 grows to 4.
        var newCapacity = maxOf(minCapacity, items.size * 2)
        items = items.copyOf(newCapacity)
        return items
    }

    fun setAt(index: Int, value: Long) {
        if (index >= items.size) grow(index + 1)
        items[index]=value
        if(index >= count) count=index+1
    }
}
