/*
 * Stores every argument of one AppComponents.textBlock call and replays it with a supplied
 * composer, so the text block can be composed again with the same inputs.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.text.KeyboardOptions;

public final class TextBlockLambda implements Function2 {
    public final String text;
    public final Function1 onChange;
    public final boolean enabled;
    public final boolean checked;
    public final int maxLines;
    public final boolean softWrap;
    public final int overflow;
    public final int minLines;
    public final long fontSizeSp;
    public final long letterSpacingSp;
    public final long lineHeightSp;
    public final long textIndentSp;
    public final long shadowColor;
    public final long decorationColor;
    public final long backgroundColor;
    public final String fontFamilyName;
    public final KeyboardOptions textStyle;
    public final String placeholder;
    public final Modifier fontWeight;
    public final int startPadding;
    public final int endPadding;
    /**
     * maskFlags reaches textBlock unchanged as its last argument.
     */
    public final int maskFlags;

    /**
     * Assignment is positional, one field per parameter in declaration order.
     */
    public TextBlockLambda(String text, Function1 onChange, boolean enabled, boolean checked, int maxLines, boolean softWrap, int overflow, int minLines, long fontSizeSp, long letterSpacingSp, long lineHeightSp, long textIndentSp, long shadowColor, long decorationColor, long backgroundColor, String fontFamilyName, KeyboardOptions textStyle, String placeholder, Modifier fontWeight, int startPadding, int endPadding, int maskFlags) {
        this.text = text;
        this.onChange = onChange;
        this.enabled = enabled;
        this.checked = checked;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.minLines = minLines;
        this.fontSizeSp = fontSizeSp;
        this.letterSpacingSp = letterSpacingSp;
        this.lineHeightSp = lineHeightSp;
        this.textIndentSp = textIndentSp;
        this.shadowColor = shadowColor;
        this.decorationColor = decorationColor;
        this.backgroundColor = backgroundColor;
        this.fontFamilyName = fontFamilyName;
        this.textStyle = textStyle;
        this.placeholder = placeholder;
        this.fontWeight = fontWeight;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.maskFlags = maskFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // startPadding and endPadding serve as the two changed-flag words here: the first gets its
        // low bit set before updateChangedFlags, and the second passes through as it is.
        int changedStart = RecomposeScopeImplKt.updateChangedFlags(this.startPadding | 1);
        int changedEnd = RecomposeScopeImplKt.updateChangedFlags(this.endPadding);
        // The first nineteen fields go over in declaration order, followed by the composer, the
        // two derived flag words and maskFlags.
        AppComponents.textBlock(this.text, this.onChange, this.enabled, this.checked, this.maxLines, this.softWrap, this.overflow, this.minLines, this.fontSizeSp, this.letterSpacingSp, this.lineHeightSp, this.textIndentSp, this.shadowColor, this.decorationColor, this.backgroundColor, this.fontFamilyName, this.textStyle, this.placeholder, this.fontWeight, composer, changedStart, changedEnd, this.maskFlags);
        return Unit.INSTANCE;
    }
}
