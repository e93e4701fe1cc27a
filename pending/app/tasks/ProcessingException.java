package app.tasks;

import failures.CoroutineFailure;

public final class ProcessingException extends CoroutineFailure {
    public ProcessingException(String message, Throwable cause) {
        super(message, cause);
    }
}
