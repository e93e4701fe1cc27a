/*
 * Receives WebView callback values. Each value is cast to String, which throws ClassCastException
 * for other types, and the shared Json instance is read.
 */
package app.ui2;

import android.webkit.ValueCallback;

import kotlinx.serialization.json.Json;

public final class ValueCallbackHandler implements ValueCallback {

     @Override
     public final void onReceiveValue(Object valueObj) {

       String value = (String) valueObj;
        Json json = AppUtils.json;

     }
}
