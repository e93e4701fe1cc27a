/*
 * A composable two-argument callback that ignores its integer argument and forwards the captured
 * state to one of two AppScreens screens. Variant 0 calls releaseActions, and any other variant
 * calls showMergeFlow.
 */
package app.studio;

import app.ui2.ItemRelease;

public final class ScreenContentLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final ItemRelease $state;

    public ScreenContentLambda(ItemRelease state, int index, int variant) {
        this.variant = variant;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                androidx.compose.runtime.Composer $composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();

                // Both branches pass updateChangedFlags(9) instead of flags taken from the caller,
                // so the callee gets the same fixed flags on every call.
                int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9);

                AppScreens.INSTANCE.releaseActions($state, $composer2, $changed);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer $composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();

                int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9);

                AppScreens.INSTANCE.showMergeFlow($state, $composer3, $changed);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
