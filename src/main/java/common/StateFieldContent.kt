package common

import androidx.compose.runtime.MutableState
import app.ui2.SupportScreenContent

/**
 * The new-project form's fields (app/studio/CreateProjectContent) under the name it gives them:
 * SupportScreenContent kinds 25 (the project's name), 26 (its app id) and 27 (its web site) over
 * the field's text state.
 */
@Suppress("UNCHECKED_CAST")
fun StateFieldContent(state: MutableState<String>, kind: Int) = SupportScreenContent(state as MutableState<Any?>, kind)
