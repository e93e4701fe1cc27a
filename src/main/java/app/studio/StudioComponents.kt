package app.studio

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.ui2.AppState
import app.ui2.resolveText

/**
 * Parts of the project workspace (EditorContentLambda case 2): the header of its design tab, its
 * shop tab and the notice that a tab needs premium. The workspace's decompiled body calls them in
 * their compiled form (with the composer by hand).
 */
object StudioComponents {
    /**
     * The notice that a part of the workspace needs premium, while [show]: it offers the premium
     * plans (the studio's main menu opens them) or closes with [onClose].
     */
    @JvmStatic
    fun PremiumRequiredDialog(show: Boolean, onClose: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
        (premiumBody as Any as ComposableLambda).invoke(if (defaults and 1 != 0) true else show, onClose, composer, changed and 1)
    }

    private val premiumBody: @Composable (Boolean, () -> Unit) -> Unit = { show, onClose ->
        if (show) {
            AlertDialog(
                onDismissRequest = onClose,
                title = { Text(resolveText("@premium")) },
                text = { Text(resolveText("@premium_required")) },
                confirmButton = {
                    TextButton({
                        onClose()
                        AppState.pendingRoute = "premium"
                        AppState.title.value = "Studio"
                    }) { Text(resolveText("@premium")) }
                },
                dismissButton = { TextButton(onClose) { Text(resolveText("@close")) } },
            )
        }
    }

    /**
     * The shop tab: the open project's shop editor (AppScreens.ShopEditorScreen: its products,
     * categories and orders).
     */
    @JvmStatic
    fun ShopScreen(changed: Int, composer: Composer) {
        (shopBody as Any as ComposableLambda).invoke(composer, changed and 1)
    }

    private val shopBody: @Composable () -> Unit = { AppScreens.ShopEditorScreen() }

    /**
     * The header of the design tab in [modifier]: the open project's logo (in its logo colour)
     * with its name under it.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun DesignHeader(modifier: Modifier?, composer: Composer, changed: Int) {
        (headerBody as Any as ComposableLambda).invoke(composer, changed and 1)
    }

    private val headerBody: @Composable () -> Unit = {
        val info = AppState.getConfig().info
        Page.Header(info.appName.ifEmpty { AppState.getPackageName() }, "bi bi-phone:primary", 96, info.appLogo, info.appLogoColor)
    }
}
