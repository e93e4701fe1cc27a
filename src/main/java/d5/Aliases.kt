package d5

/** kotlin.jvm.internal.Intrinsics' null checks under their R8 holder, as textcompat.TextCompatUtils calls them. */
object NullCheckUtils {
    /** Throws the NullPointerException of a null value that [message] names. */
    @JvmStatic
    fun throwNullPointer(message: String): Nothing = throw NullPointerException(message)
}
