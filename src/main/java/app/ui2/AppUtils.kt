@file:JvmName("AppUtils")

package app.ui2

/** The store this copy of the app is sold through; a copy installed outside the stores pays through ZarinPal. */
var appMarket: String = "ZarinPal"

fun getMarket(): String = appMarket
