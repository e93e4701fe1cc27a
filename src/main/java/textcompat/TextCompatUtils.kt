/*
 * Gathers unrelated static helpers in one companion, around an abstract contract that subclasses
 * fill in with accepts, resolve, onError and onEvent. The helpers cover several areas: parsing
 * date strings and header entries, closing groups in a GroupWriter, text sizing, spacing and
 * direction for TextView and spans, running a suspend block in the caller's thread, building
 * UiElement samples, and little-endian byte packing and progression math. parseDate cuts the
 * string into tokens with delimiterOffset, and the createXxx methods forward to the element
 * factories. The reflection handles stay null until initReflection fills them.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package textcompat

import a.CollectionUtils
import a4.StaticLayoutParams
import android.content.Context
import android.icu.text.DecimalFormatSymbols
import android.os.Build
import android.os.LocaleList
import android.support.v4.media.session.SuspendInvoker
import android.text.Layout
import android.text.Spannable
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.view.ActionMode
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.InputConnection
import android.widget.TextView
import bb.HeaderMap
import c4.TextApi28Helper
import app.collections.BackedList
import d3.ContextFontLoader
import d3.FontResolver
import d3.FontWeightAdjustmentHelper
import d3.WeightAdjustInterceptor
import d5.NullCheckUtils
import e1.GroupWriter
import e1.NodeApplier
import e3.AnnotatedText
import e5.TextEvent
import ec.ContinuationPromise
import g3.LocaleListHolder
import g4.ActionModeCallbackWrapper
import app.resources.SharedState
import ga.HeaderPair
import gb.CoroutineSingletons
import hb.ContinuationMarker
import id.DatePatterns
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import jd.DateLocaleHolder
import l3.TextUnitDensity
import l3.TextUnitType
import l3.TextUnitValue
import lc.TypeCheckSpec
import n2.TextResult
import ob.Function2
import oc.CompositeDecoder
import p.CompatTextView
import pc.ActionCallback
import qb.MathUtil
import rc.StreamingEncoder
import app.ui2.UiBlock
import app.ui2.UiElement
import x1.ColorUtils
import y1.Logger2
import ui.paragraph.SelectionUtils
import zb.CancelledException
import zb.CoroutineCancelled
import zb.CoroutineFailure
import zb.JobStates

/**
 * Subclasses decide whether they accept a TextResult, resolve it to a value, and handle errors and
 * events. All the shared helpers live in the companion.
 */
abstract class TextCompatUtils {

