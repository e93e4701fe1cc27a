/*
 * Composable form that sets a theme's price in USD and, when supportsIrt() holds, in IRT. Each
 * input is written to MutableState objects owned by the caller. Typing a non-empty price in one
 * currency swaps the two enabled flags when only the other currency was enabled. The revenue-share
 * button under an enabled currency selects that currency. Its breakdown is recomputed on every
 * recomposition from the price text, the premium flag and the chosen market. The last button sets
 * preview to true.
 */
package app.studio

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui2.BackButton
import app.ui2.Button
import app.ui2.DiviDer
import app.ui2.RadioButton
import app.ui2.TextBox
import app.ui2.TextView
import app.ui2.formatIrt
import app.ui2.formatUsd
import app.ui2.isRtl
import app.ui2.localize
import app.ui2.marketKeys
import app.ui2.marketNames
import app.ui2.marketNamesRtl
import app.ui2.supportsIrt

class ThemePriceContent(
    val priceUsd: MutableState<String>,
    val usdEnabled: MutableState<Boolean>,
    val irtEnabled: MutableState<Boolean>,
    val currency: MutableState<String>,
    val premiumUsers: MutableState<Boolean>,
    val priceIrt: MutableState<String>,
    val market: MutableState<String>,
    val preview: MutableState<Any>
) {
    /**
     * As an operator extension on ColumnScope, an instance can be called like a function from
     * inside any column.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            ListItem(icon = "bi bi-paint-bucket:primary")
            DiviDer()
            TextView("@theme_price_usd")
            DiviDer()
            // remember keeps one lambda instance across recompositions. It captures the
            // MutableState objects rather than their values, so reads stay current.
            TextBox(priceUsd.value, remember {
                { s: String ->
                    priceUsd.value = s
                    // Clearing the box leaves the flags alone. With usd false and irt true, typing
                    // "5" gives usd true and irt false. If both flags are false, nothing changes
                    // and the USD section stays hidden.
                    if (s.isNotEmpty()) {
                        if (!usdEnabled.value && irtEnabled.value) {
                            usdEnabled.value = !usdEnabled.value
                            irtEnabled.value = !irtEnabled.value
                        }
                    }
                }
            }, title = localize("@theme_price_usd"), modifier = Modifier)
            if (usdEnabled.value) {
                DiviDer()
                Button("bi bi-bar-chart", localize("@revenue_share_usd"), onClick = remember {
                    { currency.value = "usd" }
                })
                // The breakdown shows only after the USD revenue-share button has set currency to
                // "usd".
                if (currency.value == "usd") {
                    ToggleButton("@premium_users", premiumUsers.value, onCheckedChange = remember {
                        { s: Boolean -> premiumUsers.value = s }
                    })
                    // Premium users halve both shares.
                    val share = if (premiumUsers.value) 0.5F else 1.0F
                    // Text that is not a number is treated as 0.
                    val price = priceUsd.value.toFloatOrNull() ?: 0.0F
                    TextView("@theme_price: " + formatUsd(price))
                    // For a price of 10 with premium, Applin gets 10 × 0.1 × 0.5 = 0.5 and the
                    // designer 4.5. Without premium they get 1 and 9.
                    TextView("@applin_revenue_share: " + formatUsd((price * 0.1 * share).toFloat()))
                    TextView("@designer_revenue_share: " + formatUsd((price * 0.9 * share).toFloat()))
                }
            }
            DiviDer()
            if (supportsIrt()) {
                TextView("@theme_price_irt")
                DiviDer()
                TextBox(priceIrt.value, remember {
                    { s: String ->
                        priceIrt.value = s
                        if (s.isNotEmpty()) {
                            // This mirrors the USD swap: a non-empty IRT price turns IRT on and
                            // USD off when only USD was enabled.
                            if (!irtEnabled.value && usdEnabled.value) {
                                irtEnabled.value = !irtEnabled.value
                                usdEnabled.value = !usdEnabled.value
                            }
                        }
                    }
                }, title = localize("@theme_price_irt"), modifier = Modifier)
                if (irtEnabled.value) {
                    DiviDer()
                    Button("bi bi-bar-chart", localize("@revenue_share_irt"), onClick = remember {
                        { currency.value = "irt" }
                    })
                    if (currency.value == "irt") {
                        DiviDer()
                        TextView("@market_of_users")
                        DiviDer()
                        // Labels follow the layout direction, but the values are always
                        // marketKeys, so market.value holds a key, not a display name.
                        RadioButton(if (isRtl()) marketNamesRtl else marketNames, marketKeys, market.value, remember {
                            { value: String -> market.value = value }
                        }, Modifier)
                        ToggleButton("@premium_users", premiumUsers.value, onCheckedChange = remember {
                            { s: Boolean -> premiumUsers.value = s }
                        })
                        // These stores keep 22% of the price
                        val shareUser = if (listOf("CafeBazaar", "Myket").contains(market.value)) 0.78F else 1.0F
                        val shareAccount = if (premiumUsers.value) 0.5F else 1.0F
                        val price = priceIrt.value.toFloatOrNull() ?: 0.0F
                        TextView("@theme_price: " + formatIrt(price))
                        // The market's cut shows only for those two stores. It is taken from the
                        // full price and is not halved for premium.
                        if (shareUser == 1.0F) {} else {
                            TextView("@market_revenue_share: " + formatIrt((price * 0.22).toFloat()))
                        }
                        // For 100000 in Myket with premium: the market gets 22000, Applin 100000 ×
                        // 0.1 × 0.78 × 0.5 = 3900, and the designer 35100. Without premium the
                        // three parts are 22000, 7800 and 70200.
                        TextView("@applin_revenue_share: " + formatIrt(price * 0.1F * shareUser * shareAccount))
                        TextView("@designer_revenue_share: " + formatIrt(price * 0.9F * shareUser * shareAccount))
                    }
                }
                DiviDer()
            }
            // The preview button's only effect here is setting preview to true; the caller decides
            // what that shows.
            BackButton(
                MaterialTheme.colorScheme.background,
                localize("@theme_preview"),
                0,
                0,
                MaterialTheme.colorScheme.primary,
                onClick = remember {
                    { preview.value = true }
                }
            )
        }
    }
}
