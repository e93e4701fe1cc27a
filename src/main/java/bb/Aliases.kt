package bb

/** kotlin.Unit under the R8 holder and member name the decompiled Kotlin returns it by (`bb.z_2.a`). */
object z_2 {
    val a: Unit get() = Unit
}
