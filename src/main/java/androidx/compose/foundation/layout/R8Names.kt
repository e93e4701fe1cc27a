package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The layout library's modifier factories under the R8 holder names the decompiled lambdas call
// them by (SizeKt, PaddingKt, BoxScopeInstance); each is the library's own function.

/** SizeKt: fillMaxWidth (a), height (d), size (j), width (m), wrapContentHeight (o); sizes in dp. */
object d_2 {
    val a: Modifier get() = Modifier.fillMaxWidth()
    fun d(modifier: Modifier, height: Float) = modifier.height(height.dp)
    fun j(modifier: Modifier, size: Float) = modifier.size(size.dp)
    fun m(modifier: Modifier, width: Float) = modifier.width(width.dp)
    fun o(modifier: Modifier) = modifier.wrapContentHeight()
}

/** PaddingKt: padding on all sides (h) and per side (l, [defaults] marking the sides left at 0); in dp. */
object c_2 {
    fun h(modifier: Modifier, all: Float) = modifier.padding(all.dp)
    fun h(modifier: Modifier, all: Int) = modifier.padding(all.dp)

    @Suppress("UNUSED_PARAMETER")
    fun l(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int) =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}

/** BoxScopeInstance, the scope a Box hands its content. */
object a_2 {
    val a: BoxScope get() = helpers.ComposeNodes.boxScope()
}
