package app.lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The lazy lists as the decompiled studio bodies call them (app/studio/ReleaseScreenContent), with the composer in hand. */
object LazyLists {
    /**
     * A LazyColumn of [modifier], [contentPadding] and [verticalArrangement] holding [content]; the
     * arguments the call leaves null or false keep LazyColumn's defaults.
     */
    @JvmStatic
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
        helpers.SidebarLayouts.lazyColumn(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, reverseLayout, overscrollEffect, content, composer, changed, defaults)
    }
}
