/*
 * Renders the logo design settings, chosen by variant. Variant 0 draws a Page.Screen titled by the
 * translated @set_logo_design key, and its body is a new instance with variant 1 that shares the
 * same state objects. Any nonzero variant draws a header, then the logo and logo-colour buttons
 * when page is empty, then an action button. Every button only clears activeTab. currentStep
 * supplies the logo button's label, and mainPage names the colour of the colour button.
 */
package app.studio

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.AppState
import app.ui2.AppUtils
import app.Widgets

class LogoDesignContent(
    private val page: String,
    private val darkTheme: Boolean,
    private val activeTab: MutableState<String>,
    private val currentStep: MutableState<String>,
    private val mainPage: MutableState<String>,
    private val variant: Int
) {
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                Page.Screen("", AppUtils.ts("@set_logo_design")) {
                    // The nested instance gets variant 1, so it takes the else branch rather than
                    // wrapping itself in another screen.
                    LogoDesignContent(page, darkTheme, activeTab, currentStep, mainPage, 1)()
                }
            }

            else -> {
                Column(modifier = Modifier.padding(start = 32.dp, end = 32.dp)) {
                    // An empty page falls back to the configured app name as the header title, and
                    // otherwise page itself is shown.
                    val projectName = if (page.isEmpty()) AppState.getConfig().info.appName else page
                    // In dark theme the fourth and fifth Page.Header arguments come from
                    // AppState's description and tagline, and otherwise from the configured logo
                    // and logo colour.
                    val logo_desc = if (darkTheme) AppState.getDescription() else AppState.getConfig().info.appLogo
                    val primary_color = if (darkTheme) AppState.getTagline() else AppState.getConfig().info.appLogoColor

                    Page.Header(projectName, "bi bi-palette:primary", 128, logo_desc, primary_color)
                    Widgets.Gap()
                    // ページ未指定のときだけロゴとロゴカラーの設定ボタンを表示する
                    if (page.isEmpty()) {
                        Widgets.Label(text = "@logo")
                        Button(
                            onClick = { activeTab.value = "" },
                            modifier = Modifier.fillMaxWidth().height(60.dp),
                            shape = RoundedCornerShape(12.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.surface)
                        ) {
                            Widgets.Label(text = currentStep.value)
                        }
                        Widgets.Gap()
                        Widgets.Label(text = AppUtils.ts("@logo_color"))
                        // The container colour of this button is looked up from the colour name
                        // held in mainPage, so changing mainPage recolours it.
                        Button(
                            onClick = { activeTab.value = "" },
                            modifier = Modifier.fillMaxWidth().height(60.dp),
                            shape = RoundedCornerShape(12.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = AppUtils.colorByName(mainPage.value)),
                            content = Page.colorButtonContent
                        )
                        Widgets.Gap()
                        Widgets.Gap()
                    }
                }
                // This button is emitted after the padded Column, outside its padding, whether or
                // not page is empty.
                Widgets.ActionButton(
                    text = AppUtils.ts("@set_logo_design"),
                    font = 32,
                    color = 32,
                    on = { activeTab.value = "" }
                )
                Widgets.Gap()
            }
        }
    }
}
