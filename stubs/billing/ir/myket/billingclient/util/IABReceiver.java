// Stand-in for the market billing library (its broadcast receiver of the market app's answers),
// which no Maven repository serves. Called members only: the lock and the listener list that the
// app's connectBilling (app.bootstrap.ComponentHandler) adds to, and onReceive handing each answer
// to the listeners.
package ir.myket.billingclient.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import app.billing.BroadcastListener;
import java.util.ArrayList;
import java.util.List;

public class IABReceiver extends BroadcastReceiver {
    /** The lock the listener list is changed under. */
    public static final Object a = new Object();
    /** The listeners of the market app's answers. */
    public static final List<BroadcastListener> b = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        List<BroadcastListener> listeners;
        synchronized (a) {
            listeners = new ArrayList<>(b);
        }
        for (BroadcastListener listener : listeners) {
            listener.onReceive(intent);
        }
    }
}
