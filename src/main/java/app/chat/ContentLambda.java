/*
 * Replays one of two action composables for a Friend with the captured arguments. Variant 0 calls
 * SecretChatUtils.ChatItemActions, and every other variant calls SecretChatUtils.GroupItemActions
 * with an identical argument list.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int variant;
    public final int flag;
    public final Friend member;
    public final boolean isOwnerSelf;
    public final Function0 onPostSelect;
    public final Function0 onDismiss;
    public final int changed;
    public final int defaults;

    /**
     * variant is the last parameter but is stored first; any value other than 0 selects the group
     * actions.
     */
    public ContentLambda(int flag, Friend member, boolean isOwnerSelf, Function0 onPostSelect, Function0 onDismiss, int changed, int defaults, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.member = member;
        this.isOwnerSelf = isOwnerSelf;
        this.onPostSelect = onPostSelect;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer cmp = (Composer) obj;
                ((Integer) obj2).intValue();
                // As in the other replay lambdas, changed gets its lowest bit set before
                // updateChangedFlags and defaults is forwarded unchanged; changed 2 becomes 3.
                SecretChatUtils.ChatItemActions(this.flag, this.member, this.isOwnerSelf, this.onPostSelect, this.onDismiss, cmp, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer cmp2 = (Composer) obj;
                ((Integer) obj2).intValue();
                SecretChatUtils.GroupItemActions(this.flag, this.member, this.isOwnerSelf, this.onPostSelect, this.onDismiss, cmp2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
