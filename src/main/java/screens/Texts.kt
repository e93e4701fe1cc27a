package screens

/** The text of a `@key` in the app's language (resolveText). */
object Texts {
    @JvmStatic
    fun localized(text: String): String = app.ui2.resolveText(text)
}
