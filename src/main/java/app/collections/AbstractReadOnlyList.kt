/*
 * Gives a read-only list its equality, hashing, search and iterators, built on size, iteration and
 * list iterators, so subclasses need not write these themselves.
 */
package app.collections

import iterators.DispatchIterator

abstract class AbstractReadOnlyList() : AbstractReadOnlyCollection(), List<Any?> {
    constructor(marker: Int) : this()

    final override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is List<*>) {
            return false
        }
        val collection = other as Collection<*>
        // Lists of equal size are compared element by element in order, so [1, 2] and [2, 1] are
        // not equal.
        if (size == collection.size) {
            val iterator = collection.iterator()
            val iterator1 = iterator()
            while (iterator1.hasNext()) {
                if (iterator1.next() != iterator.next()) {
                    return false
                }
            }
            return true
        }
        return false
    }

    final override fun hashCode(): Int {
        var result = 1
        for (item in this) {
            // Uses the same scheme as List.hashCode. For example, [1, 2] gives (31 + 1) * 31 + 2 =
            // 994, and a null element counts as 0.
            result = result * 31 + (item?.hashCode() ?: 0)
        }
        return result
    }

    override fun indexOf(element: Any?): Int {
        var index = 0
        for (item in this) {
            if (item == element) {
                return index
            }
            index++
        }
        return -1
    }

    override fun iterator(): Iterator<Any?> {
        return DispatchIterator(5, this)
    }

    override fun lastIndexOf(element: Any?): Int {
        val iterator = listIterator(size)
        while (iterator.hasPrevious()) {
            if (iterator.previous() == element) {
                // After previous(), nextIndex() is the index of the element just returned, and the
                // walk runs backward, so the last match is the one found.
                return iterator.nextIndex()
            }
        }
        return -1
    }

    override fun listIterator(): ListIterator<Any?> {
        return IndexedListIterator(this, 0)
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<Any?> {
        return SubListView(this, fromIndex, toIndex)
    }

    override fun listIterator(index: Int): ListIterator<Any?> {
        return IndexedListIterator(this, index)
    }
}
