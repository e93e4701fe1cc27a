package app.chat;

import app.runtime.ComposeRuntime;
import app.runtime.StateHolder;

/**
 * Both states start as "". mediaType is set to "photo" or "video" by the media actions.
 */
public abstract class MediaState {

    public static final StateHolder pendingState;
    public static final StateHolder mediaType;

    static {
        StateHolder stateRefT = ComposeRuntime.mutableStateOf("");
        pendingState = stateRefT;
        mediaType = ComposeRuntime.mutableStateOf("");
    }
}
