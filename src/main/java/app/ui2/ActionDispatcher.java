/*
 * On invoke, launches a ProjectOpenAction for the stored index on AppScope.appScope, then calls
 * AppUtils.selectPage with that index without waiting for the coroutine.
 */
package app.ui2;

import app.studio.ProjectOpenAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionDispatcher implements Function0 {
    public final int index;

    public ActionDispatcher(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        kotlinx.coroutines.BuildersKt.launch(AppScope.appScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProjectOpenAction(i, null));
        AppUtils.selectPage(i);
        return Unit.INSTANCE;
    }
}
