/*
 * Draws the withdrawal form: method, fee and net amount rows, then an input field for the payout
 * destination and a terms checkbox. The method label, field label, keyboard type and line limit
 * all depend on isNotTether(). Input is written straight into the MutableState values passed in,
 * so the caller reads the address and checkbox results from them.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import studio.TermsCheckbox

class WithdrawContent(
    private val amount: Float,
    private val addressState: MutableState<String>,
    private val termsState: MutableState<Boolean>,
    private val priceState: MutableState<Boolean>
) : Function3<d0.p_2, Composer, Int, Unit> {
    override fun invoke(scope: d0.p_2, composer: Composer, changed: Int) {
        val m = Modifier
        runtime.ComposeRuntime.draw(composer) {
        Column(modifier = m) {
            InfoRow(
                translate("@withdraw_method"),
                translate(if (isNotTether()) "@credit" else "@crypto"),
                modifier = m,
                labelModifier = m,
                valueModifier = m
            )
            // The fee is 10% and the amount shown as price is 90%, both computed in Double and
            // then turned back to Float. For example, an amount of 50 gives a fee of 5 and a price
            // of 45.
            InfoRow(translate("@withdraw_fee"), (amount * 0.1).toFloat().formatAmount(), modifier = m, labelModifier = m, valueModifier = m)
            InfoRow(translate("@withdraw_price"), (amount * 0.9).toFloat().formatAmount(), modifier = m, labelModifier = m, valueModifier = m)

            Spacer()
            // If isNotTether() is true, the field is labelled as a bank card, uses a number
            // keyboard and allows 16 lines. Otherwise it is labelled as a tether address, uses a
            // text keyboard and allows 100 lines.
            OutlinedField(
                addressState.value,
                { addressState.value = it },
                maxLines = if (isNotTether()) 16 else 100,
                label = translate(if (isNotTether()) "@bank_card" else "@tether_address"),
                keyboardOptions = KeyboardOptions(keyboardType = if (isNotTether()) KeyboardType.Number else KeyboardType.Text),
                modifier = m
            )

            Spacer()
            // The first lambda sets priceState to true, and the second stores the checkbox value
            // in termsState.
            TermsCheckbox(
                translate("@i_have_read_the_terms_and_accepted_it"),
                termsState.value,
                { priceState.value = true },
                { termsState.value = it }
            )
        }
        }
    }
}
