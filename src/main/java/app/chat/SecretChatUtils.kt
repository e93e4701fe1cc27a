/*
 * Holds the helpers for the secret chat: notifications shown once per message, chunked RSA
 * encryption between key links, AES helpers, key-pair setup, and the Compose screens and sheets
 * for chats, groups, contact forms, backups and media. Keys live in AppComponents storage as link
 * strings: buildSecretLink writes them and decodeSecret reads them back, and the RSA and AES
 * helpers unwrap them on each call. The screens read AppState.currentFriend and AppState.friends,
 * change the list, and store it through ChatHelper.saveFriends. Many dialogs use a flag pattern: a
 * button sets a remembered state, and the next composition runs the action and clears the flag so
 * that the action runs only once. The entry points at the end route the chat page to these
 * screens.
 */
package app.chat

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.ui2.AppComponents
import app.ui2.AppScope
import app.ui2.AppState
import app.ui2.PrefsStore
import app.ui2.StringResources
import app.ui2.SyncScope
import coil.compose.rememberAsyncImagePainter
import kotlinx.coroutines.launch
import ui.applin.core.currentActivity
import web.app.R
import java.math.BigInteger
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.time.LocalDateTime
import java.util.Base64
import java.util.Locale
import java.util.Objects
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.jvm.internal.Ref

/**
 * Has no fields of its own. Everything it keeps goes to AppComponents storage or to AppState, so
 * any screen that reads those keys sees the same data.
 */
object SecretChatUtils {
    @SuppressLint("MissingPermission")
    fun showNotification(title: String, text: String, friend: Friend) {
        // Each title/text pair of a friend is notified only once
        if (AppComponents.load("notif::${friend.key}::${sha512Hex("notif-secret-v1.12::$title::$text")}") != "1" && !friend.mute) {
            // The marker is written before the notification is posted. ChatScreen and
            // GroupChatScreen remove every marker under this friend's prefix when the chat opens,
            // so the same text can notify again after the chat has been viewed.
            AppComponents.save("notif::${friend.key}::${sha512Hex("notif-secret-v1.12::$title::$text")}", "1")
            // One fixed channel id is used for all notifications. Channels must exist before
            // posting on Android 8 and later.
            val CHANNEL_ID = "local_push"
            val channel = NotificationChannel(
                CHANNEL_ID, StringResources.localize("@notif"),
                NotificationManager.IMPORTANCE_HIGH
            )
            // Creating a channel whose id already exists doesn't make a second channel, so running
            // this on every notification is harmless. The safe call covers getSystemService
            // returning null.
            currentActivity().getSystemService(NotificationManager::class.java)
                ?.createNotificationChannel(channel)
            val notification = NotificationCompat.Builder(currentActivity(), CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_applin_round)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build()
            // The milliseconds are cut to their low 32 bits. Notifications posted in different
            // milliseconds get different ids and stack rather than replace each other.
            val notifyId = System.currentTimeMillis().toInt()
            NotificationManagerCompat.from(currentActivity()).notify(notifyId, notification)
        }
    }

