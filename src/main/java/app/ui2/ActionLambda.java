/*
 * Stores the arguments of an action panel and replays them to actionPanel when the composer
 * invokes this function. Two flag values are kept. The changed flags gain bit 0 and go through
 * updateChangedFlags, while the default flags are passed on as given.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final String title;
    public final String version;
    public final String path;
    public final Function0 onSuccess;
    public final Function0 onFailure;
    public final boolean enabled;
    public final ComposableLambda style;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Arguments land on fields by position, not by matching names: iconPath becomes title, label
     * becomes version, description becomes path, and canDismiss becomes enabled.
     */
    public ActionLambda(String iconPath, String label, String description,
                 Function0 actionOne, Function0 actionTwo, boolean canDismiss,
                 ComposableLambda content, int flagsChanged, int flagsDefault) {
        this.title = iconPath;
        this.version = label;
        this.path = description;
        this.onSuccess = actionOne;
        this.onFailure = actionTwo;
        this.enabled = canDismiss;
        this.style = content;
        this.changedFlags = flagsChanged;
        this.defaultFlags = flagsDefault;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedFlagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedFlagsObj).intValue();

        // For stored flags of 0, this passes 1 into updateChangedFlags. The invoke argument plays
        // no part here.
        int mergedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        AppComponents.actionPanel(
            this.title,
            this.version,
            this.path,
            this.onSuccess,
            this.onFailure,
            this.enabled,
            this.style,
            composer,
            mergedFlags,
            this.defaultFlags
        );

        return Unit.INSTANCE;
    }
}
