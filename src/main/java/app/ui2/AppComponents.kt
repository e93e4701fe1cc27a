package app.ui2

/**
 * The app's shared composables and small prefs helpers, as its screens call them
 * (`AppComponents.settingField(..)` from Kotlin, static calls from Java). Each member is written
 * from its callers.
 */
object AppComponents {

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
}
