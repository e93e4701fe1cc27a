package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

// The foundation library's modifiers under the R8 holder name the decompiled lambdas call them by
// (BackgroundKt, ClickableKt); each is the library's own function.

object a_2 {
    /** [modifier] with a background of the packed [color] in [shape]. */
    fun a(modifier: Modifier, color: Long, shape: Shape) = modifier.background(Color(color.toULong()), shape)

    /** [modifier] that runs [onClick] when tapped; [defaults] leaves the rest as the library's. */
    @Suppress("UNUSED_PARAMETER")
    fun e(modifier: Modifier, onClickLabel: String?, onClick: () -> Unit, defaults: Int) = modifier.clickable(onClickLabel = onClickLabel, onClick = onClick)

    /** [modifier] that runs [onClick] when tapped and [onLongClick] when held. */
    @Suppress("UNUSED_PARAMETER")
    fun f(modifier: Modifier, onClick: () -> Unit, onLongClick: () -> Unit, defaults: Int) =
        modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick)
}
