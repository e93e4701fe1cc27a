package app.chat;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

/**
 * Both states start as "". mediaType is set to "photo" or "video" by the media actions.
 */
public abstract class MediaState {

    public static final MutableState pendingState;
    public static final MutableState mediaType;

    static {
        MutableState stateRefT = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        pendingState = stateRefT;
        mediaType = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    }

    // SecretChatUtils opens a chat or a group by the screen it sets.
    /** The screen of the chat page ("chat", "group", "photo", "video", "" for the list): the same state as mediaType. */
    public static final MutableState screen = mediaType;
}
