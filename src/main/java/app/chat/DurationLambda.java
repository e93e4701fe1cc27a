/*
 * Replays SecretChatUtils.GroupJoinCard for the captured group, start and end times and join
 * callback, passing updateChangedFlags(9) as the changed value on every call.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DurationLambda implements Function2 {
    public final Friend group;
    /**
     * Forwarded as-is along with endTime; no ordering between the two is checked here.
     */
    public final long startTime;
    public final long endTime;
    public final Function0 onJoinClick;

    public DurationLambda(Friend group, long startTime, long endTime, Function0 onJoinClick, int changed) {
        this.group = group;
        this.startTime = startTime;
        this.endTime = endTime;
        this.onJoinClick = onJoinClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer cmp = (Composer) obj;
        ((Integer) obj2).intValue();
        SecretChatUtils.GroupJoinCard(this.group, this.startTime, this.endTime, this.onJoinClick, cmp, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9));
        return Unit.INSTANCE;
    }
}
