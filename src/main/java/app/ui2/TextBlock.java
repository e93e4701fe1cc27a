/*
 * Renders a fixed text, colour and size as styled text inside a row, when invoked with a row
 * scope, a composer and a changed mask.
 */
package app.ui2;

public final class TextBlock implements kotlin.jvm.functions.Function3 {

    public final String text;

    public final long color;

    public final int size;

    public TextBlock(String text, long color, int size) {

        this.text = text;

        this.color = color;

        this.size = size;

    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int intValue = (Integer) obj3;
        scope.getClass();
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        // Skipping is possible only when bit 4 is set and bit 0 is clear, for example with a mask
        // of 16.
        if (composerImpl.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            // The default mask 248 has bits 3 to 7 set, one for each of the five placeholder
            // arguments after size.
            AppComponents.styledText(this.text, this.color, this.size, null, 0, null, 0, 0, composerImpl, 0, 248);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