    companion object {
        @JvmField
        var sharedState: SharedState? = null

        /**
         * Filled by initReflection, along with the next two fields, from the
         * ScaleAndRotateTransformation builder class. It stays null until that call succeeds.
         */
        @JvmField
        var scaleRotateBuilderConstructor: Constructor<*>? = null

        @JvmField
        var setRotationDegreesMethod: Method? = null

        @JvmField
        var scaleRotateBuildMethod: Method? = null

        /**
         * Filled by initReflection, together with frameProcessorFactoryBuildMethod, from the
         * DefaultVideoFrameProcessor factory builder class.
         */
        @JvmField
        var frameProcessorFactoryBuilderConstructor: Constructor<*>? = null

        @JvmField
        var frameProcessorFactoryBuildMethod: Method? = null

        @JvmStatic
        fun parseDate(s: String, end: Int): Long {
            // Skips any leading delimiters so that pos starts on the first token. Each token is
            // then tried against the time, day, month and year patterns in that order, and a field
            // that is already set is never overwritten.
            var pos = delimiterOffset(s, 0, end, false)
            val matcher = DatePatterns.TIME_PATTERN.matcher(s)
            var year = -1
            var hour = -1
            var day = -1
            var month = -1
            var minute = -1
            var second = -1
            while (pos < end) {
                // Searches from pos + 1 for the first delimiter, so the token is pos until
                // tokenEnd. For "Sun, 06 Nov 1994 08:49:37 GMT", the first token is "Sun", which
                // ends at the comma at index 3 and matches no pattern.
                val tokenEnd = delimiterOffset(s, pos + 1, end, true)
                matcher.region(pos, tokenEnd)
                // The matcher is limited to the token's region, so matches() must cover the whole
                // token and not just a prefix. A time token fills hour, minute and second all
                // together.
                if (hour == -1 && matcher.usePattern(DatePatterns.TIME_PATTERN).matches()) {
                    hour = matcher.group(1)!!.toInt()
                    minute = matcher.group(2)!!.toInt()
                    second = matcher.group(3)!!.toInt()
                } else if (day == -1 && matcher.usePattern(DatePatterns.DAY_OF_MONTH_PATTERN).matches()) {
                    day = matcher.group(1)!!.toInt()
                } else if (month == -1 && matcher.usePattern(DatePatterns.MONTH_PATTERN).matches()) {
                    val monthString = matcher.group(1)!!.lowercase(Locale.US)
                    // The month pattern lists the month names four characters apart.
                    month = DatePatterns.MONTH_PATTERN.pattern().indexOf(monthString) / 4
                } else if (year == -1 && matcher.usePattern(DatePatterns.YEAR_PATTERN).matches()) {
                    year = matcher.group(1)!!.toInt()
                }
                // Moves past the delimiter at tokenEnd to the start of the next token. When no
                // token remains, it returns end and the loop stops.
                pos = delimiterOffset(s, tokenEnd + 1, end, false)
            }
            // Two-digit years split at 70: "94" becomes 1994 and "05" becomes 2005. Larger years
            // pass through unchanged.
            if (year in 70..99) {
                year += 1900
            }
            if (year in 0..69) {
                year += 2000
            }
            // Every field must be found and in range, and the year must be at least 1601;
            // otherwise the method falls through to the failure path. Because the calendar is
            // non-lenient, a date such as day 31 in a 30-day month throws when timeInMillis is
            // read instead of rolling over.
            if (year >= 1601 && month != -1 && day in 1..31 && hour in 0..23 && minute in 0..59 && second in 0..59) {
                val calendar: Calendar = GregorianCalendar(DateLocaleHolder.UTC)
                calendar.isLenient = false
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month - 1)
                calendar.set(Calendar.DAY_OF_MONTH, day)
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minute)
                calendar.set(Calendar.SECOND, second)
                calendar.set(Calendar.MILLISECOND, 0)
                return calendar.timeInMillis
            }
            // If failRequirement returns rather than throwing, the caller gets 0.
            Logger2.failRequirement("Failed requirement.")
            return 0L
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun addTrimmedEntry(entries: HeaderMap, s: String, start: Int, end: Int, value: String) {
            // The key is cut from s, start inclusive and end exclusive, then trimmed. A key that
            // is blank after trimming adds nothing, while the value is stored as given.
            val key = s.substring(start, end).trim()
            if (key.isEmpty()) {
                return
            }
            (entries.value as ArrayList<HeaderPair>).add(HeaderPair(key, value))
        }

