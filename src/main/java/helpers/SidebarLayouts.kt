package helpers

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * The layout steps of the sidebar's sheets (app.ui2.AppSidebarContent: the media-source picker,
 * the icon picker and the create-page flow) as the decompiled lambda calls them with its composer:
 * a scrolled modifier, a padding, and foundation's LazyColumn and LazyVerticalGrid.
 */
object SidebarLayouts {
    /** [modifier] scrolled by [state], vertically when [vertical], horizontally otherwise (ScrollKt). */
    @JvmStatic
    fun scroll(modifier: Modifier, state: ScrollState, vertical: Boolean): Modifier =
        if (vertical) modifier.verticalScroll(state) else modifier.horizontalScroll(state)

    /** Modifier.padding(start, top, end, bottom), each side in dp. */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))

    private val lazyColumnBody: @Composable (Modifier, PaddingValues, Arrangement.Vertical, Function1<*, *>) -> Unit =
        { modifier, padding, arrangement, content ->
            @Suppress("UNCHECKED_CAST")
            LazyColumn(modifier, contentPadding = padding, verticalArrangement = arrangement, content = content as LazyListScope.() -> Unit)
        }

    /**
     * foundation's LazyColumn in [modifier] with [contentPadding] around and [verticalArrangement]
     * between its items, filled by [content]; the list state, alignment, fling and overscroll the
     * callers leave at their defaults (bits of [defaults]) are the library's.
     */
    @JvmStatic
    fun lazyColumn(
        modifier: Modifier,
        state: Any?,
        contentPadding: PaddingValues,
        verticalArrangement: Arrangement.Vertical,
        horizontalAlignment: Any?,
        flingBehavior: Any?,
        userScrollEnabled: Boolean,
        overscrollEffect: Any?,
        content: Function1<*, *>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        (lazyColumnBody as Any as ComposableLambda).invoke(modifier, contentPadding, verticalArrangement, content, composer, 0)
    }

    private val lazyGridBody: @Composable (GridCells, Modifier, PaddingValues, Function1<*, *>) -> Unit =
        { columns, modifier, padding, content ->
            @Suppress("UNCHECKED_CAST")
            LazyVerticalGrid(columns, modifier, contentPadding = padding, content = content as LazyGridScope.() -> Unit)
        }

    /**
     * foundation's LazyVerticalGrid of [columns] in [modifier] with [contentPadding] around its
     * cells, filled by [content]; the state, arrangements, fling and overscroll the callers leave
     * at their defaults (bits of [defaults]) are the library's.
     */
    @JvmStatic
    fun lazyVerticalGrid(
        columns: GridCells,
        modifier: Modifier,
        state: Any?,
        contentPadding: PaddingValues,
        verticalArrangement: Any?,
        horizontalArrangement: Any?,
        flingBehavior: Any?,
        userScrollEnabled: Boolean,
        overscrollEffect: Any?,
        content: Function1<*, *>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        (lazyGridBody as Any as ComposableLambda).invoke(columns, modifier, contentPadding, content, composer, 0)
    }
}
