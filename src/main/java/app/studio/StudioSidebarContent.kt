/*
 * Lays out a studio screen with a top bar, a fixed-width sidebar and a workspace area, all driven
 * by the MutableState holders passed to the constructor. The selected key works as a one-shot
 * command: each branch of the when block opens a dialog, menu or page, and most hand over a
 * dismiss callback that sets the key back to empty so the command is not issued again. The scroll
 * state's int value picks what the workspace shows: one or two screen cards when it is zero or
 * more, otherwise a project search or the release screen. The same state objects go to the sidebar
 * and release screens, so their writes recompose this layout.
 */
package app.studio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.actions.startRun
import kotlinx.coroutines.launch
import app.ui2.AppSidebarContent
import app.ui2.AppState
import app.ui2.ComposeScreenContent
import app.ui2.ScreenContainer
import app.ui2.appScope
import app.ui2.isFirstLaunch
import app.ui2.openStoreDetails
import app.ui2.pinItem
import app.ui2.resolveText
import app.ui2.selectPage
import app.ui2.showInfo
import app.ui2.showKeyEditor
import app.ui2.showMenu
import app.ui2.showWallet
import app.ui2.themeColor
import ui.applin.core.getActivity
import app.chat.renderNickEditor
import app.chat.renderResetButton
import app.chat.setItem
import app.editor.renderKeyEditor
import app.editor.renderSettingEditor
import app.studio.drawReleaseScreen as ReleaseScreenContent

/**
 * Holds the shared state for the layout and also implements a two-argument function type, so an
 * instance can be passed wherever such a lambda is expected.
 */