        @JvmStatic
        fun permitsRequestBody(method: String): Boolean {
            // The comparison is case-sensitive, so "get" or "head" in lower case is treated as
            // allowing a body.
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        fun closeGroupsUntil(writer: GroupWriter, applier: NodeApplier, index: Int) {
            while (true) {
                val parent = writer.parent
                if (index > parent && index < writer.currentGroupEnd || parent == 0 && index == 0) {
                    return
                }
                // Each loop step skips to the end of the current group. It then checks, while
                // parent still names the group being closed, whether that group is a node; if so,
                // applier.up() runs before endGroup, so the applier climbs out of the node in step
                // with the writer.
                writer.skipToGroupEnd()
                if (writer.isNode(writer.parent)) {
                    applier.up()
                }
                writer.endGroup()
            }
        }

        @JvmStatic
        @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
        fun initReflection() {
            // The two builder lookups are cached separately. The scale-and-rotate handles are
            // reloaded if any one of them is null, and the factory handles only if either is still
            // null. If the media3 effect classes are missing, ClassNotFoundException propagates
            // and leaves the remaining fields null.
            if (scaleRotateBuilderConstructor == null || setRotationDegreesMethod == null || scaleRotateBuildMethod == null) {
                val builderClass = Class.forName("androidx.media3.effect.ScaleAndRotateTransformation\$Builder")
                scaleRotateBuilderConstructor = builderClass.getConstructor()
                setRotationDegreesMethod = builderClass.getMethod("setRotationDegrees", Float::class.javaPrimitiveType)
                scaleRotateBuildMethod = builderClass.getMethod("build")
            }
            if (frameProcessorFactoryBuilderConstructor != null && frameProcessorFactoryBuildMethod != null) {
                return
            }
            val factoryBuilderClass =
                Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor\$Factory\$Builder")
            frameProcessorFactoryBuilderConstructor = factoryBuilderClass.getConstructor()
            frameProcessorFactoryBuildMethod = factoryBuilderClass.getMethod("build")
        }

        @JvmStatic
        fun resetRange(array: Array<Any?>, from: Int, to: Int) {
            for (index in from until to) {
                array[index] = null
            }
        }

        @JvmStatic
        fun resolveLineHeight(lineHeight: Long, fontSize: Float, density: TextUnitDensity): Float {
            // Only two unit types give a number. For any other type the result is NaN, which
            // callers must handle.
            val type = TextUnitValue.typeOf(lineHeight)
            val ratio: Float
            if (TextUnitType.sameType(type, 4294967296L)) {
                // At a font scale of 1.05 or below, the line height is converted with toPx
                // directly. Above that, it keeps its ratio to the font size: for a value of 24
                // against a font size that converts to 16, the ratio is 1.5, so a font size of 32
                // px gives 48 px.
                if (!(density.fontScale() > 1.05)) {
                    return density.toPx(lineHeight)
                }
                val fontSizeSp = density.toSp(fontSize)
                ratio = TextUnitValue.valueOf(lineHeight) / TextUnitValue.valueOf(fontSizeSp)
            } else {
                if (!TextUnitType.sameType(type, 8589934592L)) {
                    return Float.NaN
                }
                // For this type the stored value is already a multiplier: 1.2 times a 20 px font
                // gives 24.
                ratio = TextUnitValue.valueOf(lineHeight)
            }
            return ratio * fontSize
        }

        @JvmStatic
        fun roundPacked(packed: Long): Long {
            // Holds two floats, one in the upper 32 bits and one in the lower 32 bits, and rounds
            // each to an Int. For example, 1.6f and 2.4f become 2 and 2.
            val x = Math.round(Float.fromBits((packed shr 32).toInt()))
            // The lower Int is masked to 32 bits so that a negative value does not sign-extend
            // into the upper half.
            return (Math.round(Float.fromBits((packed and 0xffffffffL).toInt())).toLong() and 0xffffffffL) or
                (x.toLong() shl 32)
        }

        @JvmStatic
        fun setColorSpan(spannable: Spannable, color: Long, start: Int, end: Int) {
            // A color of 16L adds no span. Any other value is converted with ColorUtils.toArgb and
            // applied over start until end.
            if (color != 16L) {
                spannable.setSpan(ForegroundColorSpan(ColorUtils.toArgb(color)), start, end, 33)
            }
        }

        @JvmStatic
        fun setFirstBaselineToTopHeight(view: TextView, height: Int) {
            // Negative heights go to Logger2.failArgument. From API 28 on, the platform setter
            // does the work; below that, the top padding is adjusted by hand.
            if (height >= 0) {
                if (Build.VERSION.SDK_INT >= 28) {
                    TextApi28Helper.setFirstBaselineToTopHeight(view, height)
                    return
                }
                val fontMetricsInt = view.paint.fontMetricsInt
                // top and ascent are negative offsets above the baseline. With includeFontPadding
                // the taller top is used, otherwise the ascent.
                val top = if (view.includeFontPadding) fontMetricsInt.top else fontMetricsInt.ascent
                // The padding becomes height + top: a target of 40 with an ascent of -30 gives a
                // top padding of 10. A target no larger than the font's own extent leaves the
                // padding unchanged.
                if (height > Math.abs(top)) {
                    view.setPadding(view.paddingLeft, height + top, view.paddingRight, view.paddingBottom)
                }
                return
            }
            Logger2.failArgument()
        }

        @JvmStatic
        fun setFontSizeSpan(spannable: Spannable, size: Long, density: TextUnitDensity, start: Int, end: Int) {
            val type = TextUnitValue.typeOf(size)
            if (TextUnitType.sameType(type, 4294967296L)) {
                spannable.setSpan(AbsoluteSizeSpan(MathUtil.roundToInt(density.toPx(size)), false), start, end, 33)
                return
            }
            if (TextUnitType.sameType(type, 8589934592L)) {
                spannable.setSpan(RelativeSizeSpan(TextUnitValue.valueOf(size)), start, end, 33)
            }
        }

        @JvmStatic
        fun setLastBaselineToBottomHeight(view: TextView, height: Int) {
            if (height >= 0) {
                val fontMetricsInt = view.paint.fontMetricsInt
                // bottom and descent lie below the baseline and are positive. A target of 20 with
                // a descent of 8 gives a bottom padding of 12, applied only when the target
                // exceeds that extent.
                val bottom = if (view.includeFontPadding) fontMetricsInt.bottom else fontMetricsInt.descent
                if (height > Math.abs(bottom)) {
                    view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, height - bottom)
                }
                return
            }
            Logger2.failArgument()
        }

