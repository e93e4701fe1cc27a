package refs;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A slot holding the one running job of a task (app/tasks/BackgroundTaskContinuation case 3): a
 * new job takes the slot once the previous one has been taken out of it.
 */
public final class ReferenceHolder {
    public final AtomicReference<Object> reference = new AtomicReference<>();
}
