package app.chat

/** Shows keys of the encrypted chat. */
object KeyUtils {
    /**
     * The body of [key] (a PEM public key or its bare Base64) on one line: the BEGIN/END lines and
     * all whitespace dropped, so that a contact's key can be shown cut to a preview.
     */
    @JvmStatic
    fun format(key: String): String =
        key.lineSequence().filterNot { it.startsWith("-----") }.joinToString("").filterNot { it.isWhitespace() }
}