        @JvmStatic
        fun setLineHeight(view: TextView, height: Int) {
            if (height >= 0) {
                // getFontMetricsInt(null) returns the font's recommended line spacing. The
                // difference from the target height is added as extra spacing with a multiplier of
                // 1: a target of 24 against 19 adds 5, and a smaller target adds a negative
                // amount.
                val fontHeight = view.paint.getFontMetricsInt(null)
                if (height != fontHeight) {
                    view.setLineSpacing((height - fontHeight).toFloat(), 1.0f)
                }
                return
            }
            Logger2.failArgument()
        }

        @JvmStatic
        fun setLocaleListSpan(spannable: Spannable, localeList: LocaleListHolder?, start: Int, end: Int) {
            // A null holder sets no span. Otherwise every entry's locale goes into one LocaleList,
            // in order.
            if (localeList != null) {
                val locales = localeList.map { it.locale }.toTypedArray()
                spannable.setSpan(LocaleSpan(LocaleList(*locales)), start, end, 33)
            }
        }

        @JvmStatic
        fun singletonSet(value: Any?): Set<Any?> {
            return setOf(value)
        }

        @JvmStatic
        fun startUndispatched(
            coroutine: ContinuationPromise,
            ignoreTimeout: Boolean,
            receiver: ContinuationPromise,
            block: Function2<Any?, Any?, Any?>
        ): Any? {
            var result: Any?
            try {
                // A block that is not a ContinuationMarker goes through
                // SuspendInvoker.invokeWrapped; a marker block is invoked directly with receiver
                // and coroutine.
                result = if (block !is ContinuationMarker) {
                    SuspendInvoker.invokeWrapped(block, receiver, coroutine)
                } else {
                    block.invoke(receiver, coroutine)
                }
            } catch (e: CancelledException) {
                val cause = e.wrapped
                coroutine.resumeWithFailure(CoroutineFailure(cause, false))
                throw cause
            } catch (e: Throwable) {
                result = CoroutineFailure(e, false)
            }
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            if (result !== suspended) {
                // When completion must wait with COMPLETING_WAITING, the method returns
                // COROUTINE_SUSPENDED, just as when the block itself suspended.
                val state = coroutine.makeCompletingOnce(result)
                if (state !== JobStates.COMPLETING_WAITING) {
                    coroutine.onUndispatchedCompletion()
                    if (state is CoroutineFailure) {
                        // With ignoreTimeout set, a failure that is a CoroutineCancelled raised by
                        // this same coroutine is not thrown. The block's own result is returned
                        // instead, or its failure cause is thrown if the result was a failure.
                        if (ignoreTimeout) {
                            val cause = state.cause
                            if (cause is CoroutineCancelled && cause.coroutine === coroutine) {
                                if (result is CoroutineFailure) {
                                    throw result.cause
                                }
                                return result
                            }
                        }
                        throw state.cause
                    }
                    return JobStates.unboxState(state)
                }
            }
            return suspended
        }

