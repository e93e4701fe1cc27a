package a

/** kotlin.collections' array helpers under their R8 holder, as textcompat.TextCompatUtils calls them. */
object CollectionUtils {
    /** The elements of [array] as a list (listOf(*array)). */
    @JvmStatic
    fun <T> listOfArray(array: Array<out T>): List<T> = listOf(*array)
}
