package helpers

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue

/** TextFieldValue's copy for Java callers (its Kotlin copy takes the value class TextRange). */
object TextFieldValues {
    /** [value] with its text replaced by [text] (the styled form of the same text), selection and composition kept. */
    @JvmStatic
    fun withText(value: TextFieldValue, text: AnnotatedString): TextFieldValue = value.copy(annotatedString = text)
}
