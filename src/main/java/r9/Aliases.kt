package r9

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/** ImageKt.Image under its R8 holder and name, with the caller's composer. */
object e_2 {
    private val imageBody: @Composable (Painter, String?, Modifier, Alignment, ContentScale, Float) -> Unit = { painter, description, modifier, alignment, scale, alpha ->
        Image(painter, description, modifier, alignment, scale, alpha)
    }

    /** [painter] described by [contentDescription] in [modifier], scaled by [contentScale]; each bit of [defaults] keeps that parameter's default. */
    @Suppress("UNUSED_PARAMETER")
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier, alignment: Alignment?, contentScale: ContentScale, alpha: Float, composer: Composer, changed: Int, defaults: Int) {
        (imageBody as Any as ComposableLambda).invoke(
            painter, contentDescription, modifier, alignment ?: Alignment.Center, contentScale,
            if (defaults and 32 != 0) 1f else alpha, composer, 0,
        )
    }
}
