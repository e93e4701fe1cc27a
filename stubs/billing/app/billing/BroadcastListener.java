// Stand-in for the market billing library (its listener of the market app's broadcasts): hands the
// answers that concern its helper's connection (pong) and purchase (purchase) to the helper.
package app.billing;

import android.content.Intent;

public final class BroadcastListener {
    public final BillingHelper helper;

    public BroadcastListener(BillingHelper helper) {
        this.helper = helper;
    }

    public void onReceive(Intent intent) {
        String action = intent.getAction();
        if (action == null) return;
        if (action.equals(helper.actionName(".pong"))) {
            helper.onPong(intent);
        } else if (action.equals(helper.actionName(".purchase.result"))) {
            helper.onPurchaseResult(intent);
        } else if (action.equals(helper.actionName(".consume.result"))) {
            helper.onConsumeResult(intent);
        }
    }
}
