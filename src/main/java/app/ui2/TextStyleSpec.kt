package app.ui2

/**
 * The look of a styled text as WebRouteLambda kind 0 draws it: [color] a colour name of the project
 * ("primary", "on-surface", "#RRGGBB", ...; none keeps the theme's secondary colour), [size] in sp
 * (0 keeps the theme's) and [font] a weight name ("bold", "normal", ...).
 */
class TextStyleSpec(
    val color: String?,
    val size: Int,
    val font: String?,
)
