package o1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/** The runtime's empty-group-and-reset step under its R8 holder. */
object t_2 {
    /** An empty replace group under [key] (a node when [node]), then [state] set to [value]. */
    @JvmStatic
    fun u(composer: Composer, key: Int, node: Boolean, state: MutableState<String>, value: String) =
        app.studio.WorkspaceCalls.emptyGroupAndReset(composer, key, node, state, value)

    /** Saves [value] as the setting "<[key]><[suffix]>" (a group's ":lock", ":ban", ":pin" ...), as the group commands' sync does. */
    @JvmStatic
    fun w(key: String, suffix: String, value: String) = app.ui2.AppComponents.save(key + suffix, value)
}
