package app.ui2

import kotlinx.serialization.Serializable

/**
 * ###################
 * WALLET
 * ###################
 */
@Serializable(with = WalletSerializer::class)
data class Wallet(
    var id: Int = 0,
    var app: String = "",
    var token: String = "",
    var market: String = "",
    var price: Float = 0F,
    var type: String = "",
    var sender: String = "",
    var giver: String = "",
    var secret: String = "",
    var date: String = "",
)
