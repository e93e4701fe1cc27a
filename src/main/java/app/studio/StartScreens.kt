package app.studio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.AppState
import app.ui2.PrefsStore
import app.ui2.json
import app.ui2.resolveText
import kotlinx.serialization.builtins.ListSerializer

/** The logo header of the start screens: the logo, the studio's name and its summary. */
@Composable
private fun StartHeader() = AppScreens.logoHeader()

/** First start: what the studio does, and a start button that marks the welcome as seen. */
@Composable
fun Welcome() {
    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically), horizontalAlignment = Alignment.CenterHorizontally) {
            StartHeader()
            Text(resolveText("@welcome_text"))
            Button(onClick = {
                PrefsStore.setPref("welcome", "1")
                AppState.title.value = "Studio"
            }) { Text(resolveText("@start")) }
        }
    }
}

/** Later starts: the logo header, while start-up task 2 (AppStartupCoroutine) waits three seconds and opens the studio, and task 1 checks the premium plan. */
@Composable
fun Splash() {
    Surface(Modifier.fillMaxSize()) {
        Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) { StartHeader() }
    }
    LaunchedEffect(Unit) { AppStartupCoroutine.run(2) }
    // Start-up task 1: the premium check (the plan that the server keeps for this key).
    LaunchedEffect(Unit) { AppStartupCoroutine.run(1) }
}

/**
 * The studio's home: its pages (the logo page, the projects, the main menu), in the language's
 * direction, and what a link the app was opened with names.
 */
@Composable
fun Studio() {
    AppScreens.showLocaleLayout()
    if (AppState.deepLink.value.isNotEmpty()) AppScreens.handleDeepLink()
    if (ActionComposables.detailsRelease.value.isNotEmpty()) ActionComposables.DetailsScreen()
}

/** The frame of the studio's screens. */
@Composable
fun AppFrame(content: @Composable () -> Unit) {
    Surface(Modifier.fillMaxSize()) { content() }
}

/** A notice with a close button. */
@Composable
fun InfoDialog(onDismiss: () -> Unit, content: @Composable () -> Unit) {
    AlertDialog(onDismissRequest = onDismiss, confirmButton = { TextButton(onDismiss) { Text(resolveText("@close")) } }, text = content)
}

// Shells of the project screens that AppScreen() shows; the editors in pending/app/studio fill them
// as they come into the build. Each shows its project or page and the step forward.

/**
 * Studio.Manage: the open project's workspace (EditorContentLambda case 2): its top bar, the tab of
 * AppState.currentTab (design, CMS, shop, chat), the design menu's sections and the bottom bar.
 */
@Composable
fun ProjectManager() {
    AppFrame {
        val workspace = androidx.compose.runtime.internal.rememberComposableLambda(-1356389971, true, EditorContentLambda(2))
        workspace.invoke(androidx.compose.runtime.currentComposer, 1)
    }
}

/** The page that Studio.Manage selected (AppState.pageCount), if any. */
private fun selectedPage() = AppState.getConfig().pages.getOrNull(AppState.getPageCount())

/**
 * Studio.Page: the page card (ReleaseCardContent) of the page that Studio.Manage selected
 * (AppState.pageCount): its editor (PageEditorPanel's toolbar over the page's elements, float
 * buttons and nav buttons) and the page generation's prompt.
 */
@Composable
fun StudioPage() {
    // -1 when the screen opens: no page selected since the project was opened (back from playing its
    // main page), so back leads to the workspace; -1 later on is a page being shown anew.
    if (androidx.compose.runtime.remember { AppState.getPageCount() == -1 }) LaunchedEffect(Unit) { AppState.title.value = "Studio.Manage" }
    AppFrame {
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // -1: the page is being shown anew (AppUtils.showLoadingPage) and comes back in a moment.
            if (AppState.getPageCount() == -1) androidx.compose.material3.LinearProgressIndicator(Modifier.fillMaxWidth().padding(16.dp))
            else if (selectedPage() == null) Text(resolveText("@add_a_page_first"), Modifier.padding(16.dp))
            else app.editor.renderPageEditor(AppState.getPageCount())
        }
    }
}

/**
 * Compose: the open project as the built app shows it, by page type (ContentRouter: a chat page
 * its chat, another its page body, ComposeKt.pageBody, with the paid-plan flag): the page selected in the studio
 * (AppState.pageCount), else (-1, none selected since the project was opened) the project's main
 * page, where the built app starts. Back is AppRoot's.
 */
@Composable
fun Compose(onBack: () -> Unit) {
    val page = AppState.getPageCount().takeIf { it >= 0 } ?: AppState.getConfig().appSettings.mainPage
    // Through the router (ContentRouter): a chat page its chat (mode 1, by MediaState.mediaType), another its page body (mode 0).
    val chat = AppState.getConfig().pages.getOrNull(page)?.type == "Chat"
    androidx.compose.runtime.key(page, chat) {
        val router = if (chat) app.ui2.ContentRouter(page, AppState.isPremium()) else app.ui2.ContentRouter(page, 0, AppState.isPremium())
        router.invoke(androidx.compose.runtime.currentComposer, 0)
    }
}

/**
 * The studio's windows on a screen of 7 inches or more without premium: the large-screen layout
 * (EditorContentLambda case 0, which draws StudioSidebarContent): a toolbar over the sidebar menu
 * and the workspace's panes.
 */
@Composable
fun Windows() {
    AppFrame {
        val layout = androidx.compose.runtime.internal.rememberComposableLambda(-1699798584, true, EditorContentLambda(0))
        layout.invoke(androidx.compose.runtime.currentComposer, 1)
    }
}

/** The project's hosting screen. */
@Composable
fun Hosting() = ProjectManager()
