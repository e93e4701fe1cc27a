package app.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState

// The targets of ItemDeleteLambda's scroll kinds (0: an animated scroll of a column, 1: a jump in a list).

/** A column's scroll ([scrollState]) and the animation ([animationSpec]) that ItemDeleteLambda kind 0 scrolls it with. */
class ScrollAnimationTarget(val scrollState: ScrollState, val animationSpec: AnimationSpec<Float>)

/** A lazy list's state ([scroller]) that ItemDeleteLambda kind 1 jumps to an entry of. */
class ListScrollHost(val scroller: LazyListState)

/** Jumps the list to its entry [index] (ItemDeleteLambda kind 1). */
suspend fun LazyListState.scrollToIndex(index: Int) = scrollToItem(index)
