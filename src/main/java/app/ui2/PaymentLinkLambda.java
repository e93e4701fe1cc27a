/*
 * Column content that, when the changed bits allow it, draws AppComponents.paymentLinkButton aimed
 * at a payment request address built from the stored price. Its list arguments get empty lists,
 * and the pay and cancel actions are passed on.
 */
package app.ui2;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.foundation.layout.ColumnScope;

public final class PaymentLinkLambda implements Function3 {
    public final float price;
    public final Function0 onPay;
    public final Function0 onCancel;

    public PaymentLinkLambda(float f, Function0 onBuy, Function0 onCancel) {
        this.price = f;
        this.onPay = onBuy;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope logo = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int i = ((Integer) obj3).intValue();
        logo.getClass();
        // The body runs unless bit 0 is clear and bit 4 is set: i = 16 gives 16 and may skip,
        // while i = 17 gives 17 and runs.
        boolean changed = (i & 0x11) != 16;
        int skipBit = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changed, skipBit)) {
            // The price is appended in Java's float text form, so 5f becomes 5.0.
            String str = "https://pay.example/api/v2/app-pay-request?price=" + this.price;
            WebRoute.Companion companion = WebRoute.Companion;
            EmptyList navigate = EmptyList.INSTANCE;
            // The same empty list instance fills all five list parameters.
            AppComponents.paymentLinkButton(-1, navigate, str, navigate, navigate, navigate, navigate, false, false, this.onPay, this.onCancel, composerImpl, 117140598, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
