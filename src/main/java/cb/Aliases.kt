package cb

// Kotlin's collections under their R8 names, as the decompiled Kotlin names them.

/** A list read by index (a match's group values). */
typealias a0 = List<*>

/** Kotlin's collection functions under their R8 holder. */
object k_2 {
    /** The element of [list] at [index], or null past its end (List.getOrNull). */
    @JvmStatic
    fun s0(index: Int, list: List<*>): Any? = list.getOrNull(index)
}
