/*
 * Packages a tag, a value, an action callback and a content lambda, and on invoke with a Composer
 * passes all four, in that order, to one of three composables. Kind 0 calls the purchase-button
 * remover, kind 1 the labeled section, and any other kind the option button. Every branch builds
 * the flag argument the same way: it sets the lowest bit of the stored changed value and runs the
 * result through updateChangedFlags. The Integer second argument is only checked for null.
 */
package app.ui2;

import e1.RecomposeScopeImplKt;
import e1.Composer;
import ob.Function0;
import ob.Function2;
import m1.c_2;
import bb.Unit;
import app.chat.SecretChatUtils;
import app.studio.ActionComposables;

public final class ComposeOptionLambda implements Function2 {
    /**
     * Every value other than 0 and 1 selects the option button, so kind 2 and kind 7 behave the
     * same.
     */
    public final int kind;
    public final String tag;
    public final String value;
    public final Function0 onAction;
    public final c_2 content;
    public final int changed;

    public ComposeOptionLambda(String tag, String value, Function0 onAction, c_2 content, int changed, int kind) {
        this.kind = kind;
        this.tag = tag;
        this.value = value;
        this.onAction = onAction;
        this.content = content;
        this.changed = changed;
    }

    @Override public Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0: {
                Composer p0 = (Composer) o1;
                ((Integer) o2).getClass();
                int n = RecomposeScopeImplKt.updateChangedFlags(1 | changed);
                String p1 = tag;
                String p2 = value;
                Function0 p3 = onAction;
                c_2 p4 = content;
                StringResources.removePurchaseButton(p1, p2, p3, p4, p0, n);
                break;
            }
            case 1: {
                Composer p0 = (Composer) o1;
                ((Integer) o2).getClass();
                int n = RecomposeScopeImplKt.updateChangedFlags(1 | changed);
                String p1 = tag;
                String p2 = value;
                Function0 p3 = onAction;
                c_2 p4 = content;
                SecretChatUtils.LabeledSection(p1, p2, p3, p4, p0, n);
                break;
            }
            default: {
                Composer p0 = (Composer) o1;
                ((Integer) o2).getClass();
                int n = RecomposeScopeImplKt.updateChangedFlags(1 | changed);
                String p1 = tag;
                String p2 = value;
                Function0 p3 = onAction;
                c_2 p4 = content;
                ActionComposables.optionButton(p1, p2, p3, p4, p0, n);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
