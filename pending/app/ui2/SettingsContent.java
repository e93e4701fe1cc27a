/*
 * Captures the arguments of a ListSettingField call and, when invoked with a Composer, calls
 * ListSettingField again with the same values so the field can be recomposed on its own. The
 * second argument of invoke is ignored.
 */
package app.ui2;

import functions.Function2;
import java.util.List;
import kotlin.Unit;
import runtime.Composer;
import runtime.RecomposeScopeImplKt;

public final class SettingsContent implements Function2 {
    public final /* synthetic */ boolean $enabled;
    public final /* synthetic */ String $hint;
    public final /* synthetic */ String $message;
    public final /* synthetic */ String $placeholder;
    public final /* synthetic */ int $strings;
    public final /* synthetic */ int $value;
    public final /* synthetic */ int changedBits;
    /**
     * Passed through unchanged as the last argument, unlike changedBits, which gets bit 0 set on
     * each call.
     */
    public final /* synthetic */ int defaultBits;
    public final /* synthetic */ String label;
    public final /* synthetic */ int strings;
    public final /* synthetic */ List value;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        AppComponents.ListSettingField(this.strings, this.value, this.label, this.$value, this.$hint, this.$message, this.$strings, this.$placeholder, this.$enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
        return Unit.INSTANCE;
    }

    /**
     * Stores each argument one-to-one, in the order ListSettingField takes them; the list is kept
     * by reference.
     */
    public SettingsContent(int i, List list, String str, int i2, String str2, String str3, int i3, String str4, boolean z, int i4, int i5) {
        this.strings = i;
        this.value = list;
        this.label = str;
        this.$value = i2;
        this.$hint = str2;
        this.$message = str3;
        this.$strings = i3;
        this.$placeholder = str4;
        this.$enabled = z;
        this.changedBits = i4;
        this.defaultBits = i5;
    }
}
