/*
 * Captures the arguments of a button render call so the call can be replayed later with a
 * Composer, and kind picks between the outlined and filled renderers. The constructor that is used
 * fixes kind. invoke forwards every stored field in the order that renderer expects, with bit 0
 * added to the stored flags.
 */
package app.ui;

import base.Unit;
import functions.Action0;
import functions.Function2;
import lambdas.ComposableLambda;
import modifiers.Modifier;
import runtime.ComposeRuntime;
import runtime.Composer;

public final class ButtonContent implements Function2 {
    /**
     * Set to 0 by the first constructor and 1 by the second; no other value is ever assigned.
     */
    public final int kind;
    public final boolean enabled;
    public final Action0 action;
    public final Modifier shape;
    public final boolean selected;
    public final long minSize;
    public final long maxSize;
    public final Function2 content;
    public final int flags;

    public ButtonContent(boolean z, Action0 action, Modifier shape, boolean z2, Function2 content, long minSize, long maxSize, int i) {
        this.kind = 0;
        this.enabled = z;
        this.action = action;
        this.shape = shape;
        this.selected = z2;
        this.content = content;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.flags = i;
    }

    /**
     * Told apart from the first constructor by parameter order and by content's type, which is why
     * this one sets kind to 1.
     */
    public ButtonContent(boolean z, Action0 action, Modifier shape, boolean z2, long minSize, long maxSize, ComposableLambda content, int i) {
        this.kind = 1;
        this.enabled = z;
        this.action = action;
        this.shape = shape;
        this.selected = z2;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.content = content;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj1;
                ((Integer) obj2).getClass();
                // Bit 0 is ORed into the stored flags before updateChangedFlags runs; for example,
                // stored 6 becomes 7.
                int UpdateChangedFlags = ComposeRuntime.updateChangedFlags(this.flags | 1);
                ButtonRenderer.renderOutlined(this.enabled, this.action, this.shape, this.selected, this.content, this.minSize, this.maxSize, composer, UpdateChangedFlags);
                break;
            default:
                // This cast holds because only the second constructor produces a kind other than
                // 0, and it stores a ComposableLambda in content.
                ComposableLambda composableLambda = (ComposableLambda) this.content;
                Composer composer2 = (Composer) obj1;
                ((Integer) obj2).getClass();
                int UpdateChangedFlags2 = ComposeRuntime.updateChangedFlags(this.flags | 1);
                ButtonRenderer.renderFilled(this.enabled, this.action, this.shape, this.selected, this.minSize, this.maxSize, composableLambda, composer2, UpdateChangedFlags2);
                break;
        }
        return unit;
    }
}
