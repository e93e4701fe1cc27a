/*
 * One Function1 implementation serves many callbacks: `kind` chooses the branch in invoke,
 * `target` is the captured value that branch casts, and `arg` is the call's input. Kind 7 fills
 * the app's version state from a `;`-separated string, and kind 8 maps a match to a replacement.
 * Kinds 27 and 28, and the else branch, decode a String payload, deserialize it as an ItemPremium
 * and pass it with the FormHolder to a StudioActions handler.
 */
package app.dispatch

import android.content.pm.PackageInfo
import android.graphics.Path
import android.graphics.RectF
import app.flow.Form
import app.studio.FormHolder
import app.studio.ItemPremium
import app.studio.StudioActions
import app.ui2.AppComponents
import app.ui2.AppState
import app.ui2.LazyItemContent
import app.ui2.ScrollToOffset
import app.ui2.StringResources
import java.lang.Float.floatToRawIntBits
import java.lang.Float.intBitsToFloat
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

// Groups many small callbacks in one class; `kind` selects the callback, `target` is its captured value.
class ActionDispatcher(val kind: Int, val target: Any?) : (Any?) -> Any? {

    /**
     * The third argument is discarded; only kind and target are kept.
     */
    constructor(kind: Int, target: Any?, ignored: Any?) : this(kind, target)

    override fun invoke(arg: Any?): Any? = when (kind) {
        // Kind 7 reads entries 0, 1 and 2 of the parts taken from arg. A missing entry falls back
        // to the PackageInfo's version name (then "1.0"), to its version code, or to "" for the
        // note. A non-numeric entry 1 makes parseInt throw NumberFormatException.
        7 -> {
            val info = target as PackageInfo
            val str = arg as String
            val parts = wb.i_2.l0(str, arrayOf(";"))
            val value = cb.k_2.s0(0, parts) as String? ?: info.versionName ?: "1.0"
            AppState.versionName.setValue(value)
            val value2 = Integer.parseInt(cb.k_2.s0(1, parts) as String? ?: info.versionCode.toString())
            AppState.versionCode.setValue(value2)
            val value3 = cb.k_2.s0(2, parts) as String? ?: ""
            AppState.versionNote.setValue(value3)
            Unit
        }
        // Kind 8 looks up the map by the match's element at index 1; when the key is absent or
        // maps to null, it returns match.c().
        8 -> {
            @Suppress("UNCHECKED_CAST")
            val container = target as Map<String, String?>
            val match = arg as wb.f_2
            container[(match.a() as cb.a0).get(1) as String] ?: match.c()
        }
        // The listener is cast a second time to e1.g1_2, so the target must be that type.
        25 -> {
            val listener = target as e1.a1_2
            val value = arg as Float
            (listener as e1.g1_2).l(value)
            Unit
        }
        27 -> {
            val form = target as FormHolder
            val payload = arg as String
            val json = StringResources.json
            val decoded = StringResources.decode(payload)
            StudioActions.handlePremium(form, json.a(decoded, ItemPremium.serializer()) as ItemPremium)
            Unit
        }
        // Kind 28 saves the raw, still-encoded payload under "premium" only after the handler
        // returns, so a handler that throws skips the save.
        28 -> {
            val form = target as FormHolder
            val payload = arg as String
            val json = StringResources.json
            val decoded = StringResources.decode(payload)
            StudioActions.handlePremiumPurchase(form, json.a(decoded, ItemPremium.serializer()) as ItemPremium)
            AppComponents.putString("premium", payload)
            Unit
        }
        else -> {
            // Every kind without its own branch lands here, so any unlisted kind is treated as a
            // premium update and needs a FormHolder target and a String arg.
            val form = target as FormHolder
            val payload = arg as String
            val json = StringResources.json
            val decoded = StringResources.decode(payload)
            StudioActions.handlePremiumUpdate(form, json.a(decoded, ItemPremium.serializer()) as ItemPremium)
            Unit
        }
    }
}
