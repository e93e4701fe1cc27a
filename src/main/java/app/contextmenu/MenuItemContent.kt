package app.contextmenu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One row of a context menu, as ContextMenuHost.addItem stores it: the label, an optional leading
 * icon drawn in the menu's icon colour, and the click action. Invoked by ContextMenuHost.render
 * with the menu's colours, the composer and the change flags.
 */
class MenuItemContent(
    private val label: @Composable () -> String,
    private val icon: (@Composable (Color) -> Unit)?,
    private val onClick: () -> Unit,
) : Function3<ContextMenuColors, Composer, Int, Unit> {

    private val body: @Composable (ContextMenuColors) -> Unit = { colors -> Item(colors) }

    /** The same body as the runtime holds it (a ComposableLambda), callable with an explicit composer. */
    private val content: ComposableLambda = body as Any as ComposableLambda

    override fun invoke(colors: ContextMenuColors, composer: Composer, changed: Int) {
        content.invoke(colors, composer, changed)
    }

    @Composable
    private fun Item(colors: ContextMenuColors) {
        val text = label()
        // A 48 dp row between 112 and 280 dp wide, 12 dp padding and gap, a 24 dp icon slot.
        Row(
            modifier = Modifier
                .clickable(onClickLabel = text, onClick = onClick)
                .fillMaxWidth()
                .sizeIn(minWidth = 112.dp, maxWidth = 280.dp, minHeight = 48.dp, maxHeight = 48.dp)
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            val leading = icon
            if (leading != null) {
                Box(Modifier.requiredSizeIn(minWidth = 24.dp, maxWidth = 24.dp, maxHeight = 24.dp)) {
                    leading(Color(colors.iconColor.toULong()))
                }
            }
            BasicText(
                text = text,
                modifier = Modifier.weight(1f, fill = true),
                style = TextStyle(
                    color = Color(colors.textColor.toULong()),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
