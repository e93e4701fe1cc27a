package l0

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

/**
 * KeyboardOptions with the keyboard of [keyboardType] (KeyboardType's number: 1 text, 3 number,
 * 5 address, 6 e-mail, 7 password, 8 digits as a password), the rest as the library's; [defaults]
 * marks what is left out.
 */
@Suppress("UNUSED_PARAMETER")
fun o0_2(keyboardType: Int, defaults: Int): KeyboardOptions = KeyboardOptions(
    keyboardType = when (keyboardType) {
        2 -> KeyboardType.Ascii
        3 -> KeyboardType.Number
        4 -> KeyboardType.Phone
        5 -> KeyboardType.Uri
        6 -> KeyboardType.Email
        7 -> KeyboardType.Password
        8 -> KeyboardType.NumberPassword
        9 -> KeyboardType.Decimal
        else -> KeyboardType.Text
    }
)
