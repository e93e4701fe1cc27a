/*
 * A no-argument callback that builds one ElementItem and passes it to the captured onResult.
 * Variant 0 builds the item from the text "Gallery" through TextCompatUtils.createInputItem; any
 * other variant builds a "Progress" item with the constructor directly.
 */
package app.studio;

import app.ui2.ElementItem;
import textcompat.TextCompatUtils;

public final class ScreenSelectAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final kotlin.jvm.functions.Function1 $onResult;

    public ScreenSelectAction(int variant, kotlin.jvm.functions.Function1 onResult) {
        this.variant = variant;
        this.$onResult = onResult;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0 -> {
                ElementItem MenuEntry = TextCompatUtils.createInputItem("Gallery");
                $onResult.invoke(MenuEntry);
                break;
            }

            default -> {
                // Apart from the name, this item gets 0, a run of nulls, false and the fixed
                // values -2 and 2088959, passed as given.
                ElementItem MenuEntry = new ElementItem(
                        "Progress",
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                -2,
                2088959
                );

                $onResult.invoke(MenuEntry);
            }
        }
        // Returns Unit for either variant, after onResult has run.
        return kotlin.Unit.INSTANCE;
    }
}
