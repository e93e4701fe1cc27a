package listkeys

/**
 * Key of row `index` in a lazy list of entries: the kind tells apart the lists that share one lazy
 * column (StateUpdater3 builds 25 and 26), and the index keeps a row's key while its text is edited.
 * [list] is the snapshot the rows are laid out from; a key is asked only for its indices.
 */
class ItemKeyFunction(private val list: List<*>, private val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = "$kind:$index"
}
