package app.pattern

/** Kotlin's string number conversions under the names the element property writer (app/editor/CellPropertyWriter) calls them by. */
object Strings {
    /** The decimal number [text] holds, or null when it holds none: `String.toIntOrNull`. */
    @JvmStatic
    fun parseIntOrNull(text: String): Int? = text.toIntOrNull()
}
