package common

import app.ui2.AppState as Studio
import app.ui2.PrefsStore

/**
 * The app's state as the large-screen menu's settings form (app/studio/SettingsScreenContent) and
 * the editors' toolbar blocks (app/studio/EditorToolbarContent) read it: the user's nickname
 * (`get().user.nickname`), whether the app is busy or the studio is the web-app builder, and the
 * open web app's domain and sublink.
 */
object AppState {
    /** The state itself, read as `get().user`. */
    @JvmStatic
    fun get(): AppState = this

    /** The signed-in user. */
    val user: User get() = User

    /** The signed-in user's nickname (the setting "nickname"). */
    object User {
        val nickname: String get() = PrefsStore.getPref("nickname")
    }

    /** Whether the app is busy (app.ui2.AppState.busy), as the editors' toolbar hides its paint button then. */
    @JvmStatic
    fun busy(): Boolean = Studio.busy.value

    /** Whether the studio is the web-app builder (app.ui2.AppState.isWebApp). */
    @JvmStatic
    fun isWebApp(): Boolean = Studio.isWebApp()

    /** The open web app's domain: the project's web site. */
    @JvmStatic
    fun baseUrl(): String = Studio.getConfig().appSettings.webSite

    /** The open web app's sublink, kept with the project's build settings ("build:<app id>:sublink"). */
    @JvmStatic
    fun webappSublink(): String = Studio.keyPrefix().let { sublinks.getOrPut(it) { PrefsStore.getPref("$it:sublink") } }

    /** Keeps [text] as the open web app's sublink. */
    @JvmStatic
    fun setWebappSublink(text: String) {
        sublinks[Studio.keyPrefix()] = text
        PrefsStore.setPref(Studio.keyPrefix() + ":sublink", text)
    }

    // The sublinks read so far, by project, as states, so that a field showing one follows what is typed.
    private val sublinks = androidx.compose.runtime.mutableStateMapOf<String, String>()
}
