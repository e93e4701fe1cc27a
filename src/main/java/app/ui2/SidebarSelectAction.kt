package app.ui2

/**
 * An item of the studio's sidebar menu (AppSidebarContent's menu) that opens a page of the open
 * project: the command goes into [command] (the workspace's pending key, which opens the page and
 * clears it), and [selection] is what the menu highlights. Kinds 10 the project details
 * ("setting"), 3 the logo ("logo") and 4 the payment keys ("key") are highlighted by the command
 * itself, so [selection] is cleared; 5 the strings and locales ("locale"), 6 the ticket support
 * ("support"), 7 the theme builder ("theme") and 8 the releases ("release") stay highlighted in
 * [selection]. Kind 9 is the chat: [selection] is the menu's section, set to "chat", and the
 * command "studio.chat" opens the chat.
 */
class SidebarSelectAction(
    val command: androidx.compose.runtime.MutableState<Any?>,
    val selection: androidx.compose.runtime.MutableState<Any?>,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            10 -> select("setting", "")
            3 -> select("logo", "")
            4 -> select("key", "")
            5 -> select("locale", "locale")
            6 -> select("support", "support")
            7 -> select("theme", "theme")
            8 -> select("release", "release")
            9 -> select("studio.chat", "chat")
            else -> throw IllegalStateException("SidebarSelectAction kind $kind")
        }
    }

    private fun select(key: String, highlight: String) {
        selection.value = highlight
        command.value = key
    }
}
