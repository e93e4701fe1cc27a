/*
 * Callback for the billing connection result in a purchase. A zero response code starts the
 * purchase flow for the current activity with a PurchaseResult built from the same callbacks,
 * product id and price. Any other code calls onFinished and shows the payment failure. Both kinds
 * take the same steps and only pass kind on.
 */
package app.ui2;

import android.content.Context;

import billing.BillingHolder;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import android.app.Activity;
import payments.BillingClient;
import payments.BillingResult;
import ui.applin.core.ComposeKt;

public final class PurchaseLaunch {
    public final Function0 onFinished;
    public final BillingHolder billing;

    public final String sku;
    public final Function0 onSuccess;
    public final String productId;

    public final float price;

    public final int kind;

    /**
     * The scope argument is not stored.
     */
    public PurchaseLaunch(
            CoroutineScope scope,
            Function0 onFinished,
            BillingHolder billing,
            String sku,
            Function0 onSuccess,
            String productId,
            float price, int kind) {
        this.kind = kind;
        this.onFinished = onFinished;
        this.billing = billing;
        this.sku = sku;
        this.onSuccess = onSuccess;
        this.productId = productId;
        this.price = price;
    }

    public void onResult(BillingResult result) {
        switch (kind){
            case 0 :{
                // Zero means success here; on failure, onFinished runs before the failure message.
                if (result.responseCode != 0) {
                    onFinished.invoke();
                    AppUtils.showPaymentFailed();
                    return;
                }
                // A throw from getting the activity, logging or launching the flow is caught and
                // ends onResult without calling onFinished or showing a message.
                try {
                    Activity activity = ComposeKt.getActivity();
                    PurchaseResult callback = new PurchaseResult(onFinished, billing, onSuccess, productId, price, 0);
                    // The step is logged before launchBillingFlow is called, so the log records
                    // the attempt even if the launch throws.
                    billing.logStep("launchPurchaseFlow");
                    ((BillingClient) billing.client).launchBillingFlow((Context) billing.context, activity, sku, callback);
                } catch (Throwable e) {
                }

            }break;
            default:{
                if (result.responseCode != 0) {
                    onFinished.invoke();
                    AppUtils.showPaymentFailed();
                    return;
                }
                try {
                    Activity activity = ComposeKt.getActivity();
                    PurchaseResult callback = new PurchaseResult(onFinished, billing, onSuccess, productId, price, 1);
                    billing.logStep("launchPurchaseFlow");
                    ((BillingClient) billing.client).launchBillingFlow((Context) billing.context, activity, sku, callback);
                } catch (Throwable e) {
                }

            }
        }

    }
}
