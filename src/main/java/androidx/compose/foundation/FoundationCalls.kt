package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Compose foundation's background and click modifiers under the R8 holder the decompiled studio bodies name them by. */
object a_2 {
    /** [modifier] over a background of [color] in [shape]. */
    @JvmStatic
    fun a(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    /** [modifier] running [onClick] when tapped (its other arguments left at their defaults). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun e(modifier: Modifier, interactionSource: Any?, onClick: Function0<*>, defaults: Int): Modifier = modifier.clickable { onClick() }

    /** [modifier] with a background of the packed [color] in [shape]. */
    @JvmStatic
    fun a(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** [modifier] that runs [onClick] when tapped and [onLongClick] when held; [defaults] leaves the rest as the library's. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun f(modifier: Modifier, onClick: () -> Unit, onLongClick: () -> Unit, defaults: Int): Modifier =
        modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick)
}
