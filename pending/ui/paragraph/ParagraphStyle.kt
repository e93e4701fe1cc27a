/*
 * Holds paragraph-level text settings, mostly as packed Int or Long codes and otherwise as
 * nullable objects, and rejects a negative line height when an instance is built. merge builds a
 * new style through ParagraphStyleOps.copy. equals, hashCode and toString give value semantics and
 * a readable form, with toString decoding each Int code through its type's toStr helper.
 */
package ui.paragraph

import checks.Checks
import style.Hyphens
import style.LineBreak
import graphics.LineHeightStyle
import style.TextAlign
import style.TextDirection
import graphics.TextIndent
import graphics.TextMotion
import unit.TextUnitValue

/**
 * textAlign, textDirection, lineBreak and hyphens are Int codes and lineHeight is a packed
 * text-unit Long, all read back through the matching helper objects rather than used as plain
 * numbers.
 */
class ParagraphStyle(
    val textAlign: Int,
    val textDirection: Int,
    val lineHeight: Long,
    val textIndent: TextIndent?,
    val platformStyle: PlatformTextStyle?,
    val lineHeightStyle: LineHeightStyle?,
    val lineBreak: Int,
    val hyphens: Int,
    val textMotion: TextMotion?,
) : ParagraphStyleBase {

    init {
        // An unspecified line height skips the check. Any other value needs a float part of at
        // least zero, and the negated test also rejects NaN, because NaN >= 0f is false.
        if (!TextUnitValue.valueEquals(lineHeight, TextUnitValue.Unspecified)) {
            if (!(TextUnitValue.floatValue(lineHeight) >= 0f)) Checks.fail("lineHeight can't be negative (${TextUnitValue.floatValue(lineHeight)})")
        }

    }


    /**
     * Every field of the copy is taken from other, so a non-null other wins on all fields; only a
     * null other leaves this returned unchanged.
     */
    fun merge(other: ParagraphStyle?): ParagraphStyle {
        if (other == null) return this

        return ParagraphStyleOps.copy(
            this,
            textAlign = other.textAlign,
            textDirection = other.textDirection,
            lineHeight = other.lineHeight,
            textIndent = other.textIndent,
            platformStyle = other.platformStyle,
            lineHeightStyle = other.lineHeightStyle,
            lineBreak = other.lineBreak,
            hyphens = other.hyphens,
            textMotion = other.textMotion,
        )
    }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            // lineHeight is compared with valueEquals rather than ==, while the nullable object
            // fields use their own equals, where null matches only null.
            other is ParagraphStyle -> return textAlign == other.textAlign &&
                    textDirection == other.textDirection &&
                    TextUnitValue.valueEquals(lineHeight, other.lineHeight) &&
                    textIndent == other.textIndent &&
                    platformStyle == other.platformStyle &&
                    lineHeightStyle == other.lineHeightStyle &&
                    lineBreak == other.lineBreak &&
                    hyphens == other.hyphens &&
                    textMotion == other.textMotion

            else -> return false
        }
    }

    /**
     * Fields are combined in declaration order with the usual multiply-by-31 step, and a null
     * field adds 0.
     */
    override fun hashCode(): Int {
        var result = textAlign.hashCode()
        result = 31 * result + textDirection.hashCode()
        result = 31 * result + lineHeight.hashCode()
        result = 31 * result + (textIndent?.hashCode() ?: 0)
        result = 31 * result + (platformStyle?.hashCode() ?: 0)
        result = 31 * result + (lineHeightStyle?.hashCode() ?: 0)
        result = 31 * result + lineBreak.hashCode()
        result = 31 * result + hyphens.hashCode()
        result = 31 * result + (textMotion?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ParagraphStyle(" +
                "textAlign=${TextAlign.toStr(textAlign)}, " +
                "textDirection=${TextDirection.toStr(textDirection)}, " +
                "lineHeight=${TextUnitValue.asString(lineHeight)}, " +
                "textIndent=$textIndent, " +
                "platformStyle=$platformStyle, " +
                "lineHeightStyle=$lineHeightStyle, " +
                "lineBreak=${LineBreak.toStr(lineBreak)}, " +
                "hyphens=${Hyphens.toStr(hyphens)}, " +
                "textMotion=$textMotion" +
                ")"
    }
}
