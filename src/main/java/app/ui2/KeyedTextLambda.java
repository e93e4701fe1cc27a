/*
 * Row content that shows text in a colour looked up by name. defaultColorName is first mapped
 * through mapColorName and resolved to a colour (falling back to 0), and that colour becomes the
 * fallback when colorName is resolved. Both kinds run identical code, so kind does not change what
 * is drawn. The row scope is cast but not used.
 */
package app.ui2;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function3;

public final class KeyedTextLambda implements Function3 {
    public final String text;
    public final String colorName;
    public final String defaultColorName;
    public final int kind;

    public KeyedTextLambda(String text, String colorName, String defaultColorName, int kind) {
        this.kind = kind;
        this.text = text;
        this.colorName = colorName;
        this.defaultColorName = defaultColorName;
    }

    @Override
    public final Object invoke(Object obj, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) obj;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The result is false only when bit 4 of changed is set and bit 0 is clear: 16
                // gives false, while 17 and 0 give true.
                boolean changedParams = (changed & 0x11) != 16;
                int flags = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When shouldExecute declines, skipToGroupEnd keeps the group's previous output
                // instead of drawing again.
                if (composerImpl.shouldExecute(changedParams, flags)) {
                    // The default colour must be resolved first, because the next lookup uses it
                    // as its fallback.
                    long defaultColor = AppUtils.colorByName(AppUtils.mapColorName(this.defaultColorName), 0L, composerImpl, 2);
                    long color = AppUtils.colorByName(this.colorName, defaultColor, composerImpl, 0);
                    // Only the text and colour are passed; the remaining arguments are zeros and
                    // nulls, with 252 as the final mask.
                    AppComponents.styledText(this.text, color, 0, null, 0, null, 0, 0, composerImpl, 0, 252);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // A copy of case 0, so any kind other than 0 renders exactly the same.
            default: {
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) obj;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                boolean changedParams = (changed & 0x11) != 16;
                int flags = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changedParams, flags)) {
                    long defaultColor = AppUtils.colorByName(AppUtils.mapColorName(this.defaultColorName), 0L, composerImpl, 2);
                    long color = AppUtils.colorByName(this.colorName, defaultColor, composerImpl, 0);
                    AppComponents.styledText(this.text, color, 0, null, 0, null, 0, 0, composerImpl, 0, 252);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
