/*
 * Provides many unrelated orderings behind one Comparator, with [kind] picking the branch and each
 * branch casting both arguments to its own type, so a comparator must only be used on collections
 * of the matching type. Some branches sort ascending and others descending by swapping the
 * operands, and several break ties with a second or third key. Kinds 13 and 16 build on kinds 15
 * and 16, creating new instances inside compare to pick each list's best element.
 */
package app.textlayout

import app.archive.Job
import app.compare.CompareUtils
import app.counters.Counter
import app.frames.FrameEntry
import app.frames.Timestamped
import app.items.ActionCallback
import app.items.IndexedItem
import app.labels.LabelEntry
import app.nodes.AppComponents
import app.offsets.Offset
import app.ordering.ComparisonOrder
import app.ordering.CoroutineResults
import app.ordering.TypeCheckContext
import app.selection.Candidate
import app.selection.ComparisonConstants
import app.selection.RankedItem
import app.selection.Weighted
import app.stats.Stats
import app.text.LocalizedText
import app.textutils.TextUtils2
import com.android.apksig.DefaultApkSignerEngine
import com.android.apksig.internal.apk.ApkSigningBlockUtilsLite
import com.android.apksig.internal.apk.ApkSupportedSignature
import v4.LineWrapper
import java.util.Collections
import java.util.Comparator

/** One comparator type; [kind] selects which ordering is applied. */
class MultiComparator(val kind: Int): Comparator<Any> {
    
