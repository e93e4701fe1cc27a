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
import androidx.compose.material.icons.filled.Add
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
import app.chat.ChatHelper
import app.chat.ListItemsLambda
import app.chat.MediaState
import app.chat.SecretChatUtils
import app.ui2.AppComponents
import app.ui2.AppUtils
import app.ui2.resolveText
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.LaunchedEffect
import kotlinx.serialization.builtins.ListSerializer
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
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
 * The chat's page (standing for ContentRouter's chat mode, run by MediaState.mediaType): the chat
 * list, whose friends (the setting "friends", AppState.ripple) are refreshed from the server when
 * it shows (ActionTask 12: ChatHelper.refreshChats), with the support contact
 * (AppState.getPremiumTitle) on top; a tap on an entry opens its chat ("chat": SecretChatUtils'
 * ChatScreen, a group's "group": GroupChatScreen; back returns to the list). The bar's menu button opens the drawer.
 */
@Composable
fun AppContent(scope: CoroutineScope, scaffoldState: ScaffoldState) {
    // The chat needs a login (as ContentRouter's chat modes ask for it): until then the
    // login steps show under the bar.
    val loggedIn = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(AppComponents.isLoggedIn()) }
    if (!loggedIn.value) {
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton({ scope.launch { scaffoldState.drawerState.open() } }) { Icon(Icons.Filled.Menu, null) }
                Text(resolveText("@online_support"), fontSize = 20.sp, fontWeight = FontWeight.Bold)
            }
            HorizontalDivider()
            AppComponents.LoginRequiredScreen { loggedIn.value = true }
        }
        return
    }
    val mode = MediaState.mediaType.value as String
    // A chat's photo or video (a media message tapped: MediaTypeAction) in its viewer; back returns to the chat.
    if (mode == "photo" || mode == "video") {
        BackHandler { MediaState.mediaType.value = "chat" }
        if (mode == "photo") SecretChatUtils.ImageViewer() else SecretChatUtils.VideoPlayerView()
        return
    }
    LaunchedEffect(mode) {
        if (mode != "chat" && mode != "group") {
            val saved = AppComponents.readString("friends").ifEmpty { "[]" }
            runCatching { AppUtils.json.decodeFromString(ListSerializer(Friend.serializer()), saved) }.onSuccess {
                AppState.ripple.clear()
                AppState.ripple.addAll(it)
            }
            // An answer that can't be read (not a JSON list) leaves the saved friends as they are.
            runCatching { suspendCoroutineUninterceptedOrReturn<Any?> { ChatHelper.refreshChats(it) } }
        }
    }
    if (mode == "chat" || mode == "group") {
        // A friend's chat (SecretChatUtils.ChatScreen); a group or channel opens as a group's chat.
        if (mode == "group" || AppState.currentFriend.value.channel == "Secret-Group-Server") {
            SecretChatUtils.GroupChatScreen(AppState.currentIndex.intValue)
            // After the group's own back handler (which only empties its list), so that this one gets the back.
            BackHandler { MediaState.mediaType.value = "" }
        } else {
            SecretChatUtils.ChatScreen(AppState.currentIndex.intValue) { MediaState.mediaType.value = "" }
        }
        return
    }
    val newItem = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton({ scope.launch { scaffoldState.drawerState.open() } }) { Icon(Icons.Filled.Menu, null) }
            Text(resolveText("@online_support"), Modifier.weight(1f), fontSize = 20.sp, fontWeight = FontWeight.Bold)
            // A new friend or group (SecretChatUtils.NewItemChooser).
            IconButton({ newItem.value = true }) { Icon(Icons.Filled.Add, resolveText("@add")) }
        }
        if (newItem.value) SecretChatUtils.NewItemChooser { newItem.value = false }
        HorizontalDivider()
        LazyColumn(Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
            item {
                contactRow(AppState.getPremiumTitle, 48) {
                    AppState.currentIndex.intValue = -1
                    AppState.currentFriend.value = AppState.getPremiumTitle
                    MediaState.mediaType.value = "chat"
                }
            }
            ListItemsLambda(Friend(), false, {}, "all", false).invoke(this)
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
