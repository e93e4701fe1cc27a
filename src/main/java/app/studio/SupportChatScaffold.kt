package app.studio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScaffoldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.ChatMessageContent
import app.chat.Friend
import app.ui2.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The two halves of the support chat's scaffold (AppScreens.ShowScaffold, opened by the menu's
// "applin-support" route through SecretUserCard): the drawer with the user's own card and the
// contact, and the page of the contact (AppState.getPremiumTitle).

/**
 * The drawer: the user's own chat card (AppState.details, as SecretUserCard saves it) and then the
 * contact; a tap on the contact closes the drawer.
 */
@Composable
fun AppDrawer(scope: CoroutineScope, scaffoldState: ScaffoldState) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        contactRow(AppState.details.value, 64) {}
        HorizontalDivider()
        contactRow(AppState.getPremiumTitle, 48) { scope.launch { scaffoldState.drawerState.close() } }
    }
}

/**
 * The page of the contact: a bar whose menu button opens the drawer, with the contact's name, and
 * the contact's card (avatar, name and public key) below.
 */
@Composable
fun AppContent(scope: CoroutineScope, scaffoldState: ScaffoldState) {
    val contact = AppState.getPremiumTitle
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton({ scope.launch { scaffoldState.drawerState.open() } }) { Icon(Icons.Filled.Menu, null) }
            Text(contact.name, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
        HorizontalDivider()
        Column(
            Modifier.fillMaxWidth().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            ChatMessageContent.renderAvatar(name = contact.name, size = 96, publicText = contact.key, url = contact.profile) {}
            Text(contact.name, fontSize = 18.sp)
            Text(contact.key, color = MaterialTheme.colorScheme.secondary, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
    }
}

/** A chat card in a row: the avatar of [friend], [size] dp across, and its name; a tap runs [onClick]. */
@Composable
private fun contactRow(friend: Friend, size: Int, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        ChatMessageContent.renderAvatar(name = friend.name, size = size, publicText = friend.key, url = friend.profile, onClick = onClick)
        Text(friend.name, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