        @JvmStatic
        fun termElement(): UiElement {
            return UiElement(
                "Term", 0, null, null, "@lorem", null, "@lorem1", null, null, null, null, null, false, null,
                -67586, 2097151
            )
        }

        @JvmStatic
        fun singleTextBlock(text: String): UiBlock {
            return UiBlock(
                null, null,
                CollectionUtils.listOfArray(arrayOf(MathUtil.createTextSpan(text, null, null, null, null, 254))),
                null, 27
            )
        }

        @JvmStatic
        fun toExtractedText(value: AnnotatedText): ExtractedText {
            val extracted = ExtractedText()
            val text = value.annotatedString.text
            extracted.text = text
            extracted.startOffset = 0
            // With partialStartOffset at -1, the whole text is reported, from startOffset 0 to its
            // full length.
            extracted.partialEndOffset = text.length
            extracted.partialStartOffset = -1
            val selection = value.selection
            // selectionStart and selectionEnd come from SelectionUtils.selectionMin and
            // selectionMax of the value's selection.
            extracted.selectionStart = SelectionUtils.selectionMin(selection)
            extracted.selectionEnd = SelectionUtils.selectionMax(selection)
            // Sets flags to 1, which ExtractedText defines as its single-line flag, only when the
            // text contains no newline.
            extracted.flags = if (!value.annotatedString.text.contains('\n')) 1 else 0
            return extracted
        }

        @JvmStatic
        fun videoElement(): UiElement {
            return UiElement(
                "Video", 0, null, null, null, null, null, null, null, null, null, null, false, null, -2,
                2097151
            )
        }

        @JvmStatic
        fun wrapActionModeCallback(callback: ActionMode.Callback?, view: TextView): ActionMode.Callback? {
            // Wraps only on API 27 and below, and only a non-null callback that is not already an
            // ActionModeCallbackWrapper, so it is never wrapped twice. In all other cases the
            // callback is returned unchanged, including null.
            if (Build.VERSION.SDK_INT <= 27 && callback !is ActionModeCallbackWrapper && callback != null) {
                return ActionModeCallbackWrapper(callback, view)
            }
            return callback
        }

        @JvmStatic
        fun arrayToString(array: Array<Any?>, offset: Int, length: Int, owner: BackedList<*>): String {
            // The capacity is a guess of about three characters per element plus the brackets. The
            // builder grows if that is too small.
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (index in 0 until length) {
                if (index > 0) {
                    builder.append(", ")
                }
                val element = array[offset + index]
                // An element that is the owning list itself prints as "(this Collection)", so its
                // own toString is not called while that list is being printed. Elements are read
                // from array[offset] onward, and a length of 0 gives "[]".
                if (element === owner) {
                    builder.append("(this Collection)")
                } else {
                    builder.append(element)
                }
            }
            return builder.append("]").toString()
        }

        @JvmStatic
        fun buttonElement(text: String?, mask: Int): UiElement {
            // Bit 1 of mask replaces text with the "@click_me" label. Every call gets a new, empty
            // children list.
            val label = if ((mask and 1) != 0) "@click_me" else text
            val children = ArrayList<Any?>()
            return UiElement(
                "Button", 0, null, null, label, "on-primary", null, null, null, children, null, null, false, null,
                -134223874, 2097151
            )
        }

