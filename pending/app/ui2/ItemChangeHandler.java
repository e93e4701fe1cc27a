/*
 * Binds one ElementItem and one q1.s_2 value to a composable call chosen by variant, so the call
 * can run later when the Compose runtime invokes this object with a Composer and an Integer.
 * Variants 0 through 15 each reach a distinct AppComponents method, from onItemTap to
 * onItemSelect. Every other value, negative ones included, falls to onItemClear. Every path passes
 * the same four arguments in the same order and returns Unit.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemChangeHandler implements Function2 {
    public final int variant;
    public final ElementItem item;
    public final q1.s_2 modifier;
    /**
     * An int flag word. Each call site passes it with its lowest bit set (changed | 1) into
     * e1.b_2.A, so the stored value itself is never altered.
     */
    public final int changed;

    public ItemChangeHandler(ElementItem elementItem, q1.s_2 modifier, int i, int i2) {
        this.variant = i2;
        this.item = elementItem;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Read once into a local. The fields are final, so the branch taken never changes between
        // invocations.
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Adding a target means adding a new case before default, because an unlisted number lands
        // on onItemClear rather than failing. For example, variant 16 and variant -1 both clear.
        switch (i) {
            case 0:
                AppComponents.onItemTap(this.item, this.modifier, composer, e1.b_2.A(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                AppComponents.onItemLongTap(this.item, this.modifier, composer, e1.b_2.A(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                AppComponents.onItemSwipe(this.item, this.modifier, composer, e1.b_2.A(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                AppComponents.onItemDrag(this.item, this.modifier, composer, e1.b_2.A(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                AppComponents.onItemHold(this.item, this.modifier, composer, e1.b_2.A(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                AppComponents.onItemReset(this.item, this.modifier, composer, e1.b_2.A(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                AppComponents.onItemMove(this.item, this.modifier, composer, e1.b_2.A(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                AppComponents.onItemDelete(this.item, this.modifier, composer, e1.b_2.A(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                AppComponents.onItemToggle(this.item, this.modifier, composer, e1.b_2.A(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                AppComponents.onItemEdit(this.item, this.modifier, composer, e1.b_2.A(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                AppComponents.onItemCopy(this.item, this.modifier, composer, e1.b_2.A(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                AppComponents.onItemPin(this.item, this.modifier, composer, e1.b_2.A(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                AppComponents.onItemShare(this.item, this.modifier, composer, e1.b_2.A(this.changed | 1));
                return Unit.INSTANCE;
            case 13:
                AppComponents.onItemHide(this.item, this.modifier, composer, e1.b_2.A(this.changed | 1));
                return Unit.INSTANCE;
            case 14:
                AppComponents.onItemRename(this.item, this.modifier, composer, e1.b_2.A(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                AppComponents.onItemSelect(this.item, this.modifier, composer, e1.b_2.A(this.changed | 1));
                return Unit.INSTANCE;
            default:
                AppComponents.onItemClear(this.item, this.modifier, composer, e1.b_2.A(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
