/*
 * Handles an Offset callback by writing a marker string into a MutableState, chosen from the item,
 * its index and a sub-index. The Offset itself is not read.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import app.studio.ActionComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateUpdater2 implements Function1 {
    public final ElementItem item;
    public final int index;
    public final int subIndex;
    public final MutableState state;

    public StateUpdater2(ElementItem elementItem, int i, int i2, MutableState mutableState) {
        this.item = elementItem;
        this.index = i;
        this.subIndex = i2;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        Offset offset = (Offset) obj;
        ElementItem elementItem = this.item;
        int i = this.index;
        // Both checks must hold to enter the hot branch; if either fails, the state becomes
        // "onLongClick".
        if (ActionComposables.isHotElement(elementItem, i) && AppUtils.isFirstLaunch()) {
            int i2 = this.subIndex;
            MutableState mutableState = this.state;
            // Within that branch, isHot(index) with subIndex -1 gives "ehot", and with subIndex 0
            // or more gives "dyHot". A subIndex below -1, or a false isHot, leaves the state
            // unchanged.
            if (ActionComposables.isHot(i) && i2 == -1) {
                mutableState.setValue("ehot");
            } else if (ActionComposables.isHot(i) && i2 >= 0) {
                mutableState.setValue("dyHot");
            }
        } else {
            this.state.setValue("onLongClick");
        }
        return Unit.INSTANCE;
    }
}
