// Stand-in for coil's compose entry points under the names compiled callers use with their composer
// (app/ui2/SetupStepLambda): each draws the stand-in AsyncImage or returns its painter.
package coil.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

object SingletonAsyncImageKt {
    private val body: @Composable (Any?, String?, Modifier, ContentScale) -> Unit = { model, description, modifier, scale ->
        AsyncImage(model, description, modifier, scale)
    }

    /** AsyncImage of [model] in [modifier], scaled by [contentScale]; the rest as the library's. */
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun AsyncImage_gl8XCv8(
        model: Any?, contentDescription: String?, modifier: Modifier, transform: Any?, onState: Any?, alignment: Any?, contentScale: ContentScale,
        alpha: Float, colorFilter: Any?, filterQuality: Int, clipToBounds: Boolean, modelEqualityDelegate: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        (body as Any as ComposableLambda).invoke(model, contentDescription, modifier, contentScale, composer, 0)
    }
}

object SingletonAsyncImagePainterKt {
    private val body: @Composable (Any?) -> AsyncImagePainter = { model -> rememberAsyncImagePainter(model) }

    /** rememberAsyncImagePainter of [model]; placeholders and the rest as the library's. */
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun rememberAsyncImagePainter_EHKIwbg(
        model: Any?, placeholder: Any?, error: Any?, fallback: Any?, filterQuality: Int, onState: Any?, composer: Composer, changed: Int, defaults: Int,
    ): AsyncImagePainter = (body as Any as ComposableLambda).invoke(model, composer, 0) as AsyncImagePainter
}
