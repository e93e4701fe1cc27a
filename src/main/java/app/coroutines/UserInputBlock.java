package app.coroutines;

import app.bootstrap.ComponentHandler;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The block ComponentHandler.dispatchUserInput runs under its lock: [task] in the handler's scope
 * (its primary value).
 */
public final class UserInputBlock implements Function1<Object, Object> {
    public final ComponentHandler handler;
    public final SuspendTask task;
    public final Continuation completion;
    public final int kind;

    public UserInputBlock(ComponentHandler handler, SuspendTask task, Continuation completion, int kind) {
        this.handler = handler;
        this.task = task;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object continuation) {
        return task.invoke(handler.primary, (Continuation) continuation);
    }
}
