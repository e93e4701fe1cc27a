/*
 * Replays SecretChatUtils.ChatListPanel with all captured values, passing the stored text, chat,
 * flags and onSelect callback through unchanged, together with the Composer supplied by the
 * caller.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatListPanelLambda implements Function2 {
    public final String text;
    public final boolean hasResults;
    public final boolean isDark;
    public final Friend chat;
    public final boolean isSelected;
    public final boolean showMenu;
    public final Function0 onSelect;
    public final int changed;
    public final int defaults;

    public ChatListPanelLambda(String text, boolean hasResults, boolean isDark, Friend chat, boolean isSelected, boolean showMenu, Function0 onSelect, int changed, int defaults) {
        this.text = text;
        this.hasResults = hasResults;
        this.isDark = isDark;
        this.chat = chat;
        this.isSelected = isSelected;
        this.showMenu = showMenu;
        this.onSelect = onSelect;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer cmp = (Composer) obj;
        ((Integer) obj2).intValue();
        // changed gets bit 1 or-ed in before updateChangedFlags, while defaults is passed as
        // stored; with changed 0 the call receives updateChangedFlags(1).
        SecretChatUtils.ChatListPanel(this.text, this.hasResults, this.isDark, this.chat, this.isSelected, this.showMenu, this.onSelect, cmp, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
