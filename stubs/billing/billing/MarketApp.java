// Stand-in for the installed market app on the other side of the billing broadcasts. Nothing starts it:
// only a test installs it (install), and only the test's own call (paid) makes it answer a
// purchase as paid; otherwise it answers every purchase as not paid (response 1).
package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import ir.myket.billingclient.util.IABReceiver;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class MarketApp extends BroadcastReceiver {
    /** Set only by a test: the market answers purchases as paid. */
    public static volatile boolean paid = false;
    /** The products bought, as "sku token". */
    public static final List<String> purchases = new ArrayList<>();

    private final String marketPackage;

    private MarketApp(String marketPackage) {
        this.marketPackage = marketPackage;
    }

    /** Registers the market app [marketPackage] to answer the app's billing broadcasts. */
    public static MarketApp install(Context context, String marketPackage) {
        MarketApp market = new MarketApp(marketPackage);
        IntentFilter filter = new IntentFilter();
        filter.addAction(marketPackage + ".ping");
        filter.addAction(marketPackage + ".purchase");
        filter.addAction(marketPackage + ".consume");
        context.registerReceiver(market, filter);
        return market;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Intent answer = new Intent();
        if (action.equals(marketPackage + ".ping")) {
            answer.setAction(marketPackage + ".pong");
        } else if (action.equals(marketPackage + ".purchase")) {
            String sku = intent.getStringExtra("sku");
            answer.setAction(marketPackage + ".purchase.result");
            answer.putExtra("sku", sku);
            if (paid) {
                String token = UUID.randomUUID().toString();
                synchronized (purchases) {
                    purchases.add(sku + " " + token);
                }
                answer.putExtra("responseCode", 0);
                answer.putExtra("token", token);
            } else {
                answer.putExtra("responseCode", 1);
            }
        } else if (action.equals(marketPackage + ".consume")) {
            String token = intent.getStringExtra("token");
            boolean owned;
            synchronized (purchases) {
                owned = purchases.removeIf(p -> p.endsWith(" " + token));
            }
            answer.setAction(marketPackage + ".consume.result");
            answer.putExtra("token", token);
            answer.putExtra("responseCode", owned ? 0 : 8);
        } else {
            return;
        }
        new IABReceiver().onReceive(context, answer);
    }
}
