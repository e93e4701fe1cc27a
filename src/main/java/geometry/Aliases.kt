package geometry

typealias FloatPair = androidx.compose.ui.geometry.Offset
