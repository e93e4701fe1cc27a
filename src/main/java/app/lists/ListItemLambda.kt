package app.lists

/**
 * The key of row [index] of a lazy list drawn from [items]; [kind] names the list it keys
 * (kind 3: the element rows of app.ui2.PathSelectionLambda; 11: the string list of StateSetter; 15: a chat's messages; 17: the chat list; 7, 8, 19, 20, 22, 23, 24: the lists
 * of app.ui2.ListActions; 10, 13: those of app.ui2.ItemListContent). A key joins the index to the
 * entry, so equal entries at different places still get different keys.
 */
class ListItemLambda(private val items: List<*>, private val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = "$index:${items[index]}"
}

// StateSetter names the key lambda so.
typealias ItemKey = ListItemLambda

// A chat's message list (app.chat.FriendSyncAction) names it so.
typealias ItemKeyLambda = ListItemLambda
