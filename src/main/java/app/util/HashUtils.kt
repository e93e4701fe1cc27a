package app.util

/** Small checks shared by the project's hand-written serializers. */
object HashUtils {
    /** True when [list] equals the default value of a list property: a new, empty list. */
    @JvmStatic
    fun isDefaultList(list: List<*>): Boolean = list == ArrayList<Any?>()

    /** True when [list] has no entries, so a list property may be left out. */
    @JvmStatic
    fun isEmpty(list: List<*>): Boolean = list.isEmpty()
}
