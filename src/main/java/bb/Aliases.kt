package bb

/** kotlin.Unit under the R8 holder and member name the decompiled Kotlin returns it by (`bb.z_2.a`). */
object z_2 {
    val a: Unit get() = Unit
}

// kotlin classes under their R8 names, as textcompat.TextCompatUtils names them: a map's entry
// whose value is the list a header's pairs are added to.
typealias HeaderMap = Map.Entry<Any?, Any?>

/** kotlin.ResultKt under its R8 holder, as app/chat/ComposerLoadEffect calls it: [e] throws the failure a resumed [result] holds. */
object a_2 {
    fun e(result: Result<Any?>) {
        result.getOrThrow()
    }
}
