package app.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import app.ui2.AppState

/**
 * The page card's content outside edit mode (app/studio/ReleaseCardContent): the open project's
 * selected page (AppState.pageCount) as the built app shows it (ContentRouter mode 0: ComposeKt.pageBody). The other
 * arguments are the card's, which the page's body does not read.
 */
@Suppress("UNUSED_PARAMETER")
class CardContent(
    columnCount: Int,
    listState: ScrollState,
    cellSize: Int,
    onAction: Function1<*, *>,
    offsetState: MutableState<*>,
    density: Density,
    activeState: MutableState<*>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        app.ui2.ContentRouter(AppState.getPageCount(), 0, AppState.isPremium()).invoke(composer, changed)
    }
}
