package jobs;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

/**
 * The state of a blocking call run inside a coroutine (app/tasks/BackgroundTaskContinuation's last
 * case): 0 while the call works, 2 once its job is cancelled (the calling thread is interrupted
 * then), 3 once the call is done. [handle] is the job's completion handler, which [release]
 * removes; a cancellation after [release] no longer interrupts the thread.
 */
public final class JobState implements Function1<Throwable, Unit> {
    public static final AtomicIntegerFieldUpdater<JobState> stateUpdater =
            AtomicIntegerFieldUpdater.newUpdater(JobState.class, "state");

    private volatile int state;
    private final Thread thread = Thread.currentThread();
    public DisposableHandle handle;

    /** The job was cancelled: interrupts the call while it still works. */
    @Override
    public Unit invoke(Throwable cause) {
        if (stateUpdater.compareAndSet(this, 0, 2)) {
            thread.interrupt();
        }
        return Unit.INSTANCE;
    }

    /** The call is done: stops listening to the job and clears an interrupt that came too late. */
    public void release() {
        stateUpdater.set(this, 3);
        if (handle != null) {
            handle.dispose();
        }
        Thread.interrupted();
    }

    public static void reportUnexpectedState(int state) {
        throw new IllegalStateException("Illegal state " + state);
    }
}
