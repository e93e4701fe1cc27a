package app.ui2

import kotlinx.serialization.json.float
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

// The wallet's orders page (the "orders" route lists the user's items of type "Order",
// each drawn as the order card, bc.b_2 kind 5).

/** The order an item of type "Order" holds (its secret: type, amount, currency, owner, details, date); null for another item. */
internal fun orderOf(item: Item): screens.Order? = runCatching {
    val order = json.parseToJsonElement(item.secret).jsonObject
    fun text(name: String) = order[name]?.jsonPrimitive?.content.orEmpty()
    screens.Order(text("type"), order["amount"]?.jsonPrimitive?.float ?: 0f, text("currency"), text("owner"), text("details"), text("date"))
}.getOrNull()?.takeIf { it.type.isNotEmpty() }
