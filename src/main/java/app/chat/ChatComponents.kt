package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.AppComponents
import app.ui2.AppUtils
import coil.compose.AsyncImage

/**
 * The encrypted chat's widgets that its contact screens share (app.chat.FormSection variant 0,
 * SecretChatUtils): a contact's round picture, the rows of its details and the space under them.
 * The members taking `composer, changed, defaults` serve the decompiled lambdas.
 */
object ChatComponents {
    /**
     * A contact's round picture, [size] dp (renderAvatar of
     * ChatMessageContent.kt draws it: the picture saved for [key], else [image], else the initials
     * of [name], on the colour kept for the key); a tap runs [onClick], or with [clickable] opens
     * the picture picker.
     */
    @JvmStatic
    @Composable
    fun Avatar(name: String, size: Int, small: Boolean, key: String, image: String, clickable: Boolean, onClick: () -> Any?) =
        renderAvatar(name, size, small, key, image, clickable) { onClick() }

    private val avatarBody: @Composable (String, Int, Boolean, String, String, Boolean, () -> Unit) -> Unit =
        { name, size, small, key, image, clickable, onClick -> Avatar(name, size, small, key, image, clickable, onClick) }

    /** [Avatar] with the caller's composer. */
    @JvmStatic
    fun avatar(
        name: String, size: Int, small: Boolean, key: String, image: String, clickable: Boolean, onClick: () -> Unit,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        (avatarBody as Any as ComposableLambda).invoke(name, size, small, key, image, clickable, onClick, composer, changed and 1)
    }

    /**
     * A row of a contact's details: the icon of [icon] before [label] in [color] (packed; bit 2 of
     * [defaults] keeps the theme's text colour); a tap runs [onClick]. [lang] "en" marks a label
     * that is not translated (a username, a key), which the row shows as it is.
     */
    @JvmStatic
    fun actionRow(icon: String, label: String, color: Long, lang: String?, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
        AppComponents.menuItem(icon, label, color, onClick, composer, changed, defaults and 4)
    }

    /** [actionRow] under the name the group's action menu (app/ui2/ScreenSectionContent) calls it by. */
    @JvmStatic
    fun menuItem(icon: String, label: String, color: Long, lang: String?, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        actionRow(icon, label, color, lang, onClick, composer, changed, defaults)

    /** The space under a contact screen's last row, [size] dp (40 unless given; renderSpacer). */
    @JvmStatic
    @Composable
    fun BottomSpacer(size: Int = 40) = renderSpacer(size)

    private val footerBody: @Composable (Int) -> Unit = { size -> BottomSpacer(size) }

    /** [footer] under the name the group's action menu (app/ui2/ScreenSectionContent) calls it by. */
    @JvmStatic
    fun bottomSpace(size: Int, changed: Int, composer: Composer, defaults: Int) = footer(size, changed, composer, defaults)

    /** [BottomSpacer] with the caller's composer; bit 0 of [defaults] keeps the 40 dp. */
    @JvmStatic
    fun footer(size: Int, changed: Int, composer: Composer, defaults: Int) {
        (footerBody as Any as ComposableLambda).invoke(if (defaults and 1 != 0) 40 else size, composer, changed and 1)
    }

    // SecretChatUtils.FriendList shows this while the chat list is empty.

    /** The empty chat list: its icon and "@nof" (renderEmptyState). */
    @JvmStatic
    @Composable
    fun EmptyList() = renderEmptyState()

    // The chat's top bar (PatchCheckContent) draws the verified badge with this.

    /** The icon of [spec] (`bi bi-<name>:<colour>`) as the chat draws its icons (renderSvgIcon), in the colour it names. */
    @JvmStatic
    @Composable
    fun MainIcon(spec: String) = renderSvgIcon(spec, AppUtils.colorByName(spec.substringAfter(':', ""), MaterialTheme.colorScheme.secondary))

}
