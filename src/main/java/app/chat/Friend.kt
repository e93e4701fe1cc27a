package app.chat

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so stored entries with missing keys still decode.
 */
@Serializable(with = FriendSerializer::class)
data class Friend(
    @JvmField
    var name: String = "",
    @JvmField
    var key: String = "",
    @JvmField
    var pv: String = "",
    @JvmField
    var channel: String = "Secret-Server",
    @JvmField
    var profile: String = "",
    @JvmField
    var username: String = "",
    @JvmField
    var last: String = "",
    @JvmField
    var newCount: Int = 0,
    @JvmField
    var mute: Boolean = false,
    @JvmField
    var aes: String = "",
    @JvmField
    var lastId: Int = 0
)
