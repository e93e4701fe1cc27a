package app.chat

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The chat's icons as app/ui/icons/IconComposables names them: renderSvgIcon. */
object IconGlyphs {
    /** The icon of the spec [name] in [tint], [size] dp (renderSvgIcon). */
    @JvmStatic
    @JvmName("icon")
    @Composable
    fun icon(name: String, tint: Color = MaterialTheme.colorScheme.secondary, size: Int = 24) = renderSvgIcon(name, tint, size)
}

/**
 * IconComposables kind [kind] as a composable lambda, as its compiled callers wrap it (a restart
 * group of its own, whose reads, such as the emoji button's lit state, recompose it).
 */
@Suppress("UNCHECKED_CAST")
fun chatIcon(kind: Int): @Composable () -> Unit =
    androidx.compose.runtime.internal.composableLambdaInstance(kind, true, app.ui.icons.IconComposables(kind)) as Any as @Composable () -> Unit
