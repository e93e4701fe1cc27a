package app.studio

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui2.AppComponents
import app.ui2.AppPage
import app.ui2.AppState
import app.ui2.resolveText

// The studio's layout on a screen of 7 inches or more (EditorContentLambda case 0 draws
// StudioSidebarContent under its second name) and what it calls that no other file declares,
// each written from its calls: the dialogs its commands open, its menu, and the parts of its
// toolbar and empty pane (ReleaseScreenContent).

/** The large-screen layout as EditorContentLambda case 0 names it: its six states in the same order. */
typealias MainContentLambda = StudioSidebarContent

/** Draws [content] (a composable of a column's scope, the composer and the changed flags) at the composer's place. */
private fun drawContent(content: (Any?, Any?, Any?) -> Any?, composer: Composer) {
    content.invoke(null, composer, 0)
}

/** The large-screen toolbar (variant 0) or empty pane (variant 1) of ReleaseScreenContent, drawn where it is called. */
@Composable
fun drawReleaseScreen(
    variant: Int,
    actionState: MutableIntState,
    selectedState: MutableState<String>,
    titleState: MutableState<String>,
    stepState: MutableState<*>,
) = drawContent(remember(variant) { ReleaseScreenContent(variant, actionState, selectedState, titleState, stepState) }, currentComposer)

/** The projects list of ReleaseScreenContent (its four-state form), drawn where it is called. */
@Composable
fun drawReleaseScreen(
    actionState: MutableIntState,
    selectedState: MutableState<String>,
    titleState: MutableState<String>,
    stepState: MutableState<String>,
) = drawContent(remember { ReleaseScreenContent(actionState, selectedState, titleState, stepState) }, currentComposer)

/** The premium plans (AppScreens.showPremiumPlans, [show] opening them on the plans); [onDismiss] closes them. */
@Composable
fun showPremiumPlans(show: Boolean = false, onDismiss: () -> Unit) = AppScreens.showPremiumPlans(show, onDismiss)

/** A new project (the studio's wizard) in a page; [onDismiss] closes it. */
@Composable
fun newItem(onDismiss: () -> Unit) = AppScreens.Screens.NewProjectScreen(onDismiss)

/** A new web app, the premium studio's new project, in a page; [onDismiss] closes it. */
@Composable
fun newPremiumItem(onDismiss: () -> Unit) = AppScreens.Screens.NewWebAppScreen(onDismiss)

/**
 * The route [route] of AppScreens.routeContent under [title], over the layout; closing it clears
 * the layout's command [command]. [search], [page] and [keyword] are the layout's other states,
 * which the page leaves as they are.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun openPage(
    command: MutableState<String>,
    search: MutableState<String>,
    page: MutableIntState,
    keyword: MutableState<String>,
    route: String,
    title: String,
) = AppScreens.Screens.openWebPage(route, title) { command.value = "" }

/** The studio's online support chat in a page; [onDismiss] closes it. */
@Composable
fun showChat(onDismiss: () -> Unit) = AppScreens.Screens.SupportScreen(onDismiss)

/** The app's language in a page; [onDismiss] closes it. */
@Composable
fun showLocale(onDismiss: () -> Unit) = AppScreens.Screens.LocaleScreen(onDismiss)

/** The projects to open in the app's viewer, in a page; [onDismiss] closes it. */
@Composable
fun showView(onDismiss: () -> Unit) = AppScreens.Screens.ViewScreen(onDismiss)

/** A new page for the open project (StudioUi.CreatePageDialog); [onDismiss] closes it. */
@Composable
fun addItem(onDismiss: () -> Unit) = StudioUi.CreatePageDialog(onDismiss)

/** The logo designer of the open project ([page] and [logo] as StudioScreens.LogoScreen takes them); [onDismiss] closes it. */
@Composable
fun showLogo(page: String, logo: String, darkTheme: Boolean = false, onDismiss: () -> Unit) =
    StudioScreens.LogoScreen(page, logo, darkTheme, onDismiss, currentComposer, 0, 0)

/** The saved projects whose app id holds [query], as the project search lists them; a tap opens one. */
@Composable
fun showProjectSearch(query: String) {
    val projects = remember { mutableStateListOf<StudioProjectItem>() }
    androidx.compose.runtime.LaunchedEffect(Unit) { loadProjects(projects) }
    androidx.compose.foundation.layout.Column(Modifier.padding(20.dp)) {
        for (project in projects.filter { it.id.contains(query, ignoreCase = true) }) ProjectCard(project) {}
    }
}

/**
 * The large-screen menu: SettingsScreenContent page [variant] (0, the settings form), whose entries
 * put their "studio.*" commands in the layout's command [command], which StudioSidebarContent then
 * carries out; [expanded] shows or hides its account entries.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun MenuContent(variant: Int, command: MutableState<String>, expanded: MutableState<Boolean>) =
    drawContent(remember(variant, command, expanded) { SettingsScreenContent(command as MutableState<Any?>, expanded as MutableState<Any?>, variant) }, currentComposer)

/**
 * The large-screen toolbar's buttons (ReleaseScreenContent variant 0): each puts the command its
 * [kind] names in [state], which StudioSidebarContent then carries out: 25 the menu, 27 runs the
 * selected page, 28 the projects, 24 the online support; 26 splits the workspace into the page's
 * editor and its preview, or joins it again.
 */