    @JvmStatic
    fun rsaEncryptChunks(macro: String, pub: String): String {
        val chunks = mutableListOf<String>()
        var i = 0
        // For the 2048-bit keys that initKeyPair makes, OAEP with SHA-512 allows at most 256 −
        // 2·64 − 2 = 126 bytes of plaintext per block. A larger limit would make cipher.doFinal
        // throw.
        val chunkSize = 126
        var encrypted = ""
        while (i < macro.length) {
            var end = i
            var bytes = 0
            // Grows the piece one code point at a time, so a multi-byte character is never cut.
            // Example: at 124 bytes, a 4-byte emoji would make 128, so the piece ends at 124 and
            // the emoji starts the next one.
            while (end < macro.length) {
                // charCount is 2 for a supplementary character, so the two halves of a surrogate
                // pair are always measured and copied together.
                val cpLen = Character.charCount(macro.codePointAt(end))
                val len = macro.substring(end, end + cpLen).toByteArray(Charsets.UTF_8).size
                // A code point is at most 4 UTF-8 bytes, well under 126. So each outer pass moves
                // end past i, and the loop always ends.
                if (bytes + len > chunkSize) break
                bytes += len
                end += cpLen
            }
            chunks.add(
                macro.substring(
                    i,
                    end
                )
            )
            i = end
        }
        chunks.forEach { chunk ->
            val pubKeyPEM = decodeSecret(pub, "k")
            val keyFactory = KeyFactory.getInstance("RSA")
            val keySpec = X509EncodedKeySpec(
                Base64.getDecoder().decode(pubKeyPEM)
            )
            val publicKey = keyFactory.generatePublic(keySpec)

            val cipher = Cipher.getInstance("RSA/ECB/OAEPwithSHA-512andMGF1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            // The Base64 alphabet has no comma, so ",," splits cleanly. The separator also trails
            // the last piece, so a split on the receiving side leaves one empty element at the
            // end.
            encrypted += Base64.getEncoder().encodeToString(cipher.doFinal(chunk.toByteArray(Charsets.UTF_8))) + ",,"
        }
        return buildSecretLink(encrypted, "m")
    }

    @JvmStatic
    fun rsaDecryptChunks(encrypted: String, privateKeyLink: String): String {
        val encryptedChunksBase64 = decodeSecret(encrypted, "m").split(",,")
        var result = ""
        encryptedChunksBase64.forEach { base64Chunk ->
            // Chunks that fail to decrypt are skipped
            try {
                // The private key link is decoded and parsed again for each piece, in the same way
                // the encrypt side handles the public key.
                val privateKeyPEM = decodeSecret(privateKeyLink, "k")
                val keyFactory = KeyFactory.getInstance("RSA")
                val keySpec = PKCS8EncodedKeySpec(
                    Base64.getDecoder().decode(privateKeyPEM)
                )
                val privateKey = keyFactory.generatePrivate(keySpec)

                val cipher = Cipher.getInstance("RSA/ECB/OAEPwithSHA-512andMGF1Padding")
                cipher.init(Cipher.DECRYPT_MODE, privateKey)
                result += String(cipher.doFinal(Base64.getDecoder().decode(base64Chunk)), Charsets.UTF_8)
            } catch (e: Throwable) {
                // Inside forEach, this return moves on to the next piece. It doesn't leave
                // rsaDecryptChunks.
                return@forEach
            }
        }
        return result
    }

    fun decryptWithStoredKey(encrypted: String): String {
        // Decrypts with the "private" link that initKeyPair or a restored backup stored.
        return rsaDecryptChunks(encrypted, AppComponents.load("private"))
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun FramedContent(
        onDismiss: () -> Unit,
        content: @Composable () -> Unit
    ) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        ModalBottomSheet(
            onDismissRequest = {
                scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
            },
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.surface,
        ) {
            content()
        }
    }

    @Composable
    fun ChatScreen(index: Int = 0, onBack: () -> Unit = {}) {
        val chatIndex = AppState.currentIndex.intValue
        val friend = AppState.currentFriend.value
        val publicKey = AppComponents.load("public")
        val key = friend.key

        val menuOpen = remember { mutableStateOf(false) }
        val replyText = remember { mutableStateOf("") }
        val editText = remember { mutableStateOf("") }
        // This is read fresh at each composition from the reply and edit drafts, so it follows
        // their edits without being a state of its own.
        val hasDraft = editText.value.isNotBlank() || replyText.value.isNotBlank()
        val inputText = remember { mutableStateOf("") }
        var messages = remember { mutableStateListOf<Any>() }
        val isBlocked = remember {
            // Read from storage only at first composition. Later changes come from the body or the
            // action sheet through this state.
            mutableStateOf(AppComponents.load(friend.key + ":blocked") == "1")
        }

        // Runs at every recomposition with the current key. A repeat call must therefore be
        // harmless for AppState.observe.
        AppState.observe(friend.key)
        // Drop the notification markers of this chat
        try {
            // Clears this chat's "notified" markers so that new messages can notify again. This
            // runs at every recomposition, and a storage error is ignored so that it can't break
            // the screen.
            AppComponents.removeByPrefix("notif::${friend.key}::")
        } catch (err: Throwable) {
        }

        if (menuOpen.value) {
            // inChat is true, so the sheet's "send" only closes it, and its clear action empties
            // this screen's remembered message list.
            ChatItemActions(chatIndex, friend, true, { messages.clear() }, { menuOpen.value = false })
        }

        // The pin is read from storage at every recomposition, so a pin saved elsewhere shows at
        // the next recomposition.
        AppState.pinnedMessage.value = AppComponents.load(friend.key + ":pin")

        BackHandler {
            // The list is emptied before leaving, so the next chat opened in the same composition
            // doesn't show these messages.
            messages.clear()
            onBack()
        }
        Scaffold(
            topBar = { ChatTopBar(friend, menuOpen, key, messages, onBack) },
        ) { padding ->
            ChatBody(padding, index, friend, key, messages, publicKey, isBlocked, inputText, replyText, editText, hasDraft)
        }
    }

    @Composable
    fun FriendList(
        filter: String = "all",
        showWhenEmpty: Boolean = false,
        selectable: Boolean = false,
        selected: Friend = Friend(),
        showGroups: Boolean = false,
        showChannels: Boolean = false,
        onSelect: () -> Unit = {}
    ) {
        Box {
            if (AppState.friends.isEmpty() && !showWhenEmpty) {
                ChatComponents.EmptyList()
            } else {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                ) {
                    friendItems(selected, selectable, onSelect, filter, showWhenEmpty)
                }
            }
        }
    }

    @Composable
    fun GroupChatScreen(index: Int) {
        val chatIndex = AppState.currentIndex.intValue
        val group = AppState.currentFriend.value
        val publicKey = AppComponents.load("public")
        val key = group.key

        val menuOpen = remember { mutableStateOf(false) }
        val replyText = remember { mutableStateOf("") }
        val editText = remember { mutableStateOf("") }
        val hasDraft = !(editText.value.isBlank() && replyText.value.isBlank())
        val inputText = remember { mutableStateOf("") }
        var messages = remember { mutableStateListOf<Any>() }
        val joined = remember { mutableStateOf(AppComponents.load(group.key + ":join") == "1") }
        val locked = remember { mutableStateOf(AppComponents.load(group.key + ":lock") == "1") }
        val banned = remember { mutableStateOf(AppComponents.load(group.key + ":ban") == "1") }

        // As in ChatScreen, this runs at every recomposition with the group key.
        AppState.observe(group.key)
        // Drop the notification markers of this group
        try {
            AppComponents.removeByPrefix("notif::${group.key}::")
        } catch (err: Throwable) {
        }

        if (menuOpen.value) {
            GroupItemActions(chatIndex, group, true, { messages.clear() }, { menuOpen.value = false })
        }

        AppState.pinnedMessage.value = AppComponents.load(group.key + ":pin")

        // Only empties the list and doesn't navigate. PublicChatScreen adds a handler after this
        // one to leave the screen.
        BackHandler {
            messages.clear()
        }
        Scaffold(
            topBar = { GroupTopBar(group, menuOpen, key, messages) },
        ) { padding ->
            GroupBody(padding, index, group, key, messages, locked, banned, joined, inputText, replyText, editText, hasDraft, publicKey)
        }
    }

