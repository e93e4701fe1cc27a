package app.lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import grid.GridLayouts

/**
 * A row of cards to choose from (GridLayouts.Grid): [content] adds the cards to the row, which
 * scrolls sideways, padded by [contentPadding] and spaced by [arrangement].
 */
@Composable
fun UpdatableSwitcher(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
    arrangement: Arrangement.Horizontal,
    content: (Any?) -> Any?,
) = @Suppress("UNCHECKED_CAST") GridLayouts.Grid(modifier, null, contentPadding, arrangement, null, null, false, null, content as (Any?) -> Unit, currentComposer, 0, 0)
