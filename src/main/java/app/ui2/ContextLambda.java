/*
 * Single-argument function with two uses chosen by kind. Kind 0 is a view factory: given a
 * Context, it builds a media3 PlayerView bound to the stored ExoPlayer. Any other kind writes
 * selection-handle semantics for a text selection into the receiver it is given. The meaning of
 * the two flags depends on the kind.
 */
package app.ui2;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.media3.ui.PlayerView;

public final class ContextLambda implements Function1 {
    public final int kind;
    public final Object target;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public ContextLambda(Object target, boolean firstFlag, boolean secondFlag, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                androidx.media3.exoplayer.ExoPlayer player = (androidx.media3.exoplayer.ExoPlayer) this.target;
                Context context = (Context) obj;
                // A null context throws a NullPointerException here, before any view is built.
                context.getClass();
                PlayerView playerView = new PlayerView(context);
                playerView.setPlayer(player);
                // firstFlag sets whether the controller shows on its own, and secondFlag whether
                // the controller is used at all.
                playerView.setControllerAutoShow(this.firstFlag);
                // Resize mode 0 is AspectRatioFrameLayout.RESIZE_MODE_FIT in media3.
                playerView.setResizeMode(0);
                playerView.setUseController(this.secondFlag);
                return playerView;
            }
            default: {
                // In this branch, firstFlag picks the start handle over the end handle, and
                // secondFlag picks the Left anchor over the Right one.
                androidx.compose.foundation.text.selection.OffsetProvider selectionSource = (androidx.compose.foundation.text.selection.OffsetProvider) this.target;
                androidx.compose.ui.semantics.SemanticsPropertyReceiver receiver = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
                long position = SelectionOffsets.provide(selectionSource);
                // The handle info is stored under this key; its visibility test masks position
                // with 0x7fffffff7fffffff, which clears the top bit of each 32-bit half, so the
                // two halves' sign bits play no part in the comparison.
                androidx.compose.ui.semantics.SemanticsPropertyKey key = androidx.compose.foundation.text.selection.SelectionHandlesKt.getSelectionHandleInfoKey();
                // the last argument is false when the position holds the "unspecified" sentinel
                androidx.compose.foundation.text.selection.SelectionHandleInfo info = SelectionOffsets.handleInfo(this.firstFlag ? androidx.compose.foundation.text.Handle.SelectionStart : androidx.compose.foundation.text.Handle.SelectionEnd, position,
                        this.secondFlag ? androidx.compose.foundation.text.selection.SelectionHandleAnchor.Left : androidx.compose.foundation.text.selection.SelectionHandleAnchor.Right,
                        (0x7fffffff7fffffffL & position) != 9205357640488583168L);
                ((androidx.compose.ui.semantics.SemanticsConfiguration) receiver).set(key, info);
                return Unit.INSTANCE;
            }
        }
    }
}