    override fun compare(left: Any, right: Any): Int {
        when(this.kind) {
            0 -> {
                val left = left as LocalizedText
                val right = right as LocalizedText
                // Orders by span length, end minus start, shortest first.
                return (left.end as Number).toInt() - (left.start as Number).toInt() -
                        ((right.end as Number).toInt() - (right.start as Number).toInt())
            }
            1 -> {
                val left = left as Job
                val right = right as Job
                val i: Int = left.compareTo(right)
                // Falls back to the keys only when the jobs' own ordering ties.
                return if (i == 0) CompareUtils.compareKeys(left.key, right.key) else i
            }
            2 -> {
                val left = left as DefaultApkSignerEngine.SignerConfig
                val right = right as DefaultApkSignerEngine.SignerConfig
                return DefaultApkSignerEngine.Builder.a(left, right)
            }
            3 -> {
                val left = left as ApkSupportedSignature
                val right = right as ApkSupportedSignature
                return ApkSigningBlockUtilsLite.a(left, right)
            }
            4 -> {
                val left = left as LabelEntry
                val right = right as LabelEntry
                return left.order.compareTo(right.order)
            }
            5 -> {
                val left = left as ActionCallback
                val right = right as ActionCallback
                // Operands are swapped so higher priority comes first.
                return right.priority.compareTo(left.priority)
            }
            6 -> {
                val left = left as IndexedItem
                val right = right as IndexedItem
                return left.index.compareTo(right.index)
            }
            7 -> {
                val left = left as Counter
                val right = right as Counter
                // Higher counts come first.
                return right.count.compareTo(left.count)
            }
            8 -> {
                val left = left as Stats
                val right = right as Stats
                return CompareUtils.compareValues(left.value, right.value)
            }
            9 -> {
                val left = left as LineWrapper
                val right = right as LineWrapper
                // Higher rank first, computed by subtracting the ranks.
                return right.rank - left.rank
            }
            10 -> {
                val left = left as Int
                val right = right as Int
                // -1 sorts before every other value and ties with itself; other values compare by
                // difference. Example: (-1, 5) gives -1, (3, -1) gives 1, and (3, 5) gives -2.
                return if (left == -1) {
                if (right != -1) {
                    -1
                } else 0
            } else if (right == -1) {
                1
            } else (left - right)
            }
            11 -> {
                val left = left as Int
                val right = right as Int
                val order = ComparisonConstants.valueOrder
                return 0
            }
            12 -> {
                val left = left as List<Weighted>
                val right = right as List<Weighted>
                // Compares each list's greatest element by natural order; Collections.max throws
                // NoSuchElementException for an empty list.
                return Collections.max(left).compareScore(Collections.max(right))
            }
            13 -> {
                val left = left as List<Candidate>
                val right = right as List<Candidate>
                // Chained comparison: first the best candidates by kind 15, then list sizes, then
                // the best candidates by kind 16, each step counting only when the earlier ones
                // tie.
                return TypeCheckContext.fromResult(
                        Candidate.compareCandidates(Collections.max(left, MultiComparator(15)),
                                Collections.max(right, MultiComparator(15)))).compareInts(left.size, right.size)
                        .compareWith(
                        Collections.max(left, MultiComparator(16)),
                        Collections.max(right, MultiComparator(16)), MultiComparator(16)).result()
            }
            14 -> {
                val left = left as List<RankedItem>
                val right = right as List<RankedItem>
                // Only the first elements decide, so both lists must be non-empty.
                return left.get(0).compareRank(right.get(0))
            }
            15 -> {
                val left = left as Candidate
                val right = right as Candidate
                return Candidate.compareCandidates(left, right)
            }
            16 -> {
                val left = left as Candidate
                val right = right as Candidate
                // Candidates that meet both constraints and capabilities use the plain value
                // order, others the inverse, for the later steps.
                val order: ComparisonOrder = if (left.meetsConstraints && left.meetsCapabilities) ComparisonConstants.valueOrder else ComparisonConstants.valueOrder.inverse()

                // Primary values come first, inverted when the config prefers the lowest, then
                // secondary and primary values again under the order chosen above.
                return CoroutineResults.start.compareWith(left.primaryValue,
                        right.primaryValue,
                        if (left.config.preferLowest) ComparisonConstants.valueOrder.inverse() else ComparisonConstants.neutralOrder).compareWith(
                        left.secondaryValue, right.secondaryValue, order).compareWith(left.primaryValue, right.primaryValue, order).result()
            }
            17 -> {
                val left = left as Offset
                val right = right as Offset
                return left.index - right.index
            }
            18 -> {
                val left = left as Offset
                val right = right as Offset
                return left.weight.compareTo(right.weight)
            }
            19 -> {
                val left = left as AppComponents
                val right = right as AppComponents
                val i: Float = left.layoutDelegate.passDelegate.zIndex
                val j: Float = right.layoutDelegate.passDelegate.zIndex
                // Lower zIndex first; equal zIndex falls back to placement order.
                return if (i == j) left.placeOrder().compareTo(right.placeOrder()) else i.compareTo(j)
            }
            20 -> {
                val left = left as FrameEntry
                val right = right as FrameEntry
                return left.frame.index.compareTo(right.frame.index)
            }
            21 -> {
                val left = left as Timestamped
                val right = right as Timestamped
                return left.timestamp.compareTo(right.timestamp)
            }
            22 -> {
                val left = left as TextUtils2
                val right = right as TextUtils2
                // Higher count first, then name and id ascending as tie-breakers.
                var i = right.count.compareTo(left.count)
                if (i == 0) {
                    i = left.name.compareTo(right.name)
                    if (i == 0) {
                        i = left.id.compareTo(right.id)
                    }
                }

                return i
            }
            23 -> {
                val left = left as TextUtils2
                val right = right as TextUtils2
                // Every key is compared with swapped operands, so score, name and id all sort
                // descending.
                var i = right.score.compareTo(left.score)
                if (i == 0) {
                    i = right.name.compareTo(left.name)
                    if (i == 0) {
                        i = right.id.compareTo(left.id)
                    }
                }

                return i
            }
            else -> {
                val left = left as ByteArray
                val right = right as ByteArray
                // Shorter arrays sort first; equal lengths compare byte by byte as signed values.
                // Example: [1, 2] against [1, 5] returns -3, and a byte of 0x80 (-128) sorts
                // before 0x01.
                if (left.size == right.size) {
                    for (i2 in left.indices) {
                        val b2 = left[i2]
                        val b3 = right[i2]
                        if (b2 != b3) {
                            return b2.toInt() - b3.toInt()
                        }
                    }
                    return 0
                }
                return left.size - right.size
            }
        }
   }

}
