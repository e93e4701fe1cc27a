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
public final class ActionHandler2 implements ob.l_2 {
    public final int kind;

    public final String storeName;

    /**
     * The scope is not stored, and this constructor always builds kind 6.
     */
    public ActionHandler2(zb.v_2 coroutineScope, String str) {
        this.kind = 6;
        this.storeName = str;
    }

    @Override
    public final Object invoke(Object obj) {
        w2.w_2 it;
        int i;
        bb.z_2 unit = bb.z_2.a;
        String str = this.storeName;
        switch (this.kind) {
            case 0:
                w2.u_2.b(str, (w2.w_2) obj);
                return unit;
            case 1:
                it = (w2.w_2) obj;
                w2.u_2.c(str, it);
                w2.s_2.s.a(it, 0.0f);
                return unit;
            case 2:
                it = (w2.w_2) obj;
                w2.s_2.j.a(it, new w2.e_2(1));
                w2.u_2.c(str, it);
                return unit;
            case 3:
                WebView view = (WebView) obj;
                view.loadUrl(str);
                return unit;
            case 4:
                return AppUtils.lookupString((String) ((cb.a0) ((wb.f_2) obj).a()).get(1), str);
            case 5:
                char valueOf;
                wb.f_2 matchResultIterator = (wb.f_2) obj;
                char charAt = ' ';
                // Kind 5 looks at one character on each side of the match and uses a space at the
                // text edges. The end index is inclusive, so the character after the match is at i
                // + 1.
                if (matchResultIterator.b().a > 0) {
                    valueOf = str.charAt(matchResultIterator.b().a - 1);
                    i = matchResultIterator.b().d;
                } else {
                    valueOf = ' ';
                    i = matchResultIterator.b().d;
                }
                if (i < str.length() - 1) {
                    charAt = str.charAt(i + 1);
                }
                // Digits that touch '/' or ':' are returned unchanged.
                if (valueOf == '/' || charAt == '/' || valueOf == ':' || charAt == ':') {
                    return matchResultIterator.c();
                }
                if (AppUtils.isValidCardNumber(matchResultIterator.c())) {
                    // groups of four separated by spaces
                    ArrayList chunks = wb.i_2.P(matchResultIterator.c(), 4);
                    // For example, 1234567812345678 becomes 1234 5678 1234 5678. Fewer than four
                    // chunks would throw.
                    return chunks.get(0) + " " + chunks.get(1) + " " + chunks.get(2) + " " + chunks.get(3);
                }
                // thousands separators: reverse, chunk by three, join with commas, reverse back
                String digits = String.valueOf(Long.parseLong(matchResultIterator.c()));
                // For example, 1234567 reverses to 7654321, chunks to 765,432,1 and reverses back
                // to 1,234,567. parseLong drops leading zeros ("007" gives "7") and throws above
                // Long.MAX_VALUE.
                String grouped = cb.k_2.v0(wb.i_2.P(new StringBuilder((CharSequence) digits).reverse().toString(), 3), ",", null, null, null, 62);
                return new StringBuilder((CharSequence) grouped).reverse().toString();
            case 6:
                String jsonString = (String) obj;
                Object result;
                // Any Throwable from decrypting, decoding or starting the request becomes a
                // failure result. The title then shows the not-found text, and unit is still
                // returned.
                try {
                    qc.d_2 json = AppUtils.json;
                    String str2 = AppUtils.decryptAes(jsonString);
                    lc.a_2 deserializer = (lc.a_2) ItemRelease.Companion.serializer();
                    ItemRelease decodeFromString = (ItemRelease) json.a(str2, deserializer);
                    // The file name is the store name, version and version code joined by '-'.
                    String str3 = "https://dl.appstore.example/app/" + str + '-' + decodeFromString.appVersion + '-' + decodeFromString.appVersionCode + ".pkg";
                    id.y_2 client = new id.y_2();
                    a3.j_2 requestBuilder = new a3.j_2();
                    requestBuilder.z(str3);
                    new md.o_2(client, new id.a0(requestBuilder), false).e(new CoreDownloadCallback());
                    result = unit;
                } catch (Throwable th) {
                    result = new bb.k_2(th);
                }
                if (bb.l_2.a(result) != null) {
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
                        AppState.cafebazaarValue.l(Float.parseFloat(str4));
                        break;
                    }
                    case "tether": {
                        AppState appState2 = AppState.INSTANCE;
                        if (str4.length() == 0) {
                            str4 = "0";
                        }
                        AppState.tetherValue.l(Float.parseFloat(str4));
                        break;
                    }
                    case "myket": {
                        AppState appState3 = AppState.INSTANCE;
                        if (str4.length() == 0) {
                            str4 = "0";
                        }
                        AppState.myketValue.l(Float.parseFloat(str4));
                        break;
                    }
                    case "zarinpal": {
                        AppState appState4 = AppState.INSTANCE;
                        if (str4.length() == 0) {
                            str4 = "0";
                        }
                        AppState.zarinpalValue.l(Float.parseFloat(str4));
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
                    AppState.currentMarketValue.l(Float.parseFloat(str4));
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
                    zb.x_2.u(ChatScopes.AppScope, null, new UsernameSyncJob(str, null, 0), 3);
                }
                return unit;
            case 9:
                w2.u_2.b(str, (w2.w_2) obj);
                w2.u_2.e((w2.w_2) obj, 5);
                return unit;

            default:
                it = (w2.w_2) obj;
                w2.s_2.j.a(it, new w2.e_2(0));
                w2.u_2.c(str, it);
                AccessibilityActionLambda actionLambda = new AccessibilityActionLambda(21);
                w2.v_2 actionKey = w2.j_2.u;
                w2.a_2 action = new w2.a_2(null, actionLambda);
                ((w2.k_2) it).d(actionKey, action);
                return unit;
        }
    }

    public ActionHandler2(String str, int i) {
        this.kind = i;
        this.storeName = str;
    }
}
