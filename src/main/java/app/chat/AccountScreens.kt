package app.chat

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui2.AppComponents
import app.ui2.AppUtils
import app.ui2.PrefsStore
import app.ui2.StudioPageFrame
import app.ui2.json
import app.ui2.resolveText
import java.security.KeyPairGenerator
import java.util.Base64

/**
 * The user's account pages that the main menu opens: the user name, the nickname that others see
 * and the key pair of the secret chat. Each page's back button runs its `onClose`.
 */
object AccountScreens {
    /** The link form the chat shares a key in: its text, Base64-encoded, under the messenger's address for [type] ("k" for a key). */
    private fun secretLink(value: String, type: String): String =
        "https://messenger.example/$type/" + Base64.getEncoder().encodeToString(value.toByteArray())

    /** A page with one field for the pref [key]: [check] gives the note for a refused value ("" to keep it). */
    @Composable
    private fun PrefFieldPage(title: String, text: String, key: String, onClose: () -> Unit, check: (String) -> String) {
        val value = remember { mutableStateOf(PrefsStore.getPref(key)) }
        val note = remember { mutableStateOf("") }
        StudioPageFrame(title, onClose) {
            Text(resolveText(text), color = MaterialTheme.colorScheme.secondary)
            AppComponents.textBlock(value.value, { value.value = it }, singleLine = true, label = resolveText(title))
            AppComponents.actionButton("bi bi-check", "@save") {
                note.value = check(value.value.trim())
                if (note.value.isEmpty()) {
                    PrefsStore.setPref(key, value.value.trim())
                    onClose()
                }
            }
            if (note.value.isNotEmpty()) Text(resolveText(note.value), color = MaterialTheme.colorScheme.error)
        }
    }

    /** The user name page ("@su"): kept in the pref "username"; it can't be empty and takes letters, digits and '_' only. */
    @JvmStatic
    @Composable
    fun SetScreen(onClose: () -> Unit) = PrefFieldPage("@su", "@uw", "username", onClose) {
        when {
            it.isEmpty() -> "@tucbe"
            !Regex("[A-Za-z0-9_]+").matches(it) -> "@tiue"
            else -> ""
        }
    }

    /** The nickname page ("@sun"): the name the menu and the chats show, kept in the pref "nickname"; it can't be empty. */
    @JvmStatic
    @Composable
    fun NickScreen(onClose: () -> Unit) = PrefFieldPage("@sun", "@uwn", "nickname", onClose) {
        if (it.isEmpty()) "@tncbe" else ""
    }

    /**
     * The key pair page ("@rk"): backup copies the keys (prefs "public" and "private") to the
     * clipboard as JSON, restore takes such JSON back, and reset makes a new RSA pair (the old
     * public key is kept in "public.bak").
     */
    @JvmStatic
    @Composable
    fun ResetScreen(onClose: () -> Unit) {
        val backup = remember { mutableStateOf("") }
        val note = remember { mutableStateOf("") }
        StudioPageFrame("@rk", onClose) {
            Text(resolveText("@ycb"), color = MaterialTheme.colorScheme.secondary)
            AppComponents.actionButton("bi bi-clipboard", "@backup") {
                val keys = Keys(PrefsStore.getPref("public"), PrefsStore.getPref("private"))
                AppUtils.copyToClipboard(json.encodeToString(Keys.serializer(), keys))
                note.value = "@tbjc"
            }
            AppComponents.textBlock(backup.value, { backup.value = it }, label = resolveText("@rsk"), minLines = 2)
            AppComponents.actionButton("bi bi-arrow-counterclockwise", "@rs") {
                val keys = runCatching { json.decodeFromString(Keys.serializer(), backup.value) }.getOrNull()
                if (keys == null || keys.publicKey.isEmpty()) note.value = "@wrong_backup"
                else {
                    PrefsStore.setPref("public", keys.publicKey)
                    PrefsStore.setPref("private", keys.privateKey)
                    note.value = "@keys_restored"
                }
            }
            AppComponents.actionButton("bi bi-arrow-clockwise", "@rk") {
                PrefsStore.setPref("public.bak", PrefsStore.getPref("public"))
                val generator = KeyPairGenerator.getInstance("RSA")
                generator.initialize(2048)
                val pair = generator.generateKeyPair()
                PrefsStore.setPref("public", secretLink(Base64.getEncoder().encodeToString(pair.public.encoded), "k"))
                PrefsStore.setPref("private", secretLink(Base64.getEncoder().encodeToString(pair.private.encoded), "k"))
                note.value = "@tksr"
            }
            if (note.value.isNotEmpty()) Text(resolveText(note.value), color = MaterialTheme.colorScheme.primary)
        }
    }
}
