/*
 * Composes the plan picker. It builds four cards from the one-month, three-month, six-month and
 * one-year prices and lays them out in a Card with 16 padding and spacing, whose item callback is
 * a ListActions bound to selectedPlanState and the card list. A buy button follows, whose click
 * handler is a StepStateSetter2 on purchaseState, framed by spacers. Both handlers live in the
 * composer's remembered slots and are read in the same order on every pass, so they are reused
 * rather than rebuilt on each recomposition.
 */
package app.studio;

import androidx.compose.ui.Modifier;

import java.util.List;

import app.ui2.AppComponents;
import app.ui2.ListActions;
import app.ui2.StringResources;

public final class PremiumPlansPanel implements kotlin.jvm.functions.Function3 {
    public final float oneMonthPrice;
    public final float threeMonthPrice;
    public final float sixMonthPrice;
    public final float oneYearPrice;
    public final androidx.compose.runtime.MutableIntState selectedPlanState;
    public final androidx.compose.runtime.MutableState purchaseState;

    public PremiumPlansPanel(float oneMonthPrice, float threeMonthPrice, float sixMonthPrice, float oneYearPrice, androidx.compose.runtime.MutableIntState selectedPlanState, androidx.compose.runtime.MutableState purchaseState) {
        this.oneMonthPrice = oneMonthPrice;
        this.threeMonthPrice = threeMonthPrice;
        this.sixMonthPrice = sixMonthPrice;
        this.oneYearPrice = oneYearPrice;
        this.selectedPlanState = selectedPlanState;
        this.purchaseState = purchaseState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int intValue = (Integer) obj3;
        columnScope.getClass();
        // Composes the content unless the changed flags allow skipping it
        boolean z = (intValue & 17) != 16;
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        if (composerImpl.shouldExecute(z, intValue & 1)) {
            // Labels are resolved and prices formatted on every pass, and all four cards share the
            // same icon string.
            List listOf = kotlin.collections.CollectionsKt.listOf(new ReleaseCard[]{new ReleaseCard(StringResources.resolveText("@s1m"), StringResources.formatAmount(this.oneMonthPrice), "bi bi-gem:primary"), new ReleaseCard(StringResources.resolveText("@s3m"), StringResources.formatAmount(this.threeMonthPrice), "bi bi-gem:primary"), new ReleaseCard(StringResources.resolveText("@s6m"), StringResources.formatAmount(this.sixMonthPrice), "bi bi-gem:primary"), new ReleaseCard(StringResources.resolveText("@s1y"), StringResources.formatAmount(this.oneYearPrice), "bi bi-gem:primary")});
            Modifier fillModifier = layouts.Card.fillMaxWidth;
            // One value of 16 serves all four paddings and, converted to int, the spacing between
            // cards.
            float f = 16;
            androidx.compose.foundation.layout.PaddingValues paddingValues = layouts.Card.paddingValues(f, f, f, f);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacedBy = layout.Spacing.spacedBy((int) f);
            boolean changed = composerImpl.changed(listOf);
            Object rememberedValue = composerImpl.rememberedValue();
            Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
            // A new ListActions is stored when the card list compares unequal to the previous one
            // or on the first composition, when the slot still holds the empty marker; because the
            // list is rebuilt on every pass, whether it counts as changed depends on how
            // ReleaseCard compares for equality.
            if (changed || rememberedValue == emptyMarker) {
                rememberedValue = new ListActions(7, this.selectedPlanState, listOf);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            layouts.Card.Card(fillModifier, null, paddingValues, spacedBy, null, null, false, null, (kotlin.jvm.functions.Function1) rememberedValue, composerImpl, 24966, 490);
            AppComponents.Spacer(0, 0, composerImpl, 1);
            String resolveText = StringResources.resolveText("@buy_premium");
            Object rememberedValue2 = composerImpl.rememberedValue();
            // The purchase handler captures only purchaseState, so it is created on the first
            // composition and the same instance is reused afterwards.
            if (rememberedValue2 == emptyMarker) {
                rememberedValue2 = new StepStateSetter2(this.purchaseState, 29);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            // The button's click handler is the remembered StepStateSetter2, and its label is the
            // resolved "@buy_premium" text.
            AppComponents.Button(0L, resolveText, 16, 16, 0L, 0, 0, (kotlin.jvm.functions.Function0) rememberedValue2, composerImpl, 12586368, 113);
            AppComponents.Spacer(0, 0, composerImpl, 1);
            AppComponents.Spacer(0, 0, composerImpl, 1);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
