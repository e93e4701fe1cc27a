/*
 * Runs one of several unrelated suspend jobs, picked by kind, from eight untyped slots that each
 * constructor fills and the chosen job reads back with casts. Kind 1 re-emits a snapshot-reading
 * block's value after relevant state changes. Kind 2 emits the animator duration scale on each
 * channel signal. Kinds 3 and 4 remove a file through Operations. Any other kind copies parts of a
 * backup Profile into the active one. A constructor and its job must agree on slot order.
 */
package app.coroutines

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.snapshots.Snapshot
import app.prefs.Prefs
import app.tasks.Operations
import app.tasks.Registry
import app.tasks.TaskManager
import app.ui2.AppState
import app.ui2.Profile
import app.ui2.StateUpdater
import app.ui2.Strings
import app.coroutines.AnyState as c1_2
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import o1.p_2

class SyncTask private constructor(
    private val kind: Int,
    private val payload: Any?,
    private var scope: Any?,
    private var key: Any?,
    private var extra: Any?,
    private var source: Any?,
    private var target: Any?,
    private var holder: Any?
) {
    /**
     * Puts id in extra, progress in payload, name in scope, first in key, second in source, third
     * in target and status in holder. Kind 3 expects a Registry in first, while kind 4 expects a
     * String in first and a Registry in second.
     */
    constructor(
        id: String,
        progress: c1_2,
        name: String,
        first: Any?,
        second: Any?,
        third: Any?,
        status: c1_2,
        kind: Int
    ) : this(kind, progress, name, first, id, second, third, status)

    /** The same, as a message's item (app.chat.ChatItemLambda) builds it, its action states of any type and a [completion] (null). */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    constructor(
        id: String, progress: androidx.compose.runtime.MutableState<*>, name: String, first: Any?, second: Any?, third: Any?,
        status: androidx.compose.runtime.MutableState<*>, completion: Any?, kind: Int,
    ) : this(id, progress as c1_2, name, first, second, third, status as c1_2, kind)

    /**
     * Emissions happen only when something sends on channel, and the observer stays registered on
     * uri only while that loop runs.
     */
    constructor(resolver: ContentResolver, uri: Uri, observer: ContentObserver, channel: Channel<Unit>, context: Context) :
        this(2, null, resolver, uri, null, observer, channel, context)

    constructor(block: () -> Any?) : this(1, null, null, null, null, null, null, block)

    /**
     * Puts includeAll in scope, copySections in key, copyLayout in source, copyValues in target
     * and step in holder.
     */
    constructor(
        backup: Profile,
        includeAll: c1_2,
        copySections: c1_2,
        copyLayout: c1_2,
        copyValues: c1_2,
        step: c1_2
    ) : this(7, backup, includeAll, copySections, null, copyLayout, copyValues, step)

    suspend fun run(result: Any?): Any? {
        // Any kind other than 1 to 4 falls through to the profile copy, so an unknown kind runs it
        // instead of failing.
        return when (kind) {
            1 -> runOneSection(result)
            2 -> runTwoSection(result)
            3 -> runThreeSection(result)
            4 -> runFourSection(result)
            else -> runSevenSection(result)
        }
    }

    // Re-runs the block in a read-observed snapshot and emits its value again
    // whenever an applied change touches something it read.
    private suspend fun runOneSection(result: Any?): Nothing {
        val collector = result as FlowCollector<Any?>
        val block = holder as () -> Any?
        val readSet = MutableScatterSet<Any>()
        val readObserver: (Any) -> Unit = { readSet.add(it) }
        // Unlimited capacity means trySend in the apply observer does not drop a change set while
        // the channel is open.
        val appliedChanges = Channel<Set<Any>>(Channel.UNLIMITED)
        val unregisterApplyObserver = Snapshot.registerApplyObserver { changed, _ ->
            appliedChanges.trySend(changed)
        }
        try {
            // The read-only snapshot adds every state object the block reads to readSet, and
            // dispose sits in finally so a throwing block still releases the snapshot.
            var lastValue = Snapshot.takeSnapshot(readObserver).run {
                try {
                    enter(block)
                } finally {
                    dispose()
                }
            }
            collector.emit(lastValue)
            while (true) {
                var found = false
                // Suspends for the first change set, then drains the queued ones without
                // suspending, so three queued sets give one check and at most one re-run.
                var changedObjects = appliedChanges.receive()
                while (true) {
                    found = found || readSet.any { it in changedObjects }
                    changedObjects = appliedChanges.tryReceive().getOrNull() ?: break
                }
                if (found) {
                    // Cleared so that after the re-run the set holds only what the latest run
                    // read.
                    readSet.clear()
                    val newValue = Snapshot.takeSnapshot(readObserver).run {
                        try {
                            enter(block)
                        } finally {
                            dispose()
                        }
                    }
                    if (newValue != lastValue) {
                        collector.emit(newValue)
                        lastValue = newValue
                    }
                }
            }
        } finally {
            // The loop exits only by cancellation or an exception, and either way this removes the
            // global apply observer.
            unregisterApplyObserver.dispose()
        }
    }

    // Emits the current animator duration scale each time the observer signals a change.
    private suspend fun runTwoSection(result: Any?): Any? {
        val collector = result as FlowCollector<Float>
        val cr = scope as ContentResolver
        val observer = source as ContentObserver
        // Because notifyForDescendants is false, only changes to this exact uri notify the
        // observer.
        cr.registerContentObserver(key as Uri, false, observer)
        try {
            // Runs until the channel closes or the coroutine is cancelled, and each signal reads
            // the setting anew, with 1 when it is unset.
            for (change in target as Channel<Unit>) {
                val scale = Settings.Global.getFloat(
                    (holder as Context).contentResolver,
                    Settings.Global.ANIMATOR_DURATION_SCALE,
                    1f
                )
                collector.emit(scale)
            }
        } finally {
            cr.unregisterContentObserver(observer)
        }
        return Unit
    }

    private suspend fun runThreeSection(result: Any?): Any? {
        val file = extra as String
        val registry = key as Registry
        val f = source as Ref.ObjectRef<*>
        TaskManager.prepare(file, StateUpdater(payload as c1_2, 13))
        Operations.remove(scope as String, registry, f, target as c1_2, holder as c1_2)
        // Clears current only if it equals file's resolved path or its normalized form, checked
        // after the removal, and then refreshes the task manager.
        if (registry.current == Operations.resolvePath(file, registry.root) ||
            registry.current == Strings.normalize(file)
        ) {
            registry.current = ""
            TaskManager.refresh()
        }
        (f.element as p_2).remove(file)
        return Unit
    }

    private suspend fun runFourSection(result: Any?): Any? {
        val file = extra as String
        val registry = source as Registry
        val f = target as Ref.ObjectRef<*>
        TaskManager.prepare(file, StateUpdater(payload as c1_2, 28))
        Operations.removeFrom(scope as String, key as String, registry, f, holder as c1_2)
        // This is the same check as kind 3, but it compares against Operations.defaultPath instead
        // of a root-resolved path.
        if (registry.current == Operations.defaultPath(file) ||
            registry.current == Strings.normalize(file)
        ) {
            registry.current = ""
            TaskManager.refresh()
        }
        (f.element as p_2).remove(file)
        return Unit
    }

    // Copies the chosen parts of the backup profile into the current one, pausing between steps.
    private suspend fun runSevenSection(result: Any?): Any? {
        val includeAll = scope as c1_2
        val backup = payload as Profile
        // Each step is followed by a one-second pause, so a run takes four seconds with every
        // option off and eight with all on. Cancelling during a pause leaves the earlier steps
        // applied.
        delay(1000)
        // Enables every section of the backup itself, so the sections copied below arrive enabled.
        backup.sections.forEachIndexed { index, _ ->
            backup.sections[index].enabled = true
        }
        delay(1000)
        // Without includeAll, the section named Listing is left out, and includeAll also decides
        // below whether entries are copied.
        val sections = if (!(includeAll.value as Boolean)) {
            backup.sections.filter { it.name != "Listing" }
        } else {
            backup.sections
        }
        delay(1000)
        if ((key as c1_2).value as Boolean) {
            for (section in sections) {
                AppState.profile().sections.add(section)
            }
            delay(1000)
        }
        if ((source as c1_2).value as Boolean) {
            AppState.profile().layout = backup.layout
            delay(1000)
        }
        if (includeAll.value as Boolean) {
            for (entry in backup.entries) {
                AppState.profile().entries.add(entry)
            }
            delay(1000)
        }
        if ((target as c1_2).value as Boolean) {
            // Copies each group and name pair one at a time through get and put.
            for ((group, names) in backup.values.map) {
                for (name in names.keys) {
                    val value = backup.values.get(group, name)
                    AppState.profile().values.put(group, name, value)
                }
            }
            delay(1000)
        }
        // The step state is set only after the profile is marked restored and saved.
        AppState.profile().meta.restored = true
        delay(1000)
        Prefs.save()
        (holder as c1_2).value = "step5.finish"
        return Unit
    }
}
