package friends

import app.chat.ChatHelper
import app.chat.Friend
import app.ui2.AppState

/**
 * After the chat list has been read (app.support.ConfigurationBlock kind 7): the friends and groups
 * that have newly introduced themselves (AppState.notifiedFriends) join the saved friends
 * (AppState.ripple), each once, as new chats.
 */
object NotificationSync {
    @JvmStatic
    fun refresh() {
        var added = false
        for (friend in AppState.notifiedFriends.toList()) {
            if (friend.key.isEmpty() || AppState.ripple.any { (it as Friend).key == friend.key }) continue
            AppState.ripple.add(friend)
            added = true
        }
        if (added) ChatHelper.saveFriends()
    }
}
