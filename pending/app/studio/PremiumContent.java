package app.studio;

import app.premium.PremiumScreenContent;
import ui.AppState;
import app.ui2.ComposeScreenContent;
import ui.StringResources;

/**
 * Picks which premium section to show. Logged-in users see their current plan. Otherwise
 * premiumFlagState decides first, then planIndexState values 1, 2 and 3 choose the section, and
 * any other value shows nothing.
 */
public final class PremiumContent implements ob.q_2 {
    public final e1.c1_2 premiumFlagState;
    public final e1.b1_2 planIndexState;
    public final float oneMonthPrice;
    public final float threeMonthPrice;
    public final float sixMonthPrice;
    public final float oneYearPrice;
    public final e1.b1_2 selectedPlanState;
    public final e1.c1_2 purchaseState;

    public PremiumContent(e1.c1_2 mutableState, e1.b1_2 planIndexState, float f, float f2, float f3, float f4, e1.b1_2 selectedPlanState, e1.c1_2 mutableState2) {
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
        d0.p_2 columnScopeMarker = (d0.p_2) obj;
        e1.o_2 composer = (e1.o_2) obj2;
        int intValue = (Integer) obj3;
        columnScopeMarker.getClass();
        // Composes the content unless the changed flags allow skipping it
        boolean z = (intValue & 17) != 16;
        e1.t_2 composerImpl = (e1.t_2) composer;
        if (composerImpl.R(intValue & 1, z)) {
            if (AppState.getLoggedIn()) {
                composerImpl.Z(810009694);
                // The plan code comes from AppState.placeholder after v0. Only 1Y, 3M and 6M
                // change the label; every other code keeps the one-month label.
                String valueOf = wb.i_2.v0((String) AppState.placeholder.getValue()).toString();
                String str = "@s1m";
                // Cases are String.hashCode values: "1M" is 49*31+77 = 1596. The equals call still
                // guards each case against other strings with the same hash.
                switch (valueOf.hashCode()) {
                    // No assignment is needed here because the label already defaults to the
                    // one-month key.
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
                StudioActions.PremiumSection("", StringResources.resolveText("@premium"), m1.d_2.d(-1507893125, true, new PremiumScreenContent(str2, 20), composerImpl), composerImpl, 390, 0);
                composerImpl.p(false);
            } else {
                e1.c1_2 mutableState = this.premiumFlagState;
                // The flag is checked before planIndexState, so while it is true the index is
                // ignored.
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    composerImpl.Z(811507800);
                    StudioActions.PremiumSection("", StringResources.resolveText("@premium"), m1.d_2.d(-1344800014, true, new WizardStepContent(mutableState, this.planIndexState, 4), composerImpl), composerImpl, 390, 0);
                    composerImpl.p(false);
                } else {
                    // Every Z call in this method is closed by p(false) on the same path. This
                    // outer one closes after the inner branch, so a new branch needs its own
                    // matching pair.
                    composerImpl.Z(812504140);
                    int i2 = ((e1.h1_2) this.planIndexState).k();
                    if (i2 == 1) {
                        composerImpl.Z(812494902);
                        StudioActions.PremiumSection("", StringResources.resolveText("@premium"), m1.d_2.d(388708698, true, new ComposeScreenContent(this.planIndexState, 9), composerImpl), composerImpl, 390, 0);
                        composerImpl.p(false);
                    } else if (i2 == 2) {
                        composerImpl.Z(813569672);
                        String resolveText = StringResources.resolveText("@premium");
                        e1.b1_2 planIndex = this.planIndexState;
                        StudioActions.PremiumSection(StringResources.resolveText("@premium_in_view"), resolveText, m1.d_2.d(616196881, true, new ComposeScreenContent(planIndex, 10), composerImpl), composerImpl, 384, 0);
                        composerImpl.p(false);
                    } else if (i2 != 3) {
                        composerImpl.Z(818448886);
                        composerImpl.p(false);
                    } else {
                        composerImpl.Z(814993099);
                        // Only this branch builds the plan panel, passing the four prices in 1M,
                        // 3M, 6M, 1Y order.
                        PremiumPlansPanel premiumPlansPanel = new PremiumPlansPanel(this.oneMonthPrice, this.threeMonthPrice, this.sixMonthPrice, this.oneYearPrice, this.selectedPlanState, this.purchaseState);
                        String resolveText2 = StringResources.resolveText("@premium");
                        StudioActions.PremiumSection(StringResources.resolveText("@premium_choose_plans"), resolveText2, m1.d_2.d(538206610, true, premiumPlansPanel, composerImpl), composerImpl, 384, 0);
                        composerImpl.p(false);
                    }
                    composerImpl.p(false);
                }
            }
        } else {
            composerImpl.U();
        }
        return bb.z_2.a;
    }
}
