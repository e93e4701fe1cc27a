/*
 * Captures the arguments of an AppComponents.ElementEditorRow call and re-runs that call with the
 * same values when invoked with a Composer, ignoring the second argument.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContent3 implements Function2 {
    public final /* synthetic */ Function0 content;
    public final /* synthetic */ int defaultChanged;
    public final /* synthetic */ String desc;
    public final /* synthetic */ int f;
    /**
     * Despite its name, this field holds the ElementItem argument, while page holds the Modifier.
     */
    public final /* synthetic */ ElementItem mode;
    public final /* synthetic */ Function0 onBackEvent;
    public final /* synthetic */ Function0 onClickSave;
    public final /* synthetic */ int oval;
    public final /* synthetic */ Modifier page;
    public final /* synthetic */ int value5;

    public /* synthetic */ ScreenContent3(int i, ElementItem elementItem, Modifier modifier, Function0 function0, String str, int i2, Function0 function02, Function0 function03, int i3, int i4) {
        this.defaultChanged = i;
        this.mode = elementItem;
        this.page = modifier;
        this.content = function0;
        this.desc = str;
        this.f = i2;
        this.onBackEvent = function02;
        this.onClickSave = function03;
        this.oval = i3;
        this.value5 = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // oval holds the caller's changed flags and gets bit 0 set before updateChangedFlags;
        // value5 is passed through unchanged as the final argument.
        AppComponents.ElementEditorRow(this.defaultChanged, this.mode, this.page, this.content, this.desc, this.f, this.onBackEvent, this.onClickSave, composer, RecomposeScopeImplKt.updateChangedFlags(this.oval | 1), this.value5);
        return Unit.INSTANCE;
    }
}
