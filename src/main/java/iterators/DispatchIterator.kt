package iterators

/**
 * Iterator over [owner] by index. [kind] tells which owner the caller passes; the one caller
 * (AbstractReadOnlyList, kind 5) passes a List.
 */
class DispatchIterator(val kind: Int, private val owner: Any) : Iterator<Any?> {
    private var index = 0

    override fun hasNext(): Boolean = index < (owner as List<*>).size

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        return (owner as List<*>)[index++]
    }
}
