package ui.applin.core

/**
 * [labeledIcon] under the name the large-screen pane (app/studio/ReleaseScreenContent variant 1)
 * calls it by: the same arguments, [content] coming in with the [index]-th delay and, "gone",
 * shrinking away when it leaves.
 */
fun visibilityContainer(
    index: Int,
    visibility: String,
    content: androidx.compose.runtime.internal.ComposableLambda,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int,
) = labeledIcon(index, visibility, content, composer, changed, defaults)
