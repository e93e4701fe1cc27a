package e0

/** The library's argument check outline under its R8 holder and name: throws IllegalArgumentException([message]). */
object a_2 {
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
