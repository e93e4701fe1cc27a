// Stand-in for the market billing library (its client: the purchase flow through the market app).
package payments;

import android.app.Activity;
import android.content.Context;
import app.payments.TextEvent;
import app.ui2.PurchaseResult;

public final class BillingClient {
    private final TextEvent connection;

    public BillingClient(TextEvent connection) {
        this.connection = connection;
    }

    /** Starts buying [sku]; the market app's answer goes to [callback]. */
    public void launchBillingFlow(Context context, Activity activity, String sku, PurchaseResult callback) {
        if (connection.helper == null) {
            callback.onPurchaseResult(new BillingResult(3, "Billing service unavailable on device."), null);
            return;
        }
        connection.helper.purchase(sku, callback);
    }
}
