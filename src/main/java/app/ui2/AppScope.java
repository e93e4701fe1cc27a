package app.ui2;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.CoroutineScope;

public abstract class AppScope {
    public static final CoroutineScope appScope;

    static {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Built once at class load on the default dispatcher, with its own new job.
        appScope = CoroutineScopeKt.CoroutineScope(DefaultScheduler.INSTANCE.plus(JobKt.Job(null)));
    }

    // SecretChatUtils launches the chat's requests on this scope.
    /** The same scope as appScope. */
    public static final CoroutineScope scope = appScope;
}
