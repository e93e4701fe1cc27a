/*
 * Dispatches several unrelated jobs through one class whose two untyped fields, primary and
 * secondary, mean different things depending on which constructor built the instance, and each
 * method casts them back to the types its constructor stored. The TextEvent/PurchaseLaunch pair
 * drives billing connection. The Object/String pair serves both the HTTP download callback and the
 * Instant parse error. The CoroutineResults constructor backs saved-state restore and save. The
 * MutatorMutex constructor backs user-input dispatch. Calling a method on an instance built by a
 * different constructor ends in a ClassCastException.
 */
package app.bootstrap;

import app.ui.Adapter2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import androidx.compose.foundation.MutatorMutex;
import app.coroutines.SuspendTask;
import app.coroutines.UserInputBlock;

import kotlin.Unit;

import app.payments.TextEvent;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import ir.myket.billingclient.util.IABReceiver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ui2.PurchaseLaunch;

import kotlin.io.CloseableKt;
import app.sync.MonitorLock;

import ui.applin.core.ComposeKt;

import app.state.CoroutineResults;

import androidx.compose.foundation.MutatePriority;

import app.billing.BillingHelper;
import app.billing.BroadcastListener;
import app.billing.MenuItem2;

import app.time.AppNav;
import kotlin.time.Instant;
import app.time.StringEscaper;

import app.components.AppComponents;
import kotlin.coroutines.Continuation;

import app.listeners.BillingListener;
import app.buffers.BufferHolder;
import kotlin.io.ByteStreamsKt;
import android.util.Log;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.savedstate.SavedStateRegistry;

public final class ComponentHandler implements AppComponents, AppNav, Callback {
    /**
     * Holds a different type per constructor; callers must pair each method with the constructor
     * that filled these fields.
     */
    public final Object primary;
    public final Object secondary;

    public ComponentHandler(CoroutineResults results) {
        this.primary = results;
        this.secondary = new SavedStateRegistry(results);
    }

    public ComponentHandler(Object value, String text) {
        this.secondary = value;
        this.primary = text;
    }

    public ComponentHandler(TextEvent textEvent, PurchaseLaunch purchaseLaunch) {
        this.secondary = textEvent;
        this.primary = purchaseLaunch;
    }

    /**
     * The mutex stays in secondary for dispatchUserInput, while primary wraps the same mutex in an
     * Adapter2.
     */
    public ComponentHandler(MutatorMutex priorityMutex) {
        this.secondary = priorityMutex;
        this.primary = new Adapter2(2, priorityMutex);
    }

    /**
     * A kind of 6 yields two empty LinkedHashMaps; every other value yields two BufferHolder
     * instances built with 0.
     */
    public ComponentHandler(int kind) {
        switch(kind) {
            case 6: {
                this.primary = new LinkedHashMap();
                this.secondary = new LinkedHashMap();
                return;
            }
            default: {
                this.primary = new BufferHolder(0);
                this.secondary = new BufferHolder(0);
            }
        }
    }

