package app.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.AppComponents
import app.ui2.resolveText

/**
 * The chat's shared composables as their callers name them (`ChatMessageContent.renderLabel(..)`
 * from Kotlin, static calls from Java). Each member is written from its callers.
 */
object ChatMessageContent {

    // app/coroutines/ThemeOptionsContent draws its three theme choices with this.

    /**
     * A full-width row that a tap on runs [onClick]: the icon of [icon] (a `bi bi-<name>:<colour>`
     * spec, in the colour it names) and then [text] in [color].
     */
    @JvmStatic
    @JvmName("renderLabel")
    @Composable
    fun renderLabel(icon: String, text: String, color: Color, onClick: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (icon.isNotEmpty()) AppComponents.specIconOf(icon, 24)
            Text(resolveText(text), color = color, fontSize = 16.sp)
        }
    }
}
