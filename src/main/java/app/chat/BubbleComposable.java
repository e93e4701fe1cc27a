/*
 * Restart lambda for renderAppBar. It captures every argument of one call, including six long
 * colour values, keyboard options and a modifier, and replays them in the same order when invoked
 * with a Composer. Three ints follow the arguments: changed gets its lowest bit set and passes
 * through updateChangedFlags, forceChanged passes through updateChangedFlags without that extra
 * bit, and mask is passed as stored.
 */
package app.chat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.text.KeyboardOptions;

public final class BubbleComposable implements Function2 {
    public final String title;
    public final Function1 onNavigate;
    public final boolean enabled;
    public final boolean showBack;
    public final int iconRes;
    public final boolean showBadge;
    public final int badgeCount;
    public final String subtitle;
    /**
     * The six colour fields are stored as long values and handed on without conversion, in the
     * order color1 to color6.
     */
    public final long color1;
    public final long color2;
    public final long color3;
    public final long color4;
    public final long color5;
    public final long color6;
    public final KeyboardOptions options;
    public final Modifier modifier;
    public final int changed;
    public final int forceChanged;
    public final int mask;

    /**
     * Parameters follow the renderAppBar call position by position; i3, i4 and i5 become changed,
     * forceChanged and mask.
     */
    public BubbleComposable(String str, Function1 function1, boolean z, boolean z2, int i, boolean z3, int i2, String str2, long j, long j2, long j3, long j4, long j5, long j6, KeyboardOptions keyboardOptions, Modifier modifier, int i3, int i4, int i5) {
        this.title = str;
        this.onNavigate = function1;
        this.enabled = z;
        this.showBack = z2;
        this.iconRes = i;
        this.showBadge = z3;
        this.badgeCount = i2;
        this.subtitle = str2;
        this.color1 = j;
        this.color2 = j2;
        this.color3 = j3;
        this.color4 = j4;
        this.color5 = j5;
        this.color6 = j6;
        this.options = keyboardOptions;
        this.modifier = modifier;
        this.changed = i3;
        this.forceChanged = i4;
        this.mask = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ChatMessageContent.renderAppBar(this.title, this.onNavigate, this.enabled, this.showBack, this.iconRes, this.showBadge, this.badgeCount, this.subtitle, this.color1, this.color2, this.color3, this.color4, this.color5, this.color6, this.options, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.forceChanged), this.mask);
        return Unit.INSTANCE;
    }
}
