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

// The item ItemViewLoader marks as viewed on the server (id, app) is a server item.
typealias PageItem = Item

// The friend form (ContentBlock) names the no-op action so.
typealias SimpleActions = SimpleAction
