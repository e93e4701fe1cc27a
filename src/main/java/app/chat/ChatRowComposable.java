/*
 * Restart lambda that replays a renderSvgIcon call with a stored name, colour and size. On a
 * re-run the stored changed flags get their lowest bit set before updateChangedFlags, while
 * forceChanged is passed unchanged.
 */
package app.chat;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ChatRowComposable implements Function2 {

    public final String name;
    public final long color;
    public final int size;
    public final int changed;
    public final int forceChanged;

    public ChatRowComposable(String str, long j, int i, int i2, int i3) {
        this.name = str;
        this.color = j;
        this.size = i;
        this.changed = i2;
        this.forceChanged = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ChatMessageContent.renderSvgIcon(this.name, this.color, this.size, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.forceChanged);
        return Unit.INSTANCE;
    }
}
