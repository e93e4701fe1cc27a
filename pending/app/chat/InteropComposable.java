/*
 * Column content lambda that shows the player's view through a view-interop call. The view factory
 * built from the player is remembered across recompositions. The modifier takes a vertical size
 * from height and a value from width.
 */
package app.chat;

import app.function.Function1;
import app.function.Function3;
import app.lang.Unit;
import app.layout.ColumnScope;
import app.media.VideoPlayer;
import app.runtime.ComposerEmpty;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.ui2.ViewFactory;

public final class InteropComposable implements Function3 {

    public final VideoPlayer player;
    public final float height;
    public final float width;

    public InteropComposable(VideoPlayer videoPlayer, float f, float f2) {
        this.player = videoPlayer;
        this.height = f;
        this.width = f2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Integer) obj3).intValue();
        columnScope.getClass();
        // Flags of 16 (bit 4 set, bit 0 clear) make changed false; any other mix of those two
        // bits, such as 17 or 0, makes it true.
        boolean changed = (iIntValue & 17) != 16;
        int forced = iIntValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.R(forced, changed)) {
            VideoPlayer videoPlayer = this.player;
            // The bitwise | runs both change checks so each one consumes its slot in the composer,
            // even when the first already returned true.
            boolean zH = composerImpl.h(videoPlayer) | composerImpl.changed(true);
            Object objO = composerImpl.rememberedValue();
            // A new ViewFactory is built and stored when either check reports a change or the slot
            // is still empty; otherwise the remembered one is reused.
            if (zH || objO == ComposerEmpty.EMPTY) {
                objO = new ViewFactory(videoPlayer, 3);
                composerImpl.updateRememberedValue(objO);
            }
            androidx.compose.ui.viewinterop.a_2.b((Function1) objO, r0.f_2.k(androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.a, 0.0f, this.height, 1), k0.e_2.a(this.width)), null, composerImpl, 0, 4);
        } else {
            // Nothing is emitted on this path, and the group's earlier content is kept.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
