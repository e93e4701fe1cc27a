package helpers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/** Steps a message's item (app.chat.ChatItemLambda) runs through R8 outlines. */
object ComposeHelpers {
    /** An empty replace group under [key] (a node when [node]), then [state] set to [value]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun closeGroupAndReset(composer: Composer, key: Int, node: Boolean, state: MutableState<*>, value: Any?) =
        ComposeNodes.groupAndReset(composer, key, node, state as MutableState<Any?>, value)

    /** Saves [value] as the setting "<[key]><[suffix]>" (a chat's pinned message: "<chat key>:pin"). */
    @JvmStatic
    fun postPin(key: String, suffix: String, value: String) = app.ui2.AppComponents.save(key + suffix, value)
}
