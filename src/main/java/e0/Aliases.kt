package e0

/** The precondition failure of Compose's layout (an IllegalArgumentException with [message]), under its R8 name. */
object a_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
