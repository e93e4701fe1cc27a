/*
 * Runs cleanup when a Compose disposable effect leaves the composition, releasing a MediaPlayer,
 * calling a callback or both, depending on a mode fixed at construction.
 */
package app.ui2;

import android.media.MediaPlayer;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.DisposableEffectResult;

public final class MediaPlayerDisposable implements DisposableEffectResult {
    public final /* synthetic */ int mode;
    public final /* synthetic */ Function0 onDispose;
    public final /* synthetic */ MediaPlayer player;

    public /* synthetic */ MediaPlayerDisposable(Function0 function0, MediaPlayer mediaPlayer, int i) {
        this.mode = i;
        this.onDispose = function0;
        this.player = mediaPlayer;
    }

    @Override
    public final void dispose() {
        int i = this.mode;
        MediaPlayer mediaPlayer = this.player;
        Function0 function0 = this.onDispose;
        switch (i) {
            case 0:
                // In mode 0 only one of the two steps runs: on first launch the callback is called
                // and the player is not released; otherwise the player is released.
                if (!AppUtils.isFirstLaunch()) {
                    mediaPlayer.release();
                    break;
                } else {
                    function0.invoke();
                    break;
                }
            default:
                // The callback runs before release, so it still sees a usable player.
                function0.invoke();
                mediaPlayer.release();
                break;
        }
    }
}
