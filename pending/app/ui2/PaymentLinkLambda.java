package app.ui2;

import app.collections.EmptyItems;
import app.function.Action0;
import app.function.ComposableFunction3;
import app.lang.UnitValue;
import app.runtime.NodeComposer;
import app.runtime.NodeComposerImpl;
import app.scope.ColumnScopeMarker;

public final class PaymentLinkLambda implements ComposableFunction3 {
    public final float price;
    public final Action0 onPay;
    public final Action0 onCancel;

    public PaymentLinkLambda(float f, Action0 onBuy, Action0 onCancel) {
        this.price = f;
        this.onPay = onBuy;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScopeMarker logo = (ColumnScopeMarker) obj;
        NodeComposer composer = (NodeComposer) obj2;
        int i = ((Integer) obj3).intValue();
        logo.getClass();
        // The body runs unless bits 0x11 read exactly 0x10, meaning unchanged with no force bit;
        // otherwise the group is skipped.
        boolean changed = (i & 0x11) != 16;
        int skipBit = i & 1;
        NodeComposerImpl composerImpl = (NodeComposerImpl) composer;
        if (composerImpl.shouldExecute(skipBit, changed)) {
            // The price is appended as Java float text, so a price of 10 becomes "10.0" in the
            // query.
            String str = "https://pay.example/api/v2/app-pay-request?price=" + this.price;
            Companion companion = AppPage.Companion;
            EditSerializerProvider editSerializerProvider = WebRoute.Companion;
            EmptyItems navigate = EmptyItems.INSTANCE;
            // The unused slots all receive the same empty list.
            AppComponents.paymentLinkButton(-1, navigate, str, navigate, navigate, navigate, navigate, false, false, this.onPay, this.onCancel, composerImpl, 117140598, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
