// Stand-in for the market billing library (its helper, as the app holds it): the connection to the
// market app (startConnection: app.bootstrap.ComponentHandler.connectBilling), its client and the
// consume of a bought product.
package billing;

import android.content.Context;
import android.util.Log;
import app.bootstrap.ComponentHandler;
import app.payments.TextEvent;
import app.sync.MonitorLock;
import app.ui2.ComponentParams;
import app.ui2.PurchaseLaunch;
import payments.BillingCallback;
import payments.BillingClient;

public final class BillingHolder {
    public final Object context;
    public final TextEvent connection;
    public final Object client;

    public BillingHolder(Context context, String marketPackage, String publicKey) {
        this.context = context;
        this.connection = new TextEvent(context, new MonitorLock(), publicKey, marketPackage);
        this.client = new BillingClient(connection);
    }

    /** Connects to the market app; [launcher] gets the outcome (code 3 without a market app). */
    public void startConnection(PurchaseLaunch launcher) {
        logStep("startSetup");
        new ComponentHandler(connection, launcher).connectBilling();
    }

    public void logStep(String step) {
        Log.d("billing", step);
    }

    /** Consumes [purchase]; once the market app has, [params]'s action runs. */
    public void consumePurchase(BillingCallback purchase, ComponentParams params) {
        logStep("consume " + purchase.sku);
        if (connection.helper == null) return;
        connection.helper.consume(purchase, result -> {
            if (result.responseCode == 0) params.action.invoke();
        });
    }
}
