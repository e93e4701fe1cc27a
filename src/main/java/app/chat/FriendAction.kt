package app.chat

import app.ui2.AppComponents
import app.ui2.AppUtils

/**
 * The copy entries of a contact's details (FormSection variant 0): kind 1 copies its username
 * (the one saved for it, else its own), any other kind its public key.
 */
class FriendAction(@JvmField val friend: Friend, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) {
            val saved = AppComponents.readSetting(friend.publicKey + ":username")
            AppUtils.copyToClipboard(saved.ifEmpty { friend.username })
        } else {
            AppUtils.copyToClipboard(friend.publicKey)
        }
    }
}
