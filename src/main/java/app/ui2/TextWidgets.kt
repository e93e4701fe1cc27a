package app.ui2

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import java.util.Locale

/*
 * The text and text-field composables behind AppComponents.styledText, textField and textBlock, and
 * the colour-name lookup behind AppUtils.colorByName and mapColorName.
 */

/** A colour name in the form the project files use: lower case, words joined by '-' ("onPrimary" -> "on-primary"). */
internal fun colorNameOf(name: String): String =
    name.trim().replace(Regex("([a-z0-9])([A-Z])"), "$1-$2").replace('_', '-').replace(' ', '-').lowercase(Locale.ROOT)

/**
 * The colour a project names: a colour role of the app's theme ("primary", "on-primary", "surface",
 * ...), a plain colour name ("red", "white", ...) or a hex value ("#RRGGBB", "#AARRGGBB"); anything
 * else gives [fallback].
 */
@Composable
internal fun themeColorOf(name: String, fallback: Color): Color {
    val scheme = MaterialTheme.colorScheme
    val key = colorNameOf(name)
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
        "background" -> scheme.background
        "on-background" -> scheme.onBackground
        "surface" -> scheme.surface
        "on-surface" -> scheme.onSurface
        "surface-variant" -> scheme.surfaceVariant
        "on-surface-variant" -> scheme.onSurfaceVariant
        "error" -> scheme.error
        "on-error" -> scheme.onError
        "outline" -> scheme.outline
        "red" -> Color.Red
        "green" -> Color.Green
        "blue" -> Color.Blue
        "yellow" -> Color.Yellow
        "cyan" -> Color.Cyan
        "magenta" -> Color.Magenta
        "white" -> Color.White
        "black" -> Color.Black
        "gray", "grey" -> Color.Gray
        "transparent" -> Color.Transparent
        else -> hexColorOf(key) ?: fallback
    }
}

private fun hexColorOf(key: String): Color? {
    if (!key.startsWith("#")) return null
    val digits = key.substring(1)
    val value = digits.toLongOrNull(16) ?: return null
    return when (digits.length) {
        6 -> Color(0xFF000000L or value)
        8 -> Color(value)
        else -> null
    }
}

/** A font weight by the name the project files use ("bold", "Normal", "light", ...); null or an unknown name gives null. */
internal fun fontWeightOf(name: String?): FontWeight? = when (name?.trim()?.lowercase(Locale.ROOT)) {
    "thin" -> FontWeight.Thin
    "light" -> FontWeight.Light
    "normal", "regular" -> FontWeight.Normal
    "medium" -> FontWeight.Medium
    "semibold", "semi-bold" -> FontWeight.SemiBold
    "bold" -> FontWeight.Bold
    "extrabold", "extra-bold" -> FontWeight.ExtraBold
    "black" -> FontWeight.Black
    else -> null
}

/** Text alignment by the app's code: -1 centres, 1 aligns to the end, anything else to the start. */
internal fun textAlignOf(code: Int): TextAlign = when (code) {
    -1 -> TextAlign.Center
    1 -> TextAlign.End
    else -> TextAlign.Start
}

private fun spOf(size: Int): TextUnit = if (size > 0) size.sp else TextUnit.Unspecified

/**
 * One text in the app's style: [fontSize] and [lineHeight] in sp (0 keeps the theme's), [fontWeight]
 * by name, [textAlign] by the app's code, at most [maxLines] lines (0 for no limit).
 */
@Composable
internal fun StyledTextImpl(
    text: String,
    color: Color,
    fontSize: Int,
    fontWeight: String?,
    textAlign: Int,
    modifier: Modifier?,
    maxLines: Int,
    lineHeight: Int,
) {
    Text(
        text = text,
        modifier = modifier ?: Modifier,
        color = color,
        fontSize = spOf(fontSize),
        fontWeight = fontWeightOf(fontWeight),
        textAlign = textAlignOf(textAlign),
        lineHeight = spOf(lineHeight),
        maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
    )
}

/**
 * The app's text field: a material3 TextField whose colours, when given, replace the theme's.
 * [maxLength] above 0 refuses longer input; [isPassword] hides the characters.
 */
@Composable
internal fun AppTextFieldImpl(
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    isPassword: Boolean,
    maxLength: Int,
    textColor: Color,
    containerColor: Color,
    cursorColor: Color,
    focusedIndicatorColor: Color,
    unfocusedIndicatorColor: Color,
    placeholderColor: Color,
    labelColor: Color,
    textAlign: Int,
    label: String?,
    placeholder: String?,
    keyboardOptions: KeyboardOptions,
    modifier: Modifier,
) {
    val colors = TextFieldDefaults.colors().copy(
        focusedTextColor = textColor,
        unfocusedTextColor = textColor,
        focusedContainerColor = containerColor,
        unfocusedContainerColor = containerColor,
        cursorColor = cursorColor,
        focusedIndicatorColor = focusedIndicatorColor,
        unfocusedIndicatorColor = unfocusedIndicatorColor,
        focusedPlaceholderColor = placeholderColor,
        unfocusedPlaceholderColor = placeholderColor,
        focusedLabelColor = labelColor,
        unfocusedLabelColor = labelColor,
    )
    val lines = if (singleLine) 1 else if (maxLines > 0) maxLines else Int.MAX_VALUE
    TextField(
        value = value,
        onValueChange = { if (maxLength <= 0 || it.length <= maxLength) onValueChange(it) },
        modifier = modifier,
        enabled = enabled,
        textStyle = LocalTextStyle.current.copy(textAlign = textAlignOf(textAlign)),
        label = if (label.isNullOrEmpty()) null else { { Text(label) } },
        placeholder = if (placeholder.isNullOrEmpty()) null else { { Text(placeholder) } },
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        maxLines = lines,
        minLines = minLines.coerceIn(1, lines),
        colors = colors,
    )
}
