package app.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.AppComponents
import app.ui2.resolveText
import app.ui2.AppState
import androidx.compose.material3.MaterialTheme

/**
 * The chat's shared composables as their callers name them (`ChatMessageContent.renderLabel(..)`
 * from Kotlin, static calls from Java). Each member is written from its callers.
 */
object ChatMessageContent {

    // app/coroutines/ThemeOptionsContent draws its three theme choices with this.

    /**
     * A full-width row that a tap on runs [onClick]: the icon of [icon] (a `bi bi-<name>:<colour>`
     * spec, in the colour it names) and then [text] in [color].
     */
    @JvmStatic
    @JvmName("renderLabel")
    @Composable
    fun renderLabel(icon: String, text: String, color: Color, onClick: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (icon.isNotEmpty()) AppComponents.specIconOf(icon, 24)
            Text(resolveText(text), color = color, fontSize = 16.sp)
        }
    }

    // The studio's menu heads itself with the user's avatar (AppScreens.Menu).

    /**
     * The round avatar, [size] dp across, of the chat account [publicText] (its public key) named
     * [name]: its saved picture (the setting "profile-image:<key>", else "<key>:profile", else
     * [url]) or else the initials of the first two words of [name], on the colour saved for the
     * account ("profile:<key>"; picked at random once and saved when there is none, white for the
     * app's support account). A tap runs [onClick], or with [force] opens the picture picker.
     */
    @JvmStatic
    @Composable
    fun renderAvatar(
        name: String,
        size: Int,
        show: Boolean = false,
        publicText: String,
        url: String = "",
        force: Boolean = false,
        onClick: () -> Unit,
    ) {
        // The avatar of ChatMessageContent.kt (renderAvatar) draws it.
        app.chat.renderAvatar(name, size, show, publicText, url, force, onClick)
    }

    // The attachments of a message (ChatMessageContent.kt) as their Java restart lambdas call them (ChatBarLambda, AttachmentComposable).

    /** A voice or music attachment [file] of a message (the user's own when [isMine]) with its player. */
    @JvmStatic
    @Composable
    fun renderAudioAttachment(file: String, isMine: Boolean, onclick: () -> Unit) = app.chat.renderAudioAttachment(file, isMine, onclick)

    /** A video attachment [file] in its player, [w] the card's corner radius and [h] the player's height (dp), playing at once when [autoPlay]. */
    @JvmStatic
    @JvmName("renderVideoAttachment")
    @Composable
    fun renderVideoAttachment(file: String, modifier: Modifier, w: Float, h: Float, autoPlay: Boolean, onClick: () -> Unit) =
        app.chat.renderVideoAttachment(file, modifier, w.dp, h.dp, autoPlay, onClick)


    // The message drawing (ChatMessageContent.kt) as its Java restart lambdas call it (ChatRowComposable, ListItemComposable, BubbleComposable).

    /** The icon of the spec [name] in [tint], [size] dp. */
    @JvmStatic
    @JvmName("renderSvgIcon")
    @Composable
    fun renderSvgIcon(name: String, tint: Color = MaterialTheme.colorScheme.secondary, size: Int = 24) = app.chat.renderSvgIcon(name, tint, size)

    /** A card of [text] over [subtitle] in [color], laid out for [language]; a tap runs [onClick]. */
    @JvmStatic
    @JvmName("renderLabel")
    @Composable
    fun renderLabel(text: String, subtitle: String, color: Color = MaterialTheme.colorScheme.secondary, language: String = AppState.language(), onClick: () -> Unit) =
        app.chat.renderLabel(text, subtitle, color, language, onClick)

    /** The text field of the composer and forms, as renderAppBar draws it. */
    @JvmStatic
    @JvmName("renderAppBar")
    @Composable
    fun renderAppBar(
        title: String, onBack: (String) -> Unit, showBack: Boolean = true, isDark: Boolean = true, avatarId: Int = 1000,
        readOnly: Boolean = false, radius: Int = 15, label: String = "",
        focusedBorderColor: Color = MaterialTheme.colorScheme.primary, unfocusedBorderColor: Color = MaterialTheme.colorScheme.secondary,
        cursorColor: Color = MaterialTheme.colorScheme.primary, focusedPlaceholderColor: Color = MaterialTheme.colorScheme.primary,
        unfocusedPlaceholderColor: Color = MaterialTheme.colorScheme.secondary, labelColor: Color = MaterialTheme.colorScheme.secondary,
        keyboardOptions: androidx.compose.foundation.text.KeyboardOptions = androidx.compose.foundation.text.KeyboardOptions(keyboardType = androidx.compose.ui.text.input.KeyboardType.Text),
        modifier: Modifier,
    ) = app.chat.renderAppBar(
        title, onBack, showBack, isDark, avatarId, readOnly, radius, label, focusedBorderColor, unfocusedBorderColor,
        cursorColor, focusedPlaceholderColor, unfocusedPlaceholderColor, labelColor, keyboardOptions, modifier
    )
}
