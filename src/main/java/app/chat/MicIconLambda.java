/*
 * Composes one of two SVG icons through ChatMessageContent.renderSvgIcon: bi bi-send-fill in the
 * primary color when hasText is true, otherwise bi bi-mic in the secondary color. Both colors are
 * derived from the value the composer consumes from a1.o0_2.a. Both variants draw the same icons
 * and differ only in the keys of their replace groups; when shouldExecute reports the call can be
 * skipped, they skip to the group end instead.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MicIconLambda implements Function2 {
    public final int variant;
    public final boolean hasText;

    public MicIconLambda(boolean hasText, int variant) {
        this.variant = variant;
        this.hasText = hasText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer c = (Composer) obj;
        // Unboxing the Integer throws NullPointerException if null is passed instead of the
        // changed flags.
        int n = (Integer) obj2;
        switch (variant) {
            case 0: {
                // shouldRun is false only when the low two bits are 2, as for n of 2 or 6; n & 1
                // is passed along with it.
                boolean shouldRun = (n & 3) != 2;
                ComposerImpl composer = (ComposerImpl) c;
                if (composer.shouldExecute(shouldRun, n & 1)) {
                    if (this.hasText) {
                        // Each branch opens a replace group with its own key, so a change of
                        // hasText at the same call site swaps groups rather than reusing the other
                        // icon's slots.
                        composer.startReplaceGroup(1273918578);
                        ChatMessageContent.renderSvgIcon("bi bi-send-fill", helpers.ColorHelpers.primary(composer.consume(a1.o0_2.a)), 0, composer, 6, 4);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1274193238);
                        ChatMessageContent.renderSvgIcon("bi bi-mic", helpers.ColorHelpers.secondary(composer.consume(a1.o0_2.a)), 0, composer, 6, 4);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean shouldRun = (n & 3) != 2;
                ComposerImpl composer2 = (ComposerImpl) c;
                if (composer2.shouldExecute(shouldRun, n & 1)) {
                    if (this.hasText) {
                        composer2.startReplaceGroup(-1253131514);
                        ChatMessageContent.renderSvgIcon("bi bi-send-fill", helpers.ColorHelpers.primary(composer2.consume(a1.o0_2.a)), 0, composer2, 6, 4);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-1252856854);
                        ChatMessageContent.renderSvgIcon("bi bi-mic", helpers.ColorHelpers.secondary(composer2.consume(a1.o0_2.a)), 0, composer2, 6, 4);
                        composer2.endReplaceGroup();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
