package app.studio

import android.os.Build
import app.ui2.getMarket
import kotlinx.serialization.Serializable

/**
 * Encoded through ItemLogSerializer: a missing key takes the default that ItemLog() gives.
 */
@Serializable(with = ItemLogSerializer::class)
data class ItemLog(
    var appId: String,
    var logo: String,
    var market: String,
    var model: String,
    var api: String,
    var log: String
) {
    constructor() : this("", "", getMarket(), Build.MODEL, Build.VERSION.SDK_INT.toString(), "")
}