        @JvmStatic
        fun requireNonNull(value: Any?, message: String) {
            if (value != null) {
                return
            }
            NullCheckUtils.throwNullPointer(message)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun compareNullable(first: Comparable<*>?, second: Comparable<*>?): Int {
            // Orders null before any value: null against "a" gives -1, and two nulls give 0.
            // Otherwise it uses first.compareTo(second), which throws ClassCastException if the
            // two types cannot be compared.
            if (first == null) {
                if (second == null) {
                    return 0
                }
                return -1
            }
            if (second == null) {
                return 1
            }
            return (first as Comparable<Any>).compareTo(second)
        }

        @JvmStatic
        fun createFontResolver(context: Context): FontResolver {
            val loader = ContextFontLoader(context, 0)
            // Font weight adjustment is read from the context only on API 31 and up; older
            // versions use 0.
            val adjustment = if (Build.VERSION.SDK_INT >= 31) {
                FontWeightAdjustmentHelper.INSTANCE.fontWeightAdjustment(context)
            } else {
                0
            }
            val interceptor = WeightAdjustInterceptor(adjustment)
            return FontResolver(loader, interceptor)
        }

        @JvmStatic
        fun delimiterOffset(s: String, start: Int, end: Int, delimiter: Boolean): Int {
            for (index in start until end) {
                val c = s[index]
                // Token characters are digits, ASCII letters, ':', control characters other than
                // tab, and anything from 0x7f up. Spaces, commas and other punctuation count as
                // delimiters.
                val isDateChar = c < ' ' && c != '\t' || c >= '\u007f' || c in '0'..'9' ||
                    c in 'a'..'z' || c in 'A'..'Z' || c == ':'
                if (isDateChar == !delimiter) {
                    return index
                }
            }
            return end
        }

        @JvmStatic
        fun reportUnknownSubtype(spec: TypeCheckSpec, decoder: CompositeDecoder, className: String?) {
            decoder.serializersModule
            // This always ends in ActionCallback.throwSubtypeNotRegistered with the given class
            // name and the spec's base class.
            ActionCallback.throwSubtypeNotRegistered(className, spec.baseClass)
        }

        @JvmStatic
        fun reportUnregisteredValue(spec: TypeCheckSpec, encoder: StreamingEncoder, value: Any) {
            encoder.serializersModule
            val baseClass = spec.baseClass
            baseClass.isInstance(value)
            val valueClass = value::class
            val name = valueClass.simpleName
            // A value whose class has no simple name falls back to that class's toString.
            ActionCallback.throwSubtypeNotRegistered(name ?: valueClass.toString(), baseClass)
        }

        @JvmStatic
        fun lineForOffset(layout: Layout, offset: Int, upstream: Boolean): Int {
            if (offset <= 0) {
                return 0
            }
            if (offset >= layout.text.length) {
                return layout.lineCount - 1
            }
            val line = layout.getLineForOffset(offset)
            val lineStart = layout.getLineStart(line)
            val lineEnd = layout.getLineEnd(line)
            if (lineStart == offset || lineEnd == offset) {
                if (lineStart == offset) {
                    if (upstream) {
                        return line - 1
                    }
                } else if (!upstream) {
                    return line + 1
                }
            }
            return line
        }

        @JvmStatic
        fun progressionLastElement(start: Int, end: Int, step: Int): Int {
            if (step > 0) {
                if (start < end) {
                    // Both remainders are normalised to lie between 0 and step - 1 before they are
                    // subtracted, so negative bounds still work. With start 1, end 10 and step 3,
                    // both remainders are 1, so the difference is 0 and the result is 10.
                    val endMod = end % step
                    val endPositive = if (endMod < 0) endMod + step else endMod
                    val startMod = start % step
                    val diff = (endPositive - (if (startMod < 0) startMod + step else startMod)) % step
                    return end - (if (diff < 0) diff + step else diff)
                }
            } else {
                // A step of zero goes to failRequirement and yields 0. An empty range in either
                // direction returns end.
                if (step >= 0) {
                    Logger2.failRequirement("Step is zero.")
                    return 0
                }
                if (start > end) {
                    // For descending steps, the same remainder rule works on the absolute step.
                    // With start 10, end 0 and step -3, the difference is 1, so the last value is
                    // 1, after 10, 7 and 4.
                    val absStep = -step
                    val startMod = start % absStep
                    val startPositive = if (startMod < 0) startMod + absStep else startMod
                    val endMod = end % absStep
                    val diff = (startPositive - (if (endMod < 0) endMod + absStep else endMod)) % absStep
                    return (if (diff < 0) diff + absStep else diff) + end
                }
            }
            return end
        }

        @JvmStatic
        fun getTextMetricsParams(textView: CompatTextView): StaticLayoutParams {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 28) {
                return StaticLayoutParams(TextApi28Helper.textMetricsParams(textView))
            }
            // Copies the view's paint so that the returned params do not share a TextPaint the
            // view may change later. Break strategy and hyphenation frequency are read as they
            // stand.
            val paint = TextPaint(textView.paint)
            var heuristic: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
            val breakStrategy = textView.breakStrategy
            val hyphenationFrequency = textView.hyphenationFrequency
            // A password transformation always forces left-to-right, whatever the view's text
            // direction setting.
            if (textView.transformationMethod is PasswordTransformationMethod) {
                heuristic = TextDirectionHeuristics.LTR
            } else if (sdk >= 28 && (textView.inputType and 0xf) == 3) {
                val directionality = Character.getDirectionality(
                    TextApi28Helper.digitStrings(DecimalFormatSymbols.getInstance(textView.textLocale))[0]
                        .codePointAt(0)
                ).toInt()
                heuristic = if (directionality != 1 && directionality != 2) {
                    TextDirectionHeuristics.LTR
                } else {
                    TextDirectionHeuristics.RTL
                }
            } else {
                val rtl = textView.layoutDirection == 1
                // The textDirection values map to the heuristics shown. A value of 6 keeps the
                // first-strong left-to-right default, and any unlisted value switches to
                // first-strong right-to-left only when layoutDirection is 1.
                when (textView.textDirection) {
                    2 -> heuristic = TextDirectionHeuristics.ANYRTL_LTR
                    3 -> heuristic = TextDirectionHeuristics.LTR
                    4 -> heuristic = TextDirectionHeuristics.RTL
                    5 -> heuristic = TextDirectionHeuristics.LOCALE
                    6 -> {}
                    7 -> heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                    else -> if (rtl) {
                        heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                    }
                }
            }
            return StaticLayoutParams(paint, heuristic, breakStrategy, hyphenationFrequency)
        }

