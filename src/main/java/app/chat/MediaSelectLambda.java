/*
 * Handles a String or a LazyListScope depending on variant. Variants 0 to 3 store the incoming
 * string and the send-media marker into the two states, in one of two orders. Variant 4 stores the
 * string and may launch a profile task, and the default branch lays out a lazy list from the List
 * held in the first state.
 */
package app.chat;

import androidx.compose.runtime.MutableState;
import app.studio.ListItemGetter;
import app.ui2.ListItemComposable2;
import app.ui2.ProfileActions;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MediaSelectLambda implements Function1 {
    public final int variant;
    public final MutableState first;
    public final MutableState second;

    public MediaSelectLambda(MutableState first, MutableState second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Variants 0 and 2 put the string in first and send-media in second; variants 1
                // and 3 swap the roles.
                String it = (String) obj;
                this.first.setValue(it);
                this.second.setValue("send-media");
                return Unit.INSTANCE;
            case 1:
                String it2 = (String) obj;
                this.first.setValue("send-media");
                this.second.setValue(it2);
                return Unit.INSTANCE;
            case 2:
                String it3 = (String) obj;
                this.first.setValue(it3);
                this.second.setValue("send-media");
                return Unit.INSTANCE;
            case 3:
                String it4 = (String) obj;
                this.first.setValue("send-media");
                this.second.setValue(it4);
                return Unit.INSTANCE;
            case 4:
                String it5 = (String) obj;
                this.first.setValue(it5);
                MutableState listState = this.second;
                // The check reads second's current value, not the string just stored in first; the
                // ProfileActions task is launched on AppScope with default start only when it
                // passes.
                if (ChatHelper.isValidUsername((String) listState.getValue())) {
                    kotlinx.coroutines.BuildersKt.launch(ChatScopes.AppScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProfileActions(listState, null, 4));
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.lazy.LazyListScope listScope = (androidx.compose.foundation.lazy.LazyListScope) obj;
                List list = (List) this.first.getValue();
                // Items get a null key; ListItemGetter over the list fills the content-type
                // position, and ListItemComposable2 renders each entry with second. The list is
                // read once per invocation, so the count matches the list handed to both lambdas.
                listScope.items(list.size(), null, new ListItemGetter(list, 4), (kotlin.jvm.functions.Function4) new androidx.compose.runtime.internal.ComposableLambdaImpl(2039820996, true, new ListItemComposable2(4, this.second, list)));
                return Unit.INSTANCE;
        }
    }
}
