package app.ui2;

import coroutines.Delay;
import coroutines.Dispatchers;
import dispatch.CoroutineDispatcher;
import dispatch.DefaultDispatcher;
import scopes.AppCoroutineScope;

public abstract class AppScope {
    public static final AppCoroutineScope appScope;

    static {
        CoroutineDispatcher dispatcher = Dispatchers.DEFAULT;
        // Built once at class load on the default dispatcher, with its own new job.
        appScope = Delay.scopeOf(DefaultDispatcher.INSTANCE.plus(Delay.newJob()));
    }
}
