package app.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui2.AppState

/**
 * A row of the chat list (ListItemsLambda, the items of SecretChatUtils.FriendList): the friend,
 * group or channel at an index of [list] (AppState.ripple) with its picture, name, the preview of
 * its last message (ChatHelper.formatText's preview) and the count of new messages.
 * [filter] "all" shows every entry, another value only the entries of that channel
 * ("Secret-Server" friends, "Secret-Group-Server" groups ...). When [selectable], a tap makes
 * [selected] that entry and runs [onSelect] (choosing a friend); else a tap opens its chat
 * (AppState.currentFriend / currentIndex, MediaState.mediaType "chat").
 */
class ChatListItemContent(
    private val list: List<*>,
    private val selected: Friend,
    private val selectable: Boolean,
    private val onSelect: Function0<*>,
    private val filter: String,
    private val showWhenEmpty: Boolean,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    private val row: @Composable (Int) -> Unit = { index -> EntryRow(index) }

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (row as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(index, composer, 0)
    }

    @Composable
    private fun EntryRow(index: Int) {
        val friend = list.getOrNull(index) as? Friend ?: return
        if (filter != "all" && friend.channel != filter) return
        val open = {
            if (selectable) {
                selected.name = friend.name
                selected.key = friend.key
                selected.channel = friend.channel
                selected.profile = friend.profile
                selected.username = friend.username
                onSelect.invoke()
            } else {
                AppState.currentIndex.intValue = index
                AppState.currentFriend.value = friend
                MediaState.mediaType.value = "chat"
            }
        }
        Row(
            Modifier.fillMaxWidth().clickable(onClick = { open() }).padding(vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            ChatComponents.Avatar(friend.name, 48, true, friend.key, friend.profile, false) {}
            Column(Modifier.weight(1f)) {
                Text(friend.name, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                val preview = if (friend.last.startsWith(":")) "" else ChatHelper.`formatText$default`(friend.last, 30, 6)
                if (preview.isNotEmpty()) {
                    Text(preview, color = MaterialTheme.colorScheme.secondary, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
            if (friend.newCount > 0 || friend.last == ":new" || friend.last == ":newG") {
                Badge { Text(if (friend.newCount > 0) friend.newCount.toString() else "•") }
            }
        }
    }
}