class ReleaseAction(@JvmField val state: MutableState<*>, @JvmField val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            26 -> (state as MutableState<Boolean>).value = !(state.value as Boolean)
            else -> (state as MutableState<String>).value = when (kind) {
                25 -> "menu"
                27 -> "run"
                28 -> "pro"
                24 -> "online"
                else -> throw IllegalStateException("ReleaseAction kind $kind")
            }
        }
    }
}

/** The parts of the large-screen toolbar and empty pane (ReleaseScreenContent): button faces and sections. */
object ReleaseComposables {
    /** A toolbar button's face: the icon of [spec], centred. */
    @Composable
    private fun ColumnScope.buttonFace(spec: String) {
        androidx.compose.foundation.layout.Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
            AppComponents.specIconOf(spec, 24)
        }
    }

    /** The menu button's face. */
    @JvmField
    val leadingButtonContent: @Composable ColumnScope.() -> Unit = { buttonFace("bi bi-list") }

    /** The run button's face (shown while a page is selected). */
    @JvmField
    val selectionButtonContent: @Composable ColumnScope.() -> Unit = { buttonFace("bi bi-play:primary") }

    /** The projects button's face. */
    @JvmField
    val firstTrailingButtonContent: @Composable ColumnScope.() -> Unit = { buttonFace("bi bi-folder") }

    /** The online support button's face. */
    @JvmField
    val secondTrailingButtonContent: @Composable ColumnScope.() -> Unit = { buttonFace("bi bi-chat") }

    /** The empty pane's first section: the studio's logo header. */
    @JvmField
    val firstSectionContent: ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(1, false) { _: Any?, composer: Composer, changed: Int ->
        runtime.ComposeRuntime.draw(composer) { AppScreens.logoHeader() }
    }

    /** The empty pane's second section: the hint to pick a page or a section in the sidebar. */
    @JvmField
    val secondSectionContent: ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(2, false) { _: Any?, composer: Composer, changed: Int ->
        runtime.ComposeRuntime.draw(composer) {
            androidx.compose.material3.Text(resolveText("@choose_your_page"), Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.secondary)
        }
    }

    /** The empty pane's section of the open project (in Studio.Manage): its logo and name. */
    @JvmField
    val managerSectionContent: ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(3, false) { _: Any?, composer: Composer, changed: Int ->
        StudioComponents.DesignHeader(null, composer, 0)
    }
}

/**
 * The list of the large-screen's empty pane and of its projects popup (ReleaseScreenContent): in
 * the four-state form the open project's pages, a tap selecting the page in [actionState] (its
 * editor and preview then fill the pane); in the form with a leading [variant] the saved projects'
 * rows, a tap opening the project.
 */
class ReleaseListContent(
    @JvmField val variant: Int,
    @JvmField val actionState: MutableIntState,
    @JvmField val selectedState: MutableState<*>,
    @JvmField val titleState: MutableState<*>,
    @JvmField val stepState: MutableState<*>,
) : (LazyListScope) -> Unit {
    constructor(actionState: MutableIntState, selectedState: MutableState<*>, titleState: MutableState<*>, stepState: MutableState<*>) :
        this(1, actionState, selectedState, titleState, stepState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        if (variant == 0) {
            val projects = AppState.profileStore.items
            // A tap opens the project's workspace with the layout's states: the toolbar's title
            // (selectedState), the selected page (actionState), the project search (titleState) and
            // the command (stepState), whose clearing closes this popup.
            scope.itemsIndexed(projects) { _, project ->
                ProjectRow(project) { name -> openWorkspace(name, selectedState, actionState, titleState, stepState) }
            }
            return
        }
        scope.itemsIndexed(AppState.getConfig().pages) { index, item ->
            val page = item as AppPage
            val label = resolveText("@pageaa") + " $index (" + page.name.ifEmpty { index.toString() } + ")"
            val tint = if (actionState.intValue == index) MaterialTheme.colorScheme.primary else Color.Unspecified
            AppComponents.MenuItem(StudioUi.pageIcon(page.type, page.listingType), label, tint) {
                actionState.intValue = index
                app.ui2.selectPage(index)
            }
        }
    }
}

/** The projects popup's list (ReleaseScreenContent's list form). */
object ReleaseLists {
    /** A lazy column of [content], at the composer's place. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun releaseColumn(content: Function1<*, *>, composer: Composer, changed: Int) = helpers.SidebarLayouts.lazyColumn(
        Modifier.fillMaxWidth(), null, androidx.compose.foundation.layout.PaddingValues(16.dp),
        androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp), null, null, true, null, content, composer, 0, 0,
    )
}

/** The text of the `@key` [key] in the app's language (resolveText), as the large-screen toolbar asks for its default title. */
@Suppress("UnusedReceiverParameter")
fun app.ui2.StringResources.get(key: String): String = resolveText(key)

private val chatBody: @Composable () -> Unit = { AppScreens.SecretUserCard() }

/**
 * The workspace's chat tab (premium): the studio's chat with its contacts, as the online support
 * shows it. The numbers and the flag are those the compiled call passes.
 */
@Suppress("UnusedReceiverParameter", "UNUSED_PARAMETER")
fun AppComponents.ChatScreen(top: Int, changed: Int, defaults: Int, composer: Composer, online: Boolean) {
    (chatBody as Any as ComposableLambda).invoke(composer, 0)
}
