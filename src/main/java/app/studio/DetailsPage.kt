/*
 * Shows an ItemRelease either as a project (kind 0) or as a theme (any other kind): a header, a
 * section of info rows that opens and closes, and buttons. It performs no work itself. It writes
 * strings into the MutableStates it is given: tab switches between "info" and "" to open the
 * section, and action receives "download" or "preview" for whoever owns that state to act on.
 * Because tab.value is read during composition, changing it makes Compose redraw this content.
 */
package app.studio

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.AppComponents
import app.ui2.AppState
import app.ui2.AppUtils
import app.ui2.ItemRelease

class DetailsPage(val release : ItemRelease, val tab : MutableState<String>, val action : MutableState<String>, val kind : Int) {
    @Composable
    fun Content() {
        // The theme colors are read once here and used by both layouts, for the header and for the
        // second button.
        val surfaceColor = MaterialTheme.colorScheme.surface
        val primaryColor = MaterialTheme.colorScheme.primary
        // Only kind 0 gives the project layout; every other value falls to the theme layout below.
        if(kind == 0) {
            /*Project Details*/
            Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
                // The subtitle is name, versionName and versionCode in parentheses. For example,
                // name "Shop", versionName "1.2" and versionCode 7 give "Shop 1.2 (7)".
                ActionComposables.itemHeader(release.title, "bi bi-google-play:primary", subtitle = release.name+" "+release.versionName+" ("+release.versionCode+")", color = primaryColor)
                AppComponents.spacer()

                // A click sets tab to "" if it was "info", and to "info" otherwise, so a second
                // click closes the section again.
                AppComponents.sectionHeader("", AppUtils.localize("@project_details"), onClick = {
                    tab.value = if(tab.value == "info") "" else "info"
                })

                // The rows appear only while tab is exactly "info"; any other value, including "",
                // keeps them hidden.
                if(tab.value == "info") {
                    AppComponents.infoRow(AppUtils.localize("@app_version"), release.versionName, modifier = Modifier, labelModifier = Modifier, valueModifier = Modifier)
                    AppComponents.infoRow(AppUtils.localize("@app_version_code"), release.versionCode.toString(), modifier = Modifier, labelModifier = Modifier, valueModifier = Modifier)
                    // A releaseType of exactly "apk" shows "@android_app"; any other value,
                    // including an empty one, shows "@applin_app".
                    AppComponents.infoRow(AppUtils.localize("@release_type"), if(release.releaseType == "apk") "@android_app" else "@applin_app", modifier = Modifier, labelModifier = Modifier, valueModifier = Modifier)
                    AppComponents.infoRow(AppUtils.localize("@release_date"), AppUtils.formatDate(release.date), modifier = Modifier, labelModifier = Modifier, valueModifier = Modifier)
                }
                AppComponents.spacer()

                // The buttons only store a request string in action; the download or preview
                // itself happens wherever that state is watched.
                AppComponents.actionButton(
                    text = AppUtils.localize("@download_release"),
                    onClick = {
                        action.value = "download"
                    })
                AppComponents.spacer()

                // Unlike the download button, this one passes surfaceColor as its first argument
                // and uses primaryColor for its text.
                AppComponents.actionButton(surfaceColor,
                    AppUtils.localize("@preview_project"),
                    textColor = primaryColor, onClick = {
                        action.value = "preview"
                    })

                AppComponents.spacer()
            }
        }
        else {
            /*Theme Details*/
            Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
                ActionComposables.itemHeader(release.title, "bi bi-paint-bucket:primary", subtitle = release.name+" "+release.versionName+" ("+release.versionCode+")", color = primaryColor)
                AppComponents.spacer()

                AppComponents.sectionHeader("", AppUtils.localize("@theme_details"), onClick = {
                    tab.value = if(tab.value == "info") "" else "info"
                })

                if(tab.value == "info") {
                    AppComponents.infoRow(AppUtils.localize("@theme_version"), release.versionName, modifier = Modifier, labelModifier = Modifier, valueModifier = Modifier)
                    AppComponents.infoRow(AppUtils.localize("@theme_version_code"), release.versionCode.toString(), modifier = Modifier, labelModifier = Modifier, valueModifier = Modifier)

                    // A price row appears only when the price is strictly above zero. For example,
                    // priceUsd 0f hides the row, while 2.5f shows it formatted by formatUsd. The
                    // two currencies are checked separately.
                    if(release.priceUsd > 0f) {
                        AppComponents.infoRow(AppUtils.localize("@theme_price_usd"), AppUtils.formatUsd(release.priceUsd), modifier = Modifier, labelModifier = Modifier, valueModifier = Modifier)
                    }
                    if(release.priceIrt > 0f) {
                        AppComponents.infoRow(AppUtils.localize("@theme_price_irt"), AppUtils.formatIrt(release.priceIrt), modifier = Modifier, labelModifier = Modifier, valueModifier = Modifier)
                    }

                    AppComponents.infoRow(AppUtils.localize("@theme_date"), AppUtils.formatDate(release.date), modifier = Modifier, labelModifier = Modifier, valueModifier = Modifier)
                }
                AppComponents.spacer()

                // The theme layout offers only a preview button; it never sets action to
                // "download".
                AppComponents.actionButton(surfaceColor,
                    AppUtils.localize("@theme_preview"),
                    textColor = primaryColor, onClick = {
                        action.value = "preview"
                    })

                AppComponents.spacer()
            }
        }
    }
}
