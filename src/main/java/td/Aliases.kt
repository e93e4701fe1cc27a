@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package td

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

/** The lazy lists and the sp unit under their R8 holder name, as the decompiled lambdas call them. */
object h_2 {
    /** A lazy column of [content] in [modifier], [contentPadding] around it, its items [verticalArrangement] apart (helpers.SidebarLayouts.lazyColumn). */
    fun c(
        modifier: Modifier, state: Any?, contentPadding: PaddingValues, verticalArrangement: Arrangement.Vertical, horizontalAlignment: Any?,
        flingBehavior: Any?, userScrollEnabled: Boolean, overscrollEffect: Any?, content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) = helpers.SidebarLayouts.lazyColumn(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, overscrollEffect, content, composer, changed, defaults)

    /** LazyColumn with the library's arguments, each bit of [defaults] keeping that one's default (app.ui2.ComposerCalls.lazyColumn). */
    fun a(
        modifier: Modifier?, state: androidx.compose.foundation.lazy.LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalAlignment: androidx.compose.ui.Alignment.Horizontal?, flingBehavior: androidx.compose.foundation.gestures.FlingBehavior?,
        userScrollEnabled: Boolean, overscrollEffect: androidx.compose.foundation.OverscrollEffect?, content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) = app.ui2.ComposerCalls.lazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, overscrollEffect, content, composer, changed, defaults)

    /** [value] sp, packed as the compiled calls pass a TextUnit. */
    fun J(value: Int): Long = value.sp.packedValue
}
