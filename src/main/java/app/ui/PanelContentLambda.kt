package app.ui

/**
 * The design tab's action bar content (app/studio/EditorContentLambda) under the name it gives it:
 * SupportScreenContent kind 18 (the play button, and the add button unless restricted) over the
 * workspace's section state.
 */
@Suppress("UNCHECKED_CAST")
fun PanelContentLambda(sectionState: androidx.compose.runtime.MutableState<String>, kind: Int) =
    app.ui2.SupportScreenContent(sectionState as androidx.compose.runtime.MutableState<Any?>, kind)
