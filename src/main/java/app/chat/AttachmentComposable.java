/*
 * Restart lambda that re-runs renderVideoAttachment with a stored URL, modifier, width, height,
 * enabled flag and click action.
 */
package app.chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class AttachmentComposable implements Function2 {

    public final String url;
    public final Modifier modifier;
    public final float width;
    public final float height;
    public final boolean enabled;
    public final Function0 onClick;

    public AttachmentComposable(String str, Modifier modifier, float f, float f2, boolean z, Function0 action0, int i) {
        this.url = str;
        this.modifier = modifier;
        this.width = f;
        this.height = f2;
        this.enabled = z;
        this.onClick = action0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are built from the constant 1 rather than from a stored field, so every re-run
        // passes the same value.
        ChatMessageContent.renderVideoAttachment(this.url, this.modifier, this.width, this.height, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
