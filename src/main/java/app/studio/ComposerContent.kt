package app.studio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Composes [content] with [composer]. A few of the studio's content lambdas (CardEditorContent)
 * are plain `(scope, composer, changed)` functions whose bodies are written as composable code;
 * such a body runs here, as the runtime's composable lambda, with the composer it was handed.
 */
internal fun composeWith(composer: Composer, content: @Composable () -> Unit) {
    (content as Any as ComposableLambda).invoke(composer, 0)
}
