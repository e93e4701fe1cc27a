/*
 * Draws one context-menu icon slot from a ContextMenuColors, the Composer and change flags. When
 * the flags call for it, a modifier is built from MenuDimensions.iconPadding and iconSize and
 * passed on with iconColor; otherwise the composer's else branch runs. One shared instance serves
 * all callers.
 */
package app.contextmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class MenuContentLambda implements Function3 {

	public static final MenuContentLambda instance = new MenuContentLambda();

	public MenuContentLambda() {}

	@Override
	public final Object invoke(Object object, Object object2, Object object3) {
		ContextMenuColors colors = (ContextMenuColors) object;
		Composer composer = (Composer) object2;
		int changed = ((Number) object3).intValue();
		// Bits 1–2 being clear means the caller did not report whether colors changed, so they are
		// filled with 4 or 2 from f(colors); for example, changed 0 becomes 4 or 2.
		if ((changed & 6) == 0) {
			changed |= ((ComposerImpl) composer).f(colors) ? 4 : 2;
		}
		// Mask 19 keeps bits 0, 1 and 4, and only the value 18 makes match false; for example,
		// changed 4 gives 4, so match is true.
		boolean match = (changed & 19) != 18 ? true : false;
		int changedBit = changed & 1;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		if (composerImpl.R(changedBit, match)) {
			var modifier = q1.p_2.a;
			var modifierA = androidx.compose.foundation.layout.c_2.j(modifier, 0.0f, MenuDimensions.iconPadding, 1);
			var modifierA_ = modifierA.then(androidx.compose.foundation.layout.d_2.a);
			float iconSize = MenuDimensions.iconSize;
			var modifierD = androidx.compose.foundation.layout.d_2.d(modifierA_, iconSize);
			// Box filled with the icon color
			d0.l_2.a(androidx.compose.foundation.a_2.a(modifierD, colors.iconColor, x1.h0_2.a), composerImpl, 0);
		} else {
			composerImpl.U();
		}
		return Unit.INSTANCE;
	}
}
