package friends

import app.chat.Friend
import app.chat.SecretChatUtils

/**
 * The chat list's entries and their notifications (app.support.ConfigurationBlock kind 7), done by
 * SecretChatUtils: an entry is sealed for this device's public key, and [decode] opens it with the
 * device's private key (setting "private"); [show] notifies a friend once per title and text.
 */
object NotificationHelper {
    /** The text sealed in [entry], "" when it can't be opened (SecretChatUtils.decryptWithStoredKey). */
    @JvmStatic
    fun decode(entry: String): String = runCatching { SecretChatUtils.decryptWithStoredKey(entry) }.getOrDefault("")

    /** Notifies [title] and [text] for [friend] on the channel "local_push" (SecretChatUtils.showNotification). */
    @JvmStatic
    fun show(title: String, text: String, friend: Friend) = SecretChatUtils.showNotification(title, text, friend)
}
