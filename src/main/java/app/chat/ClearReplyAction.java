/*
 * Click action that stores enabled in a Boolean state. When selected is true, mediaKey is
 * non-empty and enabled is false, it also sets the menu title to mediaKey and the media screen to
 * "photo". onDone runs last in every case.
 */
package app.chat;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import app.ui2.AppState;

public final class ClearReplyAction implements Function0 {

    public final boolean enabled;
    public final boolean selected;
    public final String mediaKey;
    public final Function0 onDone;
    public final MutableState stateHolder;

    public ClearReplyAction(boolean z, boolean z2, String str, Function0 action0, MutableState mutableState) {
        this.enabled = z;
        this.selected = z2;
        this.mediaKey = str;
        this.onDone = action0;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke() {
        // For example, enabled true sets the state to true and skips the photo step even when
        // selected is true.
        this.stateHolder.setValue(Boolean.valueOf(this.enabled));
        if (this.selected) {
            String str = this.mediaKey;
            if (str.length() > 0 && !this.enabled) {
                AppState appState = AppState.INSTANCE;
                AppState.menuTitle.setValue(str);
                MediaState.mediaType.setValue("photo");
            }
        }
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
