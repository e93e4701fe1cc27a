package layouts

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

/**
 * The studio's card lists, as the premium screen's plan picker (app/studio/PremiumPlansPanel)
 * calls them in their compiled form: a column of lazily made cards, the vertical sibling of
 * grid.GridLayouts.Grid's row.
 */
object Card {
    private val cardBody: @Composable (
        Modifier, LazyListState?, PaddingValues, Arrangement.Vertical, Alignment.Horizontal?, FlingBehavior?, Boolean, (Any?) -> Unit,
    ) -> Unit = { modifier, state, contentPadding, arrangement, alignment, fling, reverse, content ->
        LazyColumn(
            // The pages these lists sit on scroll as a whole, so the list is at most a screen high.
            modifier = modifier.heightIn(max = LocalConfiguration.current.screenHeightDp.dp),
            state = state ?: rememberLazyListState(),
            contentPadding = contentPadding,
            reverseLayout = reverse,
            verticalArrangement = arrangement,
            horizontalAlignment = alignment ?: Alignment.Start,
            flingBehavior = fling ?: androidx.compose.foundation.gestures.ScrollableDefaults.flingBehavior(),
            content = { content(this) },
        )
    }

    /**
     * A column of lazily made cards: [content] adds them to the column's LazyListScope. [state]
     * keeps its scroll position (a remembered one when null), [contentPadding] pads the column,
     * [arrangement] spaces the cards, [alignment] aligns them across (start when null), [fling]
     * flings it (the default when null) and [reverse] lays them out from the end. [overscroll] is
     * the library's default.
     */
    @JvmStatic
    fun Card(
        modifier: Modifier,
        state: LazyListState?,
        contentPadding: PaddingValues,
        arrangement: Arrangement.Vertical,
        alignment: Alignment.Horizontal?,
        fling: FlingBehavior?,
        reverse: Boolean,
        overscroll: Any?,
        content: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        (cardBody as Any as ComposableLambda).invoke(
            modifier, state, contentPadding, arrangement, alignment, fling, reverse, content,
            composer,
            changed and 1,
        )
    }

    /** Modifier.fillMaxWidth(), as the compiled callers hold it. */
    @JvmField
    val fillMaxWidth: Modifier = Modifier.fillMaxWidth()

    /** PaddingValues of [start], [top], [end] and [bottom] dp. */
    @JvmStatic
    fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
}
