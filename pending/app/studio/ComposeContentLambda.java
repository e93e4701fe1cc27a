/*
 * Column-scope content lambda that shows the captured value through ComposeKt.l, with true and
 * flag 48. Both kind branches are identical, so kind does not alter behaviour.
 */
package app.studio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import ui.applin.core.ComposeKt;

public final class ComposeContentLambda implements Function3 {

	public final int kind;

	public final int value;

	public ComposeContentLambda(int i, int kind) {
		this.kind = kind;
		this.value = i;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		return switch (kind) {
			case 0 -> {
				d0.u_2 columnScope = (d0.u_2) obj;
				Composer composer = (Composer) obj2;
				int intValue = ((Number) obj3).intValue();
				// getClass() throws NullPointerException on a null scope, so a missing scope fails
				// here before anything is drawn.
				columnScope.getClass();
				ComposerImpl composerImpl = (ComposerImpl) composer;
				// Mask 17 keeps bits 0 and 4, so the test is false only when bit 4 is set and bit
				// 0 clear; for example, 16 gives false, while 17 or 0 gives true.
				if (composerImpl.R(intValue & 1, (intValue & 17) != 16)) {
					ComposeKt.l(value, true, composerImpl, 48);
				} else {
					composerImpl.U();
				}
				yield Unit.INSTANCE;
			}

			default -> {
				d0.u_2 columnScope = (d0.u_2) obj;
				Composer composer = (Composer) obj2;
				int intValue = ((Number) obj3).intValue();
				columnScope.getClass();
				ComposerImpl composerImpl = (ComposerImpl) composer;
				if (composerImpl.R(intValue & 1, (intValue & 17) != 16)) {
					ComposeKt.l(value, true, composerImpl, 48);
				} else {
					composerImpl.U();
				}
				yield Unit.INSTANCE;
			}
		};
	}
}
