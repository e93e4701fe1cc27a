package a4

// androidx.core's text measuring parameters (stubs/androidx/core/text), as textcompat.TextCompatUtils names them.
typealias StaticLayoutParams = androidx.core.text.PrecomputedTextCompat.Params
