package app.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui2.AppComponents
import app.ui2.AppUtils
import app.ui2.inBackground
import app.ui2.mId
import app.ui2.resolveText
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.util.Base64
import java.util.Locale

/**
 * The screens of the menu's "my app" group that edit the user's chat account: the username
 * ("set"), the nickname ("nick") and a new key pair ("reset"). Each is a dialog over the menu;
 * its onDismiss closes it. The account lives in the settings "username", "nickname", "public" and
 * "private", where the chat reads them.
 */
object AccountScreens {

    /**
     * Sets the username ("@su"): it must be "@", a letter, then 3 to 31 letters, digits or "_".
     * The server keeps one key per username (a hash of the lower-cased name): it answers "set" when
     * the name is now this user's, and the name is then saved; any other answer means the name is
     * taken.
     */
    @JvmStatic
    @Composable
    fun SetScreen(onDismiss: () -> Unit) {
        val username = remember { mutableStateOf(mId.getString("username")) }
        val message = remember { mutableStateOf("") }
        AppComponents.dialog(
            resolveText("@su"),
            confirm = resolveText("@su"),
            onDismiss = onDismiss,
            onDismissClick = {
                val name = username.value.trim()
                when {
                    name.isEmpty() -> message.value = resolveText("@tucbe")
                    !Regex("^@[a-zA-Z][a-zA-Z0-9_]{3,31}$").matches(name) -> message.value = resolveText("@tiue")
                    else -> inBackground {
                        AppUtils.postWithDefaultToken(
                            "https://backend.example/api/v1/user-set",
                            mapOf("user" to secretHash(name.lowercase(Locale.ROOT)), "key" to mId.getString("public"))
                        ) { answer ->
                            if (answer.trim() == "set") {
                                mId.putString("username", name.lowercase(Locale.ROOT))
                                onDismiss()
                            } else {
                                message.value = resolveText("@tau")
                            }
                        }
                    }
                }
            }
        ) {
            accountField(resolveText("@uw"), username.value, message.value) { username.value = it }
        }
    }

    /** Sets the nickname ("@sun") that the chat shows for this user; it may not be empty. */
    @JvmStatic
    @Composable
    fun NickScreen(onDismiss: () -> Unit) {
        val nickname = remember { mutableStateOf(mId.getString("nickname")) }
        val message = remember { mutableStateOf("") }
        AppComponents.dialog(
            resolveText("@sun"),
            confirm = resolveText("@sun"),
            onDismiss = onDismiss,
            onDismissClick = {
                if (nickname.value.isEmpty()) {
                    message.value = resolveText("@tncbe")
                } else {
                    mId.putString("nickname", nickname.value)
                    onDismiss()
                }
            }
        ) {
            accountField(resolveText("@uwn"), nickname.value, message.value) { nickname.value = it }
        }
    }

    /**
     * Makes a new key pair for the chat ("@rk"): the old public key is kept as "public.bak", and the
     * new RSA 2048 keys are saved as "public" and "private" in the chat's link form; a user name the
     * server holds for the old key moves to the new one.
     */
    @JvmStatic
    @Composable
    fun ResetScreen(onDismiss: () -> Unit) {
        AppComponents.dialog(
            resolveText("@rk"),
            confirm = resolveText("@rk"),
            onDismiss = onDismiss,
            onDismissClick = {
                mId.putString("public.bak", mId.getString("public"))
                val keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
                mId.putString("public", secretLink(Base64.getEncoder().encodeToString(keyPair.public.encoded)))
                mId.putString("private", secretLink(Base64.getEncoder().encodeToString(keyPair.private.encoded)))
                // The user name moves to the new key on the server (user-update: the old key and the new).
                val username = mId.getString("username")
                if (username.isNotEmpty()) inBackground {
                    AppUtils.postWithDefaultToken(
                        "https://studio.example/api/v1/user-update",
                        mapOf("user" to secretHash(username), "key" to mId.getString("public.bak"), "new" to mId.getString("public"))
                    )
                }
                onDismiss()
            }
        ) {
            Text(mId.getString("public"), maxLines = 3)
        }
    }

    /** The field of an account dialog: [hint] above, [value] edited through [onChange], [message] (an error) below. */
    @Composable
    private fun accountField(hint: String, value: String, message: String, onChange: (String) -> Unit) {
        Column {
            Text(hint)
            AppComponents.textField(value, onChange, singleLine = true)
            if (message.isNotEmpty()) Text(message, color = MaterialTheme.colorScheme.error)
        }
    }

    /** A key in the chat's link form: "https://links.example/k/" and the key, URL-safe Base64 without padding. */
    private fun secretLink(value: String): String =
        "https://links.example/k/" + Base64.getUrlEncoder().withoutPadding().encodeToString(value.toByteArray(Charsets.UTF_8))

    /** The hash the chat's server files a username under (SHA-512, as 128 hex digits). */
    private fun secretHash(value: String): String {
        val digest = MessageDigest.getInstance("SHA-512")
            .digest("::https://links.example::Secret-v1.5::$value::".toByteArray(Charsets.UTF_8))
        return BigInteger(1, digest).toString(16).padStart(128, '0')
    }
}
