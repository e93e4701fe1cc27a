package ui.applin.core

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.BackDispatcher
import androidx.activity.compose.setContent
import androidx.activity.result.activityResultRegistry
import app.ui2.AppState
import app.ui2.PrefsStore

/** The launcher activity: sets the app-wide globals and shows the root screen. */
class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ui.applin.core.activity = this
        ui.applin.core.application = application
        appContext = applicationContext
        // A built app carries the key of its embedded config as the asset "BundleKey", which its
        // build wrote beside the config (app/support/ConfigBundle.kt); its start sets bundleKey from it
        // before initialize() reads the config. The studio's own APK has none and keeps its key.
        if (app.root.bundleKey.isEmpty()) runCatching { app.root.bundleKey = assets.open("BundleKey").use { it.readBytes().decodeToString().trim() } }
        PrefsStore.loadPrefs()
        // The user's key pair, made on the first start (and moved from the old format), so that what
        // needs the account's keys (a release, the chat) has them without a key reset.
        app.chat.SecretChatUtils.initKeyPair(false)
        // A link the app was opened with: the studio opens what its path names (AppScreens.handleDeepLink).
        intent?.dataString?.let { AppState.deepLink.value = it }
        setContent { AppTheme { app.root.AppScreen() } }
    }

    /** A result of an activity started for one (a file picker) goes to the launcher that asked, as ComponentActivity's registry does. */
    @Deprecated("Deprecated in Android")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) super.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Android")
    override fun onBackPressed() {
        if (!BackDispatcher.onBackPressed()) super.onBackPressed()
    }
}
