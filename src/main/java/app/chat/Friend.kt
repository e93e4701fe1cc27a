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
)
