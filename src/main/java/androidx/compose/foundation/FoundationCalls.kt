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
}
