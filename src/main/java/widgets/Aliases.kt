package widgets

import androidx.compose.runtime.Composer

// The large-screen menu's settings form (app/studio/SettingsScreenContent) names these so.

/** Its wallet (27: "studio.wallet"), languages (28: "studio.locale") and suggestion (29: "sug") entries. */
typealias NavigateAction = app.chat.UiStateSetter

/** Its profile row. */
object ProfileWidgets {
    /**
     * The user's round picture under [name] ([size] dp, the picture kept for the public key [key],
     * else [image]), as the main menu heads itself (app.chat renderAvatar); a tap runs [onClick].
     */
    @JvmStatic
    fun EditableText(name: String, size: Int, selected: Boolean, key: String, image: String?, clickable: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        app.ui2.AppComponents.Avatar(name, size, selected, key, image ?: "", clickable, onClick, composer, changed, defaults)
}
