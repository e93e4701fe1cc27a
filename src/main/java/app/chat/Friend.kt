package app.chat

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so stored entries with missing keys still decode.
 */
@Serializable
data class Friend(
    var name: String = "",
    var key: String = "",
    var pv: String = "",
    var channel: String = "Secret-Server",
    var profile: String = "",
    var username: String = "",
    var last: String = "",
    var new: Int = 0,
    var mute: Boolean = false,
    var aes: String = "",
    var lastID: Int = 0
)
