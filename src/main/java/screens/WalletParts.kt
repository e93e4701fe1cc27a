package screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

// The models and pieces of the wallet's screen (bc.b_2: kind 4 the wallet, 5 an order
// card, 6 an announcement card, 2 a styled text).

/** An order of the wallet (bc.b_2 kind 5): [type] ("buy", "charge", "withdraw", ...), the [amount] in [currency] ("IRT", "USD", ...), the [owner]'s public key, its [details] (the JSON of its text keys, hidden: AppUtils.decode) and [date]. */
class Order(
    @JvmField val type: String,
    @JvmField val amount: Float,
    @JvmField val currency: String,
    @JvmField val owner: String,
    @JvmField val details: String,
    @JvmField val date: String,
)

/** An announcement (bc.b_2 kind 6): its [title] and [body], a [file] to download and a [link], each "" for none. */
class Announcement(@JvmField val title: String, @JvmField val body: String, @JvmField val file: String, @JvmField val link: String)

/** A text (bc.b_2 kind 2) in a theme colour by name ([color], "" for the theme's) and [fontSize] sp. */
class StyledText(@JvmField val text: String, @JvmField val color: String, @JvmField val fontSize: Int)

/**
 * The preset amounts of the wallet (bc.b_2 kind 4) as the items of its row: a chip for each amount
 * that [amounts] holds, the one [amount] holds selected; a tap puts its amount in [amount].
 */
class AmountOptions(
    @JvmField val amounts: Ref.ObjectRef<List<String>>,
    amount: MutableState<*>,
    @JvmField val kind: Int,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val amount: MutableState<String> = amount as MutableState<String>

    override fun invoke(scope: LazyListScope) {
        scope.items(amounts.element.size) { index ->
            val value = amounts.element[index]
            FilterChip(amount.value == value, { amount.value = value }, { Text(app.ui2.AppUtils.formatAmount(value.toFloat())) })
        }
    }
}

/** The date of an [order], left to right whatever the app's language (bc.b_2 kind 5's row). */
class OrderRow(@JvmField val order: Order) : (Any?, Any?) -> Any? {
    private val body: @androidx.compose.runtime.Composable () -> Unit = { Text(order.date) }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        (body as Any as androidx.compose.runtime.internal.ComposableLambda).invoke(composer as androidx.compose.runtime.Composer, 0)
        return Unit
    }
}

