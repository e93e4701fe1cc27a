/*
 * Acts on two pieces of UI state, a text value and a status value, when invoked as an action.
 * Kinds 0 to 2 run the supplied action, then write an APK file name of the form
 * prefix-v<note>-<versionCode>.apk, each kind with its own prefix. Any other kind treats the text
 * as a JSON key pair; this includes the 3 set by the three-argument constructor. That path tests
 * the pair by encrypting and decrypting a message, stores it in preferences when the test passes,
 * and reports the outcome through ChatHelper.setActiveKey.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;

import java.util.LinkedHashMap;

import app.chat.ChatHelper;
import app.chat.Keys;
import app.chat.SecretChatUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApkNameAction implements Function0 {
    public final MutableState apkName;
    public final Function0 action;
    public final MutableState status;
    public final int kind;

    public ApkNameAction(MutableState apk, MutableState stat, Function0 action0) {
        // Fixed to 3, so this constructor always leads to the key-import path.
        kind = 3;
        apkName = apk;
        action = action0;
        status = stat;
     }

     public ApkNameAction(Function0 action0, MutableState apk, MutableState stat, int type) {
        kind = type;
        action = action0;
        apkName = apk;
        status = stat;
     }

     @Override
     public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                action.invoke();
                AppState state = AppState.INSTANCE;
                // With note 1.2 and version code 5, the name ends in -v1.2-5.apk. Status is
                // cleared only after the action has returned.
                apkName.setValue("ApplinStudio-v" + AppState.getNote() + "-" + AppState.getVersionCode() + ".apk");
                status.setValue("");
                return unit;

            case 1:
                action.invoke();
                AppState appState1 = AppState.INSTANCE;
                apkName.setValue("WebApp-v" + AppState.getNote() + "-" + AppState.getVersionCode() + ".apk");
                status.setValue("");
                return unit;

            case 2:
                action.invoke();
                AppState appState2 = AppState.INSTANCE;
                apkName.setValue("SecretApp-v" + AppState.getNote() + "-" + AppState.getVersionCode() + ".apk");
                status.setValue("");
                return unit;

             default:
                 // Empty text sets a marker key and returns without parsing, clearing status or
                 // running the action.
                 if (((String) apkName.getValue()).length() <= 0) {
                     ChatHelper.setActiveKey("@trbe");
                     return unit;
                 }

                 Throwable failure = null;
                 try {
                     // Errors from parsing, casting or the crypto calls all land in the catch
                     // below.
                     Object jsonData = AppUtils.json.decodeFromString(
                         Keys.Companion.serializer(), (String) apkName.getValue()
                     );

                     String publicKey = ((Keys) jsonData).getPublicKey();
                     String privateKey = ((Keys) jsonData).getPrivateKey();

                     String encrypted = SecretChatUtils.rsaEncryptChunks("Hi", publicKey);
                     String decrypted = SecretChatUtils.rsaDecryptChunks(encrypted, privateKey);

                     // Only store the key pair when it round-trips a test message
                     if (decrypted.equals("Hi")) {
                         Pref pref = PrefsStore.prefs;
                         LinkedHashMap map = new LinkedHashMap<>();
                         pref.getClass();
                         // getClass makes a null prefs object throw first. Otherwise prefs is
                         // given a new empty map before the two keys are written and saved.
                         pref.setPrefs(map);

                         AppComponents.putPref("public", ((Keys) jsonData).getPublicKey());
                         AppComponents.putPref("private", privateKey);

                         PrefsStore.savePrefs();
                     }

                     // These steps run whether or not the round-trip matched; only a thrown error
                     // skips them.
                     status.setValue("");
                     action.invoke();

                     ChatHelper.setActiveKey("@tbsr");
                 } catch (Throwable e) {
                     // Because Throwable is caught, errors thrown by the action or by setActiveKey
                     // on the success path also end up here, possibly after status was already
                     // cleared.
                     failure = e;
                 }

                 if (failure != null) {
                     ChatHelper.setActiveKey("@tijp");
                 }

                 return unit;

     }

    }
}
