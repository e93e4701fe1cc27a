package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// The dialogs and containers that the studio's large-screen layout (app/studio/StudioSidebarContent)
// opens from its commands, written from its calls; each is the screen that the phone's main menu
// opens for the same command.

/** The PIN settings in a page; [onDismiss] closes it. */
@Composable
fun pinItem(onDismiss: () -> Unit) = AppComponents.PinScreen(onDismiss)

/** What the app [app] is (its version and links) in a page; [onDismiss] closes it. */
@Composable
fun showInfo(app: String, onDismiss: () -> Unit) = AppComponents.InfoScreen(app, onDismiss)

/** The user's key ([key] another's, null the user's own) in a page; [onDismiss] closes it. */
@Composable
fun showKeyEditor(key: String?, onDismiss: () -> Unit) = AppComponents.KeyScreen(key, onDismiss)

/** The wallet of the app [app] in a page; [onDismiss] closes it. */
@Composable
fun showWallet(app: String, onDismiss: () -> Unit) = AppComponents.WalletScreen(app, onDismiss)

/** A menu of [content] over the layout, closed by [onDismiss] (a tap outside, its close button or back). */
@Composable
fun showMenu(onDismiss: () -> Unit, content: @Composable () -> Unit) {
    androidx.activity.compose.BackHandler(onBack = onDismiss)
    AppComponents.popup(onDismiss, content)
}

/** The large-screen layout's pane while no page is selected: [content] filling it (its list scrolls itself). */
@Composable
fun ScreenContainer(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize()) { content() }
}

/** Whether the studio is editing rather than running the project (the run marks tab 1). */
fun isFirstLaunch(): Boolean = AppUtils.isFirstLaunch()
