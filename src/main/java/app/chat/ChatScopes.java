package app.chat;

public abstract class ChatScopes {
    /**
     * Shared coroutine scope, built once in the static initializer. Actions use it to launch
     * background work.
     */
    public static final kotlinx.coroutines.CoroutineScope AppScope;

    /** The same scope under the name a message's item (ChatItemLambda) launches its delete task on. */
    public static final kotlinx.coroutines.CoroutineScope scope;

    static {
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        AppScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.scheduling.DefaultScheduler.INSTANCE.plus(kotlinx.coroutines.JobKt.Job(null)));
        scope = AppScope;
    }
}
