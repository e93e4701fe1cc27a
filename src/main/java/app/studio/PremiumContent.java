/*
 * Composes the premium section inside a column, choosing its body from shared state. A logged-in
 * user gets PremiumScreenContent for the plan code read from AppState.placeholder. Otherwise, a
 * true premiumFlagState shows a WizardStepContent bound to planIndexState. Failing both,
 * planIndexState picks the step: 1 and 2 show ComposeScreenContent variants, 3 shows
 * PremiumPlansPanel with the prices and the selection and purchase states, and any other value
 * composes nothing. Each branch opens and closes its own replace group with a distinct key, so the
 * composer can tell the variants apart when the state switches between them.
 */
package app.studio;

import app.premium.PremiumScreenContentKt;
import app.ui2.AppState;
import app.ui2.ComposeScreenContent;
import app.ui2.StringResources;

public final class PremiumContent implements kotlin.jvm.functions.Function3 {
    public final androidx.compose.runtime.MutableState premiumFlagState;
    public final androidx.compose.runtime.MutableIntState planIndexState;
    /**
     * The four prices are held for PremiumPlansPanel and passed on to it unchanged, in the order
     * one month, three months, six months, one year.
     */
    public final float oneMonthPrice;
    public final float threeMonthPrice;
    public final float sixMonthPrice;
    public final float oneYearPrice;
    public final androidx.compose.runtime.MutableIntState selectedPlanState;
    public final androidx.compose.runtime.MutableState purchaseState;

    public PremiumContent(androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableIntState planIndexState, float f, float f2, float f3, float f4, androidx.compose.runtime.MutableIntState selectedPlanState, androidx.compose.runtime.MutableState mutableState2) {
        this.premiumFlagState = mutableState;
        this.planIndexState = planIndexState;
        this.oneMonthPrice = f;
        this.threeMonthPrice = f2;
        this.sixMonthPrice = f3;
        this.oneYearPrice = f4;
        this.selectedPlanState = selectedPlanState;
        this.purchaseState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.ColumnScope columnScopeMarker = (androidx.compose.foundation.layout.ColumnScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int intValue = (Integer) obj3;
        columnScopeMarker.getClass();
        // Composes the content unless the changed flags allow skipping it
        boolean z = (intValue & 17) != 16;
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        if (composerImpl.shouldExecute(z, intValue & 1)) {
            if (AppState.getLoggedIn()) {
                composerImpl.startReplaceGroup(810009694);
                // Trimmed before matching, so " 3M " counts as "3M".
                String valueOf = kotlin.text.StringsKt.trim((String) AppState.placeholder.getValue()).toString();
                String str = "@s1m";
                // The cases are the String hash codes of the plan codes, for example "1Y" is 49 *
                // 31 + 89 = 1608, with equals confirming the match; "1M" and any unmatched text
                // keep "@s1m".
                switch (valueOf.hashCode()) {
                    case 1596:
                        valueOf.equals("1M");
                        break;
                    case 1608:
                        if (valueOf.equals("1Y")) {
                            str = "@s1y";
                            break;
                        }
                        break;
                    case 1658:
                        if (valueOf.equals("3M")) {
                            str = "@s3m";
                            break;
                        }
                        break;
                    case 1751:
                        if (valueOf.equals("6M")) {
                            str = "@s6m";
                            break;
                        }
                        break;
                }
                String str2 = str;
                // The first argument is empty here, as in the flag and step-1 branches, while
                // steps 2 and 3 pass a resolved subtitle.
                StudioActions.PremiumSection("", StringResources.resolveText("@premium"), PremiumScreenContentKt.PremiumScreenContent(str2, 20), composerImpl, 390, 0);
                composerImpl.endReplaceGroup();
            } else {
                androidx.compose.runtime.MutableState mutableState = this.premiumFlagState;
                // Read only when not logged in, and the value must be a non-null Boolean.
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    composerImpl.startReplaceGroup(811507800);
                    StudioActions.PremiumSection("", StringResources.resolveText("@premium"), app.ui2.ComposerCalls.rememberComposableLambda(-1344800014, true, new WizardStepContent(mutableState, this.planIndexState, 4), composerImpl), composerImpl, 390, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(812504140);
                    // Read once, so every comparison below sees the same step.
                    int i2 = this.planIndexState.getIntValue();
                    if (i2 == 1) {
                        composerImpl.startReplaceGroup(812494902);
                        StudioActions.PremiumSection("", StringResources.resolveText("@premium"), app.ui2.ComposerCalls.rememberComposableLambda(388708698, true, new ComposeScreenContent(this.planIndexState, 9), composerImpl), composerImpl, 390, 0);
                        composerImpl.endReplaceGroup();
                    } else if (i2 == 2) {
                        composerImpl.startReplaceGroup(813569672);
                        String resolveText = StringResources.resolveText("@premium");
                        androidx.compose.runtime.MutableIntState planIndex = this.planIndexState;
                        StudioActions.PremiumSection(StringResources.resolveText("@premium_in_view"), resolveText, app.ui2.ComposerCalls.rememberComposableLambda(616196881, true, new ComposeScreenContent(planIndex, 10), composerImpl), composerImpl, 384, 0);
                        composerImpl.endReplaceGroup();
                    } else if (i2 != 3) {
                        composerImpl.startReplaceGroup(818448886);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(814993099);
                        PremiumPlansPanel premiumPlansPanel = new PremiumPlansPanel(this.oneMonthPrice, this.threeMonthPrice, this.sixMonthPrice, this.oneYearPrice, this.selectedPlanState, this.purchaseState);
                        String resolveText2 = StringResources.resolveText("@premium");
                        StudioActions.PremiumSection(StringResources.resolveText("@premium_choose_plans"), resolveText2, app.ui2.ComposerCalls.rememberComposableLambda(538206610, true, premiumPlansPanel, composerImpl), composerImpl, 384, 0);
                        composerImpl.endReplaceGroup();
                    }
                    // Closes the outer group opened before the step was read, after whichever
                    // inner group ran.
                    composerImpl.endReplaceGroup();
                }
            }
        } else {
            // Skipping keeps the previously composed content when nothing relevant changed.
            composerImpl.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
