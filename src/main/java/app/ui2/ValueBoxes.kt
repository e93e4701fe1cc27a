package app.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Boxed Compose value classes for Java callers (ConverterFunction's vector converters), which can't
 * call a value class's constructor: each takes the raw value (a float, or the packed long of the
 * two halves) and returns the boxed object a generic caller receives.
 */
object ValueBoxes {
    @JvmStatic
    fun dp(value: Float): Any = Dp(value)

    @JvmStatic
    fun dpOffset(packed: Long): Any = DpOffset(Dp(Float.fromBits((packed shr 32).toInt())), Dp(Float.fromBits(packed.toInt())))

    @JvmStatic
    fun size(packed: Long): Any = Size(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

    @JvmStatic
    fun offset(packed: Long): Any = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

    @JvmStatic
    fun intOffset(packed: Long): Any = IntOffset((packed shr 32).toInt(), packed.toInt())

    @JvmStatic
    fun intSize(packed: Long): Any = IntSize((packed shr 32).toInt(), packed.toInt())
}
