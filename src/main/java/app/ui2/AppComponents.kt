package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import ui.applin.core.application
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.combinedClickable
import androidx.compose.material3.PlainTooltip
import androidx.compose.foundation.background
import androidx.compose.material.icons.filled.MoreVert

/**
 * The app's shared composables and small prefs helpers, as its screens call them
 * (`AppComponents.settingField(..)` from Kotlin, static calls from Java). Each member is written
 * from its callers.
 */
object AppComponents {

    /**
     * Goes to the studio route [route] ("orders", "tickets", "online-support"): the route the
     * studio's title follows (AppState.hint, read by AppScreens.updateTitleForRoute) becomes it.
     * The start-up tasks (app.flow.StartupTask 2, 3, 5) call it with an empty [argument].
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun navigate(route: String, argument: String) {
        AppState.hint.value = route
        app.studio.AppScreens.updateTitleForRoute()
    }

    // The setup steps (app/ui2/SetupStepLambda) and the screen sections (ScreenSectionContent) call
    // these with their composer.

    /** The screens' wide action button ([ActionButton], as [button] of app/ui2/ScreenContentSupport.kt). */
    @JvmStatic
    fun primaryButton(background: Long, text: String, font: Int, color: Int, contentColor: Long, width: Int, height: Int, on: () -> Unit,
                      composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        ComposerCalls.actionButton(background, text, font, color, contentColor, width, height, on, composer, changed, defaults)

    /** The labelled text field (the 23-argument [textField], textBlock's parameters); no keyboard options means the default ones. */
    @JvmStatic
    fun labeledInputField(
        value: String, onValueChange: (String) -> Unit, enabled: Boolean, isPassword: Boolean, maxLength: Int, singleLine: Boolean, maxLines: Int, minLines: Int,
        textColor: Long, containerColor: Long, cursorColor: Long, focusedIndicatorColor: Long, unfocusedIndicatorColor: Long, placeholderColor: Long, labelColor: Long,
        label: String?, keyboardOptions: androidx.compose.foundation.text.KeyboardOptions?, placeholder: String?, modifier: Modifier,
        composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int,
    ) = textField(value, onValueChange, enabled, isPassword, maxLength, singleLine, maxLines, minLines, textColor, containerColor, cursorColor,
        focusedIndicatorColor, unfocusedIndicatorColor, placeholderColor, labelColor, label, keyboardOptions ?: androidx.compose.foundation.text.KeyboardOptions.Default,
        placeholder, modifier, composer, changed, changed1, defaults)

    private val inputFieldBody: @Composable (String, (String) -> Unit, Boolean, Boolean, Int, Int, Color, Color, Color, Color, Color, Color, Color, Int, String,
                                             androidx.compose.foundation.text.KeyboardOptions, Modifier) -> Unit =
        { value, onValueChange, enabled, singleLine, maxLines, minLines, c1, c2, c3, c4, c5, c6, c7, textAlign, placeholder, keyboardOptions, modifier ->
            textField(value, onValueChange, enabled, singleLine, maxLines, minLines, c1, c2, c3, c4, c5, c6, c7, textAlign, placeholder, keyboardOptions, modifier)
        }

    /**
     * [textField] with the caller's composer: a packed colour of 0, a null [placeholder] or
     * [keyboardOptions] keep the theme's or the default; bit 2 of [defaults] keeps it enabled.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun inputField(
        value: String?, onValueChange: (String) -> Unit, enabled: Boolean, singleLine: Boolean, maxLines: Int, minLines: Int,
        textColor: Long, containerColor: Long, cursorColor: Long, focusedIndicatorColor: Long, unfocusedIndicatorColor: Long, placeholderColor: Long, labelColor: Long,
        textAlign: Int, placeholder: String?, keyboardOptions: androidx.compose.foundation.text.KeyboardOptions?, modifier: Modifier,
        composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        fun color(packed: Long) = if (packed == 0L) Color.Unspecified else Color(packed.toULong())
        (inputFieldBody as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(
            value.orEmpty(), onValueChange, if (defaults and 4 != 0) true else enabled, singleLine, maxLines, minLines,
            color(textColor), color(containerColor), color(cursorColor), color(focusedIndicatorColor), color(unfocusedIndicatorColor), color(placeholderColor), color(labelColor),
            textAlign, placeholder.orEmpty(), keyboardOptions ?: androidx.compose.foundation.text.KeyboardOptions.Default, modifier, composer, 0, 0,
        )
    }

    private val iconFabBody: @Composable (String, () -> Unit) -> Unit = { spec, onClick ->
        androidx.compose.material3.FloatingActionButton(onClick) { specIconOf(spec, 24) }
    }

    /** A floating action button showing the icon of [spec] that runs [onClick]; the long press and the rest as the library's. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun iconFab(spec: String, onClick: () -> Unit, onLongClick: () -> Unit, modifier: Modifier?, a: Int, b: Int, c: Int, d: Int, e: Int, f: Int, g: Any?,
                composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        (iconFabBody as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(spec, onClick, composer, 0)
    }

    /** The label of the PIN settings' button (SetupStepLambda kind 3): no file tells what it reads. */
    @JvmField
    val pinButtonContent: androidx.compose.runtime.internal.ComposableLambda =
        androidx.compose.runtime.internal.composableLambdaInstance(-43, false) { _: Any?, _: Any?, _: Any? -> throw IllegalStateException("pinButtonContent") }

    /** An option of the report form (SetupStepLambda kind 0: [icon], the option's [value]): no file tells how it is drawn. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun RemoveWidget(selected: String, text: String, onSelect: () -> Unit, icon: String, value: String, composer: androidx.compose.runtime.Composer): Unit =
        throw IllegalStateException("RemoveWidget $value")

    // Restart lambdas of app/ui2 (ActionHandler, ActionLambda, ComposeCallFunction,
    // ComposeStatusText, ComposeLabelAction, ComposeTextRow, DialogContent) call these.

    /** A full-width card holding [label]; a tap runs [action]. */
    @JvmStatic
    @Composable
    fun ActionTile(label: String, action: () -> Unit) {
        Card(onClick = action, modifier = Modifier.fillMaxWidth()) {
            Text(resolveText(label), Modifier.padding(16.dp))
        }
    }

    /** A full-width filled button labelled [label] that runs [action]. */
    @JvmStatic
    @Composable
    fun ActionButton(label: String, action: () -> Unit) {
        Button(onClick = action, modifier = Modifier.fillMaxWidth()) { Text(resolveText(label)) }
    }

    /** [label] as a text in the theme's primary colour; a tap runs [action]. */
    @JvmStatic
    @Composable
    fun ActionLabel(label: String, action: () -> Unit) {
        Text(resolveText(label), Modifier.clickable(onClick = action).padding(8.dp), color = MaterialTheme.colorScheme.primary)
    }

    /** A full-width row with [label] and a forward arrow; a tap anywhere on it runs [action]. */
    @JvmStatic
    @Composable
    fun ActionRow(label: String, action: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().clickable(onClick = action).padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(resolveText(label), Modifier.weight(1f))
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
        }
    }

