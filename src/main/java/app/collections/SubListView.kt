package app.collections

/** A view of [list] from [fromIndex] (inclusive) to [toIndex] (exclusive); reads go to the list. */
class SubListView(private val list: List<Any?>, private val fromIndex: Int, toIndex: Int) : AbstractReadOnlyList() {
    private val _size: Int

    init {
        if (fromIndex < 0 || toIndex > list.size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: ${list.size}")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
        _size = toIndex - fromIndex
    }

    override val size: Int
        get() = _size

    override fun get(index: Int): Any? {
        if (index < 0 || index >= _size) {
            throw IndexOutOfBoundsException("index: $index, size: $_size")
        }
        return list[fromIndex + index]
    }
}
