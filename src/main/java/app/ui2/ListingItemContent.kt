/*
 * Draws the body of a listing as a composable function object that takes a composer and change
 * flags. When the count in the int ref is positive, it lays out a full-width padded container and
 * hands ListingItemsBuilder the shared list ref, type, query, index and enabled flag. Otherwise it
 * shows an empty state whose icon and message depend on the listing type. The constructor sets the
 * fields once, and invoke casts them back, so the declared field types are wider than what invoke
 * reads.
 */
package app.ui2

import androidx.compose.ui.Modifier as FillElement
import kotlin.jvm.internal.Ref

/**
 * Composable listing body; [kind] 0 re-invokes the listing view, [kind] 1 shows the items or an empty state.
 */
class ListingItemContent : (Any?, Any?) -> Any? {
    /**
     * Only constructor sets this to 1, and invoke runs the same else branch for every value.
     */
    @JvmField val kind: Int
    /**
     * Ref.IntRef whose element is read as the item count on each invocation, so a caller holding
     * the ref decides between list and empty state.
     */
    @JvmField val onClick: Any
    /**
     * Converted to a float and passed between the two 20f values and the 5f in the padding call,
     * e.g. 12 gives 20, 12, 20, 5.
     */
    @JvmField val modifierFlags: Int
    /**
     * Only -1 selects the per-type icon and message; any other value leaves both empty and is
     * passed on to EmptyState.
     */
    @JvmField val index: Int
    @JvmField val type: String
    @JvmField val onSelect: Any
    @JvmField val items: Any
    @JvmField val enabled: Boolean

    constructor(
        onClick: Ref.IntRef,
        modifierFlags: Int,
        index: Int,
        type: String,
        onSelect: Ref.ObjectRef<*>,
        items: String,
        enabled: Boolean,
    ) {
        kind = 1
        this.onClick = onClick
        this.modifierFlags = modifierFlags
        this.index = index
        this.type = type
        this.onSelect = onSelect
        this.items = items
        this.enabled = enabled
    }


    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            else -> {
                val countRef = onClick as Ref.IntRef
                val listRef = onSelect as Ref.ObjectRef<*>
                val query = items as String
                val changedFlags = changed as Int
                // Example: changed = 2 gives (2 and 3) == 2, so isChanged is false; changed = 0, 1
                // or 3 give true. The low bit separately becomes skipBit.
                val isChanged = (changedFlags and 3) != 2
                val skipBit = 1 and changedFlags
                val composerImpl = composer as e1.t_2
                if (composerImpl.R(skipBit, isChanged)) {
                    val count = countRef.element
                    // A count of 0 or below falls through to the empty state.
                    if (count > 0) {
                        composerImpl.Z(-2124426161)
                        val fillWidth: FillElement = androidx.compose.foundation.layout.d_2.a
                        val horizontalPadding = 20f
                        td.h_2.a(
                            androidx.compose.foundation.layout.c_2.k(fillWidth, horizontalPadding, modifierFlags.toFloat(), horizontalPadding, 5f),
                            null, null, false, null, null, null, false, null,
                            ListingItemsBuilder(listRef, type, query, index, enabled),
                            composerImpl, 3072, 502,
                        )
                        composerImpl.p(false)
                    } else {
                        composerImpl.Z(-2116899888)
                        // Matching is case-insensitive, e.g. "Shop" gives "bi bi-bag". Other types
                        // first try the configured listing's icon, then the icon of the listing
                        // type keyed by Utils.typeKey, then "bi bi-view-list"; an exception in the
                        // first attempt goes straight to the type icon.
                        val icon: String = if (index == -1) {
                            when (type.lowercase()) {
                                "ticket" -> "bi bi-ticket"
                                "log" -> "bi bi-list"
                                "new" -> "bi bi-chat"
                                "shop" -> "bi bi-bag"
                                "theme" -> "bi bi-paint-bucket"
                                "release" -> "bi bi-google-play"
                                else -> runCatching {
                                    (AppData.config().listings[index] as ListingConfig).icon.ifEmpty {
                                        (AppData.config().listingTypes[Utils.typeKey(type)] as ListingType).icon
                                            .ifEmpty { "bi bi-view-list" }
                                    }
                                }.getOrElse {
                                    // Fall back to the icon of the listing type
                                    (AppData.config().listingTypes[Utils.typeKey(type)] as ListingType).icon
                                        .ifEmpty { "bi bi-view-list" }
                                }
                            }
                        } else {
                            ""
                        }
                        // Same type switch as the icon; for other types the configured listing's
                        // emptyText is used, and a blank value or any exception yields
                        // "@no_items".
                        val message: String = if (index == -1) {
                            when (type.lowercase()) {
                                "ticket" -> "@no_tickets"
                                "log" -> "@no_logs"
                                "new" -> "@no_news"
                                "shop" -> "@no_products"
                                "theme" -> "@no_themes"
                                "release" -> "@no_releases"
                                else -> runCatching {
                                    (AppData.config().listings[index] as ListingConfig).emptyText.ifEmpty { "@no_items" }
                                }.getOrDefault("@no_items")
                            }
                        } else {
                            ""
                        }
                        // With index -1 this passes 0, 20 and 64; otherwise it passes the index
                        // itself and -1 for both sizes.
                        Widgets.EmptyState(
                            if (index == -1) 0 else index,
                            true,
                            icon,
                            message,
                            if (index == -1) 20 else -1,
                            if (index == -1) 64 else -1,
                            null,
                            composerImpl,
                            48,
                            64,
                        )
                        composerImpl.p(false)
                    }
                } else {
                    composerImpl.U()
                }
            }
        }
        // Always returns Unit, as a composable lambda result.
        return Unit
    }
}
