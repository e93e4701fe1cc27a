/*
 * Wraps a composable content lambda as a three-argument call taking a column scope, a composer and
 * a changed mask. Kind 0, and any kind other than 1, passes the scope straight to the content
 * unless the composer skips. Kind 1 instead provides a layout direction chosen by AppUtils.isRtl
 * and renders the content inside a ColumnSlot.
 */
package app.ui2;

public final class SlotInvoker implements kotlin.jvm.functions.Function3 {

    public final int kind;

    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;

    public SlotInvoker(androidx.compose.runtime.internal.ComposableLambdaImpl content, int kind) {

        this.kind = kind;

        this.content = content;

    }

    @Override

    public final Object invoke(Object obj, Object obj2, Object obj3) {

        switch (this.kind) {

            case 0:

                androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) obj;

                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;

                int intValue = (Integer) obj3;

                scope.getClass();

                // When bits 1 and 2 are both clear, the scope's flag is filled in: 4 if the
                // composer reports it changed, 2 if not. For example, an incoming mask of 0
                // becomes 2 for an unchanged scope.
                int i = (intValue & 6) == 0 ? intValue | (((androidx.compose.runtime.ComposerImpl) composer).changed(scope) ? 4 : 2) : intValue;

                androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;

                // The first argument is false only when bits 0, 1 and 4 read as 0, 2 and 16, as
                // for a mask of 18; a mask of 2 keeps it true.
                if (composerImpl.shouldExecute((i & 19) != 18, i & 1)) {

                    // Mask 14 keeps bits 1 to 3, the scope's flags, so the content receives only
                    // what describes its own parameter.
                    Integer changed = i & 14;

                    this.content.invoke(scope, composerImpl, changed);

                } else {

                    composerImpl.skipToGroupEnd();

                }

                return kotlin.Unit.INSTANCE;

            case 1:

                androidx.compose.foundation.layout.ColumnScopeInstance scope2 = (androidx.compose.foundation.layout.ColumnScopeInstance) obj;

                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj2;

                int intValue2 = (Integer) obj3;

                scope2.getClass();

                androidx.compose.runtime.ComposerImpl composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer2;

                // Kind 1 never asks whether the scope changed; it tests only bits 0 and 4.
                if (composerImpl2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {

                    // The direction is read from AppUtils.isRtl each time this branch runs, not
                    // captured.
                    androidx.compose.ui.unit.LayoutDirection direction = AppUtils.isRtl() ? androidx.compose.ui.unit.LayoutDirection.Rtl : androidx.compose.ui.unit.LayoutDirection.Ltr;

                    // The inner content lambda is remembered under a fixed key and run inside
                    // CompositionLocalProvider, so everything in it sees the chosen
                    // LocalLayoutDirection.
                    androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection().provides(direction), (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1927875380, true, new ColumnSlot(this.content), composerImpl2, 54), composerImpl2, 56);

                } else {

                    composerImpl2.skipToGroupEnd();

                }

                return kotlin.Unit.INSTANCE;

            // Behaves the same as kind 0.
            default:

                androidx.compose.foundation.layout.ColumnScopeInstance scope3 = (androidx.compose.foundation.layout.ColumnScopeInstance) obj;

                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj2;

                int intValue3 = (Integer) obj3;

                scope3.getClass();

                int i2 = (intValue3 & 6) == 0 ? intValue3 | (((androidx.compose.runtime.ComposerImpl) composer3).changed(scope3) ? 4 : 2) : intValue3;

                androidx.compose.runtime.ComposerImpl composerImpl3 = (androidx.compose.runtime.ComposerImpl) composer3;

                if (composerImpl3.shouldExecute((i2 & 19) != 18, i2 & 1)) {

                    Integer changed2 = i2 & 14;

                    this.content.invoke(scope3, composerImpl3, changed2);

                } else {

                    composerImpl3.skipToGroupEnd();

                }

                return kotlin.Unit.INSTANCE;

        }

    }

}
