/*
 * Captures the full argument set of a text field (value, change callback, line limits, colours,
 * alignment, placeholder, keyboard options and modifier) together with its changed and default
 * masks, and replays them into AppComponents.textField when called with a composer. The captured
 * value is fixed, so each replay shows the text as it was when this object was built.
 */
package app.ui2;

public final class ScreenLauncher implements kotlin.jvm.functions.Function2 {

    public final String value;

    public final kotlin.jvm.functions.Function1 onValueChange;

    public final boolean enabled;

    public final boolean singleLine;

    public final int maxLines;

    public final int minLines;

    /**
     * Colours are held as long because Compose's Color is a value class packed into a long;
     * textAlign likewise carries TextAlign's int form.
     */
    public final long textColor;

    public final long containerColor;

    public final long cursorColor;

    public final long focusedIndicatorColor;

    public final long unfocusedIndicatorColor;

    public final long placeholderColor;

    public final long labelColor;

    public final int textAlign;

    public final String placeholder;

    public final androidx.compose.foundation.text.KeyboardOptions keyboardOptions;

    public final androidx.compose.ui.Modifier modifier;

    public final int changed;

    /**
     * Second changed mask: Compose spreads per-parameter flags over several ints when a function
     * has this many parameters.
     */
    public final int changed1;

    public final int defaults;

    public ScreenLauncher(String value, kotlin.jvm.functions.Function1 onValueChange, boolean enabled, boolean singleLine, int maxLines, int minLines, long textColor, long containerColor, long cursorColor, long focusedIndicatorColor, long unfocusedIndicatorColor, long placeholderColor, long labelColor, int textAlign, String placeholder, androidx.compose.foundation.text.KeyboardOptions keyboardOptions, androidx.compose.ui.Modifier modifier, int changed, int changed1, int defaults) {

        this.value = value;

        this.onValueChange = onValueChange;

        this.enabled = enabled;

        this.singleLine = singleLine;

        this.maxLines = maxLines;

        this.minLines = minLines;

        this.textColor = textColor;

        this.containerColor = containerColor;

        this.cursorColor = cursorColor;

        this.focusedIndicatorColor = focusedIndicatorColor;

        this.unfocusedIndicatorColor = unfocusedIndicatorColor;

        this.placeholderColor = placeholderColor;

        this.labelColor = labelColor;

        this.textAlign = textAlign;

        this.placeholder = placeholder;

        this.keyboardOptions = keyboardOptions;

        this.modifier = modifier;

        this.changed = changed;

        this.changed1 = changed1;

        this.defaults = defaults;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first mask gets bit 0 set, because the force flag lives in the first changed
        // int; both masks still go through updateChangedFlags, and defaults is forwarded as
        // stored.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updated1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        AppComponents.textField(this.value, this.onValueChange, this.enabled, this.singleLine, this.maxLines, this.minLines, this.textColor, this.containerColor, this.cursorColor, this.focusedIndicatorColor, this.unfocusedIndicatorColor, this.placeholderColor, this.labelColor, this.textAlign, this.placeholder, this.keyboardOptions, this.modifier, composer, i, updated1, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
