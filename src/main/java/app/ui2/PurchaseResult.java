/*
 * Callback for the outcome of a purchase flow. A zero response code passes the purchases to the
 * billing holder's consumePurchase, with a ComponentParams carrying price, kind, product id and
 * onSuccess. Any other code calls onFinished and shows the payment failure.
 */
package app.ui2;

import billing.BillingHolder;
import kotlin.jvm.functions.Function0;
import payments.BillingCallback;
import payments.BillingResult;

public final class PurchaseResult {
    public final Function0 onFinished;
    public final BillingHolder billing;
    public final Function0 onSuccess;
    public final String productId;

    public final float price;
    public final int kind;

    public PurchaseResult(Function0 onFinished, BillingHolder billing, Function0 onSuccess, String productId, float price,int kind) {
        this.kind = kind;
        this.onFinished = onFinished;
        this.billing = billing;
        this.onSuccess = onSuccess;
        this.productId = productId;
        this.price = price;
    }

    public void onPurchaseResult(BillingResult responseCode, BillingCallback getPurchases) {

        switch (kind){
            case 0:{
                // Only 0 counts as success; on failure, onFinished runs before the failure
                // message.
                boolean z = responseCode.responseCode == 0;
                if (!z) {
                    onFinished.invoke();
                    AppUtils.showPaymentFailed();
                    return;
                }
                // onFinished is not passed on, so this path does not call it here; only onSuccess
                // travels with the consume step.
                ComponentParams callback = new ComponentParams(price, 0, productId, onSuccess);
                billing.consumePurchase(getPurchases, callback);

            }break;
            default: {
                boolean z = responseCode.responseCode == 0;
                if (!z) {
                    onFinished.invoke();
                    AppUtils.showPaymentFailed();
                    return;
                }
                ComponentParams callback = new ComponentParams(price, 1, productId, onSuccess);
                billing.consumePurchase(getPurchases, callback);
            }
        }

    }
}
