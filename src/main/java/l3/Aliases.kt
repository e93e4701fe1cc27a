package l3

typealias m = androidx.compose.ui.unit.LayoutDirection

// Compose's density and its packed text units (TextUnit as a Long: its unit type in the high bits,
// the value's float bits in the low 32), as textcompat.TextCompatUtils names them.
typealias TextUnitDensity = androidx.compose.ui.unit.Density

// The page card (app/studio/ReleaseCardContent) names the density so.
typealias c_2 = androidx.compose.ui.unit.Density

/** The packed text unit's parts (TextUnit.type, TextUnit.value). */
object TextUnitValue {
    /** The unit type of [packed] (0x1_0000_0000 sp, 0x2_0000_0000 em). */
    @JvmStatic
    fun typeOf(packed: Long): Long = packed and 0xff_0000_0000L

    /** The value of [packed] in its unit. */
    @JvmStatic
    fun valueOf(packed: Long): Float = Float.fromBits((packed and 0xffff_ffffL).toInt())
}

/** The text unit types' equality (TextUnitType.equals). */
object TextUnitType {
    @JvmStatic
    fun sameType(a: Long, b: Long): Boolean = a == b
}
