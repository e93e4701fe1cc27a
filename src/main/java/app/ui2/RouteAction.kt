package app.ui2

import app.chat.MediaState

/**
 * The back actions of the generated app's chat page (app/ui2/ContentRouter, remembered per
 * screen): 7 and 8, back from the photo or video viewer, return to the chat that opened it
 * (MediaState.mediaType "chat"); 9, back from the chat list, leaves the chat page as the app's back
 * does in the studio's view of it (AppState.title "Studio.Page"). Another kind does nothing.
 */
class RouteAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7, 8 -> MediaState.mediaType.value = "chat"
            9 -> AppState.title.value = "Studio.Page"
        }
    }
}
