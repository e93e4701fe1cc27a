package common

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat.ChatComponents
import app.chat.SecretChatUtils
import app.ui2.AppComponents

/** A chat group as its settings page reads it (app/ui2/SetupStepLambda kind 5): its [id]. */
class GroupInfo(@JvmField val id: String)

/** The digests the PIN settings compare (SetupStepLambda kind 3). */
object Hashing {
    /** [text] as a SHA-512 hex digest, as the kept PINs are. */
    fun hash(text: String): String = SecretChatUtils.sha512Hex(text)
}

/** The chat group page's parts with the caller's composer (SetupStepLambda kind 5). */
object GroupWidgets {
    /** The group's avatar (ChatComponents.avatar). */
    fun avatar(name: String, size: Int, small: Boolean, key: String, image: String, clickable: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        ChatComponents.avatar(name, size, small, key, image, clickable, onClick, composer, changed, defaults)

    /** A gap of [size] dp (AppComponents.spacer). */
    fun spacer(size: Int, changed: Int, composer: Composer, defaults: Int) = AppComponents.spacer(size, changed, composer, defaults)

    /** A text field of [value] with [label] as its placeholder (AppComponents.inputField); the rest as the library's. */
    @Suppress("UNUSED_PARAMETER")
    fun textField(
        value: String, onValueChange: (String) -> Unit, enabled: Boolean, singleLine: Boolean, maxLines: Int, isPassword: Boolean, minLines: Int, label: String,
        c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long, keyboardOptions: Any?, modifier: Modifier, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = AppComponents.inputField(value, onValueChange, true, true, 0, 0, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0, label, null, modifier, composer, 0, 0, 0)
}
