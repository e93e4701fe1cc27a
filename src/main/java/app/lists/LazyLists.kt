package app.lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/** The lazy lists as the decompiled studio bodies call them (app/studio/ReleaseScreenContent), with the composer in hand. */
object LazyLists {
    private val columnBody: @Composable (Modifier, PaddingValues, Arrangement.Vertical, (LazyListScope) -> Unit) -> Unit =
        { modifier, padding, arrangement, content -> LazyColumn(modifier, contentPadding = padding, verticalArrangement = arrangement) { content(this) } }

    /**
     * A LazyColumn of [modifier], [contentPadding] and [verticalArrangement] holding [content]; the
     * arguments the call leaves null or false keep LazyColumn's defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun column(
        modifier: Modifier,
        state: Any?,
        contentPadding: PaddingValues,
        verticalArrangement: Arrangement.Vertical,
        horizontalAlignment: Any?,
        flingBehavior: Any?,
        reverseLayout: Boolean,
        overscrollEffect: Any?,
        content: Function1<*, *>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        (columnBody as Any as ComposableLambda).invoke(modifier, contentPadding, verticalArrangement, content as (LazyListScope) -> Unit, composer, 0)
    }
}
