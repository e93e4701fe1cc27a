/*
 * Re-invokes one of six action composables with the captured label, action and flags, as a
 * two-argument callback that receives a composer and a changed Integer. mode picks the target: 0
 * tile, 1 button, 2 label, 3 row, 4 termsLink, and any other value ActionEntry. The flags are
 * computed once, before the switch, and every branch shares them.
 */
package app.ui2;

import app.studio.ActionComposables;

public final class ActionHandler implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ String label;
    public final /* synthetic */ kotlin.jvm.functions.Function0 action;
    public final /* synthetic */ int flags;

    /**
     * mode is the last argument here but the first field assigned.
     */
    public /* synthetic */ ActionHandler(String label, int flags, kotlin.jvm.functions.Function0 action, int mode) {
        this.mode = mode;
        this.label = label;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int currentMode = this.mode;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 of the captured flags is forced on before updating, so flags 4 gives 5.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        kotlin.jvm.functions.Function0 action = this.action;
        String label = this.label;
        switch (currentMode) {
            case 0:
                AppComponents.ActionTile(label, action, composer, updatedFlags);
                break;
            case 1:
                AppComponents.ActionButton(label, action, composer, updatedFlags);
                break;
            case 2:
                AppComponents.ActionLabel(label, action, composer, updatedFlags);
                break;
            case 3:
                AppComponents.ActionRow(label, action, composer, updatedFlags);
                break;
            case 4:
                StringResources.termsLink(label, action, composer, updatedFlags);
                break;
            default:
                ActionComposables.ActionEntry(label, action, composer, updatedFlags);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
