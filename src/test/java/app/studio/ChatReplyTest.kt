package app.studio

import app.chat.Friend
import app.chat.SecretChatUtils
import app.ui2.PrefsStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import javax.imageio.ImageIO

/** Replying to a message in a chat: another's message's menu (a tap on it), then the reply sent with its first line quoted. */
class ChatReplyTest : ChatHarness() {
    @Test
    fun aFriendsMessageIsAnsweredWithItQuoted() {
        openChats(Friend(name = "Bob", key = bob.first))
        tap("Bob")
        post("chat-send", mapOf("sender" to bob.first, "giver" to alice.first, "secret" to SecretChatUtils.rsaEncryptChunks(byBob("Hi Alice\nHow are you?"), alice.first)))
        waitFor(20_000) { host.texts().any { "Hi Alice" in it } }
        tap(host.texts().first { "Hi Alice" in it })
        tap("Reply")
        waitFor { "Replying to" in host.texts() }
        host.typeText("Fine", "Message")
        tap("bi bi-mic")
        waitFor { server.messages.size == 2 }
        val sent = SecretChatUtils.rsaDecryptChunks(server.messages[1]["secret"]!!, bob.second).lines()
        assertEquals(listOf("> Hi Alice", "Fine"), sent.drop(1))
        waitFor { "Replying to" !in host.texts() }
        // Edited, the reply keeps its quote.
        tap("Fine")
        tap("Edit")
        waitFor { "Editing the message" in host.texts() }
        host.typeText("Fine, thanks")
        tap("bi bi-mic")
        waitFor { SecretChatUtils.rsaDecryptChunks(server.messages[1]["secret"]!!, bob.second).lines().drop(1) == listOf("> Hi Alice", "Fine, thanks") }
        // The message and the reply's quote of it both show the line readably: each holds more than its box's colour.
        waitFor { host.nodes().count { host.textsOf(it) == listOf("Hi Alice") } == 2 }
        val frame = ImageIO.read(host.savePng(File.createTempFile("reply", ".png")))
        for (line in host.nodes().filter { host.textsOf(it) == listOf("Hi Alice") }.map { it.boundsInRoot }) {
            val shades = (line.left.toInt() until line.right.toInt()).flatMap { x ->
                (line.top.toInt() until line.bottom.toInt()).map { y -> frame.getRGB(x, y).let { ((it shr 16 and 255) + (it shr 8 and 255) + (it and 255)) / 3 } }
            }
            assertTrue(shades.max() - shades.min() > 100)
        }
    }

    @Test
    fun aGroupMessageIsAnsweredThroughTheGroupsKey() {
        // A group joined from its card holds its AES key: the send (SendReplyAction) seals the reply with it.
        val key = SecretChatUtils.buildSecretLink("a group of another admin", "g")
        val aes = "https://links.example/a/NUF6TXJ4VzVBNkdqazFETzZPSWhMdz09"
        openChats(Friend(name = "Club", key = key, description = "", channel = "Secret-Group-Server").also { it.aes = aes })
        PrefsStore.setPref("$key:join", "1")
        tap("Club")
        post("chat-send", mapOf("sender" to bob.first, "giver" to key, "secret" to SecretChatUtils.encryptAes("!SGH::${bob.first}::@bobby::Bob::::\nHello club", aes)))
        waitFor(20_000) { "Hello club" in host.texts() }
        tap("Hello club")
        tap("Reply")
        waitFor { "Replying to" in host.texts() }
        host.typeText("Welcome Bob", "Message")
        tap("bi bi-mic")
        waitFor { server.messages.size == 2 }
        val sent = server.messages[1]
        assertEquals(alice.first, sent["sender"])
        assertEquals(key, sent["giver"])
        assertFalse("Welcome" in sent["secret"]!!)
        val opened = SecretChatUtils.decryptAes(sent["secret"]!!, aes).lines()
        assertEquals(listOf("> Hello club", "Welcome Bob"), opened.drop(1))
        // The server's answer empties the composer and shows the reply.
        waitFor { "Welcome Bob" in host.texts() && "Replying to" !in host.texts() }
        // Edited, the reply keeps its quote.
        tap("Welcome Bob")
        tap("Edit")
        waitFor { "Editing the message" in host.texts() }
        host.typeText("Welcome, Bob")
        tap("bi bi-mic")
        waitFor { SecretChatUtils.decryptAes(server.messages[1]["secret"]!!, aes).lines().drop(1).filter { it.isNotEmpty() } == listOf("> Hello club", "Welcome, Bob") }
    }
}