    @JvmStatic
    @JvmName("GroupJoinCard")
    @Composable
    fun GroupJoinCard(
        friend: Friend,
        buttonColor: Color,
        textColor: Color,
        onJoin: () -> Unit
    ) {
        val joining = remember { mutableStateOf(false) }

        if (joining.value) {
            joining.value = false
            onJoin()
            // If the group isn't joined yet, the card adds a group entry with status ":newG", sets
            // join to "1" and left to "0", and saves the list. If it is already joined, the tap
            // opens the group screen instead.
            if (AppComponents.load(friend.key + ":join") != "1") {
                AppState.friends.add(
                    Friend(
                        name = friend.name,
                        key = friend.key,
                        description = "",
                        channel = "Secret-Group-Server",
                        profile = friend.profile,
                        status = ":newG",
                        link = friend.link
                    )
                )
                AppComponents.save(friend.key + ":join", "1")
                AppComponents.save(friend.key + ":left", "0")
                ChatHelper.saveFriends()
            } else {
                AppState.currentFriend.value = friend
                MediaState.screen.value = "group"
            }
        }

        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                ChatComponents.Avatar(friend.name, 128, false, friend.key, friend.profile, true, {})
            }
            Spacer(modifier = Modifier.height(5.dp))
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                Text(
                    text = friend.name,
                    modifier = Modifier.padding(start = 10.dp),
                    fontSize = 20.sp,
                    fontFamily = StringResources.appFontFamily()
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            Button(
                onClick = { joining.value = true },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp),
                colors = ButtonDefaults.buttonColors(containerColor = buttonColor)
            ) {
                JoinButtonLabel(friend, textColor)
            }
            ChatComponents.BottomSpacer()
        }
    }

    @Composable
    fun NewItemChooser(onClose: () -> Unit) {
        val page = remember { mutableStateOf("") }

        when (page.value) {
            "nf" -> FriendEditDialog(onExit = {
                page.value = ""
                onClose()
            })

            "ng" -> GroupSettingsScreen(onExit = {
                page.value = ""
                onClose()
            })

            else -> {}
        }

        FramedContent(onClose) {
            NewItemMenu(page)
        }
    }

    @Composable
    fun FriendEditDialog(
        index: Int = -1,
        onExit: () -> Unit
    ) {
        val friend = if (index >= 0) AppState.friends[index] else Friend()

        val name = remember { mutableStateOf(friend.name) }
        val friendKey = remember {
            mutableStateOf(if (friend.key.isEmpty()) AppState.pendingKey.value else friend.key)
        }
        val channel = remember { mutableStateOf(friend.channel) }
        val description = remember { mutableStateOf(friend.description) }
        val popupVisible = remember { mutableStateOf(false) }

        if (popupVisible.value) {
            popupVisible.value = false
            // The checks run in order: key present, name present, contact format for the chosen
            // channel, no duplicate (new contacts only), key link format, and not the user's own
            // key. The first failure shows its toast and leaves the dialog open.
            if (friendKey.value.isEmpty()) {
                ChatHelper.toast("@tpke")
            } else if (name.value.isEmpty()) {
                ChatHelper.toast("@tfne")
            } else {
                // return@submit leaves only this labelled block. popupVisible is already false, so
                // a failed check isn't retried until the user confirms again.
                run submit@{
                    // The contact field is checked by the channel it belongs to
                    if (channel.value == "Telegram") {
                        // A leading "@" is allowed. The rest must start with a letter and be 5 to
                        // 32 letters, digits or underscores in all. For example, "@ab_cde" becomes
                        // "ab_cde", 6 characters, and passes.
                        if (!Regex("^[a-zA-Z][a-zA-Z0-9_]{4,31}$").matches(description.value.removePrefix("@"))) {
                            ChatHelper.toast("@titu")
                            return@submit
                        }
                    }
                    if (channel.value == "WhatsApp") {
                        // The number must be a "+98", "0098" or "0" prefix, then 9, then nine more
                        // digits. With the "0" prefix that is eleven digits in all.
                        if (!Regex("^((\\+98|0098|0)9\\d{9})$").matches(description.value.trim())) {
                            ChatHelper.toast("@tipn")
                            return@submit
                        }
                    }
                    if (channel.value == "SMS") {
                        if (!Regex("^((\\+98|0098|0)9\\d{9})$").matches(description.value.trim())) {
                            // SMS also takes a general international number: an optional "+", a
                            // first digit of 1 to 9, and 6 to 14 more digits, so 7 to 15 digits in
                            // all.
                            if (!Regex("^\\+?[1-9]\\d{6,14}$").matches(description.value.trim())) {
                                ChatHelper.toast("@tipn")
                                return@submit
                            }
                        }
                    }
                    if (channel.value == "Instagram") {
                        // 1 to 30 characters of letters, digits, dots and underscores. The first
                        // and last must be a letter or digit, and no two dots or underscores may
                        // stand side by side.
                        if (!Regex("^(?!.*[._]{2})[a-zA-Z0-9](?:[a-zA-Z0-9._]{0,28}[a-zA-Z0-9])?$").matches(description.value.trim())) {
                            ChatHelper.toast("@tiiu")
                            return@submit
                        }
                    }
                    if (channel.value == "Email") {
                        if (!Regex("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$").matches(description.value.trim())) {
                            ChatHelper.toast("@tiea")
                            return@submit
                        }
                    }
                    if (channel.value == "Link") {
                        // An optional http or https scheme, a dotted host ending in at least two
                        // letters, and an optional path without spaces.
                        if (!Regex("^(https?://)?([\\w-]+\\.)+[a-zA-Z]{2,}(/\\S*)?$").matches(description.value.trim())) {
                            ChatHelper.toast("@tilu")
                            return@submit
                        }
                    }
                    // The duplicate check applies only to new contacts, so an edit may keep its
                    // own key.
                    if (ChatHelper.friendExists(friendKey.value) && index == -1) {
                        ChatHelper.toast("@fe")
                    } else if (!friendKey.value.startsWith("https://links.example/k/")) {
                        ChatHelper.toast("@tipk")
                    } else if (friendKey.value != AppComponents.load("public")) {
                        // The dialog closes before the list changes. A new contact gets status
                        // ":new", and a profile for the user (nickname, or the localized default
                        // when empty) is sent to it in the background through
                        // ChatHelper.introduce.
                        onExit()
                        if (index == -1) {
                            val nickname = AppComponents.load("nickname")
                            val self = Friend(
                                if (nickname.isEmpty()) StringResources.localize("@secret_user") else nickname,
                                AppComponents.load("public"), "", "Secret-Server",
                                AppComponents.load("profile"), AppComponents.load("username"), ":new"
                            )
                            AppState.friends.add(
                                Friend(name.value, friendKey.value, description.value, channel.value, status = ":new")
                            )
                            AppScope.scope.launch { ChatHelper.introduce(self, friendKey.value) }
                        } else {
                            // An edit copies the entry and keeps its other fields. The contact
                            // text goes to pv here, while a new entry stores it as description.
                            AppState.friends[index] = friend.copy(name = name.value, key = friendKey.value, pv = description.value, channel = channel.value)
                        }
                        ChatHelper.saveFriends()
                    } else {
                        ChatHelper.toast("@self")
                    }
                }
            }
        }

        val pageName = StringResources.localize((if (index == -1) "@add" else "@edit") + " @friend")

        val pageTitle = StringResources.localize(
            if (friend.name.isEmpty()) "@addn" else "@editt"
        ) + " " + StringResources.localize("@friend")

        AppComponents.FormDialog(
            pageTitle,
            null,
            pageName,
            null,
            null,
            onExit,
            { popupVisible.value = true },
            false
        ) {
            FriendForm(index, friend, friendKey, name)
        }
    }

    @Composable
    fun GroupSettingsScreen(
        index: Int = -1,
        onExit: () -> Unit
    ) {
        val friend = if (index >= 0) AppState.friends[index] else Friend()

        val name = remember { mutableStateOf(friend.name) }
        val groupKey = remember {
            var key = friend.key
            // A new group gets a key derived from the own public key and the creation time
            if (key.isEmpty()) {
                val time = LocalDateTime.now()
                // The key is a "g" link of the SHA-512 of a salted string holding the user's
                // public key and the creation time.
                key = buildSecretLink(sha512Hex("::https://links.example::Secret-v1.11::" + AppComponents.load("public") + "::" + time), "g")
                // The creation time is stored under the lowercased key as soon as the key is made,
                // before the form is submitted. isAdminLink rebuilds the same hash from it later
                // to tell that this device created the group.
                AppComponents.save(key.lowercase(Locale.ROOT) + ":admin", time.toString())
            }
            mutableStateOf(key)
        }
        val popupOpen = remember { mutableStateOf(false) }
        val link = remember {
            mutableStateOf(
                if (friend.link.isEmpty()) "https://links.example/a/NUF6TXJ4VzVBNkdqazFETzZPSWhMdz09" else friend.link
            )
        }

        if (popupOpen.value) {
            popupOpen.value = false
            if (name.value.isEmpty()) {
                ChatHelper.toast("@tgne")
            } else {
                onExit()
                if (index == -1) {
                    AppState.friends.add(
                        Friend(
                            name = name.value,
                            key = groupKey.value,
                            description = "",
                            channel = "Secret-Group-Server",
                            profile = AppComponents.load("profile-image:" + groupKey.value),
                            status = ":newG",
                            link = link.value
                        )
                    )
                    // The creator counts as joined and not left, in the same way as GroupJoinCard.
                    AppComponents.save(groupKey.value + ":join", "1")
                    AppComponents.save(groupKey.value + ":left", "0")
                } else {
                    // When editing, the other members are told about a changed profile image
                    // (stored under "profile-image:<key>") or a changed name before the entry is
                    // replaced.
                    if (friend.profile != AppComponents.load("profile-image:" + groupKey.value)) {
                        ChatHelper.sendGroupAction("set-profile", AppComponents.load("profile-image:" + groupKey.value), friend)
                    }
                    if (friend.name != name.value) {
                        ChatHelper.sendGroupAction("rename", name.value, friend)
                    }
                    // The entry is rebuilt from scratch and not copied, so any field not listed
                    // here takes the Friend default.
                    AppState.friends[index] = Friend(
                        name = name.value,
                        key = groupKey.value,
                        description = "",
                        channel = "Secret-Group-Server",
                        profile = AppComponents.load("profile-image:" + groupKey.value),
                        link = link.value
                    )
                }
                ChatHelper.saveFriends()
            }
        }

        val pageTitle = StringResources.localize((if (index == -1) "@add" else "@edit") + " @g")

        val bodyTitle = StringResources.localize(
            if (friend.name.isEmpty()) "@addn" else "@editt"
        ) + " " + StringResources.localize("@g")

        AppComponents.FormDialog(
            bodyTitle,
            null,
            pageTitle,
            null,
            null,
            onExit,
            { popupOpen.value = true },
            false
        ) {
            GroupForm(friend, name, groupKey)
        }
    }

    @Composable
    fun ImageViewer(src: String = AppState.mediaUrl()) {
        val scale = remember { mutableFloatStateOf(1f) }
        val offsetX = remember { mutableFloatStateOf(0f) }
        val offsetY = remember { mutableFloatStateOf(0f) }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .pointerInput(Unit) {
                    detectTransformGestures { _, pan, zoom, _ ->
                        scale.floatValue *= zoom
                        // Pan offsets add up without bounds, so the image can be dragged off
                        // screen.
                        offsetX.floatValue += pan.x
                        offsetY.floatValue += pan.y
                    }
                }
        ) {
            val painter = rememberAsyncImagePainter(src)
            // Zoom is kept between 1x and 3x
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer(
                        scaleX = maxOf(1f, minOf(3f, scale.floatValue)),
                        scaleY = maxOf(1f, minOf(3f, scale.floatValue)),
                        translationX = offsetX.floatValue,
                        translationY = offsetY.floatValue
                    ),
                contentScale = ContentScale.Fit
            )
        }
    }

    @JvmStatic
    @Composable
    fun ChatItemActions(
        index: Int,
        friend: Friend,
        inChat: Boolean,
        onClear: () -> Unit = {},
        onDismiss: () -> Unit
    ) {
        val type = remember { mutableStateOf("") }
        val blocked = remember { mutableStateOf(AppComponents.load(friend.key + ":blocked") == "1") }
        val mute = remember { mutableStateOf(friend.mute) }

        when (type.value) {
            "delete" -> {
                AppComponents.ConfirmDialog(
                    StringResources.localize("@del " + friend.name),
                    StringResources.localize("@ddel"),
                    StringResources.localize("@del"),
                    "error",
                    "on-error",
                    StringResources.localize("@cln"),
                    null,
                    null,
                    { type.value = "" },
                    {
                        type.value = ""
                        // The entry is removed by position, so the list must not have been
                        // reordered since index was taken.
                        AppState.friends.removeAt(index)
                        ChatHelper.saveFriends()
                        onDismiss()
                    },
                    { Icon(Icons.Default.Delete, contentDescription = null) }
                )
            }

            "unblock" -> {
                // Unblocking happens without a dialog, and "0" is stored instead of removing the
                // key. Every reader in this code compares with "1".
                type.value = ""
                blocked.value = false
                AppComponents.save(friend.key + ":blocked", "0")
            }

            "add" -> {
                type.value = ""
                val nickname = AppComponents.load("nickname")
                val self = Friend(
                    if (nickname.isEmpty()) StringResources.localize("@secret_user") else nickname,
                    AppComponents.load("public"), "", "Secret-Server",
                    AppComponents.load("profile"), AppComponents.load("username"), ":new"
                )
                // Adds the contact as a Secret-Server friend with status ":new", and introduces
                // the user to it in the background.
                AppState.friends.add(Friend(friend.name, friend.key, "", "Secret-Server", friend.profile, friend.username, ":new"))
                AppScope.scope.launch { ChatHelper.introduce(self, friend.key) }
                ChatHelper.saveFriends()
            }

            "edit" -> {
                FriendEditDialog(index, { type.value = "" })
            }

            "send" -> {
                // Outside a chat, only Secret-Server contacts open a chat. Other channels only
                // clear type. Inside a chat, the sheet just closes.
                if (!inChat) {
                    type.value = ""
                    ChatHelper.prepareChat()
                    if (friend.channel == "Secret-Server") {
                        AppState.currentFriend.value = friend
                        AppState.selectChat(index)
                        MediaState.screen.value = "chat"
                    }
                } else {
                    onDismiss()
                }
            }

            "block" -> {
                AppComponents.ConfirmDialog(
                    StringResources.localize("@block " + friend.name),
                    StringResources.localize("@d_block"),
                    StringResources.localize("@block"),
                    "error",
                    "on-error",
                    StringResources.localize("@cln"),
                    null,
                    null,
                    { type.value = "" },
                    {
                        // The blocked flag is stored before the local state changes, so ChatScreen
                        // reads it back the next time it is created.
                        AppComponents.save(friend.key + ":blocked", "1")
                        blocked.value = true
                        type.value = ""
                        onDismiss()
                    },
                    { Icon(Icons.Default.Warning, contentDescription = null) }
                )
            }

            "clear" -> {
                AppComponents.ConfirmDialog(
                    StringResources.localize("@clr"),
                    StringResources.localize("@dyclr"),
                    StringResources.localize("@clr"),
                    "error",
                    "on-error",
                    StringResources.localize("@cln"),
                    null,
                    null,
                    { type.value = "" },
                    {
                        // ChatScreen passes a callback that only empties its in-memory list. The
                        // clear dialog itself doesn't reset type.
                        onClear()
                        onDismiss()
                    },
                    { Icon(Icons.Default.Delete, contentDescription = null) }
                )
            }

            else -> {}
        }

        FramedContent(onDismiss) {
            FriendActionsMenu(friend, index, blocked, type, mute)
        }
    }

    @JvmStatic
    @Composable
    fun GroupItemActions(
        index: Int,
        group: Friend,
        inChat: Boolean,
        onClear: () -> Unit = {},
        onDismiss: () -> Unit
    ) {
        val type = remember { mutableStateOf("") }
        val mute = remember { mutableStateOf(group.mute) }
        val locked = remember { mutableStateOf(AppComponents.load(group.key + ":lock") == "1") }

        when (type.value) {
            "unlock" -> {
                type.value = ""
                ChatHelper.sendGroupAction("unlock", "", group)
                AppComponents.save(group.key + ":lock", "0")
                locked.value = false
            }

            "af" -> {
                FramedContent({ type.value = "" }) {
                    // The boolean picks the mode of GroupMembersPanel, true for "af" and false for
                    // "sel". Closing the inner sheet only clears type.
                    GroupMembersPanel(group, type, true)
                }
            }

            "sel" -> {
                FramedContent({ type.value = "" }) {
                    GroupMembersPanel(group, type, false)
                }
            }

            "edit" -> {
                GroupSettingsScreen(index, { type.value = "" })
            }

            "left" -> {
                AppComponents.ConfirmDialog(
                    StringResources.localize("@lft " + group.name),
                    StringResources.localize("@dlef"),
                    StringResources.localize("@left"),
                    "error",
                    "on-error",
                    StringResources.localize("@cln"),
                    null,
                    null,
                    { type.value = "" },
                    {
                        // Leaving tells the group and stores left = "1", but keeps the entry in
                        // the list. Only "rleft" removes it.
                        ChatHelper.sendGroupAction("left", "", group)
                        AppComponents.save(group.key + ":left", "1")
                        type.value = ""
                        onDismiss()
                    },
                    { Icon(Icons.Default.Close, contentDescription = null) }
                )
            }

            "lock" -> {
                type.value = ""
                ChatHelper.sendGroupAction("lock", "", group)
                AppComponents.save(group.key + ":lock", "1")
                locked.value = true
            }

            "send" -> {
                // Unlike the chat version, this opens the group screen for any entry. Outside a
                // chat it leaves type set.
                if (!inChat) {
                    ChatHelper.prepareChat()
                    AppState.currentFriend.value = group
                    AppState.selectChat(index)
                    MediaState.screen.value = "group"
                } else {
                    onDismiss()
                }
            }

            "clear" -> {
                AppComponents.ConfirmDialog(
                    StringResources.localize("@clr"),
                    StringResources.localize("@dyclr"),
                    StringResources.localize("@clr"),
                    "error",
                    "on-error",
                    StringResources.localize("@cln"),
                    null,
                    null,
                    { type.value = "" },
                    { onClear(); onDismiss() },
                    { Icon(Icons.Default.Delete, contentDescription = null) }
                )
            }

            "rleft" -> {
                AppComponents.ConfirmDialog(
                    StringResources.localize("@rlft " + group.name),
                    StringResources.localize("@rdlef"),
                    StringResources.localize("@rleft"),
                    "error",
                    "on-error",
                    StringResources.localize("@cln"),
                    null,
                    null,
                    { type.value = "" },
                    {
                        // Removes the group by position in AppState.friends, so index must still
                        // point at this group.
                        AppState.friends.removeAt(index)
                        ChatHelper.saveFriends()
                        type.value = ""
                        onDismiss()
                    },
                    { Icon(Icons.Default.Close, contentDescription = null) }
                )
            }

            else -> {}
        }

        FramedContent(onDismiss) {
            GroupActionsMenu(group, type, mute, locked)
        }
    }

    @Composable
    fun BackupRestoreSection(onClose: () -> Unit) {
        val type = remember { mutableStateOf("") }

        when (type.value) {
            "restore" -> {
                val backup = remember { mutableStateOf("") }
                AppComponents.FormDialog(
                    StringResources.localize("@rsk"),
                    null,
                    StringResources.localize("@rs"),
                    null,
                    null,
                    {
                        type.value = ""
                        onClose()
                    },
                    {
                        // A backup that doesn't parse as Keys shows a toast and returns from the
                        // confirm callback, so the dialog stays open for another try.
                        val keys = runCatching { StringResources.json.decodeFromString(Keys.serializer(), backup.value) }.getOrElse { ChatHelper.toast("@tbnr"); return@FormDialog }
                        // The restored links replace both stored keys, and nothing checks that
                        // they form a pair. rsaDecryptChunks then just returns empty text for
                        // messages it can't read.
                        AppComponents.save("public", keys.publicKey)
                        AppComponents.save("private", keys.privateKey)
                        type.value = ""
                        onClose()
                    },
                    false
                ) {
                    AppComponents.InputField(backup)
                }
            }

            "reset" -> {
                // Reset once a tap, not again at a recomposition before the section closes
                type.value = ""
                onClose()
                val oldPublic = AppComponents.load("public")
                val oldUsername = AppComponents.load("username")
                // Every cached setting is dropped, and only the public key and username are put
                // back.
                PrefsStore.cache.values = LinkedHashMap()
                // The old public key is put back first so that initKeyPair(true) copies it to
                // "public.bak" before replacing it. The reset also changes the key that
                // isAdminLink hashes, so groups created before it no longer count as the user's
                // own.
                AppComponents.save("public", oldPublic)
                AppComponents.save("username", oldUsername)
                initKeyPair(true)
                // Writes the cleared cache and the new keys to storage in one go.
                PrefsStore.flush()
                ChatHelper.toast("@tksr")
            }

            "backup" -> {
                val keys = Keys()
                keys.publicKey = AppComponents.load("public")
                keys.privateKey = AppComponents.load("private")
                // The JSON holds both key links, the private one included, as it is read back in
                // "restore".
                StringResources.copyToClipboard(StringResources.json.encodeToString(Keys.serializer(), keys))
                ChatHelper.toast("@tbjc")
                // Copied once a tap, not again at each recomposition
                type.value = ""
            }

            else -> {}
        }

        LabeledSection(StringResources.localize("@rk"), StringResources.localize("@ycb"), onClose) {
            BackupMenu(type)
        }
    }

    @Composable
    fun NicknameField(closePage: () -> Unit) {
        val nickname = remember { mutableStateOf(AppComponents.load("nickname")) }
        val blurNickname = remember { mutableStateOf(false) }

        if (blurNickname.value) {
            if (nickname.value.isEmpty()) {
                ChatHelper.toast("@tncbe")
            } else {
                // UNDISPATCHED runs the upload in the current thread up to its first suspension
                // before the local save on the next line.
                SyncScope.scope.launch(start = kotlinx.coroutines.CoroutineStart.UNDISPATCHED) { ChatHelper.uploadNickname(nickname.value) }
                AppComponents.save("nickname", nickname.value)
            }
            blurNickname.value = false
            closePage()
        }

        AppComponents.FormDialog(
            StringResources.localize("@sun"),
            StringResources.localize("@uwn"),
            StringResources.localize("@sun"),
            null,
            null,
            closePage,
            { blurNickname.value = true },
            false
        ) {
            AppComponents.InputField(nickname)
        }
    }

    @Composable
    fun UsernameField(closePage: () -> Unit) {
        val username = remember { mutableStateOf(AppComponents.load("username")) }
        val blurUser = remember { mutableStateOf(false) }

        if (blurUser.value) {
            if (username.value.isEmpty()) {
                ChatHelper.toast("@tucbe")
            } else if (!ChatHelper.isValidUsername(username.value)) {
                ChatHelper.toast("@tiue")
            } else {
                AppScope.scope.launch { ChatHelper.uploadUsername(username.value) }
            }
            blurUser.value = false
        }

        AppComponents.FormDialog(
            StringResources.localize("@su"),
            StringResources.localize("@uw"),
            StringResources.localize("@su"),
            null,
            null,
            closePage,
            { blurUser.value = true },
            false
        ) {
            AppComponents.InputField(username)
        }
    }

    @Composable
    fun LabeledSection(
        title: String,
        message: String,
        onBack: () -> Unit,
        content: @Composable () -> Unit
    ) {
        // A titled bottom sheet. Dismissing it calls onBack.
        FramedContent(onBack) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(text = title, fontSize = 20.sp)
                Text(text = message)
                content()
            }
        }
    }

    @JvmStatic
    @Composable
    fun VideoPlayerView(src: String = AppState.mediaUrl()) {
        val context = LocalContext.current

        val player = remember {
            ExoPlayer.Builder(context).build().apply {
                setMediaItem(MediaItem.fromUri(Uri.parse(src)))
                prepare()
                playWhenReady = true
            }
        }
        DisposableEffect(player) {
            // Releases the player's decoder and other resources when the view leaves composition.
            onDispose { player.release() }
        }

        Box(
            modifier = Modifier
                .background(Color.Black)
                .fillMaxSize()
        ) {
            AndroidView(
                factory = { PlayerView(it).apply { this.player = player } },
                modifier = Modifier.fillMaxSize()
            )
        }
    }

    suspend fun sendChatSecretRequest(
        sender: String,
        giver: String,
        friend: Friend,
        messages: Ref.ObjectRef<SnapshotStateList<Any>>,
        state: MutableState<String>
    ): Any? {
        val params = mapOf(
            "sender" to sender,
            "giver" to giver
        )
        return StringResources.request("https://api.example/api/v1/chat-secret", params) { response ->
            state.value = response
        }
    }

    suspend fun sendChatGroupRequest(
        key: String,
        friend: Friend,
        messages: Ref.ObjectRef<SnapshotStateList<Any>>,
        state: MutableState<String>,
        loading: MutableState<Boolean>
    ): Any? {
        val params = mapOf(
            "key" to key,
            "id" to friend.lastId.toString(),
        )
        return StringResources.request("https://api.example/api/v1/chat-group", params) { response ->
            state.value = response
            loading.value = false
        }
    }

    /**
     * Strips the link prefix for type, then base64url-decodes the rest as UTF-8 text. replace
     * removes every match, so a "/type/" inside the payload would also be removed. Bad Base64
     * makes the decoder throw IllegalArgumentException, which goes to the caller.
     */
    fun decodeSecret(link: String, type: String): String {
        val parts = link
            .replace("https://links.example/$type/", "")
            // The product team's support contact (AppScreens.SecretUserCard) gives its key under
            // the messenger's own host.
            .replace("https://messenger.example/$type/", "")
            .replace("/$type/", "")

        // Restore the padding dropped by the URL-safe encoder
        val padded = parts.length % 4
        // A remainder of 2 gets "==" and a remainder of 3 gets "=". For example, "aGk" becomes
        // "aGk=". A remainder of 1 can't be valid Base64, so the decoder throws.
        val fixed = if (padded != 0) {
            parts + "=".repeat(4 - padded)
        } else parts

        val decoded = Base64.getUrlDecoder().decode(fixed)
        return String(decoded, Charsets.UTF_8)
    }

    fun decryptAes(inputBase64: String, key: String): String {
        // Any failure returns an empty string instead of throwing: a bad key link, a key that
        // isn't 16, 24 or 32 bytes, bad Base64, or wrong padding under the key.
        return try {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            // The AES key is the UTF-8 bytes of the decoded "a" link text, so that text must be
            // exactly 16, 24 or 32 bytes long.
            val secretKey = SecretKeySpec(Objects.requireNonNull(decodeSecret(key, "a").toByteArray(Charsets.UTF_8)), "AES")
            cipher.init(Cipher.DECRYPT_MODE, secretKey)
            // The Android DEFAULT decoder accepts the line breaks that encryptAes's encoder adds.
            val input = android.util.Base64.decode(inputBase64, android.util.Base64.DEFAULT)
            val decodeBytes = cipher.doFinal(input)
            String(Objects.requireNonNull(decodeBytes), Charsets.UTF_8)
        } catch (err: Throwable) {
            ""
        }
    }

    fun buildSecretLink(value: String, type: String): String {
        // The inverse of decodeSecret: UTF-8 bytes in URL-safe Base64 with no padding after
        // "<host>/<type>/". For example, "hi" gives "aGk", and decodeSecret pads it back to
        // "aGk=".
        return "https://links.example/" + type + "/" + Base64.getUrlEncoder().withoutPadding().encodeToString(value.toByteArray(Charsets.UTF_8))
    }

    fun encryptAes(text: String, key: String): String {
        // Same key rule as decryptAes, but here errors are thrown to the caller.
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        val secretKey = SecretKeySpec(Objects.requireNonNull(decodeSecret(key, "a").toByteArray(Charsets.UTF_8)), "AES")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        val encryptedBytes = cipher.doFinal(text.toByteArray(Charsets.UTF_8))
        // DEFAULT wraps the output at 76 characters and ends it with a newline, so callers that
        // compare or embed the text see those line breaks.
        return android.util.Base64.encodeToString(encryptedBytes, android.util.Base64.DEFAULT)
    }

    /**
     * Makes sure a key pair is stored. When forceInit is true, it first saves the current public
     * link to "public.bak" and then always makes a new pair.
     */
    fun initKeyPair(forceInit: Boolean) {
        if (forceInit) {
            AppComponents.save("public.bak", AppComponents.load("public"))
        }

        // Move keys stored in the old format to the link format
        if (AppComponents.load("privateKey").isNotEmpty() && AppComponents.load("private").isEmpty()) {
            AppComponents.save("public", buildSecretLink(AppComponents.load("publicKey"), "k"))
            AppComponents.save("private", buildSecretLink(AppComponents.load("privateKey"), "k"))
        }

        if (AppComponents.load("private").isEmpty() || forceInit) {
            val keyPairGen = KeyPairGenerator.getInstance("RSA")
            // 2048 bits gives 256-byte RSA blocks, which is where the 126-byte piece limit in
            // rsaEncryptChunks comes from.
            keyPairGen.initialize(2048)
            val keyPair = keyPairGen.generateKeyPair()

            // encoded gives X.509 DER for the public key and PKCS#8 DER for the private key, the
            // same specs the RSA helpers parse.
            val publicKey = Base64
                .getEncoder()
                .encodeToString(keyPair.public.encoded)
            AppComponents.save("public", buildSecretLink(publicKey, "k"))

            val privateKey = Base64
                .getEncoder()
                .encodeToString(keyPair.private.encoded)
            AppComponents.save("private", buildSecretLink(privateKey, "k"))

            // The server gets the new public key, and the username is uploaded again when one is
            // stored, so that other users can reach the new key.
            AppScope.scope.launch { ChatHelper.uploadPublicKey() }
            if (AppComponents.load("username").isNotEmpty()) {
                AppScope.scope.launch { ChatHelper.uploadUsername(AppComponents.load("username")) }
            }
        }
    }

    fun sha512Hex(text: String): String {
        val digest = MessageDigest.getInstance("SHA-512").digest(text.toByteArray(Charsets.UTF_8))

        // Signum 1 makes the digest read as non-negative, so toString(16) has no minus sign but
        // drops leading zero nibbles.
        val bigInt = BigInteger(1, digest)
        var hex = bigInt.toString(16)

        // Pad with leading zeros to 128 chars (full SHA-512 hex length)
        while (hex.length < 128) {
            // For example, a digest whose first byte is 0x0A gives 127 hex characters, and one "0"
            // is added.
            hex = "0$hex"
        }

        return hex
    }

    fun deriveSecretHash(value: String): String {
        // A salted SHA-512 hex of value with a different salt from the notification and group
        // hashes, so the same input gives a different hash in each.
        return sha512Hex("::https://links.example::Secret-v1.5::$value::")
    }

    @JvmStatic
    fun isAdminLink(link: String): Boolean {
        val publicKey = AppComponents.load("public")
        return buildSecretLink(
            sha512Hex("::https://links.example::Secret-v1.11::$publicKey::${AppComponents.load(link.lowercase(Locale.ROOT) + ":admin")}"),
            "g"
        ) == link
    }

    // The generated app's chat page (app/ui2/ContentRouter mode 1, by MediaState.mediaType) calls these.

    /**
     * The public chat of the chat page ("chat"): the chat of the entry the list opened
     * (AppState.currentFriend; a group or channel opens as a group's chat, as the studio's support
     * chat does); back returns to the list (MediaState.mediaType "").
     */
    @JvmStatic
    @Composable
    fun PublicChatScreen(index: Int = 0, onBack: () -> Unit = { MediaState.mediaType.value = "" }) {
        // Groups and channels both carry this channel value and open as a group chat. Everything
        // else opens as a one-to-one chat.
        if (AppState.currentFriend.value.channel == "Secret-Group-Server") {
            GroupChatScreen(index)
            // After the group's own back handler (which only empties its list), so that this one gets the back.
            BackHandler { onBack() }
        } else {
            ChatScreen(index, onBack)
        }
    }

    /** The group's settings of the chat page ("group"): [GroupSettingsScreen] of entry [index]; leaving it returns to the list. */
    @JvmStatic
    @Composable
    fun GroupSettingsScreen(index: Int) = GroupSettingsScreen(index) { MediaState.mediaType.value = "" }

    /** The photo of the chat page ("photo"): [src], else the media the chat opened (AppState.mediaUrl), in [ImageViewer]. */
    @JvmStatic
    @Composable
    fun ProfileAvatar(src: String?) = ImageViewer(src ?: AppState.mediaUrl())

    /**
     * The chat list of the chat page (any other media type): the friends kept (the setting
     * "friends", AppState.friends, read when the list shows, as the support chat's list does) as
     * [FriendList] lists them; a tap opens the entry's chat.
     */
    @JvmStatic
    @Composable
    fun ChatListPanel(
        filter: String = "all",
        showWhenEmpty: Boolean = false,
        selectable: Boolean = false,
        selected: Friend = Friend(),
        showGroups: Boolean = false,
        showChannels: Boolean = false,
        onSelect: () -> Unit = {}
    ) {
        // Keyed on Unit, so the list is reloaded from storage once each time the panel enters
        // composition. An empty setting counts as an empty list, and a setting that fails to parse
        // leaves AppState.friends as it was.
        androidx.compose.runtime.LaunchedEffect(Unit) {
            val saved = AppComponents.readString("friends").ifEmpty { "[]" }
            runCatching { app.ui2.AppUtils.json.decodeFromString(kotlinx.serialization.builtins.ListSerializer(Friend.serializer()), saved) }.onSuccess {
                // The shared list is changed in place instead of replaced, so every screen holding
                // AppState.friends sees the loaded entries.
                AppState.friends.clear()
                AppState.friends.addAll(it)
            }
        }
        // This is composed right away with the current list, so the first frame can show the old
        // list or the empty view until the effect finishes.
        FriendList(filter, showWhenEmpty, selectable, selected, showGroups, showChannels, onSelect)
    }
}
