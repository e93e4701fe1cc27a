package jobs;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

/**
 * The state of a blocking call run inside a coroutine (app/tasks/BackgroundTaskContinuation's last
 * case): 0 while the call works, 2 while its job's cancellation interrupts the calling thread, 3
 * once the thread is interrupted or the call is done. [handle] is the job's completion handler,
 * which [release] removes; a cancellation after [release] no longer interrupts the thread.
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
            stateUpdater.set(this, 3);
        }
        return Unit.INSTANCE;
    }

    /** The call is done: stops listening to the job and clears an interrupt that came too late. */
    public void release() {
        while (!stateUpdater.compareAndSet(this, 0, 3) && state == 2) {
            Thread.yield();
        }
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
