@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

// What SupportScreenContent (and RejectListLambda, which draws it) call under the names their
// compiled bodies use: the composables take the caller's composer, change flags and default mask.

/** The measure policy of a column with [arrangement] and [alignment], with the caller's composer ([ComposerCalls.columnMeasurePolicy]). */
fun columnMeasurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
    ComposerCalls.columnMeasurePolicy(arrangement, alignment, composer, changed)

/** The composable lambda [block] remembered under [key], with the caller's composer ([ComposerCalls.rememberComposableLambda]). */
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambda =
    ComposerCalls.rememberComposableLambda(key, tracked, block, composer)

/** A kind of [SupportScreenContent] drawn from a composable ([scope]: the caller's layout scope). */
@Composable
operator fun SupportScreenContent.invoke(scope: Any?) {
    invoke(scope, currentComposer, 0)
}

/** The new command [name] with its [arguments] and inner [commands] (kind 19's add). */
@Suppress("UNCHECKED_CAST")
fun Command(name: String, arguments: List<*>, commands: List<*>): Command =
    Command(name, arguments as List<String>, commands as List<Command>)

private val inputFieldBody: @Composable (String, (String) -> Unit, Int, Int, String?, KeyboardOptions, String?, Modifier) -> Unit =
    { value, onValueChange, flags, maxLength, label, keyboardOptions, placeholder, modifier ->
        val singleLine = flags and 1 != 0
        AppComponents.textBlock(
            value, onValueChange, enabled = flags and 4 == 0, isPassword = flags and 2 != 0, maxLength = maxLength, singleLine = singleLine,
            minLines = if (singleLine) 0 else 3, label = label, keyboardOptions = keyboardOptions, placeholder = placeholder, modifier = modifier,
        )
    }

/**
 * The app's labelled text field ([AppComponents.textBlock]) with the caller's composer: [value]
 * edited through [onValueChange], on one line unless [singleLine] is given false (bit 2 of
 * [defaults] keeps one line: the ticket's text and a reply take several), characters hidden when
 * [isPassword], at most [maxLength] characters (0: no limit), not editable when [readOnly]. Bit 16
 * of [defaults] keeps the text keyboard, bit 18 no modifier. The colours and line counts that the
 * callers leave at their defaults (bits 6 to 14) are the theme's.
 */
fun InputField(
    value: String,
    onValueChange: (String) -> Unit,
    singleLine: Boolean,
    isPassword: Boolean,
    maxLength: Int,
    readOnly: Boolean,
    maxLines: Int,
    minLines: Int,
    textColor: Long,
    containerColor: Long,
    cursorColor: Long,
    focusedIndicatorColor: Long,
    unfocusedIndicatorColor: Long,
    placeholderColor: Long,
    labelColor: Long,
    label: String?,
    keyboardOptions: KeyboardOptions?,
    placeholder: String?,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    (inputFieldBody as Any as ComposableLambda).invoke(
        value, onValueChange,
        // 1: one line, 2: a password, 4: not editable
        (if (defaults and 4 != 0 || singleLine) 1 else 0) or (if (defaults and 8 == 0 && isPassword) 2 else 0) or
            (if (defaults and 32 == 0 && readOnly) 4 else 0),
        if (defaults and 16 != 0) 0 else maxLength,
        label,
        if (defaults and 65536 != 0 || keyboardOptions == null) KeyboardOptions.Default else keyboardOptions,
        if (defaults and 131072 != 0) null else placeholder,
        if (defaults and 262144 != 0 || modifier == null) Modifier else modifier,
        composer, changed and 1,
    )
}

/**
 * The PIN field of kind 6: [value] hidden as it is typed into [onValueChange], on one line, under
 * [label], with the caller's composer ([InputField] with the password flag).
 */
fun SecureInputField(
    value: String,
    onValueChange: (String) -> Unit,
    readOnly: Boolean,
    multiLine: Boolean,
    maxLength: Int,
    maxLines: Int,
    textColor: Long,
    containerColor: Long,
    cursorColor: Long,
    focusedIndicatorColor: Long,
    unfocusedIndicatorColor: Long,
    placeholderColor: Long,
    labelColor: Long,
    minLines: Int,
    label: String?,
    keyboardOptions: KeyboardOptions?,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) = InputField(
    value, onValueChange, true, true, 0, false, 0, 0, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
    label, keyboardOptions, null, modifier, composer, changed, changed1, 0,
)

