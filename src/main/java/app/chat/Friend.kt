package app.chat

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so stored entries with missing keys still decode.
 */
@Serializable(with = FriendSerializer::class)
data class Friend(
    var name: String = "",
    var key: String = "",
    var pv: String = "",
    var channel: String = "Secret-Server",
    var profile: String = "",
    var username: String = "",
    var last: String = "",
    var newCount: Int = 0,
    var mute: Boolean = false,
    var aes: String = "",
    var lastId: Int = 0
) {
    // The names the contact details (app.chat.FormSection variant 0) read a contact under.

    /** The contact's public key. */
    val publicKey: String get() = key

    /** The contact's picture (its profile image). */
    val image: String get() = profile

    /** The contact's channel ("Secret-Server", "Secret-Group-Server", ...). */
    val type: String get() = channel
}
