package app.studio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.AccountScreens
import app.chat.ChatMessageContent
import app.ui.LocalColorScheme
import app.ui2.AppComponents
import app.ui2.AppState
import app.ui2.AppUtils
import ui.applin.core.getActivity

abstract class AppScreens {
    companion object {

        /**
         * Main menu screen. A screen requested from outside (AppState.pendingRoute) and a screen
         * picked in the menu (route) are resolved independently, so both can be emitted in the
         * same pass. The menu column itself is always composed after them.
         */
        @JvmStatic
        @Composable
        fun Menu(onCLick: () -> Unit) {
            // An empty string means no screen is chosen. Every opened screen gets a close callback
            // that sets this back to "".
            var route: MutableState<String> = remember { mutableStateOf("") }
            // Expansion flags for the two collapsible groups. They are remembered, so they survive
            // recomposition but reset when Menu leaves the composition.
            val devExpanded: MutableState<Boolean> = remember { mutableStateOf(false) }
            val adminExpanded: MutableState<Boolean> = remember { mutableStateOf(false) }

            // Page requested from outside the menu
            when (AppState.pendingRoute) {
                "locale" -> {
                    // onCLick() runs in the composition body, so it fires on every recomposition
                    // while the route stays set, not once per selection. The callback must
                    // tolerate repeated calls.
                    onCLick()
                    Screens.LocaleScreen { AppState.pendingRoute = "" }
                }

                "ticket" -> {
                    onCLick()
                    // Requested from outside, a licensed user gets the admin ticket page. The
                    // menu's own "ticket" entry always opens the plain "tickets" page.
                    val ticketPage: String = if (AppUtils.isLicensed()) "admin.tickets" else "tickets"
                    val ticketTitle: String = AppUtils.resolveTextForMenu("@tickets")
                    Screens.openWebPage(ticketPage, ticketTitle) { AppState.pendingRoute = "" }
                }

                "wallet" -> {
                    // The wallet, key, set, nick and reset routes never call onCLick(), unlike
                    // most other routes.
                    AppComponents.WalletScreen("ui.applin") { AppState.pendingRoute = "" }
                }

                "applin-support" -> {
                    onCLick()
                    Screens.SupportScreen { AppState.pendingRoute = "" }
                }

                "premium" -> {
                    onCLick()
                    PremiumScreen { AppState.pendingRoute = "" }
                }

                "key" -> {
                    AppComponents.KeyScreen(null) { AppState.pendingRoute = "" }
                }

                "new" -> {
                    onCLick()
                    // With premium the "new" route opens the web app flow instead of the project
                    // flow. The same split is repeated in the menu-driven branch below.
                    if (!AppState.premium) {
                        Screens.NewProjectScreen { AppState.pendingRoute = "" }
                    } else {
                        Screens.NewWebAppScreen { AppState.pendingRoute = "" }
                    }
                }

                "pin" -> {
                    onCLick()
                    // This path calls onCLick() before the pin screen, but the menu-chosen "pin"
                    // route does not.
                    AppComponents.PinScreen { AppState.pendingRoute = "" }
                }

                "set" -> {
                    AccountScreens.SetScreen { AppState.pendingRoute = "" }
                }

                "info" -> {
                    onCLick()
                    AppComponents.InfoScreen("ui.applin") { AppState.pendingRoute = "" }
                }

                "nick" -> {
                    AccountScreens.NickScreen { AppState.pendingRoute = "" }
                }

                "term" -> {
                    onCLick()
                    val termsTitle: String = AppUtils.resolveTextForMenu("@terms_amp_privacy")
                    Screens.openWebPage("terms", termsTitle) { AppState.pendingRoute = "" }
                }

                "view" -> {
                    onCLick()
                    Screens.ViewScreen { AppState.pendingRoute = "" }
                }

                "learn" -> {
                    onCLick()
                    val learnTitle: String = AppUtils.resolveTextForMenu("@applin_learn")
                    Screens.openWebPage("learn", learnTitle) { AppState.pendingRoute = "" }
                }

                "reset" -> {
                    AccountScreens.ResetScreen { AppState.pendingRoute = "" }
                }
            }

            // Page chosen from this menu; admin pages fall back to the menu for non-admins
            when (route.value) {
                "admin.releases" -> {
                    // The licence is checked again when the page opens, not only when the admin
                    // group is drawn. A route left over after the licence is gone resets to "".
                    // Writing state during composition schedules another pass that shows only the
                    // menu.
                    if (AppUtils.isLicensed()) {
                        onCLick()
                        val title: String = AppUtils.resolveTextForMenu("@admin_releases")
                        Screens.openWebPage("admin.releases", title) { route.value = "" }
                    } else {
                        route.value = ""
                    }
                }

                "locale" -> {
                    onCLick()
                    Screens.LocaleScreen { route.value = "" }
                }

                "ticket" -> {
                    onCLick()
                    val title: String = AppUtils.resolveTextForMenu("@tickets")
                    Screens.openWebPage("tickets", title) { route.value = "" }
                }

                "wallet" -> {
                    AppComponents.WalletScreen("ui.applin") { route.value = "" }
                }

                "get-applin" -> {
                    onCLick()
                    Screens.GetApplinScreen { route.value = "" }
                }

                "admin.themes" -> {
                    if (AppUtils.isLicensed()) {
                        onCLick()
                        val title: String = AppUtils.resolveTextForMenu("@admin_themes")
                        Screens.openWebPage("admin.themes", title) { route.value = "" }
                    } else {
                        route.value = ""
                    }
                }

                "applin-support" -> {
                    onCLick()
                    Screens.SupportScreen { route.value = "" }
                }

                "premium" -> {
                    onCLick()
                    PremiumScreen { route.value = "" }
                }

                "key" -> {
                    AppComponents.KeyScreen(null) { route.value = "" }
                }

                "new" -> {
                    onCLick()
                    if (!AppState.premium) {
                        Screens.NewProjectScreen { route.value = "" }
                    } else {
                        Screens.NewWebAppScreen { route.value = "" }
                    }
                }

                "pin" -> {
                    AppComponents.PinScreen { route.value = "" }
                }

                "set" -> {
                    AccountScreens.SetScreen { route.value = "" }
                }

                "sug" -> {
                    // Opens the store page and clears the route in the same pass. Without the
                    // clear, every recomposition would open the store again.
                    AppUtils.openStoreDetails(getActivity().packageName)
                    route.value = ""
                }

                "info" -> {
                    onCLick()
                    AppComponents.InfoScreen("ui.applin") { route.value = "" }
                }

                "nick" -> {
                    AccountScreens.NickScreen { route.value = "" }
                }

                "term" -> {
                    onCLick()
                    val title: String = AppUtils.resolveTextForMenu("@terms_amp_privacy")
                    Screens.openWebPage("terms", title) { route.value = "" }
                }

                "view" -> {
                    onCLick()
                    Screens.ViewScreen { route.value = "" }
                }

                "learn" -> {
                    onCLick()
                    val title: String = AppUtils.resolveTextForMenu("@applin_learn")
                    Screens.openWebPage("learn", title) { route.value = "" }
                }

                "reset" -> {
                    AccountScreens.ResetScreen { route.value = "" }
                }

                "admin.tickets" -> {
                    if (AppUtils.isLicensed()) {
                        onCLick()
                        val title: String = AppUtils.resolveTextForMenu("@admin_tickets")
                        Screens.openWebPage("admin.tickets", title) { route.value = "" }
                    } else {
                        route.value = ""
                    }
                }

                "admin.logs" -> {
                    if (AppUtils.isLicensed()) {
                        onCLick()
                        val title: String = AppUtils.resolveTextForMenu("@admin_logs")
                        Screens.openWebPage("admin.logs", title) { route.value = "" }
                    } else {
                        route.value = ""
                    }
                }

                "admin.broadcast" -> {
                    if (AppUtils.isLicensed()) {
                        onCLick()
                        val title: String = AppUtils.resolveTextForMenu("@admin_broadcast")
                        // The route key is "admin.broadcast", but the page opened is "admin.news".
                        // Search for both names when changing either.
                        Screens.openWebPage("admin.news", title) { route.value = "" }
                    } else {
                        route.value = ""
                    }
                }
            }

            // Always emitted, whether or not a routed screen was emitted above. The routed screens
            // do not replace the menu in the composition.
            Column(modifier = Modifier.fillMaxSize().padding(0.dp).background(color = LocalColorScheme.current.background)) {
                Column(
                    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp)
                        .background(color = LocalColorScheme.current.background),
                ) {
                    AppComponents.verticalSpace(20)
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        // An empty nickname falls back to a resolved default name. For example, ""
                        // without premium gives the "@app_name" text, and "" with premium gives
                        // "@webapp".
                        val currentAppName: String = AppComponents.readSetting("nickname")
                        val menuAppName: String = if (currentAppName.length == 0)
                            if (!AppState.premium)
                                AppUtils.resolveTextForMenu("@app_name")
                            else
                                AppUtils.resolveTextForMenu("@webapp")
                        else currentAppName
                        // The stored "public" setting is passed through to the 128-size avatar
                        // with the chosen name.
                        val publicText: String = AppComponents.readSetting("public")
                        ChatMessageContent.renderAvatar(
                            name = menuAppName,
                            size = 128,
                            show = true,
                            publicText = publicText,
                            force = false,
                        ) { }
                    }
                    Spacer(modifier = Modifier.size(5.dp))
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        // Same name derivation as the avatar box above. Both copies must stay
                        // identical, or the avatar and title will disagree.
                        val currentAppName: String = AppComponents.readSetting("nickname")
                        val menuAppName: String = if (currentAppName.length == 0)
                            if (!AppState.premium)
                                AppUtils.resolveTextForMenu("@app_name")
                            else
                                AppUtils.resolveTextForMenu("@webapp")
                        else currentAppName
                        AppComponents.titleText(
                            text = menuAppName,
                            size = 20,
                            modifier = Modifier.padding(start = 10.dp),
                        )
                    }
                    Spacer(modifier = Modifier.size(20.dp))
                    // Both labels lead to the same "new" route. The branch handler then picks the
                    // screen by premium.
                    val newProjectRoute: String = AppUtils.resolveTextForMenu(if (AppState.premium) "@webapp_new" else "@new_project")
                    AppComponents.menuItem(icon = "bi bi-plus-lg:primary", item = newProjectRoute) { route.value = "new" }
                    // Hidden for premium users, but a pending or stale "view" route is still
                    // handled above regardless of premium.
                    if (!AppState.premium) {
                        val openInAppRoute: String = AppUtils.resolveTextForMenu("@open_in_applin_ui")
                        AppComponents.menuItem(icon = "bi bi-play:primary", item = openInAppRoute) { route.value = "view" }
                    }
                    val myAppRoute: String = AppUtils.resolveTextForMenu("@my_applin")
                    // Only toggles the group; no route is set.
                    AppComponents.menuItem(icon = "bi bi-gear:primary", item = myAppRoute) {
                        devExpanded.value = !devExpanded.value
                    }
                    if (devExpanded.value) {
                        val devRoute: String = "@pk"
                        val item: String = AppUtils.resolveTextForMenu(devRoute)
                        AppComponents.menuItem(icon = "bi bi-key", item = item) { route.value = "key" }
                        val devRoute2: String = "@sun"
                        val item2: String = AppUtils.resolveTextForMenu(devRoute2)
                        AppComponents.menuItem(icon = "bi bi-person", item = item2) { route.value = "nick" }
                        val devRoute3: String = "@su"
                        val item3: String = AppUtils.resolveTextForMenu(devRoute3)
                        AppComponents.menuItem(icon = "bi bi-at", item = item3) { route.value = "set" }
                        val devRoute4: String = "@rk"
                        val item4: String = AppUtils.resolveTextForMenu(devRoute4)
                        AppComponents.menuItem(icon = "bi bi-arrow-clockwise", item = item4) { route.value = "reset" }
                        val devRoute5: String = "@sp"
                        val item5: String = AppUtils.resolveTextForMenu(devRoute5)
                        AppComponents.menuItem(icon = "bi bi-shield-lock", item = item5) { route.value = "pin" }
                    }
                    // The admin group is drawn only for licensed users. Each admin route re-checks
                    // the licence when it opens.
                    if (AppUtils.isLicensed()) {
                        val adminRoute: String = "@admin_panel"
                        val adminLabelSettings: String = AppUtils.resolveTextForMenu(adminRoute)
                        AppComponents.menuItem(icon = "bi bi-speedometer2:primary", item = adminLabelSettings) {
                            adminExpanded.value = !adminExpanded.value
                        }
                        if (adminExpanded.value) {
                            val adminRoute2: String = "@admin_broadcast"
                            val item: String = AppUtils.resolveTextForMenu(adminRoute2)
                            AppComponents.menuItem(icon = "bi bi-chat", item = item) { route.value = "admin.broadcast" }
                            val adminRoute3: String = "@admin_logs"
                            val item2: String = AppUtils.resolveTextForMenu(adminRoute3)
                            AppComponents.menuItem(icon = "bi bi-list", item = item2) { route.value = "admin.logs" }
                            val adminRoute4: String = "@admin_tickets"
                            val item3: String = AppUtils.resolveTextForMenu(adminRoute4)
                            AppComponents.menuItem(icon = "bi bi-ticket", item = item3) { route.value = "admin.tickets" }
                            val adminRoute5: String = "@admin_themes"
                            val item4: String = AppUtils.resolveTextForMenu(adminRoute5)
                            AppComponents.menuItem(icon = "bi bi-paint-bucket", item = item4) { route.value = "admin.themes" }
                            val adminRoute6: String = "@admin_releases"
                            val item5: String = AppUtils.resolveTextForMenu(adminRoute6)
                            AppComponents.menuItem(icon = "bi bi-google-play", item = item5) { route.value = "admin.releases" }
                        }
                    }
                    // The label switches with premium, but the route is "premium" in both cases.
                    val navigateToPremium: String = if (!AppState.premium) "@premium" else "@applin_studio"
                    AppComponents.menuItem(icon = "bi bi-gem:primary", item = navigateToPremium) { route.value = "premium" }
                    val navigateToWallet: String = AppUtils.resolveTextForMenu("@wallet")
                    AppComponents.menuItem(icon = "bi bi-wallet2:primary", item = navigateToWallet) { route.value = "wallet" }
                    val navigateToLanguage: String = AppUtils.resolveTextForMenu("@languages")
                    AppComponents.menuItem(icon = "bi bi-translate:primary", item = navigateToLanguage) { route.value = "locale" }
                    // Exact, case-sensitive match on the market name; any other value hides the
                    // suggestions item.
                    if (AppUtils.getMarket() in listOf("Myket", "CafeBazaar")) {
                        val holdOnRoute: String = "@sug"
                        val suggestions: String = AppUtils.resolveTextForMenu(holdOnRoute)
                        AppComponents.menuItem(icon = "bi bi-chat-left-quote:primary", item = suggestions) { route.value = "sug" }
                    }
                    val onlineSupportRoute: String = AppUtils.resolveTextForMenu("@online_support")
                    AppComponents.menuItem(icon = "bi bi-chat:primary", item = onlineSupportRoute) { route.value = "applin-support" }
                    val ticketRoute: String = AppUtils.resolveTextForMenu("@tickets")
                    AppComponents.menuItem(icon = "bi bi-ticket:primary", item = ticketRoute) { route.value = "ticket" }
                    val termsAndPrivacyRoute: String = AppUtils.resolveTextForMenu("@terms_amp_privacy")
                    AppComponents.menuItem(icon = "bi bi-journal:primary", item = termsAndPrivacyRoute) { route.value = "term" }
                    // Hidden for premium users, though a pending "learn" route still opens the
                    // page.
                    if (!AppState.premium) {
                        val guideRoute: String = "@applin_learn"
                        val guide: String = AppUtils.resolveTextForMenu(guideRoute)
                        AppComponents.menuItem(icon = "bi bi-journal-code:primary", item = guide) { route.value = "learn" }
                    }
                    val aboutRoute: String = AppUtils.resolveTextForMenu(if (!AppState.premium) "@applin_info" else "@webapp_info")
                    AppComponents.menuItem(icon = "bi bi-app-indicator:primary", item = aboutRoute) { route.value = "info" }
                }
            }
        }
    }
}
