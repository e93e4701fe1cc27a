package app.chat

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The chat's icons as app/ui/icons/IconComposables names them: the first-commit renderSvgIcon. */
object IconGlyphs {
    /** The icon of the spec [name] in [tint], [size] dp (renderSvgIcon). */
    @JvmStatic
    @JvmName("icon")
    @Composable
    fun icon(name: String, tint: Color = MaterialTheme.colorScheme.secondary, size: Int = 24) = renderSvgIcon(name, tint, size)
}