private val actionButtonBody: @Composable (String, () -> Unit, () -> Unit) -> Unit = { icon, onClick, onLongClick ->
    @OptIn(ExperimentalFoundationApi::class)
    Box(
        Modifier.padding(4.dp).size(56.dp).clip(RoundedCornerShape(16.dp)).background(MaterialTheme.colorScheme.primary)
            .combinedClickable(onLongClick = onLongClick, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) { AppComponents.specIconOf(icon, 24) }
}

/**
 * A floating action button with the caller's composer: the icon of [icon] (a `bi bi-<name>[:<colour>]`
 * spec) on the theme's primary colour; a tap runs [onClick], a long press [onLongClick]. The
 * arguments after them (sizes and colours) are left at their defaults by every caller (bits 3 to
 * 10 of [defaults]).
 */
fun ActionButton(
    icon: String,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier?,
    size: Int,
    iconSize: Int,
    elevation: Int,
    padding: Int,
    shape: Int,
    color: Int,
    description: String?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    (actionButtonBody as Any as ComposableLambda).invoke(icon, onClick, onLongClick, composer, changed and 1)
}

private val appIconBody: @Composable (String, Int) -> Unit = { spec, size -> AppComponents.specIconOf(spec, size) }

/** The icon of [spec] (a `bi bi-<name>[:<colour>]` spec), [size] dp, with the caller's composer. */
fun AppIcon(size: Int, changed: Int, composer: Composer, spec: String) {
    (appIconBody as Any as ComposableLambda).invoke(spec, size, composer, changed and 1)
}

/** material3's Text with the caller's composer ([helpers.MaterialCalls.text]: a packed [color] and [fontSize], 0 the theme's). */
fun Text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: androidx.compose.ui.text.font.FontStyle?,
    fontWeight: androidx.compose.ui.text.font.FontWeight?, fontFamily: androidx.compose.ui.text.font.FontFamily?, letterSpacing: Long,
    textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: androidx.compose.ui.text.style.TextAlign?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = helpers.MaterialCalls.text(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
    overflow, softWrap, maxLines, minLines, onTextLayout, composer, changed, changed1, defaults,
)

/** A text in the app's style in [color] with the caller's composer ([AppComponents.styledText]). */
fun StyledText(
    text: String, color: androidx.compose.ui.graphics.Color, fontSize: Int, fontWeight: String?, textAlign: Int, modifier: Modifier?, maxLines: Int, lineHeight: Int,
    composer: Composer, changed: Int, defaults: Int,
) = AppComponents.styledText(text, color.value.toLong(), fontSize, fontWeight, textAlign, modifier, maxLines, lineHeight, composer, changed, defaults)

/** A gap of [size] dp with the caller's composer ([AppComponents.Spacing]; bit 0 of [defaults] keeps 20 dp). */
fun Spacing(size: Int, changed: Int, composer: Composer, defaults: Int) = AppComponents.Spacing(size, changed, composer, defaults)

/** A row of the support options (kind 21): its icon, [label] and a tap's [onClick] ([AppComponents.actionButton]). */
fun ActionItem(icon: String, label: String, color: Long, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
    AppComponents.actionButton(icon, label, color, onClick, composer, changed, defaults)

/** The app's font for its language. */
fun appFontFamily() = AppUtils.fontFamily()

/** The saved setting [key] ("pin", "destroyPin": the PIN digests), "" when none is saved. */
fun loadSetting(key: String): String = AppComponents.loadSetting(key)

/** The uploaded file's name that [value] (an upload's name or address) ends in. */
fun decodeTokenPart(value: String): String = AppUtils.decodeTokenPart(value)

/** The colour name that [value] (a project's colour: a theme role, a plain name or a hex value) gives. */
fun parseColor(value: String): String = AppUtils.mapColorName(value)

/** The colour [name] names, with the caller's composer ([StringResources.resolveColor]; bit 1 of [defaults]: unspecified when unknown). */
fun resolveColor(name: String?, default: Long, composer: Composer, defaults: Int): androidx.compose.ui.graphics.Color =
    androidx.compose.ui.graphics.Color(StringResources.resolveColor(name, default, composer, defaults).toULong())

/**
 * The rows of the account menu (kind 3): [kind] 10 my key ("key"), 11 the name ("nick"), 12 the
 * user name ("set"), 13 the keys' reset ("reset"), 14 the PIN ("pin") into [state], the routes the
 * studio's menu opens.
 */
class KeyMenuActions(@JvmField val state: MutableState<Any?>, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = when (kind) {
            10 -> "key"
            11 -> "nick"
            12 -> "set"
            13 -> "reset"
            else -> "pin"
        }
    }
}
