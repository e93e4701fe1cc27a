/*
 * Restart lambda that replays renderLabel with a stored title, subtitle, colour, icon and click
 * action.
 */
package app.chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ListItemComposable implements Function2 {

    public final String title;
    public final String subtitle;
    public final long color;
    public final String icon;
    public final Function0 onClick;
    public final int changed;
    public final int forceChanged;

    public ListItemComposable(String str, String str2, long j, String str3, Function0 action0, int i, int i2) {
        this.title = str;
        this.subtitle = str2;
        this.color = j;
        this.icon = str3;
        this.onClick = action0;
        this.changed = i;
        this.forceChanged = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed gets its lowest bit set before updateChangedFlags, and forceChanged goes through
        // as stored, matching the two flag parameters at the end of renderLabel's call.
        ChatMessageContent.renderLabel(this.title, this.subtitle, this.color, this.icon, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.forceChanged);
        return Unit.INSTANCE;
    }
}