    /**
     * A card with the icon of [iconPath] (a `bi bi-<name>[:<colour>]` spec), [label] over
     * [description] and [content] below them. A tap on the card runs [actionOne]; when [canDismiss]
     * a close button at its end runs [actionTwo].
     * [content] returns `Any?` so that Java restart lambdas can hand over a ComposableLambda,
     * whose invoke returns Object.
     */
    @JvmStatic
    @Composable
    fun actionPanel(
        iconPath: String,
        label: String,
        description: String,
        actionOne: () -> Unit,
        actionTwo: () -> Unit,
        canDismiss: Boolean = true,
        content: @Composable () -> Any? = {}
    ) {
        Card(Modifier.fillMaxWidth().clickable(onClick = actionOne)) {
            Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                if (iconPath.isNotEmpty()) specIcon(iconPath, 32)
                Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(resolveText(label), fontWeight = FontWeight.Bold)
                    if (description.isNotEmpty()) Text(resolveText(description), style = MaterialTheme.typography.bodySmall)
                    content()
                }
                if (canDismiss) {
                    IconButton(onClick = actionTwo) { Icon(Icons.Filled.Close, contentDescription = resolveText("@close")) }
                }
            }
        }
    }

    /**
     * The screens' wide action button (Java callers know it as `composeCall`): [text] on a button
     * filled with [background] (the theme's primary colour when unspecified) in [contentColor].
     * [font] and [color] are the space around the button in dp, at its sides and above and below it:
     * the logo designer's button, which sits outside the padded column, passes 32 for both to line up
     * with it. [width] and [height] fix its size in dp when above 0; otherwise it fills the width.
     */
    @JvmStatic
    @JvmName("composeCall")
    @Composable
    fun ActionButton(
        background: Color = Color.Unspecified,
        text: String,
        font: Int,
        color: Int,
        contentColor: Color = Color.Unspecified,
        width: Int = 0,
        height: Int = 0,
        on: () -> Unit
    ) {
        val container = background.takeOrElse { MaterialTheme.colorScheme.primary }
        val onContainer = contentColor.takeOrElse { MaterialTheme.colorScheme.onPrimary }
        var modifier = Modifier.padding(horizontal = font.dp, vertical = color.dp)
        modifier = if (width > 0) modifier.width(width.dp) else modifier.fillMaxWidth()
        if (height > 0) modifier = modifier.height(height.dp)
        Button(
            onClick = on,
            modifier = modifier,
            colors = ButtonDefaults.buttonColors(containerColor = container, contentColor = onContainer)
        ) { Text(resolveText(text)) }
    }

    /**
     * [text] as a status line: [color] is an ARGB colour (0 keeps the theme's), [fontSize] and
     * [lineHeight] are in sp (0 keeps the theme's), [align] is 0 start, 1 centre, 2 end, and
     * [maxLines] above 0 cuts the text there with an ellipsis. The pager's "current / total" line
     * and the timed status texts use it.
     */
    @JvmStatic
    @Composable
    fun renderStatusText(
        text: String,
        color: Long = 0L,
        fontSize: Int = 0,
        fontWeight: FontWeight? = null,
        align: Int = 0,
        modifier: Modifier? = null,
        maxLines: Int = 0,
        lineHeight: Int = 0
    ) {
        Text(
            resolveText(text),
            modifier ?: Modifier,
            color = if (color == 0L) Color.Unspecified else Color(color.toInt()),
            fontSize = if (fontSize > 0) fontSize.sp else TextUnit.Unspecified,
            fontWeight = fontWeight,
            textAlign = when (align) { 1 -> TextAlign.Center; 2 -> TextAlign.End; else -> TextAlign.Start },
            lineHeight = if (lineHeight > 0) lineHeight.sp else TextUnit.Unspecified,
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
            overflow = if (maxLines > 0) TextOverflow.Ellipsis else TextOverflow.Clip
        )
    }

    /**
     * A snackbar with [text] and, when [label] isn't empty, an action button labelled [label]; the
     * button, or [timeout] milliseconds when above 0, runs [onDone].
     */
    @JvmStatic
    @Composable
    fun renderLabelAction(text: String, label: String, timeout: Long = 0L, onDone: () -> Unit) {
        if (timeout > 0L) {
            LaunchedEffect(text, timeout) {
                delay(timeout)
                onDone()
            }
        }
        Snackbar(
            Modifier.padding(8.dp),
            action = if (label.isEmpty()) null else ({ TextButton(onClick = onDone) { Text(resolveText(label)) } })
        ) { Text(resolveText(text)) }
    }

    /**
     * When [visible]: [title] and [caption] on one line, then [entries] one a line, with the entry
     * at [position] in bold and the primary colour; [left] and [top] are its start and top
     * margins in dp.
     */
    @JvmStatic
    @Composable
    fun renderTextRow(position: Int, visible: Boolean, title: String, caption: String, left: Int, top: Int, entries: List<*> = emptyList<Any?>()) {
        if (!visible) return
        Column(Modifier.fillMaxWidth().padding(start = left.dp, top = top.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(resolveText(title), Modifier.weight(1f), fontWeight = FontWeight.Bold)
                if (caption.isNotEmpty()) Text(resolveText(caption), style = MaterialTheme.typography.bodySmall)
            }
            entries.forEachIndexed { index, entry ->
                val chosen = index == position
                Text(
                    resolveText(entry.toString()),
                    fontWeight = if (chosen) FontWeight.Bold else null,
                    color = if (chosen) MaterialTheme.colorScheme.primary else Color.Unspecified
                )
            }
        }
    }

    /** A row with a radio button, on when [selected], and [title]; a tap on either runs [action]. */
    @JvmStatic
    @Composable
    fun selectableItem(title: String, selected: Boolean, action: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().selectable(selected = selected, onClick = action).padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RadioButton(selected = selected, onClick = action)
            Text(resolveText(title), Modifier.padding(start = 8.dp))
        }
    }

    /** The icon of a `bi bi-<name>[:<colour>]` spec, [size] dp square. */
    @Composable
    internal fun specIcon(spec: String, size: Int) {
        val name = spec.substringAfterLast("bi-").substringBefore(':').trim()
        val colour = spec.substringAfter(':', "")
        Icon(specVector(name), contentDescription = null, modifier = Modifier.size(size.dp), tint = specColor(colour))
    }

    /** The material icon nearest a bootstrap icon name. */
    private fun specVector(name: String): ImageVector = when (name.substringBefore('-').ifEmpty { name }.trimEnd { it.isDigit() }.ifEmpty { name }) {
        "plus" -> Icons.Filled.Add
        "pen", "pencil" -> Icons.Filled.Edit
        "trash", "archive", "file_minus" -> Icons.Filled.Delete
        "x" -> Icons.Filled.Close
        "check" -> Icons.Filled.Check
        "gear" -> Icons.Filled.Settings
        "search" -> Icons.Filled.Search
        "star" -> Icons.Filled.Star
        "house" -> Icons.Filled.Home
        "person" -> Icons.Filled.Person
        "envelope", "at" -> Icons.Filled.Email
        "telephone", "phone" -> Icons.Filled.Call
        "share" -> Icons.Filled.Share
        "lock", "key", "shield" -> Icons.Filled.Lock
        "heart" -> Icons.Filled.Favorite
        "exclamation" -> Icons.Filled.Warning
        "list" -> Icons.Filled.Menu
        "play" -> Icons.Filled.PlayArrow
        "cart", "bag" -> Icons.Filled.ShoppingCart
        "bell" -> Icons.Filled.Notifications
        "calendar" -> Icons.Filled.DateRange
        "geo" -> Icons.Filled.Place
        "arrow" -> Icons.Filled.Refresh
        "chevron" -> if (name.endsWith("down")) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp
        else -> Icons.Filled.Info
    }

    /** A theme colour by the name an icon spec gives it (AppUtils.colorByName); none keeps the content colour. */
    @Composable
    private fun specColor(name: String): Color = AppUtils.colorByName(name, LocalContentColor.current)

    /** A gap of [size] dp in a column or a row. */
    @JvmStatic
    @Composable
    fun spacer(size: Int = 20) {
        Spacer(Modifier.size(size.dp))
    }

    /**
     * A full-width button in [color] that shows [text] in [textColor], between the icons
     * [leadingIcon] and [trailingIcon] (drawable resource ids, 0 for none), and runs [onClick].
     */
    @JvmStatic
    @JvmName("button")
    @Composable
    fun button(
        color: Color = MaterialTheme.colorScheme.primary,
        text: String,
        leadingIcon: Int = 0,
        trailingIcon: Int = 0,
        textColor: Color = MaterialTheme.colorScheme.onPrimary,
        onClick: () -> Unit
    ) {
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            colors = ButtonDefaults.buttonColors(containerColor = color, contentColor = textColor)
        ) {
            if (leadingIcon != 0) {
                drawableIcon(leadingIcon, textColor)
                Spacer(Modifier.width(8.dp))
            }
            Text(text, color = textColor)
            if (trailingIcon != 0) {
                Spacer(Modifier.width(8.dp))
                drawableIcon(trailingIcon, textColor)
            }
        }
    }

    /** The drawable [id] of the app's resources, drawn 20 dp wide in [tint]. */
    @Composable
    private fun drawableIcon(id: Int, tint: Color) {
        val image = remember(id) {
            val drawable = application.getDrawable(id)!!
            val width = drawable.intrinsicWidth.coerceAtLeast(1)
            val height = drawable.intrinsicHeight.coerceAtLeast(1)
            val bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
            drawable.setBounds(0, 0, width, height)
            drawable.draw(android.graphics.Canvas(bitmap))
            val pixels = IntArray(width * height)
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
            // Skia's N32 order on this machine is B, G, R, A, byte by byte.
            val bytes = ByteArray(pixels.size * 4)
            pixels.forEachIndexed { i, p ->
                bytes[i * 4] = (p and 0xFF).toByte()
                bytes[i * 4 + 1] = (p shr 8 and 0xFF).toByte()
                bytes[i * 4 + 2] = (p shr 16 and 0xFF).toByte()
                bytes[i * 4 + 3] = (p ushr 24).toByte()
            }
            org.jetbrains.skia.Image.makeRaster(org.jetbrains.skia.ImageInfo.makeN32Premul(width, height), bytes, width * 4)
                .toComposeImageBitmap()
        }
        Icon(BitmapPainter(image), null, Modifier.size(20.dp), tint = tint)
    }

    // Text and text fields, as the app's Java lambdas (KeyedTextLambda, TextBlock, ScreenLauncher,
    // TextBlockLambda) call them.

    /**
     * A text in the app's style: [fontSize] and [lineHeight] in sp (0 keeps the theme's), [fontWeight]
     * by name ("bold", "normal", ...), [textAlign] -1 centred, 1 at the end, else at the start, and
     * at most [maxLines] lines (0 for no limit).
     */
    @JvmStatic
    @JvmName("styledText")
    @androidx.compose.runtime.Composable
    fun styledText(
        text: String,
        color: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Unspecified,
        fontSize: Int = 0,
        fontWeight: String? = null,
        textAlign: Int = 0,
        modifier: androidx.compose.ui.Modifier? = null,
        maxLines: Int = 0,
        lineHeight: Int = 0,
    ) = StyledTextImpl(text, color, fontSize, fontWeight, textAlign, modifier, maxLines, lineHeight)

    /**
     * The app's text field: [value] edited through [onValueChange], on one line when [singleLine],
     * else between [minLines] and [maxLines] lines (0 for no limit), with [placeholder] shown while
     * it is empty. Each colour that is given replaces the theme's; [textAlign] as for styledText.
     */
    @JvmStatic
    @JvmName("textField")
    @androidx.compose.runtime.Composable
    fun textField(
        value: String,
        onValueChange: (String) -> Unit,
        enabled: Boolean = true,
        singleLine: Boolean = false,
        maxLines: Int = 0,
        minLines: Int = 0,
        textColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Unspecified,
        containerColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Unspecified,
        cursorColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Unspecified,
        focusedIndicatorColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Unspecified,
        unfocusedIndicatorColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Unspecified,
        placeholderColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Unspecified,
        labelColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Unspecified,
        textAlign: Int = 0,
        placeholder: String = "",
        keyboardOptions: androidx.compose.foundation.text.KeyboardOptions = androidx.compose.foundation.text.KeyboardOptions.Default,
        modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    ) = AppTextFieldImpl(
        value, onValueChange, enabled, singleLine, maxLines, minLines, false, 0,
        textColor, containerColor, cursorColor, focusedIndicatorColor, unfocusedIndicatorColor, placeholderColor, labelColor,
        textAlign, null, placeholder, keyboardOptions, modifier,
    )

    /**
     * The app's labelled text field: [label] above the value, [placeholder] while it is empty,
     * characters hidden when [isPassword], input limited to [maxLength] characters (0 for no limit);
     * lines and colours as for textField.
     */
    @JvmStatic
    @JvmName("textBlock")
    @androidx.compose.runtime.Composable
    fun textBlock(
        value: String,
        onValueChange: (String) -> Unit,
        enabled: Boolean = true,
        isPassword: Boolean = false,
        maxLength: Int = 0,
        singleLine: Boolean = false,
        maxLines: Int = 0,
        minLines: Int = 0,
        textColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Unspecified,
        containerColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Unspecified,
        cursorColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Unspecified,
        focusedIndicatorColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Unspecified,
        unfocusedIndicatorColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Unspecified,
        placeholderColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Unspecified,
        labelColor: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Unspecified,
        label: String? = null,
        keyboardOptions: androidx.compose.foundation.text.KeyboardOptions = androidx.compose.foundation.text.KeyboardOptions.Default,
        placeholder: String? = null,
        modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    ) = AppTextFieldImpl(
        value, onValueChange, enabled, singleLine, maxLines, minLines, isPassword, maxLength,
        textColor, containerColor, cursorColor, focusedIndicatorColor, unfocusedIndicatorColor, placeholderColor, labelColor,
        0, label, placeholder, keyboardOptions, modifier,
    )

    // The element editor's row (r2a): EditorRowLambda calls EditorRow with its composer, the Java
    // restart lambda ScreenContent3 calls the composable ElementEditorRow with the same arguments.

    /**
     * One element of a page in the editor: its type and its text (or title), with [title] (the
     * element's path, "key/index") under them; a tap runs [onClick] (EditorRowLambda's opens the
     * element's edit panel), the two trailing buttons run [onAction] and [onSelect] (its setIt and
     * callAlert). [index] and [flags] are passed through by the callers and change nothing drawn.
     */
    @JvmStatic
    @Composable
    fun ElementEditorRow(
        index: Int,
        item: ElementItem,
        modifier: Modifier?,
        onClick: () -> Unit,
        title: String,
        flags: Int = 0,
        onAction: () -> Unit,
        onSelect: () -> Unit,
    ) {
        Row(
            (modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(Modifier.weight(1f)) {
                Text(item.type, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                val text = resolveText(item.text.ifEmpty { item.title })
                if (text.isNotEmpty()) Text(text, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(title, color = MaterialTheme.colorScheme.secondary, fontSize = 12.sp, maxLines = 1)
            }
            IconButton(onClick = onAction) { Icon(Icons.Filled.Check, contentDescription = null) }
            IconButton(onClick = onSelect) { Icon(Icons.Filled.Warning, contentDescription = null) }
        }
    }

    private val editorRowBody: @Composable (Int, ElementItem, Modifier?, () -> Unit, String, Int, () -> Unit, () -> Unit) -> Unit =
        { index, item, modifier, onClick, title, flags, onAction, onSelect ->
            ElementEditorRow(index, item, modifier, onClick, title, flags, onAction, onSelect)
        }

    /**
     * [ElementEditorRow] for a Kotlin caller that holds the composer itself (EditorRowLambda):
     * the row is composed through the runtime's lambda with that composer. Bit 5 of [defaults]
     * leaves [flags] at its default 0; of [changed] only the force bit is passed on.
     */
    @JvmStatic
    fun EditorRow(
        index: Int,
        item: ElementItem,
        modifier: Modifier?,
        onClick: () -> Unit,
        title: String,
        flags: Int,
        onAction: () -> Unit,
        onSelect: () -> Unit,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) {
        (editorRowBody as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(
            index, item, modifier, onClick, title, if (defaults and 32 != 0) 0 else flags, onAction, onSelect, composer, changed and 1
        )
    }

    // The studio's logo designer and wizard step rows (app/studio/LogoDesignContent, StepContent)
    // call these, under the facade's older name Widgets.

    /**
     * A label: [text] (an `@key` is shown in the app's language) in [color] (the theme's when
     * unspecified), with the size, weight, alignment and lines of [styledText].
     */
    @JvmStatic
    @JvmName("Label")
    @Composable
    fun Label(
        text: String,
        color: Color = Color.Unspecified,
        fontSize: Int = 0,
        fontWeight: String? = null,
        textAlign: Int = 0,
        modifier: Modifier? = null,
        maxLines: Int = 0,
        lineHeight: Int = 0,
    ) = StyledTextImpl(resolveText(text), color, fontSize, fontWeight, textAlign, modifier, maxLines, lineHeight)

    /** A gap of [size] dp between the entries of a column or a row, as [spacer] leaves it. */
    @JvmStatic
    @Composable
    fun Gap(size: Int = 20) = spacer(size)

    // The studio's release details page (app/studio/DetailsPage) calls these.

    /**
     * The heading of a collapsible section: the icon of [icon] (a `bi bi-<name>[:<colour>]` spec,
     * "" for none) and [title] in bold, in [color] (the content colour when unspecified); a tap on
     * the row runs [onClick], which shows or hides the section's rows.
     */
    @JvmStatic
    @JvmName("sectionHeader")
    @Composable
    fun sectionHeader(icon: String, title: String, color: Color = Color.Unspecified, onClick: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (icon.isNotEmpty()) {
                specIcon(icon, 20)
                Spacer(Modifier.width(8.dp))
            }
            Text(resolveText(title), Modifier.weight(1f), color = color, fontWeight = FontWeight.Bold)
        }
    }

    /**
     * One row of a details list: [label] at the start and [value] at the end, each in its own
     * modifier ([labelModifier], [valueModifier]) inside the row's [modifier].
     */
    @JvmStatic
    @Composable
    fun infoRow(label: String, value: String, modifier: Modifier = Modifier, labelModifier: Modifier = Modifier, valueModifier: Modifier = Modifier) {
        Row(modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(resolveText(label), labelModifier.weight(1f), color = MaterialTheme.colorScheme.secondary)
            Text(resolveText(value), valueModifier, textAlign = TextAlign.End)
        }
    }

    /**
     * A full-width button in [color] (the theme's primary when unspecified) with the icon of [icon]
     * (a `bi bi-<name>[:<colour>]` spec, "" for none) before [text]; a tap runs [onClick].
     */
    @JvmStatic
    @JvmName("actionButton")
    @Composable
    fun actionButton(icon: String = "", text: String, color: Color = Color.Unspecified, onClick: () -> Unit) =
        ActionButtonImpl(icon, text, color, Color.Unspecified, onClick)

    /** A full-width button in [color] that shows [text] in [textColor] (the colour that suits [color] when unspecified). */
    @JvmStatic
    @JvmName("actionButton")
    @Composable
    fun actionButton(color: Color, text: String, textColor: Color = Color.Unspecified, onClick: () -> Unit) =
        ActionButtonImpl("", text, color, textColor, onClick)

    @Composable
    private fun ActionButtonImpl(icon: String, text: String, color: Color, textColor: Color, onClick: () -> Unit) {
        val defaults = ButtonDefaults.buttonColors()
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                containerColor = color.takeOrElse { defaults.containerColor },
                contentColor = textColor.takeOrElse {
                    if (color != Color.Unspecified) androidx.compose.material3.contentColorFor(color).takeOrElse { defaults.contentColor } else defaults.contentColor
                }
            )
        ) {
            if (icon.isNotEmpty()) {
                specIcon(icon, 20)
                Spacer(Modifier.width(8.dp))
            }
            Text(resolveText(text))
        }
    }

    // The chips of the list editors (app/ui2/ListItemComposable2, through Chip) call this.

    /** The icon of a `bi bi-<name>[:<colour>]` spec, [size] dp square, as actionPanel draws it. */
    @JvmStatic
    @Composable
    fun specIconOf(spec: String, size: Int) = specIcon(spec, size)

    // The studio's menus, labels and the listing field editor (ActionButtonRow,
    // AppLinkContent, CardEditorContent). Overloads that take `composer, changed, defaults` serve
    // the studio's Kotlin lambdas, which call composables in their compiled form; they go through
    // ComposerCalls, where Java makes that call with the same flags.

    /**
     * A menu row: the icon of [icon] (a `bi bi-<name>[:<colour>]` spec) before [label] in [color]
     * (the theme's text colour when unspecified); a tap anywhere on the row runs [onClick].
     */
    @JvmStatic
    @JvmName("MenuItem")
    @Composable
    fun MenuItem(icon: String, label: String, color: Color = Color.Unspecified, onClick: () -> Any?) {
        Row(
            Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (icon.isNotEmpty()) specIcon(icon, 24)
            Text(resolveText(label), Modifier.weight(1f), color = color)
        }
    }

    /**
     * The same menu row as [MenuItem], as the studio's menus (ActionButtonRow, AppFileActions)
     * call it with their composer: [color] is a packed colour, and bit 2 of [defaults] keeps the
     * theme's text colour.
     */
    @JvmStatic
    fun IconMenuItem(icon: String, label: String, color: Long, action: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        ComposerCalls.menuItem(icon, label, color, action, composer, changed, defaults)

    /** [title] as a line of text in [titleColor] (the theme's text colour when unspecified). */
    @JvmStatic
    @JvmName("TextLabel")
    @Composable
    fun TextLabel(title: String, titleColor: Color = Color.Unspecified, modifier: Modifier = Modifier) {
        Text(resolveText(title), modifier, color = titleColor, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }

    /** The icon of a `bi bi-<name>[:<colour>]` spec, [size] dp square. */
    @JvmStatic
    @Composable
    fun iconLayout(spec: String, size: Int) = specIcon(spec, size)

    /**
     * [styledText] as the studio's lambdas call it with their composer (a label over a field, a
     * card's name): an `@key` [text] is shown in the app's language (resolveText), [color] is a
     * packed colour, and each bit of [defaults] keeps that parameter's default.
     */
    @JvmStatic
    fun label(
        text: String,
        color: Long,
        fontSize: Int,
        fontWeight: String?,
        textAlign: Int,
        modifier: Modifier?,
        maxLines: Int,
        lineHeight: Int,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) = ComposerCalls.styledText(resolveText(text), color, fontSize, fontWeight, textAlign, modifier, maxLines, lineHeight, composer, changed, defaults)

    /**
     * [textBlock] as the card editor (CardEditorContent) calls it with its composer and named
     * arguments: the parameters are textBlock's in the same order (enabled, isPassword, maxLength,
     * singleLine, maxLines, minLines, the seven colours packed, label, keyboardOptions,
     * placeholder, modifier), and [changed2] is its default mask.
     */
    @JvmStatic
    fun textField(
        value: String,
        onValueChange: (String) -> Unit,
        isMultiline: Boolean,
        isSensitive: Boolean,
        charLimit: Int,
        isBold: Boolean,
        fontSize: Int,
        textColor: Int,
        backgroundColor: Long,
        padding: Long,
        margin: Long,
        border: Long,
        radius: Long,
        shadow: Long,
        lines: Long,
        hint: String?,
        keyboardOptions: androidx.compose.foundation.text.KeyboardOptions,
        values: String?,
        modifier: Modifier,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        changed1: Int,
        changed2: Int,
    ) = ComposerCalls.textBlock(
        value, onValueChange, isMultiline, isSensitive, charLimit, isBold, fontSize, textColor,
        backgroundColor, padding, margin, border, radius, shadow, lines, hint, keyboardOptions, values, modifier,
        composer, changed, changed1, changed2,
    )

    /** A thin line, [thickness] dp, that separates the rows of a form. */
    @JvmStatic
    @Composable
    fun divider(thickness: Int = 1) {
        androidx.compose.material3.HorizontalDivider(Modifier.padding(vertical = 8.dp), thickness = thickness.dp)
    }

    /** [divider] as the studio's lambdas call it with their composer; bit 0 of [defaults] keeps the default thickness. */
    @JvmStatic
    fun divider(thickness: Int, changed: Int, composer: androidx.compose.runtime.Composer, defaults: Int) =
        ComposerCalls.divider(thickness, composer, changed, defaults)

    /**
     * A drop-down choice: the button shows the label of the entry of [values] equal to [selected]
     * (or [selected] itself when it is none of them); the menu lists [labels], and picking one
     * hands the value at the same index to [onSelect]. [width] fixes its width in dp when above 0;
     * otherwise it fills the width.
     */
    @JvmStatic
    @Composable
    fun dropdown(labels: List<String>, values: List<String>, selected: String, onSelect: (String) -> Unit, modifier: Modifier = Modifier, width: Int = 0) {
        val open = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        val index = values.indexOf(selected)
        val shown = if (index in labels.indices) labels[index] else selected
        androidx.compose.foundation.layout.Box(modifier.then(if (width > 0) Modifier.width(width.dp) else Modifier.fillMaxWidth())) {
            androidx.compose.material3.OutlinedButton(onClick = { open.value = true }, modifier = Modifier.fillMaxWidth()) {
                Text(resolveText(shown), Modifier.weight(1f))
                Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null)
            }
            androidx.compose.material3.DropdownMenu(expanded = open.value, onDismissRequest = { open.value = false }) {
                labels.forEachIndexed { i, label ->
                    androidx.compose.material3.DropdownMenuItem(
                        text = { Text(resolveText(label)) },
                        onClick = {
                            open.value = false
                            onSelect(values.getOrElse(i) { label })
                        }
                    )
                }
            }
        }
    }

    /** [dropdown] as the studio's lambdas call it with their composer; each bit of [defaults] keeps that parameter's default. */
    @JvmStatic
    @JvmName("dropdownWithComposer")
    fun dropdown(
        labels: List<String>,
        values: List<String>,
        selected: String,
        onSelect: (String) -> Unit,
        modifier: Modifier,
        width: Int,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) = ComposerCalls.dropdown(labels, values, selected, onSelect, modifier, width, composer, changed, defaults)

    // SelectAction's list pick and pref write; the web-route editor's menu and the
    // listing-type tile (WebRouteLambda), which call their composables in the compiled form with
    // their composer (`text(..., composer, changed, defaults)`): each such member composes through
    // a composable lambda with that composer, and each bit of `defaults` keeps that parameter's
    // default. AppWidgets (app/ui2/Aliases.kt) names this object too.

    /** Sets [state] to the entry at [index] of [items] (the choice picked from a list). */
    @JvmStatic
    fun selectItem(index: Int, state: androidx.compose.runtime.MutableState<String>, items: List<String>) {
        state.value = items[index]
    }

    /** Keeps [value] under [key] in the app's prefs (PrefsStore.setPref). */
    @JvmStatic
    fun writePref(key: String, value: String) = PrefsStore.setPref(key, value)

    /** The text of an `@key` in the app's language (resolveText); any other text as it is. */
    @JvmStatic
    fun localize(key: String): String = resolveText(key)

    private val styledTextBody: @Composable (String, Color, Int, String?, Int, Modifier?, Int, Int) -> Unit =
        { text, color, fontSize, fontWeight, textAlign, modifier, maxLines, lineHeight ->
            StyledTextImpl(text, color, fontSize, fontWeight, textAlign, modifier, maxLines, lineHeight)
        }

    /**
     * [styledText] with the caller's composer: [color] is a packed colour; the defaults are the
     * theme's colour and size, no weight, start alignment, no modifier and no line limit.
     */
    @JvmStatic
    fun text(
        text: String,
        color: Long,
        fontSize: Int,
        fontWeight: String?,
        textAlign: Int,
        modifier: Modifier?,
        maxLines: Int,
        lineHeight: Int,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) {
        (styledTextBody as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(
            text,
            if (defaults and 2 != 0) Color.Unspecified else Color(color.toULong()),
            if (defaults and 4 != 0) 0 else fontSize,
            if (defaults and 8 != 0) null else fontWeight,
            if (defaults and 16 != 0) 0 else textAlign,
            if (defaults and 32 != 0) null else modifier,
            if (defaults and 64 != 0) 0 else maxLines,
            if (defaults and 128 != 0) 0 else lineHeight,
            composer,
            changed and 1,
        )
    }

    private val labeledTextBody: @Composable (String) -> Unit = { text -> Text(resolveText(text)) }

    /** The text [text] of a page ([page] its place), with the caller's composer (PageLambda kind 0 restarts it). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun labeledText(page: Int, text: String, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        (labeledTextBody as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(text, composer, changed and 1)
    }

    /** The content [content] of a page ([page] its place), with the caller's composer (PageLambda kind 1 restarts it). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun composableContent(page: Int, content: androidx.compose.runtime.internal.ComposableLambda, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        content.invoke(composer, changed and 1)
    }

    private val spacerBody: @Composable (Int) -> Unit = { size -> spacer(size) }

    /** [spacer] with the caller's composer; bit 0 of [defaults] keeps the default 20 dp. */
    @JvmStatic
    fun spacer(size: Int, changed: Int, composer: androidx.compose.runtime.Composer, defaults: Int) {
        (spacerBody as Any as androidx.compose.runtime.internal.ComposableLambda)
            .invoke(if (defaults and 1 != 0) 20 else size, composer, changed and 1)
    }

    private val iconBody: @Composable (String, Int) -> Unit = { spec, size -> specIcon(spec, size) }

    /** The icon of [spec] (a `bi bi-<name>[:<colour>]` spec), [size] dp square, with the caller's composer. */
    @JvmStatic
    fun icon(size: Int, changed: Int, composer: androidx.compose.runtime.Composer, spec: String) {
        (iconBody as Any as androidx.compose.runtime.internal.ComposableLambda)
            .invoke(spec, size, composer, changed and 1)
    }

    private val colorBody: @Composable (String, Color) -> Color = { name, fallback -> themeColorOf(name, fallback) }

    /**
     * The colour [name] names (AppUtils.colorByName: a theme role, a plain colour or a hex value),
     * packed; no name or an unknown one gives [default] (bit 1 of [defaults]: unspecified).
     */
    @JvmStatic
    fun resolveColor(name: String?, default: Long, composer: androidx.compose.runtime.Composer, defaults: Int): Long {
        val fallback = if (defaults and 2 != 0) Color.Unspecified else Color(default.toULong())
        @Suppress("UNCHECKED_CAST")
        val color = (colorBody as Any as Function4<Any?, Any?, androidx.compose.runtime.Composer, Int, Any?>)
            .invoke(name ?: "", fallback, composer, 0) as Color
        return color.value.toLong()
    }

    /**
     * A menu row: the icon of [icon] (a `bi bi-<name>[:<colour>]` spec; a `..._delete` name shows
     * the delete icon; none when empty) before [label] in [color]; a tap anywhere on it runs [action].
     */
    @Composable
    private fun menuRow(icon: String, label: String, color: Color, action: () -> Unit) =
        MenuItem(if (icon.endsWith("_delete")) "bi bi-trash" else icon, label, color, action)

    private val menuRowBody: @Composable (String, String, Color, () -> Unit) -> Unit =
        { icon, label, color, action -> menuRow(icon, label, color, action) }

    /**
     * [menuRow] with the caller's composer: [color] is a packed colour, and bit 2 of [defaults]
     * keeps the theme's text colour.
     */
    @JvmStatic
    fun menuItem(
        icon: String,
        label: String,
        color: Long,
        action: () -> Unit,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) {
        (menuRowBody as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(
            icon,
            label,
            if (defaults and 4 != 0) Color.Unspecified else Color(color.toULong()),
            action,
            composer,
            changed and 1,
        )
    }

    // The studio's wallet, premium plans and course purchase (AppScreens,
    // PremiumItemPublisher).

    /**
     * The wallet of [pkg] as a full-screen page: the name and balance of each store the wallet keeps
     * (TextLambda kinds 1 and 0; refreshed from the server when the page opens), the wallet's screen (bc.b_2 kind 4:
     * its gateway card, preset amounts, amount, withdraw button, terms and charge button, and the
     * charge, withdraw, terms and orders it opens) and the withdraw requests. A charge or a withdraw
     * that ended (paid, refused or failed) starts the screen over and reads the balances again; the
     * error a charge left (AppState.errorMessage) shows under it. [onDismiss] closes the page.
     */
    @JvmStatic
    @Composable
    fun WalletScreen(pkg: String, onDismiss: () -> Unit) {
        val round = remember { androidx.compose.runtime.mutableIntStateOf(0) }
        LaunchedEffect(pkg) { AppState.errorMessage.value = "" }
        // A page the screen opened over itself (its terms, the orders) goes with it.
        androidx.compose.runtime.DisposableEffect(pkg) { onDispose { controls.Controls.page.value = null } }
        LaunchedEffect(pkg, round.intValue) { for (store in walletStores) fetchStore(pkg, store) }
        fullScreenPage(resolveText("@wallet"), { AppState.errorMessage.value = ""; onDismiss() }) {
            // The balance of each store the wallet keeps (AppRoot's start reads them: fetchStore).
            for (store in walletStores) {
                TextLambda(store, Color.Unspecified.value.toLong(), 1).invoke(this, androidx.compose.runtime.currentComposer, 0)
                TextLambda(store, Color.Unspecified.value.toLong(), 0).invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
            androidx.compose.runtime.key(round.intValue) {
                bc.b_2(4, pkg, { round.intValue++ }).invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
            val error = AppState.errorMessage.value
            if (error.isNotEmpty()) Text(error, Modifier.padding(top = 8.dp), color = MaterialTheme.colorScheme.error)
            WithdrawList(pkg, round.intValue)
        }
        controls.Controls.Pages()
    }

    /** The notice that the wallet of [pkg] holds too little for a purchase, as PackageDialog shows it. */
    @JvmStatic
    @Composable
    fun notice(pkg: String, onDismiss: () -> Unit) = PackageDialog(pkg, onDismiss)

    /**
     * A dialog headed [title] around [content]: its button, labelled [confirm] or else [dismiss] (or
     * "@close"), runs [onDismissClick]; a tap outside or back runs [onDismiss].
     */
    @JvmStatic
    @Composable
    fun dialog(
        title: String,
        confirm: String? = null,
        dismiss: String? = null,
        onDismiss: () -> Unit,
        onDismissClick: () -> Unit = onDismiss,
        content: @Composable () -> Unit,
    ) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(title) },
            text = content,
            confirmButton = { TextButton(onDismissClick) { Text(confirm ?: dismiss ?: resolveText("@close")) } }
        )
    }

    /** Reports the event [key] with [value] (a course bought, ...) to the app's server, in the background. */
    @JvmStatic
    fun track2(key: String, value: String) = inBackground {
        postWithDefaultToken(
            "https://api.example/api/v1/track",
            mapOf("app" to AppState.getPackageName(), "event" to key, "value" to value)
        )
    }

    /**
     * Pays [price] from the wallet of [pkg] in the market the app pays through, for the purchase that
     * [payload] describes (text keys, as "@product_name" to "@premium"). Returns when the server has
     * answered "1" (paid), then fetches the balance again; any other answer, or none, throws
     * PaymentRefusedException, so the purchase goes no further.
     */
    @JvmStatic
    suspend fun requestPayment(pkg: String, price: Float, payload: Map<String, String>) {
        var paid = false
        val description = payload.entries.joinToString(", ") { resolveText(it.key) + ": " + resolveText(it.value) }
        postWithDefaultToken(
            "https://api.example/api/v1/wallet-pay",
            mapOf("app" to pkg, "store" to getMarket(), "price" to price.toString(), "description" to description,
                "key" to PrefsStore.getPref("public"), "details" to AppUtils.orderDetails(payload))
        ) { paid = it.trim() == "1" }
        if (!paid) throw PaymentRefusedException("The wallet did not pay " + AppUtils.formatAmount(price))
        fetchStore(pkg, getMarket())
    }

    /** The saved value of the setting [key], "" when it has none. */
    @JvmStatic
    fun loadString(key: String): String = PrefsStore.getPref(key)

    /** Saves [value] as the setting [key]. */
    @JvmStatic
    fun saveString(key: String, value: String) = PrefsStore.setPref(key, value)

    // The studio's release, page, theme and shop screens (app/studio/AppScreens: themeSearch,
    // showMergeFlow, showThemeSettings, the shop, ticket, earnings and order screens,
    // releaseActions, releaseScreen). The lists and dialogs are drawn in StudioWidgets.kt.

    /** A search field holding [value], with [placeholder] while empty; each edit goes to [onValueChange]. */
    @JvmStatic
    @Composable
    fun searchField(
        value: String,
        onValueChange: (String) -> Unit,
        placeholder: String = "",
        keyboardOptions: androidx.compose.foundation.text.KeyboardOptions = androidx.compose.foundation.text.KeyboardOptions.Default,
        modifier: Modifier = Modifier,
    ) = SearchFieldImpl(value, onValueChange, placeholder, keyboardOptions, modifier)

    /**
     * A tab of the shop: its items of type [label] in the list [defaultTabContentDescription]
     * ("themes"), in the mode [key] ("dynamic-theme": the shop's themes), [height] dp below the
     * top, under the tab's search field.
     */
    @JvmStatic
    @Composable
    fun tab(height: Int, defaultTabContentDescription: String, label: String, key: String) =
        ServerItemList(height, defaultTabContentDescription, label, key, false)

    /** Writes the file storage.loadFile read to [path] and tells where it went, as [saveFileDialog] does. */
    @JvmStatic
    @Composable
    fun branch(path: String, onDone: () -> Unit) = SaveFileDialogImpl(path, onDone)

    /** [content] in a dialog with a close button; closing or dismissing it runs [onDismiss]. */
    @JvmStatic
    @Composable
    fun showDialog(onDismiss: () -> Unit, content: @Composable () -> Unit) = ContentDialog(onDismiss, content)

    /** Keeps the setting [key] ("debug", "web:currentURL", ...) in the app's prefs. */
    @JvmStatic
    fun putSetting(key: String, value: String) = PrefsStore.setPref(key, value)

    /**
     * A question as [alertDialog] asks it: [title] over [text] and [content], the button
     * [actionText] (in the error colour for the [type] "error") runs [onConfirm], the button
     * [confirmText] runs [onCancel], as dismissing the dialog does.
     */
    @JvmStatic
    @Composable
    fun showAlert(
        title: String,
        text: String,
        actionText: String,
        type: String,
        confirmText: String,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
        content: @Composable () -> Unit,
    ) = AlertDialogImpl(title, text, actionText, type, confirmText, onCancel, onConfirm, "", content)

    /** The saved value of the pref [key] ("public": the user's public key), "" when it has none. */
    @JvmStatic
    fun labelFor(key: String): String = PrefsStore.getPref(key)

    /**
     * The items of type [systemTab] in the list [path] ("<app>:themes"), in the mode [type]
     * ("dynamic-user": the user's own), [top] dp below the top; an [editable] list offers each
     * item's removal.
     */
    @JvmStatic
    @Composable
    fun itemList(top: Int, systemTab: String, path: String, type: String, editable: Boolean) =
        ServerItemList(top, path, systemTab, type, editable)

    /** [content] (the screen's add button) floating over the bottom end of the screen. */
    @JvmStatic
    @Composable
    fun floatingBar(content: @Composable () -> Unit) = FloatingBarImpl(content)

    /** The user's items of the list [content] ("<project key>:earns"), whose type its last part names, [top] dp below the top. */
    @JvmStatic
    @Composable
    fun ContentPage(top: Int, content: String) =
        ServerItemList(top, content, content.substringAfterLast(':'), "dynamic-user", false)

    /** The icon button of a tab: the icon of [ic] (a `bi bi-<name>` spec), filled while [selected]; a tap runs [onClick]. */
    @JvmStatic
    @Composable
    fun TabButton(selected: Boolean, onClick: () -> Unit, ic: String) = TabButtonImpl(selected, onClick, ic)

    /**
     * The user's items of type [name] in the list [content] ("<project key>:shop"), [top] dp below
     * the top, headed by [name] when [showTitle]; an [editable] list offers each item's removal.
     */
    @JvmStatic
    @Composable
    fun PageFrame(top: Int, editable: Boolean, content: String, name: String, showTitle: Boolean) =
        ServerItemList(top, content, name, "dynamic-user", editable, if (showTitle) name else "")

    /** A row of a category list: the icon of [icon] before [name]; a tap runs [onClick]. */
    @JvmStatic
    @Composable
    fun CategoryItem(icon: String, name: String, onClick: () -> Unit) = CategoryItemImpl(icon, name, onClick)

    /** What an empty list shows: the icon [strings] 0 over the title [strings] 1 and the text [strings] 2. */
    @JvmStatic
    @Composable
    fun EmptyState(strings: List<String>) = EmptyStateImpl(strings)

    /**
     * A list's empty state as a server list (ListingItemContent kind 1) shows it: the
     * CardContent in [modifier] (the whole width while bit 6 of [defaults] keeps its default): the
     * logo [icon], [logoSize] dp, over a line and [text], [textSize] sp, in the empty text's colour
     * and style of the open project's page [page]; an empty [icon] or [text], or a size of -1, is
     * that page's own (its empty logo, else its listing type's; its empty text and sizes). The one
     * caller passes [shown] true; no file tells what false would change.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun EmptyState(page: Int, shown: Boolean, icon: String, text: String, textSize: Int, logoSize: Int, modifier: Modifier?,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        runtime.ComposeRuntime.draw(composer) {
            Column((if (defaults and 64 != 0 || modifier == null) Modifier else modifier).fillMaxWidth().padding(24.dp)) {
                CardContent(logoSize, page, textSize, icon, text, AppState.getConfig().pages)
            }
        }

    /** [content] (a row of tool buttons) in a bar along the bottom of the screen. */
    @JvmStatic
    @Composable
    fun BottomBar(content: @Composable () -> Unit) = BottomBarImpl(content)

    /** A tool button: the icon of [name] (a `bi bi-<name>` spec); a tap runs [onClick]. */
    @JvmStatic
    @Composable
    fun ToolbarButton(name: String, onClick: () -> Unit) {
        androidx.compose.material3.IconButton(onClick = onClick) { specIcon(name, 24) }
    }

    /** [content] in a dialog with a close button, as [showDialog] shows it; closing it runs [onDismiss]. */
    @JvmStatic
    @Composable
    fun popup(onDismiss: () -> Unit, content: @Composable () -> Unit) = ContentDialog(onDismiss, content)

    /** Keeps [value] under [key] in the app's prefs. */
    @JvmStatic
    fun setPref(key: String, value: String) = PrefsStore.setPref(key, value)

    /** Keeps [value] under [key] in the app's prefs (InitAction's language kinds: "locale"). */
    @JvmStatic
    fun savePreference(key: String, value: String) = PrefsStore.setPref(key, value)

    /** The saved value of [key] in the app's prefs, "" when it has none. */
    @JvmStatic
    fun getPref(key: String): String = PrefsStore.getPref(key)

    /**
     * Writes the file that storage.loadFile read last to [path] (in the public Downloads folder)
     * and tells where it went; closing the notice runs [onDone].
     */
    @JvmStatic
    @Composable
    fun saveFileDialog(path: String, onDone: () -> Unit) = SaveFileDialogImpl(path, onDone)

    /**
     * A question: [title] over [text] (and [content]), the icon [icon] (a `bi bi-<name>` spec, ""
     * for none), the button [confirmText] (in the error colour for the [type] "error") that runs
     * [onConfirm] and the button [cancelText] that runs [onDismiss], as dismissing it does.
     */
    @JvmStatic
    @Composable
    fun alertDialog(
        title: String,
        text: String,
        confirmText: String,
        type: String,
        cancelText: String = "",
        onDismiss: () -> Unit,
        onConfirm: () -> Unit,
        icon: String = "",
        content: (@Composable () -> Unit)? = null,
    ) = AlertDialogImpl(title, text, confirmText, type, cancelText, onDismiss, onConfirm, icon, content)

    /**
     * The items of [type] in the list [_id] ("<app id>:releases"), in the mode [changeType]
     * ("dynamic-user": the user's own), headed by their type, [top] dp below the top; an [enabled]
     * list offers each item's removal.
     */
    @JvmStatic
    @Composable
    fun sectionHeader(top: Int, _id: String, type: String, changeType: String, enabled: Boolean) =
        ServerItemList(top, _id, type, changeType, enabled, type)

    /**
     * The user's items of the wallet list [key] ("my_wallet") of the app [app], of the type the
     * screen shows (AppState.selectedItem: "Order"), [top] dp below the top.
     */
    @JvmStatic
    @Composable
    fun walletNavItem(top: Int, app: String, key: String) =
        ServerItemList(top, key, AppState.getSelectedItem(), "dynamic-user", false, app = app)

    // The studio's logo header, its routes (routeContent), the
    // main menu (Menu) and the project lists call these.

    /** The gap at the foot of a screen's column, so that its last entry clears the screen's bottom edge. */
    @JvmStatic
    @Composable
    fun bottomSpacer() = VerticalGap(80)

    /** A gap of [size] dp under the entries of a column, as the main menu opens with one. */
    @JvmStatic
    @Composable
    fun verticalSpace(size: Int) = VerticalGap(size)

    /**
     * The saved value of the setting [key] ("" when unset) that a list screen puts in
     * AppState.footer to show only the user's own items: "public" is the user's public key.
     */
    @JvmStatic
    fun footerText(key: String): String = PrefsStore.getPref(key)

    /** The saved value of the setting [key] in the app's prefs, "" when it has none. */
    @JvmStatic
    fun readSetting(key: String): String = PrefsStore.getPref(key)

    /**
     * A server-backed list ([ServerItemList]) of the items of [type] that app [app] keeps under
     * [path] ("my_tickets", "admin:logs", ...): only the user's own when [mine], else the list [kind]
     * ("panel-log", ...); [editable] gives each row a delete button. [index] and [page] are the
     * list's place on its screen.
     */
    @JvmStatic
    @Composable
    fun navItem(index: Int, page: Int, app: String, mine: Boolean, path: String, type: String, kind: String, editable: Boolean) =
        ServerItemList(0, path, type, if (mine) "dynamic-user" else kind, editable, app = app)

    /**
     * The online support's status line: a dot, green while the chat is connected
     * (AppState.connected), and, when [showLabel], the words for it.
     */
    @JvmStatic
    @Composable
    fun onlineStatus(showLabel: Boolean) {
        val online = AppState.getConnected()
        Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            StatusDot(if (online) Color(0xFF4CAF50) else MaterialTheme.colorScheme.outline)
            if (showLabel) Text(resolveText("@online_support") + " · " + resolveText(if (online) "@online" else "@offline"))
        }
    }

    /** A terms text: [text] in a padded column that scrolls when it is taller than the screen. */
    @JvmStatic
    @Composable
    fun legalText(text: String) = LegalTextImpl(text)

    /** [text] as a title, [size] sp and bold. */
    @JvmStatic
    @Composable
    fun titleText(text: String, size: Int, modifier: Modifier = Modifier) {
        Text(resolveText(text), modifier, fontSize = size.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }

    /** A main-menu entry: the icon of [icon] before [item] (an `@key` is shown in the app's language); a tap runs [onClick]. */
    @JvmStatic
    @Composable
    fun menuItem(icon: String, item: String, onClick: () -> Unit) = menuRow(icon, item, Color.Unspecified, onClick)

    /**
     * A list row: the icon of [icon] before [title] and, when [time] (milliseconds) is above 0, its
     * date; a tap runs [onClick], a long press or the row's delete button [onDelete].
     */
    @JvmStatic
    @Composable
    fun iconListItem(icon: String, title: String, time: Long, onClick: () -> Unit, onDelete: () -> Unit) =
        IconListRow(icon, title, time, onClick, onDelete)

    /**
     * The user's key as a page: the public key link [key] (the saved "public" key when null), which
     * others add the user with, and a button that copies it; the back button runs [onClose].
     */
    @JvmStatic
    @Composable
    fun KeyScreen(key: String?, onClose: () -> Unit) {
        val link = key ?: PrefsStore.getPref("public")
        StudioPageFrame("@pk", onClose) {
            Text(resolveText("@pk_text"), color = MaterialTheme.colorScheme.secondary)
            androidx.compose.foundation.text.selection.SelectionContainer {
                Text(link.ifEmpty { resolveText("@no_key") }, fontSize = 12.sp)
            }
            if (link.isNotEmpty()) actionButton("bi bi-clipboard", "@copy") { AppUtils.copyToClipboard(link) }
        }
    }

    /**
     * The PIN page, as the PIN settings draw it: once a PIN is kept, the current PIN
     * first; then a new PIN and a panic PIN (one that wipes the app's data when entered at the lock),
     * which PinActionHandler (kind 1) keeps as SHA-512 digests in the prefs "pin" and "destroyPin"
     * and reports on. The app that sets a PIN stays unlocked until it starts again. The back button
     * runs [onClose].
     */
    @JvmStatic
    @Composable
    fun PinScreen(onClose: () -> Unit) {
        val pin = remember { androidx.compose.runtime.mutableStateOf("") }
        val currentPin = remember { androidx.compose.runtime.mutableStateOf("") }
        val panicPin = remember { androidx.compose.runtime.mutableStateOf("") }
        StudioPageFrame("@sp", onClose) {
            val digits = androidx.compose.foundation.text.KeyboardOptions(keyboardType = androidx.compose.ui.text.input.KeyboardType.NumberPassword)
            val kept = getKey("pin")
            if (kept.isNotEmpty()) {
                textBlock(currentPin.value, { currentPin.value = it }, isPassword = true, singleLine = true, label = resolveText("@cp"), keyboardOptions = digits)
            }
            if (kept.isEmpty() || app.chat.SecretChatUtils.sha512Hex(currentPin.value) == kept) {
                textBlock(pin.value, { pin.value = it }, isPassword = true, singleLine = true, label = resolveText("@pin"), keyboardOptions = digits)
                textBlock(panicPin.value, { panicPin.value = it }, isPassword = true, singleLine = true, label = resolveText("@panic_pin"), keyboardOptions = digits)
                actionButton("bi bi-shield-lock", "@save") {
                    PinActionHandler(pin, currentPin, panicPin, 1).invoke()
                    if (getKey("pin").isNotEmpty()) AppState.offlineMode.value = true
                }
            }
        }
    }

    /**
     * About the app [app] as a page: its name, version and summary (the studio's or the web-app
     * builder's); the back button runs [onClose].
     */
    @JvmStatic
    @Composable
    fun InfoScreen(app: String, onClose: () -> Unit) {
        val web = AppState.isWebapp()
        StudioPageFrame(if (web) "@webapp_info" else "@applin_info", onClose) {
            titleText(if (web) "@webapp" else "@applin_studio", 22)
            Text(resolveText(if (web) "@webapp_sum" else "@applin_sum"))
            divider()
            infoRow("@app_id", app)
            infoRow("@version", versionOf(app).ifEmpty { versionOf(application.packageName) })
        }
    }

    // app/studio/AppItemContent (a release card's title and text) calls this.

    /** [text] under the name the release card calls: a styled text with the caller's composer. */
    @JvmStatic
    fun appText(
        text: String,
        color: Long,
        fontSize: Int,
        fontWeight: String?,
        textAlign: Int,
        modifier: Modifier?,
        maxLines: Int,
        lineHeight: Int,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) = text(text, color, fontSize, fontWeight, textAlign, modifier, maxLines, lineHeight, composer, changed, defaults)

    // The start-up tasks (app/studio/AppStartupCoroutine) call this.

    /** The user's saved key [name] ("public": the public key the studio's server knows the user by), "" when none is kept. */
    @JvmStatic
    fun resolveKey(name: String): String = PrefsStore.getPref(name)

    // The commands and web-route rules editor (app/studio/CommandEditorContent) calls these.

    /** [spacer] under the name the commands editor calls: [size] dp (bit 0 of [defaults]: 20 dp). */
    @JvmStatic
    fun Space(size: Int, changed: Int, composer: androidx.compose.runtime.Composer, defaults: Int) =
        spacer(size, changed, composer, defaults)

    /**
     * [ActionButton] with the caller's composer and packed colours: bit 0 of [defaults] keeps the
     * theme's primary [background], bit 4 its [contentColor], bits 5 and 6 the full width and the
     * natural height.
     */
    @JvmStatic
    fun ActionButton(
        background: Long,
        text: String,
        font: Int,
        color: Int,
        contentColor: Long,
        width: Int,
        height: Int,
        on: () -> Any?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) = ComposerCalls.actionButton(background, text, font, color, contentColor, width, height, on, composer, changed, defaults)

    /**
     * The dialog that adds a command ([item] null; bit 0 of [defaults]) or edits [item]: its name and
     * arguments; save hands name, arguments and inner commands to [onSave], [onDismiss] closes it.
     */
    @JvmStatic
    fun AddCommandDialog(
        item: Command?,
        onDismiss: Function0<*>,
        onSave: Function3<*, *, *, *>,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) = ComposerCalls.editCommand(if (defaults and 1 != 0) null else item, onDismiss, onSave, composer, changed and 0x7e)

    // The studio's premium and get-the-studio menus (app/studio/HomeScreenBlocks kinds 22 and 23)
    // hand their remembered actions as plain Function0.

    /** [menuItem] for an action held as a plain Function0, which the row runs on a tap. */
    @JvmStatic
    @JvmName("menuItemOf")
    fun menuItem(
        icon: String,
        label: String,
        color: Long,
        action: Function0<*>,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) = menuItem(icon, label, color, { action(); Unit }, composer, changed, defaults)

    // The project workspace (Studio.Manage, EditorContentLambda case 2).

    /** A gap of [size] dp in a column ([spacer]), with the caller's composer; bit 0 of [defaults] keeps the default 20 dp. */
    @JvmStatic
    fun VerticalSpacer(size: Int, changed: Int, composer: androidx.compose.runtime.Composer, defaults: Int) =
        spacer(size, changed, composer, defaults)

    private val actionBarBody: @Composable (Int, Int, androidx.compose.runtime.internal.ComposableLambda) -> Unit = { horizontal, vertical, content ->
        Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Bottom) {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = horizontal.dp, vertical = vertical.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically,
            ) { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }
        }
    }

    /**
     * A bar of action buttons ([content], a row) at the bottom end of the space it is given, [horizontal]
     * and [vertical] dp from its edges (16 each, by bits 0 and 1 of [defaults]), with the caller's composer.
     */
    @JvmStatic
    fun BottomActionBar(
        horizontal: Int,
        vertical: Int,
        content: androidx.compose.runtime.internal.ComposableLambda,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) {
        (actionBarBody as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(
            if (defaults and 1 != 0) 16 else horizontal,
            if (defaults and 2 != 0) 16 else vertical,
            content,
            composer,
            0,
        )
    }

    // The new-project wizard (app/studio/CreateProjectContent: its form fields, gaps and buttons)
    // calls these with its composer, as compiled callers do.

    /** [textBlock] with the caller's composer: the wizard's name, app id and web site fields. */
    @JvmStatic
    fun TextInput(
        value: String,
        onValueChange: (String) -> Unit,
        enabled: Boolean,
        isPassword: Boolean,
        maxLength: Int,
        singleLine: Boolean,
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
        keyboardOptions: androidx.compose.foundation.text.KeyboardOptions?,
        placeholder: String?,
        modifier: Modifier?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = ComposerCalls.textBlock(
        value, onValueChange, enabled, isPassword, maxLength, singleLine, maxLines, minLines,
        textColor, containerColor, cursorColor, focusedIndicatorColor, unfocusedIndicatorColor, placeholderColor, labelColor,
        label, keyboardOptions, placeholder, modifier, composer, 0, 0, defaults,
    )

    /** [Gap] with the caller's composer; bit 0 of [defaults] keeps the default 20 dp. */
    @JvmStatic
    fun Gap(size: Int, changed: Int, composer: androidx.compose.runtime.Composer, defaults: Int) =
        spacer(size, changed, composer, defaults)

    private val actionButtonBody: @Composable (Color, String, Int, Int, Color, Int, Int, () -> Unit) -> Unit =
        { background, text, font, color, contentColor, width, height, on ->
            ActionButton(background, text, font, color, contentColor, width, height, on)
        }

    /**
     * [ActionButton] with the caller's composer; bits 0, 4, 5 and 6 of [defaults] keep the default
     * background, content colour, width and height.
     */
    @JvmStatic
    @JvmName("actionButtonWithComposer")
    fun ActionButton(
        background: Color,
        text: String,
        font: Int,
        color: Int,
        contentColor: Color,
        width: Int,
        height: Int,
        on: () -> Unit,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) {
        (actionButtonBody as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(
            if (defaults and 1 != 0) Color.Unspecified else background,
            text,
            font,
            color,
            if (defaults and 16 != 0) Color.Unspecified else contentColor,
            if (defaults and 32 != 0) 0 else width,
            if (defaults and 64 != 0) 0 else height,
            on,
            composer,
            changed and 1,
        )
    }

    // The listing type editor and the screen toolbar (app.chat.FormSection,
    // app.ui2.ListingScreenContent, which know this object also as Widgets).

    /** [styledText] with the caller's composer (a packed [color]); as [text]. */
    @JvmStatic
    @JvmName("styledTextWithComposer")
    fun styledText(
        text: String,
        color: Long,
        fontSize: Int,
        fontWeight: String?,
        textAlign: Int,
        modifier: Modifier?,
        maxLines: Int,
        lineHeight: Int,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) = text(text, color, fontSize, fontWeight, textAlign, modifier, maxLines, lineHeight, composer, changed, defaults)

    /** [Label] with the caller's composer: [text] (an `@key` in the app's language) as [text]. */
    @JvmStatic
    @JvmName("LabelWithComposer")
    fun Label(
        text: String,
        color: Long,
        fontSize: Int,
        fontWeight: String?,
        textAlign: Int,
        modifier: Modifier?,
        maxLines: Int,
        lineHeight: Int,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) = text(resolveText(text), color, fontSize, fontWeight, textAlign, modifier, maxLines, lineHeight, composer, changed, defaults)

    /** A vertical gap of [size] dp in a column ([spacer]; bit 0 of [defaults] keeps 20 dp). */
    @JvmStatic
    fun VerticalSpace(size: Int, changed: Int, composer: androidx.compose.runtime.Composer, defaults: Int) =
        spacer(size, changed, composer, defaults)

    /**
     * A chooser of one of [options], each shown by the label at its place in [labels], [selected]
     * picked; picking one hands its option to [onSelect] ([dropdown]).
     */
    @JvmStatic
    fun Selector(
        options: List<*>,
        labels: List<*>,
        selected: String,
        onSelect: Function1<*, *>,
        modifier: Modifier,
        width: Int,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        dropdown(labels.map { it.toString() }, options.map { it.toString() }, selected, onSelect as (String) -> Unit, modifier, width, composer, changed, defaults)
    }

    /**
     * A toolbar's icon button: the icon of [icon] (a `bi bi-<name>[:<colour>]` spec, [size] dp, 24
     * when 0); a tap runs [onClick], a long press [onLongClick]. [modifier] and [description]
     * are the button's when given.
     */
    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    @Composable
    fun IconButton(icon: String, onClick: () -> Unit, onLongClick: () -> Unit, modifier: Modifier?, size: Int, description: String?) {
        androidx.compose.foundation.layout.Box(
            (modifier ?: Modifier).padding(8.dp).combinedClickable(onClick = onClick, onLongClick = onLongClick),
            contentAlignment = androidx.compose.ui.Alignment.Center,
        ) { specIcon(icon, if (size > 0) size else 24) }
    }

    private val iconButtonBody: @Composable (String, () -> Unit, () -> Unit, Modifier?, Int, String?) -> Unit =
        { icon, onClick, onLongClick, modifier, size, description -> IconButton(icon, onClick, onLongClick, modifier, size, description) }

    /**
     * [IconButton] as the toolbar lambdas call it with their composer: [icon], [onClick],
     * [onLongClick], [modifier], [size] (0: 24 dp); the four ints after [size] and [description]
     * are the button's paddings and label, left at their defaults by every caller (bits of [defaults]).
     */
    @JvmStatic
    fun iconButton(
        icon: String,
        onClick: () -> Unit,
        onLongClick: () -> Unit,
        modifier: Modifier?,
        size: Int,
        start: Int,
        top: Int,
        end: Int,
        bottom: Int,
        spacing: Int,
        description: String?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) {
        (iconButtonBody as Any as androidx.compose.runtime.internal.ComposableLambda)
            .invoke(icon, onClick, onLongClick, modifier, size, description, composer, changed and 1)
    }

    // The AI page generation (app/studio/PageLoadCoroutine.kt).

    /** The saved value of the setting [key] in the app's prefs (PrefsStore), "" when it has none. */
    @JvmStatic
    fun readPreference(key: String): String = PrefsStore.getPref(key)

    // ---- page element editor (panel) ----

    /**
     * [actionButton] for the decompiled callers that hand in the composer (PageEditorPanel): the
     * icon spec, the text, the colour as packed Color bits and the tap action.
     */
    @JvmStatic
    @JvmName("actionButtonWith")
    fun actionButton(icon: String, text: String, color: Long, onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        ComposerCalls.actionButton(icon, text, color, onClick, composer, changed, defaults)

    // ---- The Markdown page (app/ui2/PageLambda, FormatHandler) ----

    /** The saved value of the setting [key] (PrefsStore), "" when it has none: a page's sub-page, `<package>:<page>:insidePage`. */
    @JvmStatic
    fun getStoredValue(key: String): String = readPreference(key)

    /** The saved value of the setting [key] (PrefsStore), "" when it has none. */
    @JvmStatic
    fun readPref(key: String): String = readPreference(key)

    // ---- The upload group (SheetContentLambda kind 0) ----

    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    private val plainTooltipBody: @Composable (androidx.compose.material3.TooltipScope, String) -> Unit = { scope, text ->
        with(scope) { PlainTooltip { androidx.compose.material3.Text(text) } }
    }

    /** The plain tooltip (material3 PlainTooltip) of a tooltip box's [scope], showing [text], with the caller's composer. */
    @JvmStatic
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    fun plainTooltip(scope: androidx.compose.material3.TooltipScope, text: String, composer: androidx.compose.runtime.Composer, changed: Int) {
        (plainTooltipBody as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, text, composer, changed and 1)
    }

    // The sidebar's sheets (app/ui2/AppSidebarContent: the media-source picker, the icon picker and
    // the create-page flow) call these with their composer.

    /** A gap of [size] dp ([spacer]) under the name the sheets call; bit 0 of [defaults] keeps 20 dp. */
    @JvmStatic
    fun Spacing(size: Int, changed: Int, composer: androidx.compose.runtime.Composer, defaults: Int) =
        spacer(size, changed, composer, defaults)

    // The large-screen menu's settings form (app/studio/SettingsScreenContent) calls these.

    /** The setting [key] ("nickname", "public") kept in the app's prefs, "" when none is kept. */
    @JvmStatic
    fun getStoredString(key: String): String = readSetting(key)

    /** [Label] with the caller's composer under the name the settings form calls. */
    @JvmStatic
    fun Text(
        text: String, color: Long, fontSize: Int, fontWeight: String?, textAlign: Int, modifier: Modifier?, maxLines: Int, lineHeight: Int,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = Label(text, color, fontSize, fontWeight, textAlign, modifier, maxLines, lineHeight, composer, changed, defaults)

    /** [Label] with the caller's composer under the name the editors' toolbar blocks call (app/studio/EditorToolbarContent). */
    @JvmStatic
    fun TextComponent(
        text: String, color: Long, fontSize: Int, fontWeight: String?, textAlign: Int, modifier: Modifier?, maxLines: Int, lineHeight: Int,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = Label(text, color, fontSize, fontWeight, textAlign, modifier, maxLines, lineHeight, composer, changed, defaults)

    /** The editors' toolbar's floating button (app.ui2.ActionButton, with the caller's composer): the icon of [icon]; a tap runs [onClick]. */
    @JvmStatic
    fun ActionButton(
        icon: String, onClick: () -> Unit, onLongClick: () -> Unit, modifier: Modifier?, size: Int, iconSize: Int, elevation: Int, padding: Int,
        shape: Int, color: Int, description: String?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = app.ui2.ActionButton(icon, onClick, onLongClick, modifier, size, iconSize, elevation, padding, shape, color, description, composer, changed, defaults)

    /** [TextInput] under the name the settings form calls. */
    @JvmStatic
    fun MaterialTextField(
        value: String, onValueChange: (String) -> Unit, enabled: Boolean, isPassword: Boolean, maxLength: Int, singleLine: Boolean,
        maxLines: Int, minLines: Int, textColor: Long, containerColor: Long, cursorColor: Long, focusedIndicatorColor: Long,
        unfocusedIndicatorColor: Long, placeholderColor: Long, labelColor: Long, label: String?,
        keyboardOptions: androidx.compose.foundation.text.KeyboardOptions?, placeholder: String?, modifier: Modifier?,
        composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int,
    ) = TextInput(
        value, onValueChange, enabled, isPassword, maxLength, singleLine, maxLines, minLines, textColor, containerColor, cursorColor,
        focusedIndicatorColor, unfocusedIndicatorColor, placeholderColor, labelColor, label, keyboardOptions, placeholder, modifier,
        composer, changed, changed1, defaults,
    )

    /** [Button] with the colours as colours (the settings form reads them from the colour scheme). */
    @JvmStatic
    @JvmName("ButtonWithColors")
    fun Button(
        background: Color, text: String, font: Int, color: Int, contentColor: Color, width: Int, height: Int, on: () -> Any?,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = Button(background.value.toLong(), text, font, color, contentColor.value.toLong(), width, height, on, composer, changed, defaults)

    /** The gap under a studio card's icon (app/studio/ItemContentLambda): [spacer]'s 20 dp. */
    @JvmStatic
    @Composable
    fun Spacing() = spacer()

    /**
     * The sheets' footer button ([ActionButton] with the caller's composer): [background] and
     * [contentColor] packed (bits 0 and 4 of [defaults]: the theme's primary and its content colour).
     */
    @JvmStatic
    fun PrimaryButton(
        background: Long,
        text: String,
        font: Int,
        color: Int,
        contentColor: Long,
        width: Int,
        height: Int,
        onClick: () -> Unit,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) = ActionButton(
        Color(background.toULong()), text, font, color, Color(contentColor.toULong()), width, height, onClick,
        composer, changed, defaults,
    )

    /** [TextInput] of a value that may be none yet (an empty field). */
    @JvmStatic
    @JvmName("TextInputOfNullable")
    fun TextInput(
        value: String?,
        onValueChange: (String) -> Unit,
        enabled: Boolean,
        isPassword: Boolean,
        maxLength: Int,
        singleLine: Boolean,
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
        keyboardOptions: androidx.compose.foundation.text.KeyboardOptions?,
        placeholder: String?,
        modifier: Modifier?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = TextInput(
        value ?: "", onValueChange, enabled, isPassword, maxLength, singleLine, maxLines, minLines,
        textColor, containerColor, cursorColor, focusedIndicatorColor, unfocusedIndicatorColor, placeholderColor, labelColor,
        label, keyboardOptions, placeholder, modifier, composer, changed, changed1, defaults,
    )

    private val pickerOptionBody: @Composable (String, String, String, () -> Unit) -> Unit = { color, icon, label, action ->
        Column(
            Modifier.padding(horizontal = 8.dp).clickable(onClick = action).padding(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            androidx.compose.foundation.layout.Box(
                Modifier.size(56.dp).background(AppUtils.colorByName(color, MaterialTheme.colorScheme.primary), androidx.compose.foundation.shape.CircleShape),
                contentAlignment = Alignment.Center,
            ) { specIcon("$icon:white", 28) }
            Text(label, Modifier.padding(top = 4.dp), style = MaterialTheme.typography.labelMedium)
        }
    }

    /**
     * A source of the media-source picker: a round button in the colour [color] names holding the
     * icon of [icon] (a `bi bi-<name>` spec), [label] under it; a tap runs [action].
     */
    @JvmStatic
    fun PickerOption(color: String, icon: String, label: String, action: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
        (pickerOptionBody as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(color, icon, label, action, composer, 0)
    }

    private val sheetHeaderBody: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit = {
        androidx.compose.foundation.layout.Box(Modifier.fillMaxWidth().padding(top = 8.dp), contentAlignment = Alignment.Center) {
            androidx.compose.foundation.layout.Box(Modifier.size(width = 32.dp, height = 4.dp).background(MaterialTheme.colorScheme.outline, androidx.compose.foundation.shape.RoundedCornerShape(2.dp)))
        }
    }

    /** A sheet's header (the content of its first visibility box): its drag handle, a short bar centred at the top. */
    @JvmField
    val sheetHeader: androidx.compose.runtime.internal.ComposableLambda =
        sheetHeaderBody as Any as androidx.compose.runtime.internal.ComposableLambda

    private val sheetSubheaderBody: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit = {
        androidx.compose.material3.HorizontalDivider(Modifier.padding(top = 8.dp))
    }

    /** A sheet's subheader (the content of its second visibility box): the line under its handle. */
    @JvmField
    val sheetSubheader: androidx.compose.runtime.internal.ComposableLambda =
        sheetSubheaderBody as Any as androidx.compose.runtime.internal.ComposableLambda

    // ---- the studio's sidebar (app/ui2/AppSidebarContent: the build options and the menu) ----

    /**
     * [MenuItem] as the sidebar calls it with its composer: [color] is a packed colour (0: the
     * theme's text colour), and bit 2 of [defaults] keeps the theme's text colour.
     */
    @JvmStatic
    @JvmName("MenuItemWith")
    fun MenuItem(icon: String, label: String, color: Long, action: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        ComposerCalls.menuItem(icon, label, color, action, composer, changed, defaults)

    /**
     * A menu row with a menu of its own: the icon of [icon] before [label] in [color] (the
     * theme's text colour when unspecified); a tap on the row runs [onClick], its "more" button
     * [onOptions] (as the sidebar's pages open and show their options).
     */
    @JvmStatic
    @JvmName("MenuItemWithOptions")
    @Composable
    fun MenuItemWithOptions(icon: String, label: String, color: Color = Color.Unspecified, onClick: () -> Unit, onOptions: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().clickable { onClick() }.padding(start = 16.dp, top = 4.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (icon.isNotEmpty()) specIcon(icon, 24)
            Text(resolveText(label), Modifier.weight(1f), color = color)
            androidx.compose.material3.IconButton(onOptions) {
                androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Filled.MoreVert, resolveText("@menu") + " " + label)
            }
        }
    }

    private val menuItemWithOptionsBody: @Composable (String, String, Long, () -> Unit, () -> Unit) -> Unit = { icon, label, color, onClick, onOptions ->
        MenuItemWithOptions(icon, label, if (color == 0L) Color.Unspecified else Color(color.toULong()), onClick, onOptions)
    }

    /** [MenuItemWithOptions] with the caller's composer; [color] is a packed colour (0: the theme's text colour). */
    @JvmStatic
    @JvmName("MenuItemWithOptionsWith")
    fun MenuItemWithOptions(icon: String, label: String, color: Long, onClick: () -> Unit, onOptions: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
        (menuItemWithOptionsBody as Any as androidx.compose.runtime.internal.ComposableLambda)
            .invoke(icon, label, color, onClick, onOptions, composer, changed and 1)
    }

    /**
     * The names of the open project's listing types that the sidebar's CMS section leaves out:
     * those whose view is "hidden" (the view a type's form sets).
     */
    @JvmStatic
    fun hiddenListingTypeIds(): List<String> = AppState.getConfig().appTypes.filter { it.view == "hidden" }.map { it.name }

    // ---- The project's support tickets ----

    /**
     * A ticket of a ticket list (ListItemRenderer's "ticket" items; [index] is its place in the
     * list): its title, date, text and e-mail, and the support's answer or that it waits for one.
     */
    @JvmStatic
    @Composable
    fun ticketItem(ticket: ItemTicket, index: Int) = TicketRow(ticket)

    // ---- The account; app/chat/ClearDraftCoroutine ----

    /** Keeps [value] under the setting [key] (the chat's "reply.bak" and "media.bak" backups ...), saved with the prefs. */
    @JvmStatic
    fun writeString(key: String, value: String) = PrefsStore.setPref(key, value)
    // The wallet's withdraw (WithdrawContent) and its charge through the market or the
    // gateway (AppUtils.ChargeForm).

    /**
     * The withdraw form of the wallet of [packageName]: the amount (at most [limit], the balance),
     * the method, fee and payout, the card number or address and the terms (WithdrawContent). Sending
     * asks the server for the withdraw; once it is kept, the balance is fetched again and [onDone] runs.
     */
    @JvmStatic
    @Composable
    fun WithdrawForm(limit: Float, onDone: () -> Unit, packageName: String) {
        val amount = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(limit.toInt().toString()) }
        val address = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
        val terms = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        val showTerms = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        val message = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
        Column(Modifier.fillMaxWidth()) {
            OutlinedField(
                amount.value, { text -> amount.value = text.filter { it.isDigit() }.take(7) }, maxLines = 1,
                label = resolveText("@withdraw_amount"),
                keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(keyboardType = androidx.compose.ui.text.input.KeyboardType.Number),
            )
            WithdrawContent(amount.value.toFloatOrNull() ?: 0f, address, terms, showTerms)
                .invoke(this, androidx.compose.runtime.currentComposer, 0)
            // The wallet's terms ("wallet.terms"), in the app's language.
            if (showTerms.value) Text(LegalTerms.termsByLanguage["wallet-" + AppState.getFontFamily()] ?: LegalTerms.termsByLanguage["wallet-en"].orEmpty(), Modifier.padding(vertical = 6.dp))
            spacer()
            button(color = MaterialTheme.colorScheme.primary, text = resolveText("@withdraw")) {
                val value = amount.value.toFloatOrNull() ?: 0f
                when {
                    value <= 0f || value > limit -> message.value = resolveText("@more_than_balance")
                    address.value.isBlank() -> message.value = resolveText("@enter_the_address")
                    !terms.value -> message.value = resolveText("@please_accept_the_terms_before_charge")
                    else -> inBackground {
                        var id = "0"
                        postWithDefaultToken(
                            "https://api.example/api/v1/wallet-withdraw",
                            mapOf("app" to packageName, "store" to getMarket(), "amount" to value.toString(), "address" to address.value.trim(),
                                "method" to if (isNotTether()) "credit" else "crypto", "key" to PrefsStore.getPref("public"),
                                "details" to AppUtils.orderDetails(mapOf("@withdraw_method" to if (isNotTether()) "@credit" else "@tether", "@withdraw_amount" to AppUtils.formatAmount(value))))
                        ) { id = it.trim() }
                        if (id.isNotEmpty() && id != "0") {
                            message.value = resolveText("@withdraw_sent")
                            fetchStore(packageName, getMarket())
                            onDone()
                        } else {
                            message.value = resolveText("@more_than_balance")
                        }
                    }
                }
            }
            if (message.value.isNotEmpty()) Text(message.value, Modifier.padding(top = 8.dp), color = MaterialTheme.colorScheme.error)
        }
    }

    /** The withdraw requests of the wallet of [packageName] in the app's market, as the server keeps them ([refresh] reloads them). */
    @JvmStatic
    @Composable
    fun WithdrawList(packageName: String, refresh: Int) {
        val rows = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(emptyList<Map<String, String>>()) }
        LaunchedEffect(packageName, refresh) {
            postWithDefaultToken("https://api.example/api/v1/wallet-withdraws", mapOf("app" to packageName, "store" to getMarket())) { text ->
                rows.value = runCatching {
                    json.parseToJsonElement(text).let { it as kotlinx.serialization.json.JsonArray }.map { row ->
                        (row as kotlinx.serialization.json.JsonObject).mapValues { (it.value as kotlinx.serialization.json.JsonPrimitive).content }
                    }
                }.getOrDefault(emptyList())
            }
        }
        if (rows.value.isEmpty()) return
        Text(resolveText("@withdraw_requests"), Modifier.padding(top = 12.dp), fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
        for (row in rows.value) {
            InfoRow(
                AppUtils.formatAmount(row["amount"]?.toFloatOrNull() ?: 0f) + " · " + row["address"].orEmpty(),
                resolveText("@" + row["status"].orEmpty()),
            )
        }
    }

    // The premium screen's plan picker (app/studio/PremiumPlansPanel) calls these.

    /** [spacer] under the name the plan picker calls: [size] dp (bit 0 of [defaults]: 20 dp). */
    @JvmStatic
    fun Spacer(size: Int, changed: Int, composer: androidx.compose.runtime.Composer, defaults: Int) =
        spacer(size, changed, composer, defaults)

    /** [ActionButton] (the packed-colour one, with the caller's composer) under the name the plan picker calls. */
    @JvmStatic
    fun Button(
        background: Long,
        text: String,
        font: Int,
        color: Int,
        contentColor: Long,
        width: Int,
        height: Int,
        on: () -> Any?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) = ActionButton(background, text, font, color, contentColor, width, height, on, composer, changed, defaults)
    // The web page (app/ui2/PageWebViewClient) calls this.

    /** The setting [key] ("web:url", "web:currentURL", ...) kept by [putSetting], "" when none is kept. */
    @JvmStatic
    fun getSetting(key: String): String = PrefsStore.getPref(key)
    // The element commands of the built app's pages (app/ui2/ActionRunner).

    /** Keeps [value] under [key] in the app's prefs (a page's variable, a first-run flag), for the next start too. */
    @JvmStatic
    fun saveValue(key: String, value: String) = PrefsStore.setPref(key, value)

    /** The value kept under [key] in the app's prefs ([saveValue]), "" when none is kept. */
    @JvmStatic
    fun readValue(key: String): String = PrefsStore.getPref(key)

    /**
     * Shows the open project's page of type [page] ("Listing", "Web", ...; any letter case), else
     * the page named [page]; with no such page the shown page stays.
     */
    @JvmStatic
    fun openPage(page: String) {
        val pages = AppState.getConfig().pages
        val index = pages.indexOfFirst { it.type.equals(page, ignoreCase = true) }.takeIf { it >= 0 }
            ?: pages.indexOfFirst { it.name == page }
        if (index >= 0) AppUtils.selectPage(index)
    }

    /**
     * Shows [source] in the open project's page of [type] ("chat", "photo", "video", "pdf", "web"):
     * that page's link (web) or source becomes [source] and it is shown; with no page of that
     * type the shown page stays.
     */
    @JvmStatic
    fun openContent(type: String, source: String) {
        val pages = AppState.getConfig().pages
        val index = pages.indexOfFirst { it.type.equals(type, ignoreCase = true) }
        if (index < 0) return
        if (type == "web") pages[index].webURL = source else pages[index].src = source
        AppUtils.selectPage(index)
    }
    // The shop's pay link (app/ui2/PaymentLinkLambda) calls this.

    /**
     * The pay link [url] (`https://pay.example/api/v2/app-pay-request?price=<price>`) as the shop's
     * pay button opens it ([index] -1: no page of the project): its answer, the shop's callback,
     * runs [onPay] (status=success) or [onCancel] (status=fail, unpaid, or no answer); see
     * [PayLinkImpl]. The lists and flags are the web page's (hidden names, ids, tags, routes).
     */
    @JvmStatic
    @Composable
    fun paymentLinkButton(
        index: Int, hideByName: List<*>, url: String, hideById: List<*>, hideByTag: List<*>, routes: List<*>, files: List<*>,
        openExternal: Boolean, showLinks: Boolean, onPay: () -> Unit, onCancel: () -> Unit,
    ) = PayLinkImpl(index, hideByName, url, hideById, hideByTag, routes, files, openExternal, showLinks, onPay, onCancel)
    // For app/chat/ChatHelper.

    /** The setting [key] (the chat's "public" key, "friends", "<key>:rename" ...), "" when unset. */
    @JvmStatic
    fun readString(key: String): String = PrefsStore.getPref(key)

    /** Keeps [value] under the setting [key] (a group's "<key>:join", "<key>:left", "<key>:blocked" ...). */
    @JvmStatic
    fun putString(key: String, value: String) = PrefsStore.setPref(key, value)

    // The theme details page (app/studio/ThemeDetailsContent) draws with these.

    private val sectionTitleBody: @Composable (String, Color, () -> Unit) -> Unit = { title, color, onClick ->
        Text(
            title,
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
            color = if (color == Color.Unspecified) MaterialTheme.colorScheme.primary else color,
            style = MaterialTheme.typography.titleMedium,
        )
    }

    /**
     * A section's title that opens the section when tapped ([onClick]): [title] and [label] (either
     * may be empty or, defaulted, absent), in [color] (0: the theme's primary colour).
     */
    @JvmStatic
    fun SectionTitle(title: String, label: String?, color: Long, onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        val text = listOf(title, if (defaults and 2 != 0) "" else label.orEmpty()).filter { it.isNotEmpty() }.joinToString(" ")
        (sectionTitleBody as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(
            text, if (defaults and 4 != 0 || color == 0L) Color.Unspecified else Color(color.toULong()), onClick, composer, changed and 1,
        )
    }

    private val infoRowBody: @Composable (String, String, Modifier, Modifier, Modifier) -> Unit = { label, value, modifier, labelModifier, valueModifier ->
        InfoRow(label, value, modifier, labelModifier, valueModifier)
    }

    /**
     * A row of [label] and, after it, [value] in bold ([InfoRow]), in [modifier], [labelModifier]
     * and [valueModifier]; the colours, sizes and weights passed as 0 or null keep the theme's.
     */
    @JvmStatic
    fun InfoRow(
        label: String, value: String, labelColor: Long, labelSize: Int, labelWeight: String?, valueColor: Long, valueSize: Int, valueWeight: String?,
        modifier: Modifier, labelModifier: Modifier, valueModifier: Modifier, maxLines: Int, copyable: Boolean,
        composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        (infoRowBody as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(
            label, value, modifier, labelModifier, valueModifier, composer, changed and 1,
        )
    }

    /** A paragraph of body text ([text]), as [styledText] draws it. */
    @JvmStatic
    fun BodyText(
        text: String, color: Long, fontSize: Int, fontWeight: String?, textAlign: Int, modifier: Modifier?, maxLines: Int, lineHeight: Int,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = styledText(text, color, fontSize, fontWeight, textAlign, modifier, maxLines, lineHeight, composer, changed, defaults)
    // The encrypted chat's screens and account fields (app/chat/SecretChatUtils) call these.

    /** The saved value of the pref [key] ("public", "private", "nickname", "<key>:blocked" ...), "" when unset. */
    @JvmStatic
    fun load(key: String): String = PrefsStore.getPref(key)

    /** Keeps [value] under the pref [key]. */
    @JvmStatic
    fun save(key: String, value: String) = PrefsStore.setPref(key, value)

    /** Drops every pref whose key starts with [prefix] (a chat's notification markers "notif::<key>::"); saved only when one went. */
    @JvmStatic
    fun removeByPrefix(prefix: String) {
        synchronized(PrefsStore::class.java) {
            val kept = LinkedHashMap(PrefsStore.prefs.prefs)
            if (kept.keys.removeAll { it.startsWith(prefix) }) {
                PrefsStore.prefs.prefs = kept
                PrefsStore.savePrefs()
            }
        }
    }

    /** The theme colour a chat dialog names ("error", "on-error", "primary", "on-primary" ...); another name: [default]. */
    @Composable
    private fun namedColor(name: String?, default: Color): Color = when (name) {
        "error" -> MaterialTheme.colorScheme.error
        "on-error" -> MaterialTheme.colorScheme.onError
        "primary" -> MaterialTheme.colorScheme.primary
        "on-primary" -> MaterialTheme.colorScheme.onPrimary
        "secondary" -> MaterialTheme.colorScheme.secondary
        "on-secondary" -> MaterialTheme.colorScheme.onSecondary
        else -> default
    }

    /**
     * A question of the chat (delete, block, clear ...): [icon] over [title] and [text]; the button
     * [confirmText] in [confirmColor] / [confirmTextColor] runs [onConfirm], the button [dismissText]
     * (in [dismissColor] / [dismissTextColor] where given) runs [onDismiss], as a tap outside does.
     */
    @JvmStatic
    @Composable
    fun ConfirmDialog(
        title: String,
        text: String,
        confirmText: String,
        confirmColor: String?,
        confirmTextColor: String?,
        dismissText: String,
        dismissColor: String?,
        dismissTextColor: String?,
        onDismiss: () -> Unit,
        onConfirm: () -> Unit,
        icon: @Composable () -> Unit,
    ) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = onDismiss,
            icon = icon,
            title = { Text(title) },
            text = { Text(text) },
            confirmButton = {
                androidx.compose.material3.Button(
                    onConfirm,
                    colors = androidx.compose.material3.ButtonDefaults.buttonColors(
                        containerColor = namedColor(confirmColor, MaterialTheme.colorScheme.primary),
                        contentColor = namedColor(confirmTextColor, MaterialTheme.colorScheme.onPrimary),
                    )
                ) { Text(confirmText) }
            },
            dismissButton = {
                TextButton(onDismiss) { Text(dismissText, color = namedColor(dismissTextColor, MaterialTheme.colorScheme.primary)) }
            },
        )
    }

    /**
     * A form of the chat and the account (a friend, a group, the user name ...): [title] over
     * [message] and the fields of [content]; the button [confirmText] runs [onConfirm] (disabled
     * while [busy]), the button [dismissText] (else "@cln") runs [onDismiss], as back does; [icon]
     * (a "bi bi-..." name) before the title where given.
     */
    @JvmStatic
    @Composable
    fun FormDialog(
        title: String,
        message: String?,
        confirmText: String,
        dismissText: String?,
        icon: String?,
        onDismiss: () -> Unit,
        onConfirm: () -> Unit,
        busy: Boolean,
        content: @Composable () -> Unit,
    ) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = onDismiss,
            icon = icon?.let { { specIcon(it, 24) } },
            title = { Text(title) },
            text = {
                androidx.compose.foundation.layout.Column(verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
                    if (!message.isNullOrEmpty()) Text(message, color = MaterialTheme.colorScheme.secondary)
                    content()
                }
            },
            confirmButton = { TextButton(onConfirm, enabled = !busy) { Text(confirmText) } },
            dismissButton = { TextButton(onDismiss) { Text(dismissText ?: resolveText("@cln")) } },
        )
    }

    /** A one-line field of a chat form, editing [state]; [label] above it where given. */
    @JvmStatic
    @Composable
    fun InputField(state: androidx.compose.runtime.MutableState<String>, label: String = "") {
        androidx.compose.material3.OutlinedTextField(
            value = state.value,
            onValueChange = { state.value = it },
            singleLine = true,
            label = if (label.isEmpty()) null else ({ Text(label) }),
            modifier = Modifier.fillMaxWidth(),
        )
    }

    /**
     * A one-line field editing [value] through [onValueChange], with [label] above it and [hint]
     * shown while it is empty (the logo fields of app/studio/LogoSectionContent).
     */
    @JvmStatic
    @Composable
    fun InputField(
        value: String,
        onValueChange: (String) -> Unit,
        keyboardOptions: androidx.compose.foundation.text.KeyboardOptions = androidx.compose.foundation.text.KeyboardOptions.Default,
        hint: String? = null,
        label: String? = null,
        modifier: Modifier = Modifier,
    ) = textBlock(value, onValueChange, singleLine = true, label = label, keyboardOptions = keyboardOptions, placeholder = hint, modifier = modifier)

    // For app/ui2/PinActionHandler.

    /** The kept secret [name] (the SHA-512 digests "pin" and "destroyPin"), "" when none is kept. */
    @JvmStatic
    fun getKey(name: String): String = PrefsStore.getPref(name)

    /** Keeps the secret [value] under [name] (the digest of a PIN: "pin", "destroyPin"). */
    @JvmStatic
    fun storeSecret(name: String, value: String) = PrefsStore.setPref(name, value)

    // For app/tasks/BackgroundTaskContinuation case 5, the edited message (displayName).

    /** The opened text kept for the sealed message [text], which case 5 puts into the composer. */
    @JvmStatic
    fun computeHash(text: String): String = app.chat.messageText(text)

    // For app/ui/ClickHandler, the login's e-mail and a blocked user.

    /** Keeps [value] under the setting [key] ("email" after the login, "<id>:blocked" ...). */
    @JvmStatic
    fun saveSetting(key: String, value: String) = PrefsStore.setPref(key, value)

    // For the login that the chat asks for, app/ui2/ContentRouter's LoginRequiredScreen.

    /** Whether the user has logged in: the e-mail address that the login's code confirmed is kept ("email"). */
    @JvmStatic
    fun isLoggedIn(): Boolean = logins.intValue >= 0 && PrefsStore.getPref("email").isNotEmpty()

    /**
     * The login over a page that needs it (ContentRouter draws it for the chat while the user is
     * not logged in): LoginSteps, from the e-mail step (1: the code is mailed)
     * to the code step (2); a confirmed code runs [onLogin].
     */
    @JvmStatic
    @Composable
    fun LoginRequiredScreen(onLogin: () -> Unit) {
        val step = remember { androidx.compose.runtime.mutableIntStateOf(1) }
        val email = remember { androidx.compose.runtime.mutableStateOf("") }
        val sentCode = remember { androidx.compose.runtime.mutableStateOf("") }
        val typedCode = remember { androidx.compose.runtime.mutableStateOf("") }
        androidx.compose.foundation.layout.Column(
            Modifier.fillMaxWidth().verticalScroll(androidx.compose.foundation.rememberScrollState()).padding(top = 24.dp)
        ) {
            LoginSteps(step, email, sentCode, onLogin, typedCode)
        }
    }

    /**
     * Whether the app is locked: a PIN is kept ("pin") and this run of the app has not been
     * unlocked yet (AppState.offlineMode, which PinActionHandler kind 0 sets).
     */
    @JvmStatic
    fun isPinLocked(): Boolean = getKey("pin").isNotEmpty() && !AppState.offlineMode.value

    /**
     * The lock over the app while [isPinLocked]: the PIN field and the unlock button, which hands
     * the PIN to PinActionHandler (kind 0): the PIN unlocks, the panic PIN wipes the app's data and
     * keys and unlocks; any other PIN is refused and the lock stays. Back closes the app.
     */
    @JvmStatic
    @Composable
    fun PinLockScreen() {
        val entered = remember { androidx.compose.runtime.mutableStateOf("") }
        val open = remember { androidx.compose.runtime.mutableStateOf(true) }
        val unlocked = remember { androidx.compose.runtime.mutableStateOf(false) }
        val refused = remember { androidx.compose.runtime.mutableStateOf(false) }
        // Back leaves the app, as a phone's back does on a lock.
        StudioPageFrame("@enter_pin", { ui.applin.core.activity.finish() }) {
            val digits = androidx.compose.foundation.text.KeyboardOptions(keyboardType = androidx.compose.ui.text.input.KeyboardType.NumberPassword)
            textBlock(entered.value, { entered.value = it; refused.value = false }, isPassword = true, singleLine = true, label = resolveText("@pin"), keyboardOptions = digits)
            actionButton("bi bi-unlock", "@unlock_app") {
                PinActionHandler(entered, open, unlocked, 0).invoke()
                refused.value = !unlocked.value
                entered.value = ""
            }
            if (refused.value) Text(resolveText("@pin_wrong"), color = MaterialTheme.colorScheme.error)
        }
    }

    // For the wallet's screen, bc.b_2 kind 4, calls these under the name AppUi.

    /** The header slot of the wallet's page ([ui.applin.core.labeledIcon]): the page's title bar holds the title, so it stays empty. */
    @JvmField
    val emptyHeader: androidx.compose.runtime.internal.ComposableLambda =
        androidx.compose.runtime.internal.composableLambdaInstance(-1, false, { _: Any?, _: Any?, _: Any? -> Unit })

    /** The saved value of the setting [key] ("public": the user's public key), "" when unset. */
    @JvmStatic
    fun getPreference(key: String): String = PrefsStore.getPref(key)

    /** Keeps [value] under the setting [key]. */
    @JvmStatic
    fun setPreference(key: String, value: String) = PrefsStore.setPref(key, value)

    /** Keeps [value] under the setting [key] ("debug", "debug.route": app/ui2/ClickActions). */
    @JvmStatic
    fun writeSetting(key: String, value: String) = PrefsStore.setPref(key, value)

    private val gatewayCardBody: @Composable (String, Color, Color, String?, () -> Unit) -> Unit =
        { name, color, contentColor, label, onClick ->
            androidx.compose.material3.Card(
                Modifier.clickable(onClick = onClick),
                colors = androidx.compose.material3.CardDefaults.cardColors(containerColor = color, contentColor = contentColor),
            ) {
                Column(Modifier.padding(16.dp)) {
                    TextLambda(label ?: name, contentColor.value.toLong(), 1).invoke(this, androidx.compose.runtime.currentComposer, 0)
                    TextLambda(name, contentColor.value.toLong(), 0).invoke(this, androidx.compose.runtime.currentComposer, 0)
                }
            }
        }

    /**
     * A card of the wallet's gateway [name] (ZarinPal, Myket, ...) in [color] with [contentColor]: its
     * name, or the text of [label] ("my_earnings"), over its balance (TextLambda kinds 1 and 0); a tap
     * runs [onClick]. Bit 3 of [defaults] leaves [label] out.
     */
    @JvmStatic
    fun GatewayCard(name: String, color: Long, contentColor: Long, label: String?, onClick: () -> Unit,
                    composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        (gatewayCardBody as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(
            name, Color(color.toULong()), Color(contentColor.toULong()), if (defaults and 8 != 0) null else label, onClick, composer, 0,
        )
    }

    /** [ActionButton] of packed colours, as the wallet's charge and withdraw buttons call it. */
    @JvmStatic
    fun FilledButton(background: Long, text: String, font: Int, color: Int, contentColor: Long, width: Int, height: Int, on: () -> Unit,
                     composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        ActionButton(Color(background.toULong()), text, font, color, Color(contentColor.toULong()), width, height, on, composer, changed, defaults)

    /** A row of the icon of [icon] before [label], a tap runs [action] ([MenuItem] with the caller's composer). */
    @JvmStatic
    fun IconRow(icon: String, label: String, color: Long, action: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        MenuItem(icon, label, color, action, composer, changed, defaults)

    /** [TextInput] under the name the wallet's amount field calls. */
    @JvmStatic
    fun InputField(
        value: String, onValueChange: (String) -> Unit, enabled: Boolean, isPassword: Boolean, maxLength: Int, singleLine: Boolean,
        maxLines: Int, minLines: Int, textColor: Long, containerColor: Long, cursorColor: Long, focusedIndicatorColor: Long,
        unfocusedIndicatorColor: Long, placeholderColor: Long, labelColor: Long, label: String?,
        keyboardOptions: androidx.compose.foundation.text.KeyboardOptions?, placeholder: String?, modifier: Modifier?,
        composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int,
    ) = TextInput(
        value, onValueChange, enabled, isPassword, maxLength, singleLine, maxLines, minLines, textColor, containerColor, cursorColor,
        focusedIndicatorColor, unfocusedIndicatorColor, placeholderColor, labelColor, label, keyboardOptions, placeholder, modifier,
        composer, changed, changed1, defaults,
    )

    private val withdrawFormBody: @Composable (Float, () -> Unit, String) -> Unit =
        { limit, onDone, packageName -> WithdrawForm(limit, onDone, packageName) }

    /** [WithdrawForm] with the caller's composer, as the wallet's screen calls it. */
    @JvmStatic
    @JvmName("WithdrawFormWithComposer")
    @Suppress("UNUSED_PARAMETER")
    fun WithdrawForm(limit: Float, onDone: () -> Unit, packageName: String, composer: androidx.compose.runtime.Composer, changed: Int) {
        (withdrawFormBody as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(limit, onDone, packageName, composer, 0)
    }
    // The login that the generated app's chat page asks for (app/ui2/ContentRouter).

    /** Counts the logins of this run, so that what asked [isLoggedIn] while composing is drawn anew after one. */
    @JvmField
    val logins = androidx.compose.runtime.mutableIntStateOf(0)

    private val loginRequired: @Composable () -> Unit = { LoginRequiredScreen { logins.intValue++ } }

    /**
     * [LoginRequiredScreen] as ContentRouter calls it ([changed] flags, then the composer): after
     * the login, the page that asked ([isLoggedIn]) is drawn anew.
     */
    @JvmStatic
    fun LoginRequiredScreen(changed: Int, composer: androidx.compose.runtime.Composer) {
        @Suppress("UNCHECKED_CAST")
        (loginRequired as Any as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, changed)
    }

    /** Keeps [value] under the setting [key] in the prefs (the key import of app/ui2/ApkNameAction puts the two keys so). */
    @JvmStatic
    fun putPref(key: String, value: String) = PrefsStore.setPref(key, value)

    // The list renderer (app/ui2/ListItemRenderer kind 0) calls these.

    /**
     * A shop item: its card (AppItemContent: its [photo], [title], [text], its
     * [rating] beside a star, its [price] (less its discount) with the [fullPrice] struck through
     * when they differ), and its pay button (ShopItemImpl); a tap runs [onClick] when given.
     */
    @JvmStatic
    @Composable
    fun shopItem(title: String, text: String, photo: String, price: String, fullPrice: String, rating: Float, onClick: (() -> Unit)?) =
        ShopItemImpl(title, text, photo, price, fullPrice, rating, onClick)

    /** A read-only field: its [label] (in [titleModifier]) over its [value] (in [valueModifier]), in [modifier]. */
    @JvmStatic
    @Composable
    fun inputField(label: String, value: String, modifier: Modifier = Modifier, titleModifier: Modifier = Modifier, valueModifier: Modifier = Modifier) {
        androidx.compose.foundation.layout.Column(modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Text(label, titleModifier, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.secondary)
            Text(value, valueModifier)
        }
    }

    // The chat's pickers (app/chat/ChatMessageContent.kt).

    /**
     * The picture picker of an avatar ([type], e.g. "profile"): the gallery's picture (UploadHandler
     * kind 0: an image over its limit is refused) is uploaded to the upload host (FileUploadJob) and
     * its address handed to [onPicked]; [onDismiss] closes the picker.
     */
    @JvmStatic
    @Composable
    fun renderImagePicker(type: String, onDismiss: () -> Unit, onPicked: (String) -> Unit) {
        val context = androidx.compose.ui.platform.LocalContext.current
        val fileState = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<FileData?>(null) }
        val enabled = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        val error = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
        val tooLarge = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        val loading = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        val progress = androidx.compose.runtime.remember { androidx.compose.runtime.mutableFloatStateOf(0f) }
        @Suppress("UNCHECKED_CAST")
        val launcher = androidx.activity.compose.rememberLauncherForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.GetContent(),
            UploadHandler(context, fileState, enabled, error, tooLarge, 0) as (android.net.Uri?) -> Unit
        )
        androidx.compose.runtime.LaunchedEffect(fileState.value) {
            val file = fileState.value ?: return@LaunchedEffect
            loading.value = true
            FileUploadJob(0, file, onPicked, {}, progress, loading).run()
        }
        androidx.compose.material3.AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(resolveText("@$type")) },
            text = {
                Column {
                    if (tooLarge.value) Text(resolveText("@file_too_large") + " (" + resolveText("@" + error.value) + ")", color = androidx.compose.material3.MaterialTheme.colorScheme.error)
                    if (loading.value) androidx.compose.material3.LinearProgressIndicator(progress = { progress.floatValue }, modifier = Modifier.fillMaxWidth())
                }
            },
            confirmButton = { androidx.compose.material3.TextButton({ PickMediaAction(launcher, 0).invoke() }) { Text(resolveText("@gallery")) } },
            dismissButton = { androidx.compose.material3.TextButton(onDismiss) { Text(resolveText("@cln")) } }
        )
    }

    /**
     * The preview of a file about to be sent ([data]: its name, kind and size): "Send" hands it to
     * [onConfirm] and closes, "Cancel" runs [onDismiss].
     */
    @JvmStatic
    @Composable
    fun renderFilePreviewDialog(data: FileData, onDismiss: () -> Unit, onConfirm: (FileData) -> Unit) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(data.name) },
            text = { Text(resolveText("@" + data.type) + " · " + data.size + " B") },
            confirmButton = { androidx.compose.material3.TextButton({ onConfirm(data); onDismiss() }) { Text(resolveText("@send")) } },
            dismissButton = { androidx.compose.material3.TextButton(onDismiss) { Text(resolveText("@cln")) } }
        )
    }

    // The friend form (app/ui2/ContentBlock) calls these as app.chat.Widgets.

    /** A contact's round picture (app.chat.ChatComponents.Avatar) with the caller's composer. */
    @JvmStatic
    fun Avatar(
        name: String, size: Int, small: Boolean, key: String, image: String, clickable: Boolean, onClick: () -> Any?,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = app.chat.ChatComponents.avatar(name, size, small, key, image, clickable, { onClick() }, composer, changed, defaults)

    /**
     * [TextInput] of the friend form's fields: [value] under [label], typing runs [onValueChange].
     * Each bit of [defaults] keeps that argument's default (bits 2..6 the switches and counts, 8..13
     * the colours, 14 [keyboardOptions]); they map onto TextInput's bits.
     */
    @JvmStatic
    fun InputField(
        value: String, onValueChange: Function1<*, *>, enabled: Boolean, isPassword: Boolean, maxLength: Int, singleLine: Boolean,
        maxLines: Int, label: String?, textColor: Long, containerColor: Long, cursorColor: Long, focusedIndicatorColor: Long,
        unfocusedIndicatorColor: Long, labelColor: Long, keyboardOptions: androidx.compose.foundation.text.KeyboardOptions?,
        modifier: Modifier?, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        fun bit(from: Int, to: Int) = if (defaults and (1 shl from) != 0) 1 shl to else 0
        val mapped = (defaults and 0x7f) or (1 shl 7) or (defaults and (0x1f shl 8)) or (1 shl 13) or
            bit(13, 14) or bit(7, 15) or bit(14, 16) or (1 shl 17) or bit(15, 18)
        @Suppress("UNCHECKED_CAST")
        TextInput(
            value, onValueChange as (String) -> Unit, enabled, isPassword, maxLength, singleLine, maxLines, 0, textColor, containerColor,
            cursorColor, focusedIndicatorColor, unfocusedIndicatorColor, 0L, labelColor, label, keyboardOptions, null, modifier,
            composer, changed, changed1, mapped,
        )
    }

    // ProfileActions kinds 7 and 8 call this.

    /** Keeps [value] under the setting [key] ("debug") in the app's prefs. */
    @JvmStatic
    fun setSetting(key: String, value: String) = PrefsStore.setPref(key, value)

    // A page's empty state (app/ui2/CardContent) and its texts (app/ui2/ListItemLambda).

    /** The line between a page's empty logo and its empty text ([divider]). */
    @JvmStatic
    @Composable
    fun separator() = divider()

    /**
     * A text of the open project (an `@key` in the app's language) as [Label] draws
     * it with the caller's composer: [color] packed, [fontSize] sp, [fontWeight] by name; each bit
     * of [defaults] keeps that parameter's default.
     */
    @JvmStatic
    fun textLabel(
        text: String,
        color: Long,
        fontSize: Int,
        fontWeight: String?,
        textAlign: Int,
        modifier: Modifier?,
        maxLines: Int,
        lineHeight: Int,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) = Label(text, color, fontSize, fontWeight, textAlign, modifier, maxLines, lineHeight, composer, changed, defaults)

    // The chat composer's send (SendReplyAction) keeps the sent texts and the drafts' backups as readString / writeString do.

    @JvmStatic
    fun readText(key: String): String = readString(key)

    @JvmStatic
    fun writeText(key: String, value: String) = writeString(key, value)

    // The start-up tasks (app/actions/ActionTask kinds 12, 19, 27) call this.

    /** The setting [key] ("friends", "public", "username" ...), "" when unset. */
    @JvmStatic
    fun loadSetting(key: String): String = PrefsStore.getPref(key)

    // The reject list of RejectListLambda (its editable layout).

    /**
     * The reasons a reject can give: each of [items] as a row, those in [errors] in the error
     * colour, under [title] when it has one; a tap hands the row's text to [onSelect].
     */
    @JvmStatic
    @Composable
    fun rejectList(items: List<*>, errors: List<*>, title: String, onSelect: (String) -> Any?, modifier: Modifier) {
        Column(modifier.fillMaxWidth()) {
            if (title.isNotEmpty()) Text(resolveText(title), fontWeight = FontWeight.Bold)
            items.forEach { item ->
                val text = item.toString()
                Text(
                    resolveText(text),
                    Modifier.fillMaxWidth().clickable { onSelect(text) }.padding(vertical = 8.dp),
                    color = if (item in errors) MaterialTheme.colorScheme.error else Color.Unspecified,
                )
            }
        }
    }

    /** A message field: [value] typed into [onValueChange], [hint] while it is empty, on several lines unless [singleLine]. */
    @JvmStatic
    @Composable
    fun message(
        value: String,
        onValueChange: (String) -> Any?,
        enabled: Boolean,
        singleLine: Boolean,
        hint: String,
        keyboardOptions: androidx.compose.foundation.text.KeyboardOptions,
        modifier: Modifier,
    ) = textBlock(value, { onValueChange(it) }, enabled, singleLine = singleLine, minLines = if (singleLine) 0 else 3, placeholder = hint, keyboardOptions = keyboardOptions, modifier = modifier)

    // The samples gallery's previews (app.chat.ScreenContentLambda).

    /** A text button showing the icon of [icon] (none when empty) before [text]; a tap runs [onClick]. */
    @JvmStatic
    @Composable
    fun linkButton(icon: String, text: String, onClick: () -> Unit) {
        TextButton(onClick) {
            if (icon.isNotEmpty()) {
                specIcon(icon, 18)
                Spacer(Modifier.width(8.dp))
            }
            Text(text)
        }
    }

    /**
     * A button showing [label] at [textStyle] sp, [padding] dp inside its edges, its corners
     * rounded by [cornerRadius] dp, raised [shape] dp; a tap runs [onClick].
     */
    @JvmStatic
    @Composable
    fun button(label: String, shape: Int, padding: Int, textStyle: Int, cornerRadius: Int, onClick: () -> Unit) {
        Button(
            onClick,
            shape = androidx.compose.foundation.shape.RoundedCornerShape(cornerRadius.dp),
            elevation = ButtonDefaults.buttonElevation(shape.dp),
            contentPadding = androidx.compose.foundation.layout.PaddingValues(padding.dp),
        ) { Text(label, fontSize = textStyle.sp) }
    }

    /**
     * A tag: [text] in [textColor] on [color], [horizontal] and [vertical] dp inside its edges, its
     * corners rounded by [cornerRadius] dp; a tap runs [onClick].
     */
    @JvmStatic
    @Composable
    fun button(color: Color, text: String, horizontal: Int, vertical: Int, textColor: Color, cornerRadius: Int, onClick: () -> Unit) {
        Button(
            onClick,
            shape = androidx.compose.foundation.shape.RoundedCornerShape(cornerRadius.dp),
            colors = ButtonDefaults.buttonColors(containerColor = color, contentColor = textColor),
            contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal.dp, vertical.dp),
        ) { Text(text) }
    }
}
