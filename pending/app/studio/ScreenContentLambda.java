package app.studio;

import app.ui2.ItemRelease;

public final class ScreenContentLambda implements ob.p_2 {
    public final int variant;
    public final ItemRelease $state;

    /**
     * index is accepted but never stored.
     */
    public ScreenContentLambda(ItemRelease state, int index, int variant) {
        this.variant = variant;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 shows release actions, and any other value shows the merge flow. obj2 must be
        // an Integer but is unused, because the flags always come from A(9).
        switch (variant) {
            case 0: {
                e1.o_2 $composer2 = (e1.o_2) obj;
                ((Integer) obj2).intValue();

                int $changed = e1.b_2.A(9);

                AppScreens.releaseActions($state, $composer2, $changed);
                return bb.z_2.a;
            }
            default: {
                e1.o_2 $composer3 = (e1.o_2) obj;
                ((Integer) obj2).intValue();

                int $changed = e1.b_2.A(9);

                AppScreens.showMergeFlow($state, $composer3, $changed);
                return bb.z_2.a;
            }
        }
    }
}
