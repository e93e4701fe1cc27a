package wb

/** Kotlin's text functions under their R8 holder, as the decompiled lambdas call them. */
object i_2 {
    /** Whether [text] holds [other] (CharSequence.contains), regardless of case when [ignoreCase]. */
    @JvmStatic
    fun Q(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}
