package app.chat;

public abstract class ChatScopes {
    /**
     * Shared coroutine scope, built once in the static initializer. Actions use it to launch
     * background work.
     */
    public static final kotlinx.coroutines.CoroutineScope AppScope;

    static {
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        AppScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.scheduling.DefaultScheduler.INSTANCE.plus(kotlinx.coroutines.JobKt.Job(null)));
    }
}
