package app.chat

import androidx.compose.runtime.MutableState
import app.ui2.AppState

/**
 * Kind 2, the mute entry of a contact's details (FormSection variant 0): mutes the contact, or
 * unmutes it when [muted] holds true; the state and the contact in the saved friends follow.
 */
class FriendStateAction(
    @JvmField val friend: Friend,
    @JvmField val muted: MutableState<Boolean>,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val now = !muted.value
        muted.value = now
        friend.mute = now
        AppState.friends.forEach { if (it.key == friend.key) it.mute = now }
        ChatHelper.saveFriends()
    }
}
