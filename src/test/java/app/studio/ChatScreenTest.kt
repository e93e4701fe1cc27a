package app.studio

import android.content.ClipboardManager
import android.content.Intent
import app.chat.ChatScreen
import app.chat.Friend
import app.chat.FriendAction
import app.chat.SecretChatUtils
import app.ui2.PrefsStore
import app.ui2.json
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** A secret chat between two users, adding a contact and its actions, through the chat list of the menu's "Online support". */
class ChatScreenTest : ChatHarness() {
    /** The text Bob's app opens of the sealed [secret] with his private key: its last line (the header names the sender). */
    private fun openedByBob(secret: String) = SecretChatUtils.rsaDecryptChunks(secret, bob.second).lines().last()

    @Test
    fun aMessageIsSentSealedReceivedOpenedAndEdited() {
        openChats(Friend(name = "Bob", key = bob.first))
        tap("Bob")
        host.typeText("Hello Bob", "Message")
        tap("bi bi-mic")
        // Sent: the server gets it from Alice's key to Bob's, sealed; Bob's key opens it.
        waitFor { server.messages.size == 1 }
        val sent = server.messages.single()
        assertEquals(alice.first, sent["sender"])
        assertEquals(bob.first, sent["giver"])
        assertFalse("Hello" in SecretChatUtils.decodeSecret(sent["secret"]!!, "m"))
        assertEquals("Hello Bob", openedByBob(sent["secret"]!!))
        assertTrue(SecretChatUtils.rsaDecryptChunks(sent["secret"]!!, bob.second).startsWith("!SGH::" + alice.first + "::"))
        waitFor { "Hello Bob" in host.texts() }

        // Received: Bob answers, sealed for Alice's key; her chat loads it and opens it.
        post("chat-send", mapOf("sender" to bob.first, "giver" to alice.first, "secret" to SecretChatUtils.rsaEncryptChunks(byBob("Hi Alice"), alice.first)))
        waitFor(20_000) { "Hi Alice" in host.texts() }

        // Edited: her own message's menu (a tap on it) puts it in the field; the server keeps the new text in its place.
        tap("Hello Bob")
        tap("Edit")
        waitFor { "Editing the message" in host.texts() }
        host.typeText("Hello again")
        tap("bi bi-mic")
        waitFor { "Hello again" in host.texts() && "Hello Bob" !in host.texts() }
        waitFor { openedByBob(server.messages[0]["secret"]!!) == "Hello again" }
        assertEquals(2, server.messages.size)
    }

    @Test
    fun aLongPersianMessageIsSentSealedInChunksThatBobsKeyOpens() {
        openChats(Friend(name = "Bob", key = bob.first))
        tap("Bob")
        // Two bytes a letter: more than the 126 bytes that one sealed chunk holds.
        val long = "سلام".repeat(40)
        host.typeText(long, "Message")
        tap("bi bi-mic")
        waitFor { server.messages.size == 1 }
        assertEquals(long, openedByBob(server.messages.single()["secret"]!!))
    }

    @Test
    fun aMessageEditedWhileTheChatWasNotLoadedShowsEditedOnTheNextStart() {
        val first = SecretChatUtils.rsaEncryptChunks(byBob("Hi Alice"), alice.first)
        post("chat-send", mapOf("sender" to bob.first, "giver" to alice.first, "secret" to first))
        openChats(Friend(name = "Bob", key = bob.first))
        tap("Bob")
        waitFor(20_000) { "Hi Alice" in host.texts() }
        @Suppress("DEPRECATION") controller.get().onBackPressed()
        waitFor { "Message" !in host.texts() }
        ChatScreen.chats.clear() // a new process: no chat loaded yet
        post("chat-edit", mapOf("secret" to first, "new" to SecretChatUtils.rsaEncryptChunks(byBob("Hi Alice, edited"), alice.first)))
        tap("Bob")
        waitFor(20_000) { "Hi Alice, edited" in host.texts() && "Hi Alice" !in host.texts() }
    }

