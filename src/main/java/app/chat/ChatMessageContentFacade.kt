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
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import app.ui2.AppState
import app.ui2.PrefsStore
import coil.compose.AsyncImage
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.remember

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
        // The first-commit avatar of ChatMessageContent.kt draws it.
        app.chat.renderAvatar(name, size, show, publicText, url, force, onClick)
    }

    /** The colours an account without a saved one gets one of. */
    private val avatarColors = listOf(
        Color(0xFF50A8EB), Color(0xFF66CDAA), Color(0xFF4CAF50), Color(0xFF9575CD), Color(0xFFE57373),
        Color(0xFFFFB74D), Color(0xFFBA68C8), Color(0xFF4DD0E1), Color(0xFF90A4AE), Color(0xFFFF8A65),
    )

    // The studio's main menu draws the user's avatar with this.

    /**
     * A round avatar [size] dp across for [name]: the image saved for the key [publicText] (the
     * pref "profile-image:<key>", else "<key>:profile") or else the initials of the name's first two
     * words, on the colour kept for that key (the pref "profile:<key>"; a colour is picked and kept
     * the first time). [show] rings it in the primary colour; a tap runs [onClick] ([force] is
     * passed through for callers that let the tap change the image).
     */
    @JvmStatic
    @Composable
    fun renderAvatar(name: String, size: Int, show: Boolean, publicText: String, force: Boolean, onClick: () -> Unit) {
        val initials = name.split(" ").take(2).mapNotNull { it.firstOrNull()?.uppercase() }.joinToString("")
        val image = PrefsStore.getPref("profile-image:$publicText").ifEmpty { PrefsStore.getPref("$publicText:profile") }
        val saved = PrefsStore.getPref("profile:$publicText").toIntOrNull()
        val color = if (saved != null && saved != -1) Color(saved) else remember(publicText) {
            val picked = avatarColors.random()
            PrefsStore.setPref("profile:$publicText", picked.toArgb().toString())
            picked
        }
        var modifier = Modifier.size(size.dp).clip(CircleShape).clickable(onClick = onClick)
        if (show) modifier = modifier.border(2.dp, MaterialTheme.colorScheme.primary, CircleShape)
        Box(modifier.background(color), contentAlignment = Alignment.Center) {
            if (image.isNotEmpty()) {
                coil.compose.AsyncImage(model = image, contentDescription = name, modifier = Modifier.size(size.dp), contentScale = ContentScale.Crop)
            } else {
                Text(initials, color = Color.White, fontSize = (size / 3).sp)
            }
        }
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
