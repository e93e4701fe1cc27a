package df

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The emoji panel of the chat's composer (app/chat/ChatInputBar.kt), written from its call there.

/** The emojis the panel offers. */
private val emojis = listOf(
    "😀", "😂", "😊", "😍", "😘", "😎", "🤔", "😢", "😭", "😡", "👍", "👎", "👏", "🙏", "💪", "❤️", "🔥", "🎉", "✅", "❌",
)

/** A row of emojis; a tap hands the emoji to [onEmojiSelected]. */
@Composable
fun EmojiPanel(onEmojiSelected: (String) -> Unit) {
    LazyRow {
        items(emojis) { emoji ->
            Text(emoji, Modifier.clickable { onEmojiSelected(emoji) }.padding(6.dp), fontSize = 24.sp)
        }
    }
}
