/*
 * Re-invokes ChatMessageContent.renderAudioAttachment with the captured text, media flag and
 * delete callback, so the composable can be called again with its original arguments; both
 * variants make the identical call.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatBarLambda implements Function2 {
    public final int changed;
    public final int variant;
    public final Function0 onDelete;
    public final String text;
    public final boolean hasMedia;

    public ChatBarLambda(String text, boolean hasMedia, Function0 onDelete, int changed, int variant) {
        this.variant = variant;
        this.text = text;
        this.hasMedia = hasMedia;
        this.onDelete = onDelete;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer cmp = (Composer) obj;
                ((Integer) obj2).intValue();
                // Or-ing in 1 sets the lowest bit before updateChangedFlags; for example, changed
                // 4 becomes 5.
                ChatMessageContent.renderAudioAttachment(this.text, this.hasMedia, this.onDelete, cmp, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer cmp2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ChatMessageContent.renderAudioAttachment(this.text, this.hasMedia, this.onDelete, cmp2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
