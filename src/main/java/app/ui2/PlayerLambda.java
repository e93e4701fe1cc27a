/*
 * Serves as a DisposableEffect body. When run, it returns a MediaPlayerDisposable built from the
 * stored action and player. Kind 0 passes 0 on to the disposable, and every other kind passes 1.
 */
package app.ui2;

import android.media.MediaPlayer;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlayerLambda implements Function1 {
    public final int kind;
    public final Function0 action;
    public final MediaPlayer player;

    public PlayerLambda(Function0 actionFunc, MediaPlayer mediaPlayer, int type) {
        kind = type;
        action = actionFunc;
        player = mediaPlayer;
    }

    @Override
    public final Object invoke(Object scopeObj) {
        DisposableEffectScope scope = (DisposableEffectScope) scopeObj;
        switch(kind) {
            case 0:
             // Throws NullPointerException when the scope is null.
             scope.getClass();
             return new MediaPlayerDisposable(action, player, 0);

            default:
             scope.getClass();
             return new MediaPlayerDisposable(action, player, 1);

        }


    }
}
