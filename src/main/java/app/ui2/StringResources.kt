package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import java.util.Locale

/**
 * The app's texts, colours and JSON helpers as its screens call them (`StringResources.localize(..)`
 * from Kotlin, static calls from Java). Each member is written from its callers; where AppUtils
 * already does the work, the member calls it.
 */
object StringResources {

    // The restart lambda app/ui2/ActionHandler calls this.

    /** [label] as an underlined link in the theme's primary colour; a tap runs [action] (opens the terms). */
    @JvmStatic
    @Composable
    fun termsLink(label: String, action: () -> Unit) {
        Text(
            resolveText(label),
            Modifier.clickable(onClick = action).padding(vertical = 8.dp),
            color = MaterialTheme.colorScheme.primary,
            textDecoration = TextDecoration.Underline
        )
    }

    /** The text of an `@key` in the app's language, as AppUtils.resolveText gives it. */
    @JvmStatic
    fun string(key: String): String = resolveText(key)

    /**
     * The colour a project names: a colour-scheme role in the project's spelling ("primary",
     * "on-primary", "secondary", "surface", "primary-container", ...) or a hex colour ("#RRGGBB",
     * "#AARRGGBB"); any other name gives [default].
     */
    @JvmStatic
    @JvmName("colorByName")
    @Composable
    fun colorByName(name: String, default: Color): Color = schemeColor(MaterialTheme.colorScheme, name) ?: default

    /** The colour [name] names, else the scheme's text colour on a surface. */
    @JvmStatic
    @JvmName("colorByName")
    @Composable
    fun colorByName(name: String): Color = colorByName(name, MaterialTheme.colorScheme.onSurface)

    /** The colour name for text drawn on a [background] of that name: "primary" gives "on-primary", and back. */
    @JvmStatic
    fun textColorKey(background: String): String =
        if (background.startsWith("on-")) background.removePrefix("on-") else "on-$background"

    private fun schemeColor(scheme: ColorScheme, name: String): Color? {
        val key = name.trim().lowercase(Locale.ROOT)
        if (key.startsWith("#")) {
            val hex = key.substring(1)
            val argb = hex.toLongOrNull(16) ?: return null
            return when (hex.length) {
                6 -> Color(0xFF000000L or argb)
                8 -> Color(argb)
                else -> null
            }
        }
        return when (key) {
            "primary" -> scheme.primary
            "on-primary" -> scheme.onPrimary
            "primary-container" -> scheme.primaryContainer
            "on-primary-container" -> scheme.onPrimaryContainer
            "secondary" -> scheme.secondary
            "on-secondary" -> scheme.onSecondary
            "secondary-container" -> scheme.secondaryContainer
            "on-secondary-container" -> scheme.onSecondaryContainer
            "tertiary" -> scheme.tertiary
            "on-tertiary" -> scheme.onTertiary
            "tertiary-container" -> scheme.tertiaryContainer
            "on-tertiary-container" -> scheme.onTertiaryContainer
            "background" -> scheme.background
            "on-background" -> scheme.onBackground
            "surface" -> scheme.surface
            "on-surface" -> scheme.onSurface
            "surface-variant" -> scheme.surfaceVariant
            "on-surface-variant" -> scheme.onSurfaceVariant
            "error" -> scheme.error
            "on-error" -> scheme.onError
            "outline" -> scheme.outline
            "white" -> Color.White
            "black" -> Color.Black
            "transparent" -> Color.Transparent
            else -> null
        }
    }

    /** The app's JSON format, the same one as AppUtils.json. */
    @JvmField
    val json: kotlinx.serialization.json.Json = app.ui2.json

    /** Keeps whether the user accepted the terms of this app, in the prefs ("<package>:terms", "1" or "0"). */
    @JvmStatic
    fun setTermsState(accepted: Boolean) = PrefsStore.setPref(AppState.getPackageName() + ":terms", if (accepted) "1" else "0")
}
