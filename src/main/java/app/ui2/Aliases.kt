package app.ui2

typealias ListHolder = Command
typealias ComposableLambda2 = (androidx.compose.foundation.lazy.LazyItemScope, Int, androidx.compose.runtime.Composer, Int) -> Unit
// The tile of a listing type (WebRouteLambda kind 1, from LazyItemContent) shows an AppType.
typealias IconLabel = AppType
typealias AppWidgets = AppComponents
// The listing type editor's lambdas (ListingScreenContent) name the facades by their older names.
typealias Widgets = AppComponents
typealias Utils = AppUtils
// The media-source picker (AppSidebarContent invokePage0) names the gallery/file/music launch action so.
typealias LaunchPickerAction = PickMediaAction

// The studio's sidebar (AppSidebarContent's menu) names a page and a listing type by these.
typealias ProjectPage = AppPage
typealias ListingType = AppType

// A server list's empty state (ListingItemContent) reads the open project (AppData.config()) and its
// listing page (ListingConfig: its empty logo as its icon, its empty text) by these names.
typealias AppData = AppState
typealias ListingConfig = AppPage
val AppPage.icon: String get() = emptyLogo

// The item ItemViewLoader marks as viewed on the server (id, app) is a server item.
typealias PageItem = Item

// The no-op kind 23 (a button's long press, a row with no action) and the media and language kinds of
// InitAction, under the names its callers use: the release screen, the listing form (SimpleAction),
// the friend form (ContentBlock).
typealias SimpleAction = InitAction
typealias SimpleActions = InitAction

/** A row of cards bound to a selection (AppScreenContent's release options, kind 6): common.TemplateGridContent, a second name of ListActions. */
typealias CardGridContent = common.TemplateGridContent

// The setup steps (SetupStepLambda) name these by other names.
typealias UiUtils = AppUtils
typealias ThemeInfo = ItemRelease
typealias SelectedFile = FileData
typealias NoOpLambda = InitAction
typealias StateUpdateLambda = app.ui.StateSetter
// SupportScreenContent's search and chat fields (StateUpdater3 kinds 4, 14 to 16: the typed text).
typealias FieldSetters = StateUpdater3
// RejectListLambda's choice and message (StateUpdater3 kinds 24 and 25: the text).
typealias UpdateStateLambda = StateUpdater3
// SupportScreenContent's long press of the design tab's buttons: no action (kind 23).
typealias ConstantActions = InitAction
// The samples gallery's (app.chat.ScreenContentLambda) buttons remember it as their click: no action
// (kind 23), English or Persian (26, 27).
@Suppress("UNCHECKED_CAST")
fun EmptyAction(kind: Int): () -> Unit = InitAction(kind) as () -> Unit

/** InitAction's no-op (kind 23) under the name a listing's row (ListingItemRenderer) remembers as its item's click. */
object EmptyAction {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val noop: () -> Unit = InitAction(23) as () -> Unit
}

// A listing's row (ListingItemRenderer) names AppUtils so for the text of a word in the app's language.
typealias TextHelper = AppUtils

// The create-page flow's templates (AppSidebarContent invokePage3) name the lazy-list builder so (kind 3).
typealias ListItemsContent = ListActions

// textcompat.TextCompatUtils' element factories make elements under this name.
typealias UiElement = ElementItem

// The icon picker's grid (AppSidebarContent invokePage1) names the lazy-list filler so (variant 0).
typealias GridItemsContent = ItemListContent
// The chat's history load (app/chat/ComposerLoadEffect) reads the app's JSON format under this name.
typealias AppGlobals = AppUtils

/** A page of the open project as the page card (app/studio/ReleaseCardContent) reads its list. */
typealias CardItem = AppPage
