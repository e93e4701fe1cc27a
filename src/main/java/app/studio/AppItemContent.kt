/*
 * Draws a clickable card showing a ReleaseCard's logo, then a spacer, a bold title and a body
 * text, stacked top to bottom in two nested centred columns. The three-argument invoke casts its
 * arguments and passes a lambda to runtime.ComposeRuntime.draw, which calls the composable invoke.
 * Variant picks both the click action's kind and the title's colour and last argument. The click
 * action is remembered across recompositions and rebuilt only when its keys change.
 */
package app.studio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.LocalColorScheme
import app.ui2.AppComponents
import app.ui2.AppUtils

internal class AppItemContent(
    private val index: Int,
    private val owner: e1.b1_2,
    private val texts: ReleaseCard,
    private val variant: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The card's content as a column's content lambda (ColumnScope, Composer, Int), as the card of
     * a row of cards (LazyItemContent) takes it: it draws [invoke] in that column.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // A p1 or p2 of another type makes these casts throw a ClassCastException.
        val scope = p1 as ColumnScope
        runtime.ComposeRuntime.draw(p2 as androidx.compose.runtime.Composer) { invoke(scope) }
        return Unit
    }

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Action kind handed to the click action for each variant.
        val kind = when (this.variant) {
            // For example, variant 1 gives kind 5, and any variant other than 0, 1 or 2, such as 3
            // or -1, gives 8.
            0 -> 4
            1 -> 5
            2 -> 6
            else -> 8
        }
        // The action is rebuilt when index, owner or kind changes.
        val action = remember(this.index, this.owner, kind) { IndexSelectAction(this.index, this.owner, kind) }
        // Only variant 2 passes 0L for the title colour and 246 as its last argument. Every other
        // variant passes the scheme's primary colour, as its packed value converted to Long, and
        // 244.
        val titleColor = if (this.variant == 2) {
            0L
        } else {
            LocalColorScheme.current.primary.value.toLong()
        }
        val titleMask = if (this.variant == 2) 246 else 244
        // The click and full width sit on the outer column and the 16 dp padding on the inner one.
        // A tap on the padded margin therefore still runs the action.
        Column(
            modifier = Modifier
                .clickable(onClick = { action() })
                .padding(0.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AppUtils.iconLayout(48, 48, currentComposer, texts.logo)
                AppComponents.spacer(0, 0, currentComposer, 1)
                AppComponents.appText(texts.title, titleColor, 0, "bold", 0, null, 0, 0, currentComposer, 3072, titleMask)
                // Unlike the title, the body text passes the same colour and last argument for
                // every variant.
                AppComponents.appText(texts.text, 0L, 0, null, 0, null, 0, 0, currentComposer, 0, 254)
            }
        }
    }
}
