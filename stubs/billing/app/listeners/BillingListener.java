// Stand-in for the market billing library (its listener of the connection to the market app): once
// the market app answers the ping, the connection is set up and the waiting launcher is told so.
package app.listeners;

import app.payments.TextEvent;
import app.ui2.PurchaseLaunch;
import java.util.HashSet;
import java.util.Set;
import payments.BillingResult;

public final class BillingListener {
    public final TextEvent connection;
    public final PurchaseLaunch launcher;
    /** The listeners waiting for the market app's answer: the helper holds them only weakly, the library holds them till then. */
    private static final Set<BillingListener> waiting = new HashSet<>();

    public BillingListener(TextEvent connection, PurchaseLaunch launcher) {
        this.connection = connection;
        this.launcher = launcher;
        synchronized (waiting) {
            waiting.add(this);
        }
    }

    public void onConnected() {
        synchronized (waiting) {
            waiting.remove(this);
        }
        launcher.onResult(new BillingResult(0, "Setup successful."));
    }
}
