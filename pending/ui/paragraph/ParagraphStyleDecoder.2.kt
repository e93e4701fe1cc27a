/*
 * Rebuilds text-style values from their saved forms, chosen by a kind code from 0 to 8. Strings
 * become link or plain text, and lists become spans and styles, with each slot read at a fixed
 * index. Nested values go through the matching saver's restore. A slot holding false or null means
 * the value is absent and becomes null. Where the target needs a value, a following !! turns that
 * absence into a NullPointerException.
 */
import app.coroutines.CoroutineElement
import app.jobs.ElementMarker
import font.FontFamily
import font.FontStyle
import font.FontWeight
import graphics.ColorUtils
import graphics.Colors
import graphics.Shadow
import locale.LocaleList
import style.BaselineShift
import style.Hyphens
import style.LineBreak
import graphics.LineHeightStyle
import style.Linearity
import style.TextAlign
import style.TextDecoration
import style.TextDirection
import style.TextGeometricTransform
import graphics.TextIndent
import graphics.TextMotion
import unit.TextUnitValue

        0 ->  (o as String).let { LinkText(link = it) }
        1 ->  (o as String).let { PlainText(text = it) }
            2 ->  (o as List<*>).run { AnnotatedSpan(text = get(0) as String, behavior = get(1).let { if (it == false || it == null) null else ParagraphStyleDefaults.spanBehaviorSaver.restore(it) as SpanBehavior? }) }
            /**
             * Slots 0 to 8 follow the constructor order. textAlign, textDirection, lineBreak and
             * hyphens arrive as wrapper objects and are unwrapped to their Int codes with value,
             * and lineHeight and lineBreak must be present.
             */
            3 -> (o as List<*>).run { ParagraphStyle(textAlign = (get(0) as TextAlign).value, textDirection = (get(1) as TextDirection).value, lineHeight = get(2)?.let { ParagraphStyleDefaults.textUnitSaver.restore(it) as TextUnitValue? }!!.value, textIndent = get(3).let { if (it == false || it == null) null else ParagraphStyleDefaults.textIndentSaver.restore(it) as TextIndent? }, platformStyle = get(4).let { if (it == false || it == null) null else TextUtils2.platformStyleSaver.restore(it) as PlatformTextStyle? }, lineHeightStyle = get(5).let { if (it == false || it == null) null else ParagraphStyleDefaults.lineHeightStyleSaver.restore(it) as LineHeightStyle? }, lineBreak = get(6).let { if (it == false || it == null) null else TextUtils2.lineBreakSaver.restore(it) as LineBreak? }!!.value, hyphens = get(7).let { it as Hyphens }.value, textMotion = get(8).let { if (it == false || it == null) null else TextUtils2.textMotionSaver.restore(it) as TextMotion? }) }
            /**
             * For both color slots, false restores Colors.Unspecified and an Int is converted with
             * ColorUtils.fromInt, while null fails at !!. fontFamily and fontStyle are cast
             * directly and may stay null.
             */
            4 -> (o as List<*>).run { SpanStyle(color = (get(0)?.let { if (it == false) Colors(Colors.Unspecified) else Colors(ColorUtils.fromInt(it as Int)) }!!).value, fontSize = get(1)?.let { ParagraphStyleDefaults.textUnitSaver.restore(it) as TextUnitValue? }!!.value, fontWeight = get(2).let { if (it == false || it == null) null else ParagraphStyleDefaults.fontWeightSaver.restore(it) as FontWeight? }, fontFamily = get(3) as FontFamily?, fontStyle = get(4) as FontStyle?, text = get(6) as String?, fontSizeScaledValue = get(7)?.let { ParagraphStyleDefaults.textUnitSaver.restore(it) as TextUnitValue? }!!.value, element = get(8).let { if (it == false || it == null) null else ParagraphStyleDefaults.baselineShiftSaver.restore(it) as BaselineShift? }, geometricTransform = get(9).let { if (it == false || it == null) null else ParagraphStyleDefaults.textGeometricTransformSaver.restore(it) as TextGeometricTransform? }, localeList = get(10).let { if (it == false || it == null) null else ParagraphStyleDefaults.localeListSaver.restore(it) as LocaleList? }, colorScaledValue = (get(11)?.let { if (it == false) Colors(Colors.Unspecified) else Colors(ColorUtils.fromInt(it as Int)) }!!).value, style = get(12).let { if (it == false || it == null) null else ParagraphStyleDefaults.textDecorationSaver.restore(it) as TextDecoration? }, shadow = get(13).let { if (it == false || it == null) null else ParagraphStyleDefaults.shadowSaver.restore(it) as Shadow? }) }
            5 -> (o as List<*>).run {
                val includeFontPadding = (get(0) as Boolean?)!!
                // the second entry is only required to be present
                (get(1) as PlatformStyleOption?)!!
                // Only includeFontPadding reaches the result, and a missing first entry throws at
                // !!.
                PlatformTextStyle(includeFontPadding = includeFontPadding)
            }
            /**
             * The saved form of a line break is its raw Int code.
             */
            6 -> LineBreak(value = o as Int)
            /**
             * Both entries must be non-null, and the linearity wrapper is unwrapped to its code.
             */
            7 -> (o as List<*>).run { TextMotion(linearity = (get(0) as Linearity?)!!.value, subpixelTextPositioning = (get(1) as Boolean?)!!) }
            /**
             * A null input and an element that is not an ElementMarker both yield null.
             */
            8 -> (o as CoroutineElement?).let { it as? ElementMarker }
