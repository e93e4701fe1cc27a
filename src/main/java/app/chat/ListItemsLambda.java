/*
 * Fills a LazyListScope with one item per entry of AppState.ripple, reading the list's size when
 * invoked. The same list goes to both the key lambda and each ChatListItemContent, together with
 * the captured friend, selection, callback, mute text and enabled flag.
 */
package app.chat;

import app.lists.ListItemLambda;
import app.ui2.AppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListItemsLambda implements Function1 {
    public final boolean selected;
    public final String muteText;
    public final Friend friend;
    public final Function0 onSelect;
    public final boolean enabled;

    public ListItemsLambda(Friend friend, boolean selected, Function0 onSelect, String muteText, boolean enabled) {
        this.friend = friend;
        this.selected = selected;
        this.onSelect = onSelect;
        this.muteText = muteText;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p) {
        androidx.compose.foundation.lazy.LazyListScope listScope = (androidx.compose.foundation.lazy.LazyListScope) p;
        androidx.compose.runtime.snapshots.SnapshotStateList block = AppState.ripple;
        // The content-type lambda returns null for every index, so all items share one content
        // type, while ListItemLambda with 17 fills the key position of items.
        listScope.items(block.size(), new ListItemLambda(block, 17), index -> null, (kotlin.jvm.functions.Function4) new androidx.compose.runtime.internal.ComposableLambdaImpl(2039820996, true, new ChatListItemContent(block, this.friend, this.selected, this.onSelect, this.muteText, this.enabled)));
        return Unit.INSTANCE;
    }
}