    @Test
    fun aMessageIsPinnedFromItsMenuAndUnpinnedFromTheBar() {
        post("chat-send", mapOf("sender" to bob.first, "giver" to alice.first, "secret" to SecretChatUtils.rsaEncryptChunks(byBob("Meet at noon"), alice.first)))
        openChats(Friend(name = "Bob", key = bob.first))
        tap("Bob")
        waitFor(20_000) { "Meet at noon" in host.texts() }
        tap("Meet at noon")
        tap("Pin")
        waitFor { host.texts().count { it == "Meet at noon" } == 2 && PrefsStore.getPref(bob.first + ":pin").endsWith("\nMeet at noon") }
        tap("bi bi-x-lg")
        waitFor { host.texts().count { it == "Meet at noon" } == 1 && PrefsStore.getPref(bob.first + ":pin") == "" }
    }

    @Test
    fun herOwnMessageIsDeletedFromItsMenu() {
        // A message's menu (ChatItemLambda): Delete runs SyncTask kind 3, which has the server
        // delete it (chat-delete) and drops it from the chat; the chat's next load leaves it out.
        openChats(Friend(name = "Bob", key = bob.first))
        tap("Bob")
        host.typeText("Wrong chat", "Message")
        tap("bi bi-mic")
        waitFor { "Wrong chat" in host.texts() && server.messages.size == 1 }
        tap("Wrong chat")
        tap("Delete")
        waitFor { "Wrong chat" !in host.texts() && server.messages.single()["deleted"] == "1" }
        host.advance(6_000)
        assertFalse("Wrong chat" in host.texts())
    }

    @Test
    fun aGroupsLockFromItsAdminLocksItForAMember() {
        // A group's command (CommandSyncLambda, which FriendSyncAction kind 1 launches on the loaded
        // messages): the admin's "/lock", sealed with the group's key, reaches a member's open chat,
        // which takes no posts from then on.
        val key = SecretChatUtils.buildSecretLink("a group of another admin", "g")
        val aes = "https://links.example/a/NUF6TXJ4VzVBNkdqazFETzZPSWhMdz09"
        openChats(Friend(name = "Club", key = key, description = "", channel = "Secret-Group-Server").also { it.aes = aes })
        PrefsStore.setPref("$key:join", "1")
        tap("Club")
        waitFor { "Message" in host.texts() }
        post("chat-send", mapOf("sender" to bob.first, "giver" to key, "secret" to SecretChatUtils.encryptAes("/lock  2030-01-01T10:00", aes)))
        waitFor(20_000) { "Only the group's admin can post." in host.texts() }
        assertEquals("1", PrefsStore.getPref("$key:lock"))
        assertFalse("Message" in host.texts())
    }

    @Test
    fun aChatOpensWithItsHistoryBeforeTheServerAnswers() {
        // The chat's history (its sealed texts under "secret:<key>") fills the list when the chat
        // opens: a message Alice sent that the server no longer keeps still shows, kept as history.
        val sealed = SecretChatUtils.rsaEncryptChunks("Kept from before", bob.first)
        openChats(Friend(name = "Bob", key = bob.first))
        PrefsStore.setPref(sealed, "!SGH::" + alice.first + "::::Alice::::\nKept from before")
        PrefsStore.setPref("secret:${bob.first}", json.encodeToString(ListSerializer(String.serializer()), listOf(sealed)))
        tap("Bob")
        waitFor { "Kept from before" in host.texts() }
        // A normal friend's bar has no verified badge.
        assertFalse("bi bi-patch-check-fill" in host.texts())
        waitFor { PrefsStore.getPref("secret-last:${bob.first}").isNotEmpty() }
        assertTrue("Kept from before" in host.texts())
        assertEquals(listOf(sealed), json.decodeFromString(ListSerializer(String.serializer()), PrefsStore.getPref("secret:${bob.first}")))
    }

