/*
 * Draws a full-width, padded row with an optional icon rendered from the title string, a fixed gap
 * and the subtitle text, both tinted with titleColor.
 */
package app.chat

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.widgets.ColoredText

@Composable
internal fun ReplyTitleHeader(
    title: String,
    titleColor: Long,
    languageTag: String,
    subtitle: String
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty title skips the icon, but the 16 dp spacer still indents the subtitle.
        if (title.length > 0) {
            ChatMessageContent.renderSvgIcon(title, titleColor, 24)
        }
        Spacer(Modifier.width(16.dp))
        // Persian ("fa") text is laid out right-to-left
        CompositionLocalProvider(LocalLayoutDirection provides if (languageTag == "fa") LayoutDirection.Rtl else LayoutDirection.Ltr) {
            // The layout direction only changes for this text, and only on an exact tag match, so
            // a tag such as fa-IR stays left-to-right.
            ColoredText(subtitle, titleColor)
        }
    }
}
