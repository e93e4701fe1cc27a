package app.contextmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Collects menu item lambdas and renders them in the order they were added.
 */
public final class ContextMenuHost {

	public final o1.p_2 items;

	public static void addItem(ContextMenuHost host, Function2 label, m1.c_2 icon, Function0 onClick, int i) {
		// Bit 8 of i discards the icon argument. For example, i = 8 always adds the item without
		// an icon.
		if ((i & 8) != 0) {
			icon = null;
		}
		o1.p_2 block = host.items;
		x0.t0_2 item = new x0.t0_2(label, icon, onClick);
		m1.c_2 lambdaItem = new m1.c_2(424163756, item, true);
		block.add(lambdaItem);
	}

    public final void render(ContextMenuColors colors, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.b0(1320309496);

        // The incoming mask i is ORed with 4 or 2 for colors and 32 or 16 for this.
        int updatedMask = (composerImpl.f(colors) ? 4 : 2) | i | (composerImpl.f(this) ? 32 : 16);
		int changed = updatedMask;
		boolean cond = (updatedMask & 19) != 18;

        if (composerImpl.R(changed & 1, cond)) {
            o1.p_2 orderedItems = items;
            int size = orderedItems.size();
            int i2 = 0;
            
			while (i2 < size) {
                Function3 itemLambda = (Function3)orderedItems.get(i2);
                // Each item receives only bits 2 to 8 (mask 14), the part that concerns colors.
                itemLambda.invoke(colors, composerImpl, changed & 14);
                i2++;
            }
        } else {
            composerImpl.U();
        }

        e1.u1_2 next = composerImpl.t();
        if (next != null) {
            // The callback captures the original i, not the widened mask.
            next.d = new a1.z0_2(this, colors, i, 18);
        }
    }

    public ContextMenuHost() {
        items = new o1.p_2();
    }
}
