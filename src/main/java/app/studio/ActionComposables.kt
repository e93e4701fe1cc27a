package app.studio

/**
 * The studio's shared editor composables and actions, as its screens call them
 * (`ActionComposables.fieldEditor(..)`). Each member is written from its callers.
 */
object ActionComposables {
    /**
     * The code editor's text with its tokens coloured (app.ui.StateSetter kind 1 sets the field to
     * it as the user types): numbers, markup tags and keywords, quoted strings and comments each
     * get their own colour; the characters stay exactly as typed, so the caret and the selection
     * keep their places.
     */
    @JvmStatic
    fun parse(text: String): androidx.compose.ui.text.AnnotatedString = androidx.compose.ui.text.buildAnnotatedString {
        append(text)
        // Later kinds win where tokens overlap: a number inside a string takes the string's colour.
        for ((pattern, color) in codeTokens) {
            for (match in pattern.findAll(text)) {
                addStyle(androidx.compose.ui.text.SpanStyle(color = color), match.range.first, match.range.last + 1)
            }
        }
    }

    private val codeTokens: List<Pair<Regex, androidx.compose.ui.graphics.Color>> = listOf(
        Regex("""\b\d+(\.\d+)?\b""") to androidx.compose.ui.graphics.Color(0xFFD9822B),
        Regex("""</?[A-Za-z][\w:-]*|/?>|\b(true|false|null|var|let|const|function|return|if|else|for|while|new|class|import)\b""") to androidx.compose.ui.graphics.Color(0xFF3B7DDD),
        Regex(""""(\\.|[^"\\\n])*"|'(\\.|[^'\\\n])*'""") to androidx.compose.ui.graphics.Color(0xFF2E9D4B),
        Regex("""//[^\n]*|/\*[\s\S]*?\*/|<!--[\s\S]*?-->""") to androidx.compose.ui.graphics.Color(0xFF8A8A8A),
    )
}
