/*
 * Implements ForegroundStyle with alpha as its only stored state, reporting an unspecified colour
 * and a null shader.
 */
package graphics

import paint.Brush
import paint.Color
import paint.ShaderBrush

class BrushStyle(
    value: ShaderBrush?,
    override val alpha: Float) : ForegroundStyle {

    override fun getColorValue(): Long {
        val stable = Color.stable
        return Color.unspecified
    }

    override fun getShader(): Brush? {
        return null
    }

    // The brush is not kept, so only the alpha decides equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false
        val style = other as BrushStyle

        // compareTo treats NaN as equal to NaN and 0.0 as unequal to -0.0, which keeps equals in
        // step with Float.hashCode.
        if (alpha.compareTo(style.alpha) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        return alpha.hashCode()
    }

    override fun toString(): String {
        return "BrushStyle(value=null, alpha=$alpha)"
    }
}
