package app.studio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui2.AppComponents
import app.ui2.AppState
import app.ui2.resolveText

/**
 * The project workspace (Studio.Manage, EditorContentLambda case 2) as the studio draws it: its
 * top and bottom bars, the sections its design menu opens and the content of its CMS tab. The
 * workspace's decompiled body calls these in their compiled form (with the composer by hand).
 */
object StudioScreens {
    /**
     * The route [route] of AppScreens.routeContent ("pages", "locale", "listing.items", "sales",
     * "listing.types", "theme", "release", "support") in a page headed [title]; [onClose] closes it.
     */
    @JvmStatic
    fun openSection(route: String, title: String, onClose: () -> Unit, composer: Composer, changed: Int) {
        (sectionBody as Any as ComposableLambda).invoke(route, title, onClose, composer, changed and 1)
    }

    private val sectionBody: @Composable (String, String, () -> Unit) -> Unit =
        { route, title, onClose -> AppScreens.Screens.openWebPage(route, title, onClose) }

    /**
     * The logo designer (LogoDesignContent) of the open project in a page; [page] names what it
     * designs (the project's name when empty), [logo] is the logo to start from (the project's
     * when empty) and [darkTheme] reads the logo from the studio's own texts, as the designer does.
     * [onClose] closes the page.
     */
    @JvmStatic
    fun LogoScreen(page: String, logo: String, darkTheme: Boolean, onClose: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
        (logoBody as Any as ComposableLambda).invoke(page, logo, if (defaults and 4 != 0) false else darkTheme, onClose, composer, changed and 1)
    }

    private val logoBody: @Composable (String, String, Boolean, () -> Unit) -> Unit = { page, logo, darkTheme, onClose ->
        app.ui2.StudioPageFrame("@logo_design", onClose, scroll = false) {
            val activeTab = remember { mutableStateOf("") }
            val currentStep = remember { mutableStateOf(logo.ifEmpty { AppState.getConfig().info.appLogo }) }
            val mainPage = remember { mutableStateOf(AppState.getConfig().info.appLogoColor) }
            LogoDesignContent(page, darkTheme, activeTab, currentStep, mainPage, 0)()
        }
    }

    private val placeholderBody: @Composable ColumnScope.() -> Unit = {
        Text(resolveText("@page_hidden"), Modifier.padding(16.dp), color = MaterialTheme.colorScheme.outline)
    }

    /** What the page card (ReleaseCardContent) shows of a hidden page outside edit mode: that it is hidden. */
    @JvmField
    val placeholderContent: ComposableLambda = placeholderBody as Any as ComposableLambda

    /**
     * What the studio's roots run before they draw (the large-screen layout, EditorContentLambda
     * case 0): a link the app was opened with (AppState.deepLink) is followed and a release's
     * details page is shown, as the studio's home does on a phone.
     */
    @JvmStatic
    fun EditorSetup(changed: Int, composer: Composer) {
        (editorSetupBody as Any as ComposableLambda).invoke(composer, changed and 1)
    }

    private val editorSetupBody: @Composable () -> Unit = {
        if (AppState.deepLink.value.isNotEmpty()) AppScreens.handleDeepLink()
        if (ActionComposables.detailsRelease.value.isNotEmpty()) ActionComposables.DetailsScreen()
    }

    /** The design tab's "add" section: a new page for the open project (StudioUi.CreatePageDialog); [onClose] closes it. */
    @JvmStatic
    fun AddScreen(onClose: () -> Unit, composer: Composer, changed: Int) {
        (addBody as Any as ComposableLambda).invoke(onClose, composer, changed and 1)
    }

    private val addBody: @Composable (() -> Unit) -> Unit = { onClose -> StudioUi.CreatePageDialog(onClose) }

    /** Whether the design menu leaves out the theme builder: the web-app builder has none. */
    @JvmStatic
    fun isThemeBuilderHidden(): Boolean = AppState.isWebapp()

    /**
     * The CMS tab: the open project's listing types (AppScreens.routeContent "listing.types"),
     * each leading to its items.
     */
    @JvmStatic
    fun CmsScreen(changed: Int, composer: Composer) {
        (cmsBody as Any as ComposableLambda).invoke(composer, changed and 1)
    }

    // Above the workspace's tab bar (80 dp), which would hide the list's last rows and the type form's button.
    private val cmsBody: @Composable () -> Unit = { Box(Modifier.padding(bottom = 80.dp)) { AppScreens.routeContent("listing.types") } }

    /**
     * The workspace's top bar: back to the studio's home ("Studio"), and the open project's name
     * with its app id under it.
     */
    @JvmField
    val topBarContent: @Composable ColumnScope.() -> Unit = {
        Row(Modifier.fillMaxSize().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { AppState.title.value = "Studio" }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = resolveText("@back"))
            }
            Column(Modifier.weight(1f)) {
                val info = AppState.getConfig().info
                Text(info.appName.ifEmpty { AppState.getPackageName() }, style = MaterialTheme.typography.titleMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                if (info.appName.isNotEmpty()) {
                    Text(info.appId, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
        }
    }

    /** The workspace's tabs, AppState.currentTab's values, with their icons and titles. */
    private val tabs = listOf(
        Triple("design", "bi bi-palette", "@design"),
        Triple("cms", "bi bi-layers", "@cms"),
        Triple("shop", "bi bi-bag", "@shop"),
        Triple("chat", "bi bi-chat", "@chat"),
    )

    /**
     * The workspace's bottom bar: a tab for each of design, CMS, shop and chat; the current one
     * (AppState.currentTab) in the primary colour, and a tap switches to it.
     */
    @JvmField
    val bottomBarContent: @Composable ColumnScope.() -> Unit = {
        Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            for ((tab, icon, title) in tabs) {
                val tint = if (AppState.currentTab() == tab) "primary" else "secondary"
                Column(
                    Modifier.weight(1f).clickable { AppState.currentTab.value = tab }.padding(vertical = 4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    AppComponents.specIconOf("$icon:$tint", 24)
                    Text(resolveText(title), color = app.ui2.themeColor(tint), style = MaterialTheme.typography.labelSmall)
                }
            }
        }
    }
}
