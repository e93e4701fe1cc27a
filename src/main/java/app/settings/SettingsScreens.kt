package app.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.studio.HomeScreenBlocks
import app.ui2.fullScreenPage
import app.ui2.resolveText

/**
 * The studio's project settings screens, as the project workspace (app/studio/EditorContentLambda,
 * sections "setting" and "key") opens them with its composer: each is a page over the screen that
 * draws the block of app/studio/HomeScreenBlocks holding it, and closing it runs the section's close
 * action.
 */
object SettingsScreens {
    @Suppress("UNCHECKED_CAST")
    private fun block(kind: Int): @Composable ColumnScope.() -> Unit =
        HomeScreenBlocks(kind) as Any as @Composable ColumnScope.() -> Unit

    /** The project details block (kind 27): name, version, version code, e-mail, web site, developer, licence, summary, main page. */
    private val projectDetails = block(27)

    /** The market payment keys block (kind 26): the CafeBazaar and Myket in-app billing keys. */
    private val paymentKeys = block(26)

    private val pageBody: @Composable (String, @Composable ColumnScope.() -> Unit, () -> Unit) -> Unit =
        { title, content, onClose -> fullScreenPage(resolveText(title), onClose, content) }

    /**
     * The project details page ("@project_details"): each of the open project's settings in a row
     * that opens its editor; a saved edit goes into the project and the saved projects.
     */
    @JvmStatic
    fun ProjectDetailsScreen(onClose: () -> Unit, composer: Composer, changed: Int) {
        (pageBody as Any as androidx.compose.runtime.internal.ComposableLambda)
            .invoke("@project_details", projectDetails, onClose, composer, changed and 1)
    }

    /**
     * The payment keys page ("@payment_keys"): the public keys of the built app's in-app billing in
     * CafeBazaar and Myket, each in a row that opens its editor; a saved key goes into the project.
     */
    @JvmStatic
    fun PaymentKeysScreen(onClose: () -> Unit, composer: Composer, changed: Int) {
        (pageBody as Any as androidx.compose.runtime.internal.ComposableLambda)
            .invoke("@payment_keys", paymentKeys, onClose, composer, changed and 1)
    }
}
