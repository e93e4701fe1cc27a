package helpers

/** Hash-combining steps of generated hashCode() bodies, callable from Java. */
object HashHelpers {
    /** One fold step: (acc + value.hashCode()) * factor, value being a Long (a Color's bits). */
    @JvmStatic
    fun f(acc: Int, factor: Int, value: Long): Int = (acc + value.hashCode()) * factor
}
