package grid

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The studio's card rows: the new-project wizard's template cards (app/studio/CreateProjectContent)
 * scroll sideways in one row, each item added by the wizard's content lambda.
 */
object GridLayouts {
    private val gridBody: @Composable (
        Modifier, LazyListState?, PaddingValues, Arrangement.Horizontal, Alignment.Vertical?, FlingBehavior?, Boolean, (Any?) -> Unit,
    ) -> Unit = { modifier, state, contentPadding, arrangement, alignment, fling, reverse, content ->
        LazyRow(
            modifier = modifier,
            state = state ?: rememberLazyListState(),
            contentPadding = contentPadding,
            reverseLayout = reverse,
            horizontalArrangement = arrangement,
            verticalAlignment = alignment ?: Alignment.Top,
            flingBehavior = fling ?: androidx.compose.foundation.gestures.ScrollableDefaults.flingBehavior(),
            content = { content(this) },
        )
    }

    /**
     * A row of lazily made items: [content] adds them to the row's LazyListScope. [state] keeps
     * its scroll position (a remembered one when null), [contentPadding] pads the row, [arrangement]
     * spaces the items, [alignment] aligns them vertically (top when null), [fling] flings it (the
     * default when null) and [reverse] lays the items out from the end. [overscroll] is the
     * library's default.
     */
    @JvmStatic
    fun Grid(
        modifier: Modifier,
        state: LazyListState?,
        contentPadding: PaddingValues,
        arrangement: Arrangement.Horizontal,
        alignment: Alignment.Vertical?,
        fling: FlingBehavior?,
        reverse: Boolean,
        overscroll: Any?,
        content: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        (gridBody as Any as ComposableLambda).invoke(
            modifier, state, contentPadding, arrangement, alignment, fling, reverse, content,
            composer,
            changed and 1,
        )
    }
}
