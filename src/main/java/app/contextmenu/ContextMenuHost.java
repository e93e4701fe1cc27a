/*
 * Keeps an ordered, snapshot-observable list of menu items and renders them inside a restartable
 * group. addItem wraps each label, icon and click handler in a MenuItemContent inside a composable
 * lambda. render invokes every entry in insertion order with the shared colors, then registers
 * itself so a restart calls it again.
 */
package app.contextmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContextMenuHost {

	public final SnapshotStateList items;

	public static void addItem(ContextMenuHost host, Function2 label, ComposableLambdaImpl icon, Function0 onClick, int i) {
		// Bit 8 of i marks the icon as not supplied, so whatever icon was passed is replaced by
		// null.
		if ((i & 8) != 0) {
			icon = null;
		}
		SnapshotStateList block = host.items;
		MenuItemContent item = new MenuItemContent(label, (Function3) icon, onClick);
		ComposableLambdaImpl lambdaItem = new ComposableLambdaImpl(424163756, true, item);
		block.add(lambdaItem);
	}

    public final void render(ContextMenuColors colors, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.startRestartGroup(1320309496);

        // Colors take bits 1–2 (4 changed, 2 same) and this host takes bits 4–5 (32 or 16); with
        // both unchanged and i equal to 0 the mask is 18, so cond is false.
        int updatedMask = (composerImpl.changed(colors) ? 4 : 2) | i | (composerImpl.changed(this) ? 32 : 16);
		int changed = updatedMask;
		boolean cond = (updatedMask & 19) != 18;

        if (composerImpl.shouldExecute(cond, changed & 1)) {
            SnapshotStateList orderedItems = items;
            int size = orderedItems.size();
            int i2 = 0;
            
			while (i2 < size) {
                Function3 itemLambda = (Function3)orderedItems.get(i2);
                // changed & 14 passes on only the colors bits, since items receive the colors but
                // not the host.
                itemLambda.invoke(colors, composerImpl, changed & 14);
                i2++;
            }
        } else {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope next = composerImpl.endRestartGroup();
        if (next != null) {
            // A restart calls render again with the same colors and with i carrying bit 0.
            next.updateScope((c, n) -> { render(colors, c, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; });
        }
    }

    public ContextMenuHost() {
        items = new SnapshotStateList();
    }
}