        @JvmStatic
        fun headingElement(level: String, text: String, centered: Boolean): UiElement {
            return UiElement(
                "H$level", 0, null, null, text, null, null, null, null, null, null, null, centered, null, -2050,
                2080767
            )
        }

        @JvmStatic
        fun heading(level: String, mask: Int): UiElement {
            // Bit 2 of mask gives the text "@heading" followed by the level; otherwise the literal
            // "$title" is used. The heading is never centered.
            return headingElement(level, if ((mask and 2) != 0) "@heading $level" else "\$title", false)
        }

        @JvmStatic
        fun insetsTypeIndex(type: Int): Int {
            return when (type) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                512 -> 9
                else -> {
                    Logger2.failRequirement("type needs to be >= FIRST and <= LAST, type=$type")
                    0
                }
            }
        }

        @JvmStatic
        fun inputElement(name: String): UiElement {
            // The name is used both in the placeholder "@input <name>" and as a separate argument
            // to the element.
            val placeholder = "@input $name"
            return UiElement(
                "Input", 0, null, null, null, null, null, placeholder, null, null, name, null, false, null,
                2145386494, 2097151
            )
        }

        @JvmStatic
        fun writeIntLe(value: Int, bytes: ByteArray, offset: Int) {
            bytes[offset] = value.toByte()
            bytes[offset + 1] = (value ushr 8).toByte()
            bytes[offset + 2] = (value ushr 16).toByte()
            bytes[offset + 3] = (value ushr 24).toByte()
        }

        @JvmStatic
        fun itemElement(key: String?, text: String?): UiElement {
            return UiElement(
                "Item", 0, null, key, text, null, null, null, null, null, null, null, false, null, -3074, 2097151
            )
        }

        @JvmStatic
        fun readIntLe(bytes: ByteArray, offset: Int): Int {
            // The lower three bytes are masked with 0xff so that sign extension cannot set higher
            // bits. The top byte needs no mask, because shl 24 pushes its extended sign bits out
            // of the Int.
            val low = (bytes[offset].toInt() and 0xff) or
                ((bytes[offset + 1].toInt() and 0xff) shl 8) or
                ((bytes[offset + 2].toInt() and 0xff) shl 16)
            return (bytes[offset + 3].toInt() shl 24) or low
        }

        @JvmStatic
        fun readLongLe(bytes: ByteArray, offset: Int): Long {
            val low = readIntLe(bytes, offset)
            // Reads two little-endian Ints, with the one at offset forming the lower half. Both
            // are masked to 32 bits, so a negative lower word cannot fill the upper half with
            // ones.
            return ((readIntLe(bytes, offset + 4).toLong() and 0xffffffffL) shl 32) or (low.toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun walkParentsForHint(info: EditorInfo, connection: InputConnection?, view: TextView) {
            // The walk runs only when an input connection exists and the editor info has no hint
            // yet.
            if (connection != null && info.hintText == null) {
                // No ancestor supplies a hint, so the walk leaves the editor info unchanged.
                var parent: ViewParent? = view.parent
                // Climbs from the view's parent and stops at the first ancestor that is not a
                // View, including null at the top.
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        @JvmStatic
        fun paragraphElement(text: String, centered: Boolean): UiElement {
            return UiElement(
                "P", 0, null, null, text, null, null, null, null, null, null, null, centered, null, -2050, 2080767
            )
        }

        @JvmStatic
        fun paragraph(text: String?, mask: Int): UiElement {
            // Bit 1 of mask gives "@lorem". Otherwise text must be non-null, or the !! throws
            // NullPointerException.
            return paragraphElement(if ((mask and 1) != 0) "@lorem" else text!!, false)
        }

        // The element factories under the names the samples gallery calls them by
        // (app/studio/ComponentPreviewAction, ScreenSelectAction, app/ui/SampleComponents).

        /** A "Video" element with its defaults (videoElement). */
        @JvmStatic
        fun createVideoItem(): UiElement = videoElement()

        /** A "Term" element: a lorem text under a lorem title (termElement). */
        @JvmStatic
        fun createTermItem(): UiElement = termElement()

        /** A "Button" labelled [text]; mask bit 1 gives the "@click_me" label (buttonElement). */
        @JvmStatic
        fun createButtonItem(text: String?, mask: Int): UiElement = buttonElement(text, mask)

        /** A heading "H[level]"; mask bit 2 gives the "@heading N" text, else "\$title" (heading). */
        @JvmStatic
        fun createDefaultHeading(level: String, mask: Int): UiElement = heading(level, mask)

        /** A paragraph "P" of [text]; mask bit 1 gives "@lorem" (paragraph). */
        @JvmStatic
        fun createDefaultParagraph(text: String?, mask: Int): UiElement = paragraph(text, mask)

        /** An "Input" of the input type [name], hinted "@input [name]" (inputElement). */
        @JvmStatic
        fun createInputItem(name: String): UiElement = inputElement(name)

        /** A list "Item" with the icon [logo] and the text [text] (itemElement). */
        @JvmStatic
        fun createListItem(logo: String?, text: String?): UiElement = itemElement(logo, text)
    }

    /**
     * Checked before resolve is applied to a given result.
     */
    abstract fun accepts(result: TextResult): Boolean

    abstract fun resolve(result: TextResult): Any?

    abstract fun onError(error: Throwable)

    /**
     * Receives each TextEvent.
     */
    abstract fun onEvent(event: TextEvent)
}
