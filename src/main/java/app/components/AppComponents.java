package app.components;

import app.coroutines.SuspendTask;
import kotlin.coroutines.Continuation;

/** A handler that runs user input under its lock (ComponentHandler). */
public interface AppComponents {
    Object dispatchUserInput(SuspendTask task, Continuation continuation);
}
