package app.ui2

import kotlinx.serialization.Serializable

/**
 * A category of a listing type: its name and its logo icon.
 */
@Serializable(with = AppTypeCategorySerializer::class)
data class AppTypeCategory(var name: String = "", var logo: String = "bi bi-pin-angle")
