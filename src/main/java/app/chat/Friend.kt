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
    var lastId: Int = 0,
    // A group's share link (SecretChatUtils' group forms and join card).
    @JvmField
    var link: String = ""
) {
    /**
     * A friend or group as the chat's forms make one: [description] is the contact field (pv),
     * [status] the "new" marker of the chat list (last: ":new", ":newG"), [link] a group's link.
     */
    constructor(
        name: String,
        key: String,
        description: String = "",
        channel: String = "Secret-Server",
        profile: String = "",
        username: String = "",
        status: String = "",
        link: String = "",
    ) : this(name = name, key = key, pv = description, channel = channel, profile = profile, username = username, last = status, link = link)

    /** The contact field of a friend (its Telegram id, phone, e-mail ...), kept as pv. */
    var description: String
        get() = pv
        set(value) { pv = value }

    /** The picture of a friend or group (its profile), as the group's action menu shows it. */
    val photo: String get() = profile

    /** The same, as a message's item (ChatItemLambda) draws its sender's avatar. */
    val avatar: String get() = profile

    /** The id of a friend or group as a message's item (ChatItemLambda) compares them: its public key or group key. */
    val id: String get() = key
}
