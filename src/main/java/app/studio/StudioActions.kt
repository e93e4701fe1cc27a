package app.studio

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * The studio's shared actions as its screens and click handlers call them
 * (`StudioActions.setWizardStep(..)`, static calls from Java). Each member is written from its
 * callers.
 */
object StudioActions {
    // The wizard's step action app/studio/StepAction (kinds 0 and 1) calls this.

    /**
     * Moves a wizard whose page is held in [state] to page [step] (the new-project and web-app
     * wizards draw the page that this holder names, as app/studio/WizardStepContent does).
     */
    @JvmStatic
    fun setWizardStep(state: MutableIntState, step: Int) {
        state.intValue = step
    }

    // app/studio/NavigateAction case 1 resets these before the studio's home opens.

    /** The page editor starts over: no page of the project is selected (AppState.pageCount -1). */
    @JvmStatic
    fun resetEditor() {
        app.ui2.AppState.setPageCount(-1)
    }

    /** The preview is over: the studio edits again rather than runs the project (tab 0). */
    @JvmStatic
    fun resetPreview() {
        app.ui2.AppState.setTabIndex(0)
    }

    // app/studio/PremiumItemPublisher records a plan sale with this .

    /**
     * Records the studio event [text] with its icon [icon] as a log item (ItemLog: app id, icon,
     * market, device model, API level, text) on the app's server, in the background, where the
     * admin logs page (route "admin.logs", list "panel-log") lists it.
     */
    @JvmStatic
    fun logActivity(icon: String, text: String) {
        val log = ItemLog().apply {
            appId = app.ui2.AppState.getPackageName()
            logo = icon
            this.log = text
        }
        val secret = app.ui2.AppUtils.encryptAes(app.ui2.AppUtils.json.encodeToString(ItemLogSerializer, log))
        app.ui2.appScope.launch {
            app.ui2.AppUtils.postWithDefaultToken(
                "https://api.example/api/v1/item-new",
                mapOf(
                    "app" to "ui.applin",
                    "type" to "Log",
                    "key" to app.ui2.AppComponents.loadString("public"),
                    "secret" to secret
                )
            )
        }
    }

    // The premium check's answers (AppScreens.loadPremiumItems; app/dispatch/ActionDispatcher
    // kinds 27 to 29 hand them the plan the server sends). Each fills the slot [form] names.

    /** Whether the user's plan [premium] is still active (slot 3: AppState.loggedIn). */
    @JvmStatic
    fun handlePremium(form: FormHolder, premium: ItemPremium) = AppScreens.isSubscriptionActive(form::setActive, premium)

    /** The days the user's plan [premium] has left (slot 4); kind 28 then keeps the plan in the setting "premium". */
    @JvmStatic
    fun handlePremiumPurchase(form: FormHolder, premium: ItemPremium) = AppScreens.remainingDays(form::setDays, premium)

    /** The days the user's plan [premium] covers (slot 5). */
    @JvmStatic
    fun handlePremiumUpdate(form: FormHolder, premium: ItemPremium) = AppScreens.planDurationDays(form::setDays, premium)

    // The studio's shop, ticket and pages screens (app/studio/AppScreens: ShopEditorScreen,
    // TicketScreen, ItemListScreen). The dialogs are drawn in ReleaseDialogs.kt.

    /** Prepares a studio screen: the keyboard and the focus that the screen before left are put away. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun PrepareScreen() = PrepareScreenImpl()

    /**
     * The editor of the category at [position] of the open project's listing type [typeIndex]
     * (-1: a new category, added at the end); saving or cancelling it runs [onDismiss].
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun CategoryEditorDialog(typeIndex: Int, position: Int = -1, onDismiss: () -> Unit) =
        CategoryEditorDialogImpl(typeIndex, position, onDismiss)

    /**
     * The options menu of a list entry: each label runs the action beside it (add, edit, quick
     * edit, to the start, to the end, duplicate, delete); quick edit is offered only when
     * [showQuickEdit]. Closing the menu runs [onDismiss].
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun ItemOptionsDialog(
        onAdd: () -> Unit,
        onEdit: () -> Unit,
        onQuickEdit: () -> Unit,
        onUp: () -> Unit,
        onDown: () -> Unit,
        onDuplicate: () -> Unit,
        onDelete: () -> Unit,
        onDismiss: () -> Unit,
        addText: String,
        editText: String,
        quickEditText: String,
        upText: String,
        downText: String,
        duplicateText: String,
        deleteText: String,
        showQuickEdit: Boolean,
    ) = ItemOptionsDialogImpl(
        listOf(onAdd, onEdit, onQuickEdit, onUp, onDown, onDuplicate, onDelete),
        listOf(addText, editText, quickEditText, upText, downText, duplicateText, deleteText),
        onDismiss,
        showQuickEdit,
    )

    /** What the pages screen shows while the open project has no pages: an icon, a title and a hint. */
    @JvmField
    val emptyListContent: List<String> = listOf("bi bi-file", "@no_pages", "@add_a_page_first")

