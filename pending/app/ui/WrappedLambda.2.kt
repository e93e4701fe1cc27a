/*
 * Holds the branches of a dispatch on an integer kind, where each branch casts the three stored
 * values payload, extra and context to the types that kind expects and then runs one action. The
 * actions include expanding a sheet, dismissing a visible item, running a block with composer
 * fields swapped and restored, building a lazy list item provider, assembling a trace from a slot
 * writer, computing a translated rect, resolving an entry against query items, saving a field
 * value and resuming queued requests. The values are read only when the branch runs, so state
 * objects give their current contents.
 */
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SlotReader
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.changelist.ChangeList
import id.Controller
import id.Entry
import id.ItemQuery
    /**
     * Passes kind 2 to the primary constructor, so an object built this way always takes the
     * branch that swaps composer fields; the reference argument is not stored.
     */
    constructor(
        runtime: ComposerImpl,
        changes: ChangeList,
        reader: SlotReader,
        reference: e1.z0_2
    ) : this(runtime, changes, reader, 2)
            0 -> {
                val sheetHolder = payload as SheetHolder
                val scope = context as CoroutineScope
                val holder = extra as SheetHolder
                
                // The expand coroutine is launched only when confirmValueChange accepts Expanded,
                // but the branch returns true either way.
                if (sheetHolder.draggableState.confirmValueChange.invoke(SheetValue.Expanded) as Boolean) {
                    scope.launch {
                        holder.expand()
                    }
                }
                return true
            }
            1 -> {
                val itemInfo = payload as ItemInfo
                val scope = context as CoroutineScope
                val expanded = extra as MutableState<Boolean>
                
                // The expanded flag is cleared right after dismiss is launched, without waiting
                // for dismiss to finish.
                if (itemInfo.isVisible) {
                    scope.launch {
                        itemInfo.dismiss()
                    }
                    expanded.value = false
                }
                return unit
            }
            2 -> {
                val runtime = payload as ComposerImpl
                val target = extra as ChangeList
                val context = context as SlotReader
                val contextRef = runtime.M
                val prevWrapped = contextRef.b
                // The nested finally blocks restore each saved field in the reverse order of
                // saving, so the thrown exception still leaves runtime and contextRef with their
                // earlier values.
                try {
                    contextRef.b = target
                    val savedReader = runtime.G
                    val savedOverrides = runtime.o
                    val savedUpdates = runtime.v
                    runtime.o = null
                    runtime.v = null
                    try {
                        runtime.G = context
                        val savedFlag = contextRef.e
                        try {
                            contextRef.e = false
                            // this path always ends in a NullPointerException
                            throw NullPointerException()
                        } finally {
                            contextRef.e = savedFlag
                        }
                    } finally {
                        runtime.G = savedReader
                        runtime.o = savedOverrides
                        runtime.v = savedUpdates
                    }
                } finally {
                    contextRef.b = prevWrapped
                }
            }
            3 -> {
                val node = payload as State<*>
                val obj = extra as LazyListState
                val item = context as LazyItemScopeImpl
                // node.value is read on every call, so a new provider always wraps the current
                // interval content.
                val op = node.value as LazyListIntervalContent
                val e = obj.e
                // The key index map is built over the IntRange held in e.f.value together with the
                // same content that goes into the provider.
                val newWrapped = NearestRangeKeyIndexMap(e.f.value as IntRange, op)
                return LazyListItemProviderImpl(obj, op, item, newWrapped)
            }
            4 -> {
                val data = payload as Anchor?
                val list = extra as SlotWriter
                val callback = context as f1.k0_2
                // A null anchor skips the call to list.a, and the trace is then taken from
                // wherever list.t currently points.
                if (data != null) {
                    list.a(list.c(data) - list.t)
                }
                val trace: List<Any?> = qb.a_2.l(list, null, list.t, null)
                val offset = (trace.lastOrNull() as p1.a_2?)?.a
                var parentTrace: List<Any?> = callback.b(offset)
                // When an offset exists, the first entry of the parent trace is swapped for a new
                // p1.a_2(null, offset) and the rest is kept; for example, a parent trace [x, y, z]
                // becomes [new, y, z], and the result is trace followed by that list.
                if (offset != null && parentTrace.isNotEmpty()) {
                    parentTrace.first() as p1.a_2
                    val tail = parentTrace.drop(1)
                    parentTrace = listOf(p1.a_2(null, offset)) + tail
                }
                return trace + parentTrace
            }
            5 -> {
                val product = payload as i0.f_2
                val stateRecord = i0.f_2.q0(product, extra as o2.h1_2, context as i2.d_2)
                var result: Rect? = null
                // The result stays null when q0 yields no record; otherwise the record is shifted
                // by the negated value of responder.u0.
                if (stateRecord != null) {
                    val responder = product.a
                    if (responder.m == IntSize.Zero) {
                        c0.b_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    result = stateRecord.translate(-responder.u0(stateRecord, responder.m))
                }
                return result
            }
            6 -> {
                val target = payload as Controller
                val recordWrapper = extra as ItemQuery
                val value = context as Entry
                val resolver = target.resolver
                val items = recordWrapper.items()
                // The entry's config key is resolved against the full list that the query returns
                // at call time.
                return resolver.resolve(value.config.key, items)
            }
            7 -> {
                val valueIndex = payload as String
                val clickValue = extra as ElementItem
                val valueState = context as MutableState<String>
                valueState.value = valueIndex
                // The value is stored in the UI state and also saved under "field:" plus the item
                // id; for example, id "42" and value "x" are saved as "field:42" = "x".
                AppComponents.saveValue("field:" + clickValue.id, valueIndex)
                return unit
            }
            else -> {
                val target = payload as z.g_2
                val e = extra as z.f2_2
                val caller = context as z.c_2
                val queue = target.i
                while (true) {
                    val requests = queue.a
                    var size = requests.size
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        v4.x0_2.h("MutableVector is empty.")
                        return null
                    }
                    // Requests are taken from the end of the vector, so the most recently added
                    // one is checked and resumed first; a request whose bounds lambda returns null
                    // is resumed without the check.
                    size--
                    val bounds = (requests.content[size] as z.f_2).a.invoke()
                    // stop at the first request that is not yet fully visible
                    if (if (bounds == null) false else !target.s0(bounds, target.m)) {
                        break
                    }
                    val pending = queue.a
                    (pending.removeAt(pending.size - 1) as z.f_2).b.resume(unit)
                }
                // The flag k is cleared only when r0 yields bounds that pass the same s0 check
                // used for the queued requests.
                if (target.k) {
                    val focusedBounds = target.r0()
                    if (focusedBounds != null && target.s0(focusedBounds, target.m)) {
                        target.k = false
                    }
                }
                e.e = z.g_2.q0(target, caller)
                return unit
            }
