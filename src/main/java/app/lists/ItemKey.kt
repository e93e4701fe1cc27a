package app.lists

/**
 * The key of row [index] of a lazy list drawn from [items]; [kind] names the list it keys
 * (kind 11: the string list of StateSetter). A key joins the index to the entry, so equal entries
 * at different places still get different keys.
 */
class ItemKey(private val items: List<*>, private val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = "$index:${items[index]}"
}
