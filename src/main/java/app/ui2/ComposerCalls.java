package app.ui2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.text.KeyboardOptions;
import java.util.List;

/**
 * Composable calls with the composer passed by hand. The studio's Kotlin lambdas were written in
 * the compiled form (`AppComponents.label(..., composer, changed, defaults)`), which Kotlin source
 * can't call on a composable; their facade overloads come here, and Java calls the composable
 * with the same composer, change flags and default mask, exactly as a compiled caller does.
 */
public final class ComposerCalls {
    private ComposerCalls() {
    }

    /** The measure policy of a Column with these arrangement and alignment (ColumnKt.columnMeasurePolicy). */
    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** AppComponents.MenuItem. */
    public static void menuItem(String icon, String label, long color, kotlin.jvm.functions.Function0<?> action, Composer composer, int changed, int defaults) {
        AppComponents.MenuItem(icon, label, color, action, composer, changed, defaults);
    }

    /** AppComponents.styledText. */
    public static void styledText(String text, long color, int fontSize, String fontWeight, int textAlign, Modifier modifier, int maxLines, int lineHeight, Composer composer, int changed, int defaults) {
        AppComponents.styledText(text, color, fontSize, fontWeight, textAlign, modifier, maxLines, lineHeight, composer, changed, defaults);
    }

    /** AppComponents.textBlock. */
    public static void textBlock(String value, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onValueChange, boolean enabled, boolean isPassword, int maxLength, boolean singleLine, int maxLines, int minLines,
            long textColor, long containerColor, long cursorColor, long focusedIndicatorColor, long unfocusedIndicatorColor, long placeholderColor, long labelColor,
            String label, KeyboardOptions keyboardOptions, String placeholder, Modifier modifier, Composer composer, int changed, int changed1, int defaults) {
        AppComponents.textBlock(value, onValueChange, enabled, isPassword, maxLength, singleLine, maxLines, minLines,
                textColor, containerColor, cursorColor, focusedIndicatorColor, unfocusedIndicatorColor, placeholderColor, labelColor,
                label, keyboardOptions, placeholder, modifier, composer, changed, changed1, defaults);
    }

    /** AppComponents.divider. */
    public static void divider(int thickness, Composer composer, int changed, int defaults) {
        AppComponents.divider(thickness, composer, changed, defaults);
    }

    /** AppComponents.dropdown. */
    public static void dropdown(List<String> labels, List<String> values, String selected, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onSelect, Modifier modifier, int width, Composer composer, int changed, int defaults) {
        AppComponents.dropdown(labels, values, selected, onSelect, modifier, width, composer, changed, defaults);
    }

    // The commands and web-route rules editor (app/studio/CommandEditorContent) calls these.

    /** LazyDslKt.LazyColumn, its arguments in the library's order with the default mask. */
    public static void lazyColumn(Modifier modifier, androidx.compose.foundation.lazy.LazyListState state, androidx.compose.foundation.layout.PaddingValues contentPadding,
            boolean reverseLayout, Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, androidx.compose.foundation.gestures.FlingBehavior flingBehavior,
            boolean userScrollEnabled, androidx.compose.foundation.OverscrollEffect overscrollEffect, kotlin.jvm.functions.Function1 content, Composer composer, int changed, int defaults) {
        androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior,
                userScrollEnabled, overscrollEffect, content, composer, changed, defaults);
    }

    /** AppComponents.ActionButton (JVM name composeCall) with packed colours. */
    public static void actionButton(long background, String text, int font, int color, long contentColor, int width, int height,
            kotlin.jvm.functions.Function0 on, Composer composer, int changed, int defaults) {
        AppComponents.composeCall(background, text, font, color, contentColor, width, height, on, composer, changed, defaults);
    }

    /** The command dialog of ListEditWidgets (Edit): [item] null adds a command. */
    public static void editCommand(Command item, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function3 onSave, Composer composer, int changed) {
        ListEditWidgetsKt.Edit(item, onDismiss, onSave, composer, changed);
    }

    /** The web route dialog of ListEditDialogs (EditRoute): [route] null adds a route. */
    public static void editRoute(WebRoute route, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function2 onSave, Composer composer, int changed) {
        app.ui.ListEditDialogsKt.EditRoute(route, onDismiss, onSave, composer, changed);
    }

    // The new-project wizard (app/studio/CreateProjectContent) calls these with its composer.

    /** The remembered scroll state of a scrolling column, starting at the top (rememberScrollState()). */
    public static androidx.compose.foundation.ScrollState rememberScrollState(Composer composer) {
        return androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** [modifier] with its composed parts made for this place of the composition (ComposedModifierKt.materializeModifier). */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** The composable lambda [block] remembered under [key] (ComposableLambdaKt.rememberComposableLambda). */
    public static androidx.compose.runtime.internal.ComposableLambda rememberComposableLambda(int key, boolean tracked, Object block, Composer composer) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, 0);
    }

    /** AppComponents.actionButton (icon, text, colour, action). */
    public static void actionButton(String icon, String text, long color, kotlin.jvm.functions.Function0<kotlin.Unit> action, Composer composer, int changed, int defaults) {
        AppComponents.actionButton(icon, text, color, action, composer, changed, defaults);
    }
}
