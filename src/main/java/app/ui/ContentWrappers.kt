package app.ui

import androidx.compose.runtime.Composable

/**
 * Composables that wrap a content lambda, as the restart lambdas of app/ui call them
 * (`ContentWrappers.WrappedContent(content, composer, changed)` from Java). Each member is written
 * from its callers.
 */
object ContentWrappers {
    // The restart lambda app/ui/ListSaver (its composable-content form) calls this.

    /**
     * Composes [content] in place, adding nothing around it. [content] returns `Any?` so that Java
     * restart lambdas can hand over a ComposableLambda, whose invoke returns Object.
     */
    @JvmStatic
    @Composable
    fun WrappedContent(content: @Composable () -> Any?) {
        content()
    }
}
