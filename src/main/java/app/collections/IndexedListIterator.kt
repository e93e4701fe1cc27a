package app.collections

/** Read-only list iterator over [list] by index, starting at [index]; it walks both ways. */
class IndexedListIterator(private val list: List<Any?>, index: Int) : ListIterator<Any?> {
    private var cursor = index

    init {
        if (index < 0 || index > list.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${list.size}")
        }
    }

    override fun hasNext(): Boolean = cursor < list.size

    override fun hasPrevious(): Boolean = cursor > 0

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        return list[cursor++]
    }

    override fun nextIndex(): Int = cursor

    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()
        return list[--cursor]
    }

    override fun previousIndex(): Int = cursor - 1
}
