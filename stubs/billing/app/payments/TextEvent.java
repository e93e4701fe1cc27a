// Stand-in for the market billing library (the connection of its helper: the app's context, the
// lock, the market app it binds to and the app's public key; helper is set once connected).
package app.payments;

import android.content.Context;
import app.billing.BillingHelper;
import app.sync.MonitorLock;

public final class TextEvent {
    public final Object context;
    public final Object monitor;
    public final Object identifier;
    private final String marketPackage;
    /** The broadcast connection, set by connectBilling when the market app is installed, else null. */
    public BillingHelper helper;

    public TextEvent(Context context, MonitorLock monitor, String publicKey, String marketPackage) {
        this.context = context;
        this.monitor = monitor;
        this.identifier = publicKey;
        this.marketPackage = marketPackage;
    }

    /** The market app's package. */
    public String getConfig() {
        return marketPackage;
    }

    /** The app's own package, that the market answers to. */
    public String getSettings() {
        return ((Context) context).getPackageName();
    }
}