    // Registers a broadcast connection to the billing app when its installed version is supported.
    public void connectBilling() {
        TextEvent textEvent = (TextEvent)this.secondary;
        PurchaseLaunch purchaseLaunch = (PurchaseLaunch)this.primary;
        BillingListener billingListener = new BillingListener(textEvent, purchaseLaunch);
        BillingHelper billingHelper = new BillingHelper(((Context)textEvent.context), (MonitorLock)textEvent.monitor, textEvent.getConfig(), textEvent.getSettings(), ((String)textEvent.identifier));
        Context context = (Context)textEvent.context;
        boolean connected = false;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(billingHelper.marketPackage, 0);
            // From API 28 the long version code is narrowed to int; older devices use the
            // versionCode field.
            if(billingHelper.isVersionSupported(Build.VERSION.SDK_INT >= 28 ? ((int)packageInfo.getLongVersionCode()) : packageInfo.versionCode)) {
                BroadcastListener broadcastListener = new BroadcastListener(billingHelper);
                synchronized(IABReceiver.a) {
                    IABReceiver.b.add(broadcastListener);
                }
                Intent intent = billingHelper.createIntent();
                intent.setAction(billingHelper.actionName(".ping"));
                billingHelper.context.sendBroadcast(intent);
                // A WeakReference keeps billingHelper from holding billingListener alive on its
                // own.
                billingHelper.listenerRef = new WeakReference(billingListener);
                connected = true;
            }
        }
        catch(PackageManager.NameNotFoundException ignored) {
        }
        // This path covers both a market package that is not installed and an unsupported version,
        // leaving the helper null and reporting code 3.
        if(!connected) {
            textEvent.helper = null;
            purchaseLaunch.onResult(new MenuItem2("Billing service unavailable on device.", 3));
            return;
        }
        textEvent.helper = billingHelper;
    }

    @Override  // app.http.Callback
    public void onFailure(Call call, IOException e) {
    }

    @Override  // app.http.Callback
    public void onResponse(Call call, Response response) throws IOException {
        // Only success writes a file; transport failures go to onFailure, which ignores them.
        if(response.isSuccessful()) {
            // Stores the body as "<name>.applin" in the files directory, then runs the callback.
            File file = new File(ComposeKt.getActivity().getFilesDir(), ((String)this.primary).concat(".applin"));
            InputStream inputStream = response.body().byteStream();
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    // The body is copied in 8192-byte chunks, replacing any earlier file of the
                    // same name.
                    ByteStreamsKt.copyTo(inputStream, fileOutputStream, 8192);
                }
                catch(Throwable throwable) {
                    try {
                        throw throwable;
                    }
                    finally {
                        CloseableKt.closeFinally(fileOutputStream, throwable);
                    }
                }
                fileOutputStream.close();
            }
            catch(Throwable throwable) {
                try {
                    throw throwable;
                }
                finally {
                    CloseableKt.closeFinally(inputStream, throwable);
                }
            }
            // The callback runs only after both streams have closed without error, so the file is
            // complete when it is invoked.
            inputStream.close();
            ((Function0)this.secondary).invoke();
        }
        else {
            // An unsuccessful response is closed without writing a file or invoking the callback.
            response.close();
        }
    }

    @Override  // app.time.AppNav
    public Instant toInstant() {
        // Always throws. With primary "Unexpected end", the message reads: Unexpected end when
        // parsing an Instant from "<input>", where the input first passes through
        // StringEscaper.truncate with a limit of 64.
        throw new IllegalArgumentException(((String)this.primary) + " when parsing an Instant from \"" + StringEscaper.truncate(((String)this.secondary), 64) + "\"");
    }

    /**
     * The registry is attached first if needed, and restoring is allowed once, before the owner
     * reaches STARTED.
     */
    public void restoreState(Bundle savedState) {
        LifecycleOwner owner = (SavedStateOwner)((CoroutineResults)this.primary).owner;
        if(!((CoroutineResults)this.primary).attached) {
            ((CoroutineResults)this.primary).attach();
        }
        // At STARTED or later the call throws. Before that, a repeated restore only logs an error
        // and keeps the first result.
        if(owner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) < 0) {
            if(!((CoroutineResults)this.primary).restored) {
                Object restoredState = null;
                // A null bundle or a missing key still marks the state as restored, with null
                // restored data.
                if(savedState != null && savedState.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) {
                    restoredState = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
                }
                ((CoroutineResults)this.primary).restoredState = restoredState;
                ((CoroutineResults)this.primary).restored = true;
                return;
            }
            Log.e("SavedStateRegistry", "SavedStateRegistry was already restored.");
            return;
        }
        throw new IllegalStateException("performRestore cannot be called when owner is " + owner.getLifecycle().getCurrentState());
    }

    @Override  // app.components.AppComponents
    public Object dispatchUserInput(SuspendTask task, Continuation continuation) {
        // The block runs under the mutex at UserInput priority. The result is the suspension
        // marker when the call suspends, otherwise Unit.
        Object result = ((MutatorMutex)this.secondary).mutate(MutatePriority.UserInput, new UserInputBlock(this, task, null, 5), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public void saveState(Bundle outBundle) {
        // Previously restored entries are copied first, so a provider saving under the same key
        // replaces them.
        Bundle state = new Bundle();
        Bundle restoredState = (Bundle)((CoroutineResults)this.primary).restoredState;
        if(restoredState != null) {
            state.putAll(restoredState);
        }
        // The providers map is iterated while holding the registry lock, and each provider's
        // save() result is stored under its key.
        synchronized(((CoroutineResults)this.primary).lock) {
            for(Object entry: ((LinkedHashMap)((CoroutineResults)this.primary).providers).entrySet()) {
                state.putBundle(((String)((Map.Entry)entry).getKey()), ((AppLocales)((Map.Entry)entry).getValue()).save());
            }
        }
        // When nothing was restored or saved, outBundle gets no entry under the key.
        if(!state.isEmpty()) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", state);
        }
    }
}
