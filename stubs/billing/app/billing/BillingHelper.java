// Stand-in for the market billing library (its broadcast communication with the market app): the
// ping that opens the connection, the purchase and the consume requests, each answered by the market
// app through IABReceiver. Without the market app installed nothing answers and nothing is paid.
package app.billing;

import android.content.Context;
import android.content.Intent;
import app.listeners.BillingListener;
import app.sync.MonitorLock;
import app.ui2.PurchaseResult;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import payments.BillingCallback;
import payments.BillingResult;

public final class BillingHelper {
    /** The oldest market app version that speaks this broadcast protocol. */
    public static final int MIN_MARKET_VERSION = 900;

    public final Context context;
    public final MonitorLock monitor;
    public final String marketPackage;
    public final String appPackage;
    public final String publicKey;
    public WeakReference<BillingListener> listenerRef;
    private final Map<String, PurchaseResult> purchases = new HashMap<>();
    private final Map<String, Consumer<BillingResult>> consumes = new HashMap<>();

    public BillingHelper(Context context, MonitorLock monitor, String marketPackage, String appPackage, String publicKey) {
        this.context = context;
        this.monitor = monitor;
        this.marketPackage = marketPackage;
        this.appPackage = appPackage;
        this.publicKey = publicKey;
    }

    public boolean isVersionSupported(int versionCode) {
        return versionCode >= MIN_MARKET_VERSION;
    }

    /** An intent to the market app, naming the app that asks. */
    public Intent createIntent() {
        Intent intent = new Intent();
        intent.setPackage(marketPackage);
        intent.putExtra("packageName", appPackage);
        intent.putExtra("secure", publicKey);
        return intent;
    }

    public String actionName(String suffix) {
        return marketPackage + suffix;
    }

    /** The market app answered the ping: the waiting connection is set up (once; later pongs answer other helpers). */
    void onPong(Intent intent) {
        BillingListener listener = listenerRef == null ? null : listenerRef.get();
        listenerRef = null;
        if (listener != null) listener.onConnected();
    }

    /** Asks the market app to buy [sku]; its answer goes to [callback]. */
    public void purchase(String sku, PurchaseResult callback) {
        synchronized (purchases) {
            purchases.put(sku, callback);
        }
        Intent intent = createIntent();
        intent.setAction(actionName(".purchase"));
        intent.putExtra("sku", sku);
        context.sendBroadcast(intent);
    }

    void onPurchaseResult(Intent intent) {
        String sku = intent.getStringExtra("sku");
        PurchaseResult callback;
        synchronized (purchases) {
            callback = purchases.remove(sku);
        }
        if (callback == null) return;
        int code = intent.getIntExtra("responseCode", 6);
        String token = intent.getStringExtra("token");
        callback.onPurchaseResult(new BillingResult(code, code == 0 ? "Success" : "Purchase failed"),
                code == 0 ? new BillingCallback(sku, token) : null);
    }

    /** Asks the market app to consume [purchase]; its answer goes to [callback]. */
    public void consume(BillingCallback purchase, Consumer<BillingResult> callback) {
        synchronized (consumes) {
            consumes.put(purchase.token, callback);
        }
        Intent intent = createIntent();
        intent.setAction(actionName(".consume"));
        intent.putExtra("token", purchase.token);
        context.sendBroadcast(intent);
    }

    void onConsumeResult(Intent intent) {
        Consumer<BillingResult> callback;
        synchronized (consumes) {
            callback = consumes.remove(intent.getStringExtra("token"));
        }
        if (callback == null) return;
        int code = intent.getIntExtra("responseCode", 6);
        callback.accept(new BillingResult(code, code == 0 ? "Consumed" : "Consume failed"));
    }
}