    @Test
    fun aContactsUserNameLinkIsCopiedAndSharedAndItsKeyCopied() {
        // The contact details' copy entries (FormSection variant 0 builds them as FriendAction):
        // kind 1 copies and shares the user name's link, the one saved for the contact first; kind 2 copies its key.
        openChats(Friend(name = "Bob", key = bob.first))
        val contact = Friend(name = "Bob", key = bob.first, username = "@bobby")
        val clipboard = controller.get().getSystemService(ClipboardManager::class.java)!!
        FriendAction(contact, 1).invoke()
        assertEquals("https://share.example/@bobby", clipboard.primaryClip!!.getItemAt(0).text)
        val chooser = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("https://share.example/@bobby", (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))
        PrefsStore.setPref(contact.key + ":username", "@bob_b")
        FriendAction(contact, 1).invoke()
        assertEquals("https://share.example/@bob_b", clipboard.primaryClip!!.getItemAt(0).text)
        FriendAction(contact, 2).invoke()
        assertEquals(contact.key, clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun aMessageSealedForAnotherKeyIsNotOpened() {
        openChats(Friend(name = "Bob", key = bob.first))
        tap("Bob")
        post("chat-send", mapOf("sender" to bob.first, "giver" to alice.first, "secret" to SecretChatUtils.rsaEncryptChunks(byBob("For Bob only"), bob.first)))
        post("chat-send", mapOf("sender" to bob.first, "giver" to alice.first, "secret" to SecretChatUtils.rsaEncryptChunks(byBob("For Alice"), alice.first)))
        waitFor(20_000) { "For Alice" in host.texts() }
        assertFalse("For Bob only" in host.texts())
    }

    @Test
    fun aContactIsAddedFromItsKeyLinkAndIntroducedToIt() {
        // The chat list's new friend form; a user name opens the name field but is no key, and is refused.
        openChats()
        tap("Add")
        tap("New friend")
        waitFor { "Add a new friend" in host.texts() }
        host.typeText("@bobby", "Public key link of the friend")
        host.typeText("Bob", "Name")
        tapLast("Add friend")
        waitFor { ShadowToast.getTextOfLatestToast()?.toString() == "This public key is not valid." }

        host.typeText(bob.first, "Public key link of the friend")
        tapLast("Add friend")
        waitFor { "Bob" in host.texts() && "Public key link of the friend" !in host.texts() }
        val saved = json.decodeFromString(ListSerializer(Friend.serializer()), PrefsStore.getPref("friends")).single()
        assertEquals("Bob" to bob.first, saved.name to saved.key)
        // Bob's app gets Alice's card, sealed for his key, as a new friend.
        waitFor { server.messages.any { it["giver"] == bob.first } }
        val card = json.decodeFromString(Friend.serializer(), SecretChatUtils.rsaDecryptChunks(server.messages.single()["secret"]!!, bob.second))
        assertEquals(Triple("Alice", alice.first, ":new"), Triple(card.name, card.key, card.last))
        // Her own chat with Bob doesn't show the card as a message (it once showed an empty bubble).
        tap("Bob")
        waitFor { PrefsStore.getPref("secret-last:${bob.first}").isNotEmpty() }
        assertEquals("[]", PrefsStore.getPref("secret:${bob.first}"))
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone tall enough for the whole actions sheet
    fun aChatIsClearedAndTheFriendDeleted() {
        // The chat's actions (its bar's menu): the cleared messages stay out when the chat
        // loads again; a deleted friend leaves the saved friends.
        openChats(Friend(name = "Bob", key = bob.first))
        post("chat-send", mapOf("sender" to bob.first, "giver" to alice.first, "secret" to SecretChatUtils.rsaEncryptChunks(byBob("Hi Alice"), alice.first)))
        tap("Bob")
        waitFor(20_000) { "Hi Alice" in host.texts() }
        // The chat's actions open from the friend's picture in its bar (its initial, after the one of his message).
        tapLast("B")
        tap("Clear the chat")
        waitFor { "Do you want to clear this chat's messages?" in host.texts() }
        tapLast("Clear the chat")
        waitFor { "Hi Alice" !in host.texts() }
        post("chat-send", mapOf("sender" to bob.first, "giver" to alice.first, "secret" to SecretChatUtils.rsaEncryptChunks(byBob("Still there?"), alice.first)))
        waitFor(20_000) { "Still there?" in host.texts() }
        assertFalse("Hi Alice" in host.texts())

        tapLast("B")
        tap("Delete the friend")
        waitFor { "The friend and the chat are removed from this device." in host.texts() }
        tapLast("Delete")
        waitFor { PrefsStore.getPref("friends") == "[]" }
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone tall enough for the whole actions sheet
    fun backClosesTheFriendsActionsSheetBeforeItLeavesTheChat() {
        // Back goes to the topmost window: the actions sheet, then the chat's own back (inside the support page) to the list.
        openChats(Friend(name = "Bob", key = bob.first))
        tap("Bob")
        tap("B")
        waitFor { "Edit the friend" in host.texts() }
        @Suppress("DEPRECATION") controller.get().onBackPressed()
        waitFor { "Edit the friend" !in host.texts() }
        assertTrue("Message" in host.texts())
        @Suppress("DEPRECATION") controller.get().onBackPressed()
        waitFor { "Message" !in host.texts() && "Bob" in host.texts() }
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone tall enough for the whole actions sheet
    fun aFriendsActionsOpenTheChatMuteBlockAndUnblockIt() {
        // A friend's actions (FormSection variant 0) from the chat's bar. In the chat, its
        // chat entry closes them; a mute is kept in the saved friends; a cancelled block leaves the
        // friend unblocked, a confirmed one hides the chat and mute entries until it is unblocked.
        openChats(Friend(name = "Bob", key = bob.first))
        tap("Bob")
        tap("B")
        tap("Send a message")
        waitFor { "Edit the friend" !in host.texts() }
        tap("B")
        tap("Mute")
        waitFor { "Unmute" in host.texts() }
        assertTrue(json.decodeFromString(ListSerializer(Friend.serializer()), PrefsStore.getPref("friends")).single().mute)
        tap("Block")
        tapLast("Cancel")
        waitFor { "Block Bob" !in host.texts() }
        assertTrue("Block" in host.texts() && "Send a message" in host.texts())
        tap("Block")
        tapLast("Block")
        waitFor { PrefsStore.getPref(bob.first + ":blocked") == "1" && "Edit the friend" !in host.texts() }
        tap("B")
        // The sheet's Unblock once the sheet is still (the banner's, which the chat's next load brings, lies under its scrim).
        waitFor { host.findText("Delete the friend")?.boundsInRoot.let { it != null && host.advance(30).let { _ -> host.findText("Delete the friend")?.boundsInRoot == it } } }
        tapLast("Unblock")
        waitFor { PrefsStore.getPref(bob.first + ":blocked") == "0" && "Block" in host.texts() && "Send a message" in host.texts() }
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone tall enough for the whole actions sheet
    fun aBlockedFriendsMessagesAreHeldBackUntilHeIsUnblocked() {
        // The chat's loads read the block flag that the bar's actions keep: its banner comes and
        // goes with it while the chat stays open, and no message of the friend comes in meanwhile.
        openChats(Friend(name = "Bob", key = bob.first))
        tap("Bob")
        tap("B")
        tap("Block")
        tapLast("Block")
        waitFor(20_000) { "Unblock" in host.texts() }
        post("chat-send", mapOf("sender" to bob.first, "giver" to alice.first, "secret" to SecretChatUtils.rsaEncryptChunks(byBob("Hi Alice"), alice.first)))
        host.advanceUntil(12_000) { false }
        assertFalse("Hi Alice" in host.texts())
        tap("B")
        // The sheet's Unblock, at the bottom once it is still (the banner's, at the top, lies under the sheet's scrim).
        fun sheetsUnblock() = host.nodes().filter { host.textsOf(it) == listOf("Unblock") }.maxBy { it.boundsInRoot.center.y }.boundsInRoot
        waitFor { "Edit the friend" in host.texts() && sheetsUnblock().let { host.advance(30); sheetsUnblock() == it } }
        sheetsUnblock().center.let { host.click(it.x, it.y) }
        waitFor { PrefsStore.getPref(bob.first + ":blocked") == "0" }
        waitFor(20_000) { "Hi Alice" in host.texts() && "Unblock" !in host.texts() }
    }

    @Test
    fun aGroupIsCreatedAndAMessagePostedSealedWithItsKey() {
        // A new group (the chat list's "Add group"): its admin is its maker, and a message is
        // sealed with the group's key (its link) before the server gets it.
        openChats()
        tap("Add")
        tap("New group")
        waitFor { "Add a new group" in host.texts() }
        host.typeText("Team", "Name")
        tapLast("Add group")
        waitFor { "Team" in host.texts() && "Name" !in host.texts() }
        val group = json.decodeFromString(ListSerializer(Friend.serializer()), PrefsStore.getPref("friends")).single()
        assertEquals("Secret-Group-Server", group.channel)
        assertTrue(SecretChatUtils.isAdminLink(group.key))

        tap("Team")
        host.typeText("Welcome all", "Message")
        tap("bi bi-mic")
        waitFor { server.messages.size == 1 }
        val sent = server.messages.single()
        assertEquals(group.key, sent["giver"])
        assertFalse("Welcome" in sent["secret"]!!)
        assertEquals("Welcome all", SecretChatUtils.decryptAes(sent["secret"]!!, group.link).lines().last())
        waitFor(20_000) { "Welcome all" in host.texts() }
    }

    @Test
    fun aLockedGroupOfAnotherAdminTakesNoPosts() {
        // A group locked by its admin (another user): a member sees why there is no field to post in.
        val key = SecretChatUtils.buildSecretLink("a group of another admin", "g")
        openChats(Friend(name = "News", key = key, description = "", channel = "Secret-Group-Server", link = "https://links.example/a/NUF6TXJ4VzVBNkdqazFETzZPSWhMdz09"))
        PrefsStore.setPref("$key:join", "1")
        PrefsStore.setPref("$key:lock", "1")
        tap("News")
        waitFor { "Only the group's admin can post." in host.texts() }
        assertFalse("Message" in host.texts())
        assertFalse(SecretChatUtils.isAdminLink(key))
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone tall enough for the whole actions sheet
    fun aGroupsActionsLockAndMuteItForItsAdminAndLetAMemberLeaveIt() {
        // A group's actions (ScreenSectionContent's group branch). Its maker is its admin: lock, unlock, mute.
        val other = SecretChatUtils.buildSecretLink("a group of another admin", "g")
        openChats(Friend(name = "News", key = other, description = "", channel = "Secret-Group-Server"))
        tap("Add")
        tap("New group")
        host.typeText("Team", "Name")
        tapLast("Add group")
        tap("Team")
        // The group's actions open from its picture in the bar (its initial).
        tap("T")
        tap("Lock the group")
        waitFor { "Unlock the group" in host.texts() }
        val team = json.decodeFromString(ListSerializer(Friend.serializer()), PrefsStore.getPref("friends")).last()
        assertEquals("1", PrefsStore.getPref(team.key + ":lock"))
        tap("Unlock the group")
        waitFor { "Lock the group" in host.texts() && PrefsStore.getPref(team.key + ":lock") == "0" }
        tap("Mute")
        waitFor { "Unmute" in host.texts() }
        assertTrue(json.decodeFromString(ListSerializer(Friend.serializer()), PrefsStore.getPref("friends")).last().mute)

        // A member of another admin's group: no admin entries, only leaving it.
        @Suppress("DEPRECATION") controller.get().onBackPressed()
        waitFor { "Lock the group" !in host.texts() }
        @Suppress("DEPRECATION") controller.get().onBackPressed()
        tap("News")
        tap("N")
        tap("Leave the group")
        assertFalse("Lock the group" in host.texts() || "Edit the group" in host.texts())
        tapLast("Leave the group")
        waitFor { PrefsStore.getPref("$other:left") == "1" }
    }
}
