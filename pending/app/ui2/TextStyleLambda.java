/*
 * Keeps every argument of one AppComponents.styledText call and repeats that call with a supplied
 * composer, so the styled text can be composed again with identical inputs.
 */
package app.ui2;

import app.function.Action2;
import app.lang.UnitValue;
import app.modifier.UiModifier;
import app.runtime.ComposeRuntime;
import app.runtime.NodeComposer;

public final class TextStyleLambda implements Action2 {
    public final String text;
    public final String subtitle;
    public final long sizeSp;
    public final int maxLines;
    public final String label;
    public final long lineHeightSp;
    public final int overflow;
    public final String tag;
    public final UiModifier colorA;
    public final UiModifier colorB;
    public final UiModifier colorC;
    public final int weight;
    public final boolean softWrap;
    public final int flags;
    public final int extraFlags;
    public final int lastFlags;

    /**
     * Constructor parameter names do not describe the fields they fill; assignment is purely
     * positional, in the same order in which styledText receives the values.
     */
    public TextStyleLambda(String text, String textStyle, long isSelected, int textInstance, String textAlign, long nodeInstance, int onItemSelected, String padding, UiModifier height, UiModifier textAlign2, UiModifier padding2, int height2, boolean textStyle2, int backgroundColor, int isSelected2, int textInstance2) {
        this.text = text;
        this.subtitle = textStyle;
        this.sizeSp = isSelected;
        this.maxLines = textInstance;
        this.label = textAlign;
        this.lineHeightSp = nodeInstance;
        this.overflow = onItemSelected;
        this.tag = padding;
        this.colorA = height;
        this.colorB = textAlign2;
        this.colorC = padding2;
        this.weight = height2;
        this.softWrap = textStyle2;
        this.flags = backgroundColor;
        this.extraFlags = isSelected2;
        this.lastFlags = textInstance2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NodeComposer composer = (NodeComposer) obj;
        ((Integer) obj2).getClass();
        // Only flags gets its low bit set before updateChangedFlags; extraFlags passes through
        // updateChangedFlags as it is, and lastFlags is handed over untouched.
        int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
        int changed2 = ComposeRuntime.updateChangedFlags(this.extraFlags);
        // Fields follow their declaration order, with the composer and the two derived flag words
        // placed before lastFlags.
        AppComponents.styledText(this.text, this.subtitle, this.sizeSp, this.maxLines, this.label, this.lineHeightSp, this.overflow, this.tag, this.colorA, this.colorB, this.colorC, this.weight, this.softWrap, composer, changed, changed2, this.lastFlags);
        return UnitValue.INSTANCE;
    }
}
