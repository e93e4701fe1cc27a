package app.ui;

import android.webkit.WebView;

import app.chat.ChatHelper;
import app.chat.ChatScopes;
import app.chat.UsernameSyncJob;
import app.ui2.AccessibilityActionLambda;
import app.ui2.AppComponents;
import app.ui2.AppState;
import app.ui2.AppUtils;
import app.ui2.CoreDownloadCallback;
import app.ui2.ItemRelease;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Function object whose behaviour is picked by kind. storeName is the one string every branch
 * reads: a URL in kind 3, the scanned text in kind 5 and a store name in kinds 6 to 8.
 */
public final class ActionHandler2 implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public final String storeName;

    /**
     * The scope is not stored, and this constructor always builds kind 6.
     */
    public ActionHandler2(kotlinx.coroutines.CoroutineScope coroutineScope, String str) {
        this.kind = 6;
        this.storeName = str;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.semantics.SemanticsPropertyReceiver it;
        int i;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        String str = this.storeName;
        switch (this.kind) {
            case 0:
                helpers.SemanticsCalls.contentDescription(str, (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj);
                return unit;
            case 1:
                it = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
                helpers.SemanticsCalls.stateDescription(str, it);
                it.set(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getTraversalIndex(), 0.0f);
                return unit;
            case 2:
                it = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
                helpers.SemanticsCalls.role(it, 1);
                helpers.SemanticsCalls.stateDescription(str, it);
                return unit;
            case 3:
                WebView view = (WebView) obj;
                view.loadUrl(str);
                return unit;
            case 4:
                return AppUtils.lookupString((String) ((java.util.List) ((kotlin.text.MatchResult) obj).getGroupValues()).get(1), str);
            case 5:
                char valueOf;
                kotlin.text.MatchResult matchResultIterator = (kotlin.text.MatchResult) obj;
                char charAt = ' ';
                // Kind 5 looks at one character on each side of the match and uses a space at the
                // text edges. The end index is inclusive, so the character after the match is at i
                // + 1.
                if (matchResultIterator.getRange().getFirst() > 0) {
                    valueOf = str.charAt(matchResultIterator.getRange().getFirst() - 1);
                    i = matchResultIterator.getRange().getLast();
                } else {
                    valueOf = ' ';
                    i = matchResultIterator.getRange().getLast();
                }
                if (i < str.length() - 1) {
                    charAt = str.charAt(i + 1);
                }
                // Digits that touch '/' or ':' are returned unchanged.
                if (valueOf == '/' || charAt == '/' || valueOf == ':' || charAt == ':') {
                    return matchResultIterator.getValue();
                }
                if (AppUtils.isValidCardNumber(matchResultIterator.getValue())) {
                    // groups of four separated by spaces
                    java.util.List chunks = kotlin.text.StringsKt.chunked(matchResultIterator.getValue(), 4);
                    // For example, 1234567812345678 becomes 1234 5678 1234 5678. Fewer than four
                    // chunks would throw.
                    return chunks.get(0) + " " + chunks.get(1) + " " + chunks.get(2) + " " + chunks.get(3);
                }
                // thousands separators: reverse, chunk by three, join with commas, reverse back
                String digits = String.valueOf(Long.parseLong(matchResultIterator.getValue()));
                // For example, 1234567 reverses to 7654321, chunks to 765,432,1 and reverses back
                // to 1,234,567. parseLong drops leading zeros ("007" gives "7") and throws above
                // Long.MAX_VALUE.
                String grouped = String.join(",", kotlin.text.StringsKt.chunked(new StringBuilder((CharSequence) digits).reverse().toString(), 3));
                return new StringBuilder((CharSequence) grouped).reverse().toString();
            case 6:
                String jsonString = (String) obj;
                Object result;
                // Any Throwable from decrypting, decoding or starting the request becomes a
                // failure result. The title then shows the not-found text, and unit is still
                // returned.
                try {
                    kotlinx.serialization.json.Json json = AppUtils.json;
                    String str2 = AppUtils.decryptAes(jsonString);
                    kotlinx.serialization.KSerializer<ItemRelease> deserializer = ItemRelease.Companion.serializer();
                    ItemRelease decodeFromString = (ItemRelease) json.decodeFromString(deserializer, str2);
                    // The file name is the store name, version and version code joined by '-'.
                    String str3 = "https://dl.appstore.example/app/" + str + '-' + decodeFromString.getAppVersion() + '-' + decodeFromString.getAppVersionCode() + ".pkg";
                    okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
                    okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                    requestBuilder.url(str3);
                    client.newCall(requestBuilder.build()).enqueue(new CoreDownloadCallback());
                    result = unit;
                } catch (Throwable th) {
                    result = new kotlin.Result.Failure(th);
                }
                if (result instanceof kotlin.Result.Failure) {
                    AppUtils.setTopBarTitle(AppUtils.resolveText("@cannot_find_this_application"));
                }
                return unit;
            case 7:
                String str4 = (String) obj;
                // The root locale keeps lower-casing independent of the device language. Empty
                // input counts as 0, and other non-numeric text makes Float.parseFloat throw.
                String lowerCase = str.toLowerCase(Locale.ROOT);
                switch (lowerCase) {
                    case "cafebazaar": {
                        AppState appState = AppState.INSTANCE;
                        if (str4.length() == 0) {
                            str4 = "0";
                        }
                        AppState.cafebazaarValue.setFloatValue(Float.parseFloat(str4));
                        break;
                    }
                    case "tether": {
                        AppState appState2 = AppState.INSTANCE;
                        if (str4.length() == 0) {
                            str4 = "0";
                        }
                        AppState.tetherValue.setFloatValue(Float.parseFloat(str4));
                        break;
                    }
                    case "myket": {
                        AppState appState3 = AppState.INSTANCE;
                        if (str4.length() == 0) {
                            str4 = "0";
                        }
                        AppState.myketValue.setFloatValue(Float.parseFloat(str4));
                        break;
                    }
                    case "zarinpal": {
                        AppState appState4 = AppState.INSTANCE;
                        if (str4.length() == 0) {
                            str4 = "0";
                        }
                        AppState.zarinpalValue.setFloatValue(Float.parseFloat(str4));
                        break;
                    }
                    default:
                        break;
                }
                // This compares the name as given, not lower-cased, so it has to match getMarket
                // exactly.
                if (str.equals(AppUtils.getMarket())) {
                    AppState appState5 = AppState.INSTANCE;
                    if (str4.length() == 0) {
                        str4 = "0";
                    }
                    AppState.currentMarketValue.setFloatValue(Float.parseFloat(str4));
                    return unit;
                }
                return unit;
            case 8:
                String it2 = (String) obj;
                // Any input other than "set" becomes the active key "<lower-cased name> @tau
                // <input>". "set" starts a username sync only when the lower-cased name differs
                // from the stored username preference.
                if (!it2.equals("set")) {
                    String lowerCase2 = str.toLowerCase(Locale.ROOT);
                    ChatHelper.setActiveKey(lowerCase2 + " @tau " + it2);
                } else if (!str.toLowerCase(Locale.ROOT).equals(AppComponents.getPreference("username"))) {
                    kotlinx.coroutines.BuildersKt.launch(ChatScopes.AppScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UsernameSyncJob(str, null, 0));
                }
                return unit;
            case 9:
                helpers.SemanticsCalls.contentDescription(str, (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj);
                helpers.SemanticsCalls.role((androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj, 5);
                return unit;

            default:
                it = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
                helpers.SemanticsCalls.role(it, 0);
                helpers.SemanticsCalls.stateDescription(str, it);
                AccessibilityActionLambda actionLambda = new AccessibilityActionLambda(21);
                androidx.compose.ui.semantics.SemanticsPropertyKey actionKey = androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick();
                androidx.compose.ui.semantics.AccessibilityAction action = new androidx.compose.ui.semantics.AccessibilityAction(null, actionLambda);
                ((androidx.compose.ui.semantics.SemanticsConfiguration) it).set(actionKey, action);
                return unit;
        }
    }

    public ActionHandler2(String str, int i) {
        this.kind = i;
        this.storeName = str;
    }
}
