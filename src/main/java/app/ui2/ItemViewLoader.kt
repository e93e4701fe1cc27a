/*
 * Posts a page item's id and app to the item-view endpoint, using the default token.
 */
package app.ui2

class ItemViewLoader(
    private val item: PageItem
) {
    suspend operator fun invoke() {
        val params = linkedMapOf(
            "id" to item.id.toString(),
            "app" to item.app
        )
        StringResources.postWithDefaultToken("https://store.example/api/v1/item-view", params, null)
    }
}
