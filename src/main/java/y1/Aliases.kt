package y1

/** The stdlib's precondition failures under their R8 holder, as textcompat.TextCompatUtils calls them. */
object Logger2 {
    /** A failed require(): IllegalArgumentException with [message]. */
    @JvmStatic
    fun failRequirement(message: String): Nothing = throw IllegalArgumentException(message)

    /** A failed require() with no message. */
    @JvmStatic
    fun failArgument(): Nothing = throw IllegalArgumentException("Failed requirement.")
}

/** The stdlib's state failure under its R8 holder, as app/chat/ComposerLoadEffect raises a resume before its invoke. */
object d_2 {
    fun i(message: String): Nothing = throw IllegalStateException(message)
}
