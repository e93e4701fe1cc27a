package app.coroutines;

import kotlin.coroutines.Continuation;

/** A piece of user input to run in a handler's scope (ComponentHandler.dispatchUserInput). */
public interface SuspendTask {
    Object invoke(Object scope, Continuation continuation);
}
