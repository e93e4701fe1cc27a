package ke

/**
 * The string helpers whose bytes-to-chars copy app/coroutines/StudioActions mode 19 holds inlined,
 * under their R8 name: the inlined copy reads [a], the line separator, first (the helpers' start).
 */
object c_2 {
    @JvmField
    val a: String = System.lineSeparator()
}
