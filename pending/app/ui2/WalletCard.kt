/*
 * Builds a wallet card's body as a composable lambda over ColumnScope rather than drawing it
 * directly, so the caller decides where it runs. The lambda stacks a cropped image under a pager
 * whose pages come from ReleaseListLambda. The text state, title, selection, position and both
 * callbacks pass through to ReleaseListLambda unchanged. The padding argument sets the card's
 * height in dp.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.manifest.CommonUtils
import app.pager.PagerScaffoldState
import coil.compose.AsyncImage
import kotlin.jvm.internal.Ref

/**
 * Card content: a full-width box tinted with the item's color, its image stretched behind a
 * [CommonUtils.PagerScaffold] that fills the box.
 */
fun WalletCard(
    padding: Int,
    app: ElementItem,
    textState: MutableState<String>,
    title: String,
    selection: Ref.ObjectRef<*>,
    index: Int,
    count: Int,
    onOpen: () -> Unit,
    onDelete: () -> Unit
): @Composable ColumnScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(padding.dp)
            .background(StringResources.colorByName(app.color), RectangleShape)
    ) {
        // Drawn first inside the Box, so it sits beneath the pager. matchParentSize takes the
        // Box's measured size without changing it: full width and padding dp tall, so 120 dp for a
        // padding of 120. Crop scales the image to cover that area and cuts off whatever
        // overflows.
        AsyncImage(
            model = app.image,
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )
        // The pager state is built from app.pageInfo each time this content runs.
        // ReleaseListLambda receives textState, title, selection, index, count, onOpen, app and
        // onDelete, in that order.
        CommonUtils.PagerScaffold(
            PagerScaffoldState(app.pageInfo),
            Modifier.fillMaxSize(),
            content = ReleaseListLambda(
                textState,
                title,
                selection,
                index,
                count,
                onOpen,
                app,
                onDelete
            )
        )
    }
}
