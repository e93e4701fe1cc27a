package app.ui2;

import app.chat.ChatHelper;
import app.chat.Friend;
import bb.Unit;
import e1.Composer;
import e1.ComposerImpl;
import java.util.Locale;
import ob.Function3;

/**
 * Text callbacks chosen by kind: 0 draws a font-size amount, 1 a resolved "@" label, 2 a truncated
 * line, 3 plain text, and any other kind a join label for a Friend. color is the drawn color for
 * every kind except 2.
 */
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
                d0.p_2 scope = (d0.p_2) obj;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Same flag rule as the other branches: false only when changed & 0x11 equals
                // 0x10.
                boolean changedParams = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.R(changed & 1, changedParams)) {
                    // The market check is an exact, case-sensitive match and wins over the other
                    // names. The remaining names are compared in lowercase with Locale.ROOT, so
                    // "Myket" selects myketFontSize under any default locale. Unknown names fall
                    // back to defaultFontSize.
                    AppComponents.styledText(UiUtils.formatAmount(str.equals(UiUtils.getMarket()) ? AppState.defaultFontSize.k() : str.toLowerCase(Locale.ROOT).equals("myket") ? AppState.myketFontSize.k() : str.toLowerCase(Locale.ROOT).equals("zarinpal") ? AppState.zarinpalFontSize.k() : str.toLowerCase(Locale.ROOT).equals("tether") ? AppState.tetherFontSize.k() : str.toLowerCase(Locale.ROOT).equals("cafebazaar") ? AppState.cafebazaarFontSize.k() : AppState.defaultFontSize.k()), this.color, 20, "bold", 0, null, 0, 0, composerImpl, 3456, 240);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                String str = (String) this.target;
                d0.p_2 scope = (d0.p_2) obj;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                boolean changedParams = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.R(changed & 1, changedParams)) {
                    // Lowercasing happens before the "@" prefix is added, so "Zarinpal" is
                    // resolved as "@zarinpal".
                    AppComponents.styledText(UiUtils.resolveText("@" + str.toLowerCase(Locale.ROOT)), this.color, 16, "normal", 0, null, 0, 0, composerImpl, 3456, 240);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                String str = (String) this.target;
                d0.u_2 scope = (d0.u_2) obj;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                boolean changedParams = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.R(changed & 1, changedParams)) {
                    // 50 is the limit passed to ChatHelper.truncate after the wb.i_2 calls.
                    String truncated = ChatHelper.truncate(wb.i_2.v0(wb.i_2.S(str, 1)).toString(), 50);
                    e1.s2_2 colorsKey = a1.o0_2.a;
                    long accent = ((a1.n0_2) composerImpl.j(colorsKey)).b;
                    long textColor;
                    // this.color is not drawn here. It only chooses which field of the colors
                    // object read through colorsKey becomes the text color.
                    if (x1.r_2.c(this.color, accent)) {
                        composerImpl.Z(-468481001);
                        textColor = ((a1.n0_2) composerImpl.j(colorsKey)).f;
                    } else {
                        composerImpl.Z(-468479691);
                        textColor = ((a1.n0_2) composerImpl.j(colorsKey)).a;
                    }
                    composerImpl.p(false);
                    a1.p8_2.b(truncated, androidx.compose.foundation.layout.c_2.h(q1.p_2.a, 10), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 48, 0, 262136);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                String str = (String) this.target;
                d0.a1_2 scope = (d0.a1_2) obj;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                boolean changedParams = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.R(changed & 1, changedParams)) {
                    AppComponents.styledText(str, this.color, 16, null, 0, null, 0, 0, composerImpl, 384, 248);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Friend friend = (Friend) this.target;
                d0.a1_2 scope = (d0.a1_2) obj;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                boolean changedParams = (changed & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.R(changed & 1, changedParams)) {
                    // The property key is friend.key plus ":join"; for example, key "abc" reads
                    // "abc:join". Only the exact value "1" selects "@sse"; anything else,
                    // including an empty value, selects "@join".
                    String resolveText = UiUtils.resolveText(!AppComponents.getProperty(friend.key + ":join").equals("1") ? "@join" : "@sse");
                    d3.m filter = UiUtils.getIconTint();
                    a1.p8_2.b(resolveText, null, this.color, 0L, null, null, filter, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262010);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
