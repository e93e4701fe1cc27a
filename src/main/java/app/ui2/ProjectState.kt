package app.ui2

/**
 * The open project and the studio's mode, as the studio's sidebar (AppSidebarContent's menu)
 * reads them.
 */
object ProjectState {
    /** The studio's screen (AppState.title): "Studio", "Studio.Manage" (a project open), ... */
    @JvmStatic
    fun studioMode(): String = AppState.getTitle()

    /** The open project (AppState.config): its settings, pages and listing types. */
    @JvmStatic
    fun project(): UiState = AppState.getConfig()

    /**
     * Whether the CMS shows the listing types themselves rather than the items of one of them:
     * no listing type is the selected item (AppState.selectedItem, which a type's item sets).
     */
    @JvmStatic
    fun listingTypesSelected(): Boolean = AppState.getSelectedItem().isEmpty()

    /** The id of the open project (its place in the saved list is AppState.sortOrder); "" when none is open. */
    @JvmStatic
    fun projectKey(): String {
        val index = (AppState.sortOrder.value as Number).toInt()
        return AppState.profileStore.items.getOrNull(index)?.id ?: ""
    }
}
