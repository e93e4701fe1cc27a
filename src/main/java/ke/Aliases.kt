package ke

/**
 * The string helpers whose bytes-to-chars copy app/coroutines/StudioActions mode 19 holds inlined,
 * under their R8 name. The inlined copy reads [a] first only to start the helpers' class; nothing
 * uses its value, the line separator.
 */
object c_2 {
    @JvmField
    val a: String = System.lineSeparator()
}
