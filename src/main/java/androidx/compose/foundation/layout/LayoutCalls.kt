package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Compose foundation-layout's size modifiers under the R8 holder the decompiled studio bodies
 * (app/studio/EditorContentLambda, ReleaseScreenContent) name them by.
 */
object d_2 {
    /** Modifier.fillMaxWidth(). */
    @JvmField
    val a: Modifier = Modifier.fillMaxWidth()

    /** Modifier.fillMaxHeight(). */
    @JvmField
    val b: Modifier = Modifier.fillMaxHeight()

    /** Modifier.fillMaxSize(). */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /** [modifier] [height] dp high. */
    @JvmStatic
    fun d(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** [modifier] [size] dp square. */
    @JvmStatic
    fun j(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** [modifier] as high as its content. */
    @JvmStatic
    fun o(modifier: Modifier): Modifier = modifier.wrapContentHeight()

    /** [modifier] [width] dp wide. */
    @JvmStatic
    fun m(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** [modifier] at most [maxWidth] dp wide. */
    @JvmStatic
    fun n(modifier: Modifier, maxWidth: Float): Modifier = modifier.widthIn(max = maxWidth.dp)
}

/** Compose foundation-layout's padding under its R8 holder. */
object c_2 {
    /** [modifier] with [all] dp of padding on every side. */
    @JvmStatic
    fun h(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** [modifier] with [all] dp of padding on every side. */
    @JvmStatic
    fun h(modifier: Modifier, all: Int): Modifier = modifier.padding(all.dp)

    /** [modifier] padded by [horizontal] dp on the sides and [vertical] dp above and below. */
    @JvmStatic
    fun i(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** The same, with [defaults] the sides left at their default of 0 (as their value is). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun j(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** [modifier] padded by [start], [top], [end] and [bottom] dp ([l] without its defaults). */
    @JvmStatic
    fun k(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier = l(modifier, start, top, end, bottom, 0)

    /** [modifier] padded by [start], [top], [end] and [bottom] dp. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun l(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}

/** BoxScopeInstance, the scope a Box hands its content, under its R8 holder name. */
object a_2 {
    @JvmStatic
    val a: BoxScope get() = helpers.ComposeNodes.boxScope()
}
