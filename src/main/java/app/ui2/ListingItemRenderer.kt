/*
 * Renders one item of a listing. invoke turns the position into an index into items and shows that
 * string map through Elements4Listing only when it passes the search-text and category filters
 * read from AppState. The fixed index field selects the AppPage in rows that supplies the name, so
 * every item drawn by one renderer shares that page's name.
 */
package app.ui2

import ui.applin.core.ComposeCalls as ComposeKt

class ListingItemRenderer(
    @JvmField val items: List<Map<String, String>>,
    @JvmField val rows: List<AppPage>,
    @JvmField val index: Int,
) : ob.r_2<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, position: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val itemIndex = (position as Number).toInt()
        val composer = composerArg as e1.t_2
        val changed = (changedArg as Number).toInt()
        // When the caller left a bit range of changed at zero, flags gets fresh bits from checks
        // on scope and itemIndex. For changed = 0 the result is 2 or 4, ORed with 16 or 32.
        var flags = if ((changed and 6) == 0) {
            (if (composer.f(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            flags = flags or (if (composer.d(itemIndex)) 32 else 16)
        }
        if (composer.R(flags and 1, (flags and 0x93) != 146)) {
            // position is used without a range check, so an index outside items throws.
            val json = items[itemIndex]
            val itemFlags = flags and 0x7e
            composer.Z(1529010739)
            val filterText = AppState.searchQuery.value as String
            // An item is shown when it matches the search text and the selected category.
            val matchesText = filterText.length == 0 ||
                wb.i_2.Q(
                    StringResources.json.b(pc.e0_2(pc.m1_2.a, pc.m1_2.a, 1), json),
                    filterText,
                    true
                )
            // An empty selected category matches every item. Otherwise a map without a "category"
            // key yields null, which never equals the category.
            val matchesCategory = AppState.selectedCategory().length == 0 ||
                json["category"] == AppState.selectedCategory()
            if (matchesText && matchesCategory) {
                composer.Z(1529332828)
                val name = rows[index].name
                val scopeLabel = TextHelper.translate("public")
                var setLoading = composer.O()
                if (setLoading === e1.n_2.a) {
                    setLoading = EmptyAction.noop
                    composer.j0(setLoading)
                }
                // Only bits 4 to 6 of itemFlags survive the shift and mask. For example, flags
                // 0x22 gives itemFlags 0x22, which shifts to 0x110 and masks to 0x100.
                ComposeKt.Elements4Listing(
                    index, json, itemIndex, 0, null, name, rows, scopeLabel, false,
                    setLoading as ob.a_2<*>, composer,
                    0x30000000 or ((itemFlags shl 3) and 0x380), 280
                )
                composer.p(false)
            } else {
                composer.Z(1529741098)
                composer.p(false)
            }
            composer.p(false)
        } else {
            composer.U()
        }
        return bb.z_2.a
    }
}
