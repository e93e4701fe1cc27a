package app.studio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.premium.pageSiteOutline
import app.ui2.AppComponents
import app.ui2.AppState
import app.ui2.AppUtils
import app.ui2.LegalTerms

/**
 * Maps a route string to the composable that renders it; it holds no state of its own, only
 * AppState.
 */
object AppScreens { // This function controls Screen.
    /**
     * The default route is read from AppState.hint on each call that omits it, so changing hint
     * and recomposing switches the screen.
     */
    @Composable
    fun routeContent(
        route: String = AppState.hint
    ) {
        // Routes match exact, case-sensitive strings, and there is no else branch, so an unknown
        // route draws nothing. Column branches drop the 90.dp top padding to 0.dp while
        // AppUtils.isBusy() is true. Terms text is looked up by AppState.fontFamily with a prefix.
        // For "de", "wallet.terms" reads "wallet-de" and falls back to "wallet-en". "terms" reads
        // "webapp-de" for premium users, otherwise "de", with "webapp-en" or "en" as fallbacks.
        // Those English entries must exist, or the !! throws. Assignments to AppState inside a
        // branch run again on every recomposition of that branch.
        when (route) { //ROUTE CONTENT
            "orders"        -> { Column(modifier = Modifier.padding(top = if (AppUtils.isBusy()) 0.dp  else 90.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) { AppState.selectedItem.value = "Order"; AppState.footer.value = AppComponents.footerText("public"); AppComponents.walletNavItem(0, "ui.applin", "my_wallet") } }
            "sales"         -> { EarnsScreen() }
            "wallet.terms"  -> { AppState.tabIndex = 1; Column(modifier = Modifier.padding(top = if (AppUtils.isBusy()) 0.dp  else 90.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) { AppComponents.legalText(text = LegalTerms.termsByLanguage["wallet-" + AppState.fontFamily] ?: LegalTerms.termsByLanguage["wallet-en"]!!) } }
            "terms"         -> { AppState.tabIndex = 1; Column(modifier = Modifier.padding(top = if (AppUtils.isBusy()) 0.dp  else 90.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) { AppComponents.legalText(text = if (AppState.premium) (LegalTerms.termsByLanguage["webapp-" + AppState.fontFamily]) ?: LegalTerms.termsByLanguage["webapp-en"]!! else (LegalTerms.termsByLanguage[AppState.fontFamily]) ?: LegalTerms.termsByLanguage["en"]!!) } }
            "tickets"       -> { Column(modifier = Modifier.padding(top = if (AppUtils.isBusy()) 0.dp  else 90.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) { AppState.selectedItem.value = "Ticket"; AppState.footer.value = AppComponents.footerText("public"); AppComponents.navItem(0, 0, "ui.applin", true, "my_tickets", "Ticket", "dynamic-user", false) } }
            "support"       -> { TicketScreen() }
            "pages"         -> { ItemListScreen() }
            "shop.theme"    -> { themeSearch() }
            "theme"         -> { showThemeSettings() }
            "code"          -> { ActionComposables.codeEditor(false, 0, 0, 0) {} }
            "online"        -> { Column(modifier = Modifier.padding(top = if (AppUtils.isBusy()) 0.dp  else 90.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) { AppComponents.onlineStatus(true) } }
            "learn"         -> { Column(modifier = Modifier.padding(top = if (AppUtils.isBusy()) 0.dp  else 90.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) { pageSiteOutline() } }
            "release"       -> { releaseScreen() }
            "listing.types" -> { ActionComposables.listingTypes() }
            "listing.items" -> { ActionComposables.listingItems() }
            "locale"        -> { ActionComposables.locale() }
            "applin-support"-> { SecretUserCard() }
            "admin.logs"    -> { Column(modifier = Modifier.padding(top = if (AppUtils.isBusy()) 0.dp  else 90.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) { AppState.selectedItem.value = "Log"; AppComponents.navItem(0, 0, "ui.applin", false, "admin:logs", "Log", "panel-log", false) } }
            "admin.news"    -> { Column(modifier = Modifier.padding(top = if (AppUtils.isBusy()) 0.dp  else 90.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) { AppState.selectedItem.value = "New"; AppComponents.navItem(0, 0, "ui.applin", false, "admin:news", "New", "panel-new", false) } }
            "admin.tickets" -> { Column(modifier = Modifier.padding(top = if (AppUtils.isBusy()) 0.dp  else 90.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) { AppState.selectedItem.value = "Ticket"; AppComponents.navItem(0, 0, "ui.applin", false, "admin:tickets", "Ticket", "panel-ticket", false) } }
            "admin.themes"  -> { Column(modifier = Modifier.padding(top = if (AppUtils.isBusy()) 0.dp  else 90.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) { AppState.selectedItem.value = "Theme"; AppComponents.navItem(0, 0, "ui.applin", false, "admin:themes", "Theme", "panel-theme", false) } }
            "admin.releases"-> { Column(modifier = Modifier.padding(top = if (AppUtils.isBusy()) 0.dp  else 90.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) { AppState.selectedItem.value = "Release"; AppComponents.navItem(0, 0, "ui.applin", false, "admin:releases", "Release", "panel-release", false) } }
        }
    }
}