class StudioSidebarContent(
    val selectedKey: MutableState<String>,
    val keyword: MutableState<String>,
    val scrollState: MutableIntState,
    val expandedState: MutableState<Boolean>,
    val panelState: MutableState<String>,
    val settingsState: MutableState<String>
) : (Any?, Any?) -> Any? {
    /**
     * The layout as a composable lambda (Composer, changed), as the large-screen root
     * (EditorContentLambda case 0) hands it to rememberComposableLambda: it draws [invoke].
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a Composer, or the cast throws ClassCastException; p2 is ignored, and Unit is
        // returned only to satisfy the Any? return type.
        runtime.ComposeRuntime.draw(p1 as androidx.compose.runtime.Composer) { invoke() }
        return Unit
    }

    @Composable
    operator fun invoke() {
        // The aliases do not follow the field names: kw is panelState rather than keyword, and
        // workspaceScale is expandedState; keyword itself is passed by its field name.
        val k = this.selectedKey
        val kw = this.panelState
        val scrolls = this.scrollState
        val workspaceScale = this.expandedState
        Column {
            Card(
                modifier = q1.a_2.d(Modifier.fillMaxWidth())
                    .background(
                        color = MaterialTheme.colorScheme.surface,
                        shape = RectangleShape
                    )
                    .height(60.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {
                // The same imported function is called here with 0, with 1 in the empty-workspace
                // fallback, and in a four-argument form inside the "pro" menu; this call passes
                // keyword and expandedState, while the fallback passes panelState and keyword.
                ReleaseScreenContent(0, scrolls, k, keyword, workspaceScale)
            }
            // Both are remembered across recompositions, start as empty and false, and are read
            // and written only by the sidebar below.
            val query = remember { mutableStateOf("") }
            val showSearch = remember { mutableStateOf(false) }
            // This runs on every recomposition, so while the title is "Studio" the query is forced
            // back to "pro" even after the sidebar changes it.
            if (AppState.getTitle() == "Studio") {
                query.value = "pro"
            }
            // A project made (the project list's command "new") opens the projects, whose list adds it.
            if (AppState.email.value == "new") query.value = "pro"
            // Used only by MenuContent in the "menu" branch; it starts collapsed each time this
            // composable enters composition.
            val sidebarExpanded = remember { mutableStateOf(false) }
            // An empty key means no pending command, so the when block is skipped entirely.
            if (k.value.length > 0) {
                val menuKey = k.value
                when (menuKey) {
                    "studio.new", "new" -> {
                        if (!AppState.getPremium()) {
                            newItem({ k.value = "" })
                        } else {
                            newPremiumItem(onDismiss = { k.value = "" })
                        }
                    }
                    "studio.set" -> {
                        setItem({ k.value = "" })
                    }
                    "studio.term" -> {
                        // Page branches pass no dismiss lambda and instead hand over the key,
                        // panel state, scroll state and keyword together with a page id and a
                        // resolved title.
                        openPage(k, kw, scrolls, keyword, "terms", resolveText("@terms_amp_privacy"))
                    }
                    "studio.nick" -> {
                        renderNickEditor({ k.value = "" })
                    }
                    "studio.learn" -> {
                        openPage(k, kw, scrolls, keyword, "learn", resolveText("@applin_learn"))
                    }
                    "studio.chat" -> {
                        showChat({ k.value = "" })
                    }
                    "studio.locale" -> {
                        showLocale({ k.value = "" })
                    }
                    "studio.key" -> {
                        showKeyEditor(null, { k.value = "" })
                    }
                    "studio.ticket" -> {
                        openPage(k, kw, scrolls, keyword, "tickets", resolveText("@tickets"))
                    }
                    "studio.view" -> {
                        showView({ k.value = "" })
                    }
                    "studio.info" -> {
                        showInfo("ui.applin", { k.value = "" })
                    }
                    "studio.premium" -> {
                        showPremiumPlans(onDismiss = { k.value = "" })
                    }
                    "studio.pin" -> {
                        pinItem({ k.value = "" })
                    }
                    "studio.wallet" -> {
                        showWallet("ui.applin", { k.value = "" })
                    }
                    "studio.reset" -> {
                        renderResetButton({ k.value = "" })
                    }
                    "run" -> {
                        // The key is cleared before the work starts, so the branch runs once and
                        // not again on the next recomposition.
                        k.value = ""
                        if (isFirstLaunch()) {
                            // startRun runs asynchronously in appScope, so the tab switch and
                            // selectPage below happen without waiting for it to finish.
                            appScope.launch { startRun() }
                            AppState.setTabIndex(1)
                            selectPage(scrolls.intValue)
                        } else {
                            AppState.setTabIndex(0)
                        }
                    }
                    "pro" -> {
                        // "pro" and "menu" open the same kind of menu with the same dismiss
                        // callback and differ only in the content drawn inside it.
                        showMenu({ k.value = "" }) {
                            ReleaseScreenContent(scrolls, keyword, kw, k)
                        }
                    }
                    "menu" -> {
                        showMenu({ k.value = "" }) {
                            MenuContent(0, k, sidebarExpanded)
                        }
                    }
                    "key" -> {
                        renderKeyEditor({ k.value = "" })
                    }
                    "add" -> {
                        addItem({ k.value = "" })
                    }
                    "type" -> {
                        openPage(k, kw, scrolls, keyword, "listing.types", resolveText("@listing_types"))
                    }
                    "sale" -> {
                        openPage(k, kw, scrolls, keyword, "sales", resolveText("@sales_management"))
                    }
                    "theme" -> {
                        // Logged-out users get the plans dialog with true as its first argument
                        // instead of the theme page; "online" follows the same rule.
                        if (AppState.getLoggedIn()) {
                            openPage(k, kw, scrolls, keyword, "theme", resolveText("@theme_builder"))
                        } else {
                            showPremiumPlans(true, { k.value = "" })
                        }
                    }
                    "setting" -> {
                        renderSettingEditor({ k.value = "" })
                    }
                    "item" -> {
                        openPage(k, kw, scrolls, keyword, "listing.items", AppState.getSelectedItem())
                    }
                    "sug" -> {
                        // Nothing dismisses this action, so the key is cleared right after the
                        // call; otherwise the store page would open again on each recomposition.
                        val activity = getActivity()
                        openStoreDetails(activity.packageName)
                        k.value = ""
                    }
                    "release" -> {
                        openPage(k, kw, scrolls, keyword, "release", resolveText("@project_releases"))
                    }
                    "locale" -> {
                        openPage(k, kw, scrolls, keyword, "locale", resolveText("@strings_locales"))
                    }
                    "logo" -> {
                        showLogo("", "", onDismiss = { k.value = "" })
                    }
                    "support" -> {
                        openPage(k, kw, scrolls, keyword, "support", resolveText("@ticket_support"))
                    }
                    "online" -> {
                        if (AppState.getLoggedIn()) {
                            openPage(k, kw, scrolls, keyword, "online", resolveText("@online_support"))
                        } else {
                            showPremiumPlans(true, { k.value = "" })
                        }
                    }
                    else -> {
                        // Unknown keys are dropped at once so they never stay pending.
                        k.value = ""
                    }
                }
            }
            // Sidebar on the left, with the workspace filling the remaining width.
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Fixed at 300dp wide, so the workspace width is whatever is left after it.
                Card(
                    modifier = Modifier
                        .width(300.dp)
                        .fillMaxHeight()
                        .background(
                            color = MaterialTheme.colorScheme.surface,
                            shape = RectangleShape
                        ),
                    shape = RoundedCornerShape(0.dp)
                ) {
                    // The sidebar shares every state holder, so any write it makes to the key,
                    // scroll or panel state changes the command block above and the workspace
                    // choice below.
                    AppSidebarContent(query, keyword, scrolls, kw, k, showSearch, settingsState)
                }
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = themeColor("on-secondary"),
                            shape = RectangleShape
                        )
                ) {
                    // For example, a scroll value of -1 with panel state "abc" skips the cards and
                    // shows the project search for "abc"; -1 with an empty panel shows the release
                    // screen.
                    if (scrolls.intValue >= 0) {
                        // When expanded, this card is 450dp wide with no end padding and a second
                        // card fills the rest; when collapsed, it fills the width with 30dp
                        // padding on each side.
                        Card(
                            modifier = (if (workspaceScale.value) Modifier.width(450.dp) else Modifier.fillMaxWidth())
                                .fillMaxHeight()
                                .padding(
                                    start = 30.dp,
                                    top = 20.dp,
                                    end = if (workspaceScale.value) 0.dp else 30.dp,
                                    bottom = 20.dp
                                ),
                            shape = RoundedCornerShape(20.dp)
                        ) {
                            // Both cards read the same scroll state and differ only in the second
                            // argument, 1 here and 2 in the expanded card.
                            ComposeScreenContent(scrolls, 1)
                        }
                        if (workspaceScale.value) {
                            Card(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(start = 20.dp, top = 20.dp, end = 30.dp, bottom = 20.dp),
                                shape = RoundedCornerShape(20.dp)
                            ) {
                                ComposeScreenContent(scrolls, 2)
                            }
                        }
                    } else if (kw.value.length > 0) {
                        // The panel state text is passed through as the search query.
                        showProjectSearch(kw.value)
                    } else {
                        ScreenContainer {
                            ReleaseScreenContent(1, scrolls, k, kw, keyword)
                        }
                    }
                }
            }
        }
    }
}
