package d3

// Compose text font classes under their R8 names, as the decompiled Kotlin lambdas name them.
typealias m = androidx.compose.ui.text.font.FontFamily

// Compose text's font loading on Android (stubs/androidx/compose/ui/text/font) and its resolver, as
// textcompat.TextCompatUtils names them.
typealias ContextFontLoader = androidx.compose.ui.text.font.AndroidFontLoader
typealias FontWeightAdjustmentHelper = androidx.compose.ui.text.font.FontWeightAdjustmentHelper
typealias WeightAdjustInterceptor = androidx.compose.ui.text.font.AndroidFontResolveInterceptor
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
internal typealias FontResolver = androidx.compose.ui.text.font.FontFamilyResolverImpl

/** FontWeight under its R8 name (its constants are FontWeight.Companion's: see app/ui2/ScreenContentSupport.kt). */
typealias t_2 = androidx.compose.ui.text.font.FontWeight