    /** The page-break chooser of the pages screen (its Wizard and EBook pages); closing it runs [onDismiss]. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun Q(onDismiss: () -> Unit) = BreakPageDialog(onDismiss)

    // The route screens of the studio's shop, tickets and
    // items (AppScreens.ShopEditorScreen, TicketScreen, ItemListScreen) call these.

    /** A new category of listing type [typeIndex] of the open project, as a dialog; [onDismiss] closes it. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun CategoryEditorDialog(typeIndex: Int, onDismiss: () -> Unit) = CategoryEditorDialogImpl(typeIndex, -1, onDismiss)

    // The start-up tasks (app/studio/AppStartupCoroutine) call these.

    /**
     * Readies the project that was just made (AppState.cardInfo) before its app is registered on
     * the studio's server: it is opened in the studio, as the project list opens one.
     */
    @JvmStatic
    fun prepare(project: StudioProjectItem) = openProject(project)

    /**
     * A start-up task's notice ("Update Project Details.", "Project deleted.", ...) with its icon:
     * recorded as a studio event in the app's log (logActivity), as the plan sale records its own.
     */
    @JvmStatic
    fun showNotice(icon: String, text: String) = logActivity(icon, text)

    // The new-project wizard (app/studio/CreateProjectContent, mode 1) heads its template grid with these.

    /** The wizard's title, "new project", bold at 20 sp: app/chat/ScreenContentLambda kind 1. */
    @JvmField
    val headerContent: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit = {
        app.chat.ScreenContentLambda(1)(this)
    }

    /** The line under it, "choose your application type" at 16 sp: ScreenContentLambda kind 12. */
    @JvmField
    val subheaderContent: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit = {
        app.chat.ScreenContentLambda(12)(this)
    }

    // ---- (AppScreens.TicketScreen) ----

    /**
     * The new-ticket button over the open project's ticket list and the form it opens (title,
     * text, e-mail), which sends the ticket to the server and logs it.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun TicketForm() = app.ui2.TicketFormImpl()

    // The premium screen's pages (app/studio/PremiumContent) are drawn in these.

    /**
     * A page of the premium screen: [title] in large bold type in the primary colour, [subtitle]
     * below it when there is one, then [content] (a column's composable lambda) in a column.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun PremiumSection(
        subtitle: String = "",
        title: String,
        content: Any,
    ) {
        // The page's content as the compiled callers hand it: a column's composable lambda
        // (rememberComposableLambda's), or a column's content lambda.
        @Suppress("UNCHECKED_CAST")
        val body: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit =
            if (content is androidx.compose.runtime.internal.ComposableLambda) {
                { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }
            } else {
                content as @androidx.compose.runtime.Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit
            }
        androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.fillMaxWidth()) {
            app.ui2.AppComponents.styledText(title, androidx.compose.material3.MaterialTheme.colorScheme.primary, 23, "bold")
            if (subtitle.isNotEmpty()) app.ui2.AppComponents.styledText(subtitle, androidx.compose.material3.MaterialTheme.colorScheme.secondary)
            app.ui2.AppComponents.spacer()
            body()
        }
    }

    // The theme details page (ThemeDetailsContent) heads with this.

    private val headerBody: @androidx.compose.runtime.Composable (String, String, Int, String, String) -> Unit =
        { logo, icon, size, title, subtitle ->
            androidx.compose.foundation.layout.Column(
                androidx.compose.ui.Modifier.fillMaxWidth().padding(vertical = 16.dp),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
                horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
            ) {
                app.ui2.AppUtils.iconLayout(size, 0, logo.ifEmpty { icon })
                app.ui2.AppComponents.styledText(title, androidx.compose.material3.MaterialTheme.colorScheme.primary, 20, "bold", textAlign = -1)
                if (subtitle.isNotEmpty()) app.ui2.AppComponents.styledText(subtitle, androidx.compose.material3.MaterialTheme.colorScheme.secondary, textAlign = -1)
            }
        }

    /**
     * The head of an item's page: its logo [logo] (the `bi bi-<name>` spec [icon] while it has
     * none), [size] dp square (100 when bit 2 of [defaults] is set), over its [title] and [subtitle].
     */
    @JvmStatic
    fun Header(logo: String, icon: String, size: Int, title: String, subtitle: String, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        (headerBody as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(
            logo, icon, if (defaults and 4 != 0) 100 else size, title, subtitle, composer, changed and 1,
        )
    }
}

