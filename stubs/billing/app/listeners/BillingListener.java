// Stand-in for the market billing library (its listener of the connection to the market app): once
// the market app answers the ping, the connection is set up and the waiting launcher is told so.
package app.listeners;

import app.payments.TextEvent;
import app.ui2.PurchaseLaunch;
import payments.BillingResult;

public final class BillingListener {
    public final TextEvent connection;
    public final PurchaseLaunch launcher;

    public BillingListener(TextEvent connection, PurchaseLaunch launcher) {
        this.connection = connection;
        this.launcher = launcher;
    }

    public void onConnected() {
        launcher.onResult(new BillingResult(0, "Setup successful."));
    }
}
