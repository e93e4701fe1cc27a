/*
 * Holds two int arguments and a flags word and, when invoked with a composer, replays one of five
 * composable calls chosen by mode: three ComposeKt functions, AppComponents.pageContent or
 * ChatMessageContent.renderSpacer.
 */
package app.ui2;

import app.chat.ChatMessageContent;
import app.function.Action2;
import app.lang.UnitValue;
import app.runtime.ComposeRuntime;
import app.runtime.NodeComposer;
import ui.applin.core.ComposeKt;

public final class ComposeRouteLambda implements Action2 {
    public final int mode;
    public final int first;
    public final int second;
    public final int flags;

    /**
     * Parameters land out of order: fontStyle becomes mode, position becomes first, color becomes
     * second and size becomes flags.
     */
    public ComposeRouteLambda(int position, int color, int size, int fontStyle) {
        this.mode = fontStyle;
        this.first = position;
        this.second = color;
        this.flags = size;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        NodeComposer composer = (NodeComposer) obj;
        int i2 = ((Integer) obj2).intValue();
        // Modes 0 to 2 treat flags as the changed word and pass first and second as the two
        // leading arguments.
        switch (i) {
            case 0:
                int changed = ComposeRuntime.updateChangedFlags(this.flags | 1);
                ComposeKt.EBookElements(this.first, this.second, composer, changed);
                break;
            case 1:
                int flags = ComposeRuntime.updateChangedFlags(this.flags | 1);
                ComposeKt.EBookSection(this.first, this.second, composer, flags);
                break;
            case 2:
                int changed2 = ComposeRuntime.updateChangedFlags(this.flags | 1);
                ComposeKt.EBookDetails(this.first, this.second, composer, changed2);
                break;
            // Modes 3 and above swap roles: second supplies the changed word and flags is passed
            // last, so second = 4 gives updateChangedFlags(5).
            case 3:
                int changed3 = ComposeRuntime.updateChangedFlags(this.second | 1);
                AppComponents.pageContent(this.first, changed3, composer, this.flags);
                break;
            // Every mode other than 0 to 3, negative values included, reaches renderSpacer.
            default:
                int changed4 = ComposeRuntime.updateChangedFlags(this.second | 1);
                ChatMessageContent.renderSpacer(this.first, changed4, composer, this.flags);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
