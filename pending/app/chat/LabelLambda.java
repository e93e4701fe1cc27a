/*
 * Draws a label-style composable chosen by variant. Variants 0 and 1 render an app bar through
 * ChatMessageContent.renderAppBar, whose text is first or second run through
 * ChatHelper.normalizeLink; the two differ only in which ChatLambdas handler they remember. Any
 * other variant, including the 2 set by the second constructor, treats first as a y2_2 and second
 * as an m1.c_2, and shows that content under a color picked from the y2_2. Each branch gates its
 * work on ComposerImpl.R and calls U otherwise.
 */
package app.chat;

import app.ui.y2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabelLambda implements Function2 {
    /**
     * Holds a String for variants 0 and 1 and a y2_2 for the default branch; invoke casts it by
     * variant, so a mismatched pair throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final boolean useFirst;
    public final int variant;

    /**
     * Only meant for the app-bar variants; passing 2 or more here sends invoke to the default
     * branch, which casts first to y2_2 and fails on a String.
     */
    public LabelLambda(int variant, String first, String second, boolean useFirst) {
        this.variant = variant;
        this.first = first;
        this.useFirst = useFirst;
        this.second = second;
    }

    public LabelLambda(y2_2 colors, boolean useFirst, m1.c_2 content) {
        this.variant = 2;
        this.first = colors;
        this.useFirst = useFirst;
        this.second = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                // Only changed values whose low two bits equal 2 give false: changed 6 (binary
                // 110) gives false, while 5 (binary 101) gives true.
                boolean shouldRun = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.R(changed & 1, shouldRun)) {
                    // The same normalization is applied either way; useFirst only picks which
                    // stored string feeds it.
                    String label = this.useFirst ? ChatHelper.normalizeLink((String) this.first) : ChatHelper.normalizeLink((String) this.second);
                    long color = x1.r_2.m;
                    // remembered change handler, stored once per composition
                    Object handler = composerImpl.O();
                    if (handler == e1.n_2.a) {
                        handler = ChatLambdas.onValueChange;
                        composerImpl.j0(handler);
                    }
                    ChatMessageContent.renderAppBar(label, (Function1) handler, true, false, 0, true, 0, null, color, color, 0L, 0L, 0L, color, null, q1.p_2.a, composerImpl, 906166704, 199680, 23768);
                } else {
                    composerImpl.U();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                boolean shouldRun = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.R(changed & 1, shouldRun)) {
                    String label = this.useFirst ? ChatHelper.normalizeLink((String) this.first) : ChatHelper.normalizeLink((String) this.second);
                    long color = x1.r_2.m;
                    Object handler = composerImpl.O();
                    if (handler == e1.n_2.a) {
                        // Differs from variant 0 only here, storing ChatLambdas.onOtherValueChange
                        // as the remembered handler.
                        handler = ChatLambdas.onOtherValueChange;
                        composerImpl.j0(handler);
                    }
                    ChatMessageContent.renderAppBar(label, (Function1) handler, true, false, 0, true, 0, null, color, color, 0L, 0L, 0L, color, null, q1.p_2.a, composerImpl, 906166704, 199680, 23768);
                } else {
                    composerImpl.U();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                y2_2 colors = (y2_2) this.first;
                boolean shouldRun = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.R(changed & 1, shouldRun)) {
                    composerImpl.Z(-864293207);
                    composerImpl.p(false);
                    e1.c0_2 contentColorLocal = a1.w0_2.a;
                    // useFirst picks field a of the y2_2, otherwise field d; the chosen long is
                    // wrapped in x1.r_2 and provided through contentColorLocal for the content
                    // built on the next line.
                    long color = this.useFirst ? colors.a : colors.d;
                    e1.b_2.a(contentColorLocal.a(new x1.r_2(color)), m1.d_2.d(-893579015, true, new a1.e0_2((m1.c_2) this.second, 2), composerImpl), composerImpl, 56);
                    composerImpl.Z(-863072055);
                    composerImpl.p(false);
                } else {
                    composerImpl.U();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
