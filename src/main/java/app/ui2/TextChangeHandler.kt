package app.ui2

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/**
 * The text change of a logo field (app/studio/LogoSectionContent: kind 1 the category's, 2 the
 * listing type's): the typed text becomes [value]'s; [hint] is the field's hint.
 */
@Suppress("UNUSED_PARAMETER")
class TextChangeHandler(hint: Ref.ObjectRef<String>, private val value: MutableState<String>, kind: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        value.value = text
    }
}
