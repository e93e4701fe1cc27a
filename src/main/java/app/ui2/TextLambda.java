/*
 * Column or row content that draws one text from target and the stored colour, with kind choosing
 * what to draw. Kind 0 shows a formatted wallet balance. Kind 1 shows the resolved label of a
 * name. Kind 2 shows a quoted text with its colour picked against onPrimary. Kind 3 shows the
 * string as it is. Any other kind shows a join label for a Friend. Each branch first asks
 * shouldExecute with the same mask test and, when it declines, calls skipToGroupEnd to keep the
 * earlier output. The scope argument is cast but not used.
 */
package app.ui2;

import app.chat.ChatHelper;
import app.chat.Friend;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import java.util.Locale;
import kotlin.jvm.functions.Function3;

public final class TextLambda implements Function3 {
    public final long color;
    public final Object target;
    public final int kind;

    public TextLambda(Object target, long color, int kind) {
        this.kind = kind;
        this.target = target;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                String str = (String) this.target;
                androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) obj;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // False only when bit 4 is set and bit 0 is clear: 16 skips, while 17 or 0 runs.
                boolean changedParams = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changedParams, changed & 1)) {
                    // The balance comes from an exact match with AppUtils.getMarket(), which gives
                    // defaultFontSize; otherwise the lowercased name is checked against myket,
                    // zarinpal, tether and cafebazaar, and any other name also gives
                    // defaultFontSize. For example, "Tether" (when not the market) reads
                    // tetherFontSize; the amount is drawn at size 20, bold.
                    AppComponents.styledText(AppUtils.formatAmount(str.equals(AppUtils.getMarket()) ? AppState.defaultFontSize.getFloatValue() : str.toLowerCase(Locale.ROOT).equals("myket") ? AppState.myketFontSize.getFloatValue() : str.toLowerCase(Locale.ROOT).equals("zarinpal") ? AppState.zarinpalFontSize.getFloatValue() : str.toLowerCase(Locale.ROOT).equals("tether") ? AppState.tetherFontSize.getFloatValue() : str.toLowerCase(Locale.ROOT).equals("cafebazaar") ? AppState.cafebazaarFontSize.getFloatValue() : AppState.defaultFontSize.getFloatValue()), this.color, 20, "bold", 0, null, 0, 0, composerImpl, 3456, 240);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                String str = (String) this.target;
                androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) obj;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                boolean changedParams = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changedParams, changed & 1)) {
                    // The key is "@" plus the lowercased name, so "Myket" resolves "@myket"; it is
                    // drawn at size 16 with normal weight.
                    AppComponents.styledText(AppUtils.resolveText("@" + str.toLowerCase(Locale.ROOT)), this.color, 16, "normal", 0, null, 0, 0, composerImpl, 3456, 240);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                String str = (String) this.target;
                androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) obj;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                boolean changedParams = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changedParams, changed & 1)) {
                    // Drops the first character, trims, then truncates to 50 through
                    // ChatHelper.truncate: "> hi " becomes "hi".
                    String truncated = ChatHelper.truncate(kotlin.text.StringsKt.trim(kotlin.text.StringsKt.drop(str, 1)).toString(), 50);
                    androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.material3.ColorScheme> colorsKey = helpers.ComposeNodes.colorScheme();
                    long accent = helpers.ColorHelpers.onPrimary(composerImpl.consume(colorsKey));
                    long textColor;
                    // When the stored colour equals the scheme's onPrimary, the text uses
                    // secondary; otherwise it uses primary.
                    if (helpers.ColorHelpers.equal(this.color, accent)) {
                        // Each branch opens a replace group with its own key so the composer
                        // tracks the two branches apart; the shared endReplaceGroup after them
                        // closes whichever one was opened.
                        composerImpl.startReplaceGroup(-468481001);
                        textColor = helpers.ColorHelpers.secondary(composerImpl.consume(colorsKey));
                    } else {
                        composerImpl.startReplaceGroup(-468479691);
                        textColor = helpers.ColorHelpers.primary(composerImpl.consume(colorsKey));
                    }
                    composerImpl.endReplaceGroup();
                    // Drawn with 10 of padding on every side.
                    helpers.MaterialCalls.text(truncated, helpers.WalletCalls.padding(androidx.compose.ui.Modifier.Companion, 10), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 48, 0, 262136);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                String str = (String) this.target;
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) obj;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                boolean changedParams = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changedParams, changed & 1)) {
                    // Drawn at size 16 with no weight given.
                    AppComponents.styledText(str, this.color, 16, null, 0, null, 0, 0, composerImpl, 384, 248);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Friend friend = (Friend) this.target;
                androidx.compose.foundation.layout.RowScope scope = (androidx.compose.foundation.layout.RowScope) obj;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                boolean changedParams = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changedParams, changed & 1)) {
                    // A stored value of "1" under key + ":join" resolves "@sse"; any other value,
                    // including an empty one, resolves "@join". For example, key "ab" with
                    // "ab:join" set to "1" gives "@sse".
                    String resolveText = AppUtils.resolveText(!AppComponents.load(friend.key + ":join").equals("1") ? "@join" : "@sse");
                    androidx.compose.ui.text.font.FontFamily filter = AppUtils.fontFamily();
                    helpers.MaterialCalls.text(resolveText, null, this.color, 0L, null, null, filter, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262010);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
