/*
 * Click action that runs its callback first and then opens the media screen for chatId. It writes
 * chatId to the menu title and sets mediaType to "photo" for kind 0 or "video" for any other kind.
 */
package app.chat;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.ui2.AppState;

public final class MediaTypeAction implements Function0 {

    public final int kind;
    public final Function0 callback;
    public final String chatId;

    /**
     * The parameter order is kind, then chatId, then the callback.
     */
    public MediaTypeAction(int kind, String str, Function0 action0) {
        this.kind = kind;
        this.callback = action0;
        this.chatId = str;
    }

    @Override
    public final Object invoke() {
        int key = kind;
        Unit unit = Unit.INSTANCE;
        String str = this.chatId;
        Function0 action0 = this.callback;
        switch (key) {
            case 0:
                action0.invoke();
                AppState appState = AppState.INSTANCE;
                AppState.menuTitle.setValue(str);
                MediaState.mediaType.setValue("photo");
                return unit;
            default:
                action0.invoke();
                AppState appState2 = AppState.INSTANCE;
                AppState.menuTitle.setValue(str);
                MediaState.mediaType.setValue("video");
                return unit;
        }
    }
}
