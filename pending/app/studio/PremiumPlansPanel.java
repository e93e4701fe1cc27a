package app.studio;

import androidx.compose.foundation.layout.FillElement;

import java.util.List;

import app.ui2.AppComponents;
import app.ui2.ListActions;
import ui.StringResources;

/**
 * Column content for the plan picker: four price cards, a buy button, then spacers. Each price is
 * shown through formatAmount, never as a raw float.
 */
public final class PremiumPlansPanel implements ob.q_2 {
    public final float oneMonthPrice;
    public final float threeMonthPrice;
    public final float sixMonthPrice;
    public final float oneYearPrice;
    public final e1.b1_2 selectedPlanState;
    public final e1.c1_2 purchaseState;

    public PremiumPlansPanel(float oneMonthPrice, float threeMonthPrice, float sixMonthPrice, float oneYearPrice, e1.b1_2 selectedPlanState, e1.c1_2 purchaseState) {
        this.oneMonthPrice = oneMonthPrice;
        this.threeMonthPrice = threeMonthPrice;
        this.sixMonthPrice = sixMonthPrice;
        this.oneYearPrice = oneYearPrice;
        this.selectedPlanState = selectedPlanState;
        this.purchaseState = purchaseState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        d0.u_2 columnScope = (d0.u_2) obj;
        e1.o_2 composer = (e1.o_2) obj2;
        int intValue = (Integer) obj3;
        columnScope.getClass();
        // Composes the content unless the changed flags allow skipping it
        boolean z = (intValue & 17) != 16;
        e1.t_2 composerImpl = (e1.t_2) composer;
        if (composerImpl.R(intValue & 1, z)) {
            // Card order is fixed as 1M, 3M, 6M, 1Y, and ListActions receives the list in this
            // order.
            List listOf = a.a_2.P(new ReleaseCard[]{new ReleaseCard(StringResources.resolveText("@s1m"), StringResources.formatAmount(this.oneMonthPrice), "bi bi-gem:primary"), new ReleaseCard(StringResources.resolveText("@s3m"), StringResources.formatAmount(this.threeMonthPrice), "bi bi-gem:primary"), new ReleaseCard(StringResources.resolveText("@s6m"), StringResources.formatAmount(this.sixMonthPrice), "bi bi-gem:primary"), new ReleaseCard(StringResources.resolveText("@s1y"), StringResources.formatAmount(this.oneYearPrice), "bi bi-gem:primary")});
            FillElement fillModifier = androidx.compose.foundation.layout.d_2.a;
            // The same 16 is used for all four paddings and for the spacing between cards.
            float f = 16;
            d0.t0_2 paddingValues = new d0.t0_2(f, f, f, f);
            d0.g_2 spacedBy = d0.i_2.g(f);
            boolean changed = composerImpl.h(listOf);
            Object rememberedValue = composerImpl.O();
            e1.v0_2 emptyMarker = e1.n_2.a;
            // The card callback is rebuilt when h reports the list changed or nothing is stored
            // yet; otherwise the stored instance is reused.
            if (changed || rememberedValue == emptyMarker) {
                rememberedValue = new ListActions(7, this.selectedPlanState, listOf);
                composerImpl.j0(rememberedValue);
            }
            layouts.Card.Card(fillModifier, null, paddingValues, spacedBy, null, null, false, null, (ob.l_2) rememberedValue, composerImpl, 24966, 490);
            AppComponents.Spacer(0, 0, composerImpl, 1);
            String resolveText = StringResources.resolveText("@buy_premium");
            Object rememberedValue2 = composerImpl.O();
            // This callback is built only when nothing is stored, so it keeps the purchaseState it
            // first captured.
            if (rememberedValue2 == emptyMarker) {
                rememberedValue2 = new StepStateSetter2(this.purchaseState, 29);
                composerImpl.j0(rememberedValue2);
            }
            AppComponents.Button(0L, resolveText, 16, 16, 0L, 0, 0, (ob.a_2) rememberedValue2, composerImpl, 12586368, 113);
            AppComponents.Spacer(0, 0, composerImpl, 1);
            AppComponents.Spacer(0, 0, composerImpl, 1);
        } else {
            composerImpl.U();
        }
        return bb.z_2.a;
    }
}
