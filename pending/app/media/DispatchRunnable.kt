/*
 * Runs one of several deferred actions chosen by kind, with target, payload and extra cast to the
 * types that kind expects. Some kinds forward session errors or loaded data to a listener along
 * with a window index and period id. One kind refreshes a collector's period tracker from a new
 * list of periods, one starts font metadata loading on a given executor, and the rest open a text
 * toolbar. If the kind and the argument types don't match, a ClassCastException is thrown when the
 * action runs.
 */
package app.media

import analytics.AnalyticsCollector
import analytics.PeriodTracker
import android.support.v4.media.session.b_2
import android.util.Pair
import android.view.ActionMode
import emoji.LineBreakerStrategy
import fonts.FontMetadataLoader
import fonts.LoadCallback
import fonts.MetadataLoader
import java.util.concurrent.ThreadPoolExecutor
import relay.EventRelay
import sessions.SessionEventDispatcher
import sessions.SessionEventListener
import shared.ImmutableSeq
import shared.ListBuilder
import shared.ValueWrapper
import source.LoadData
import source.PeriodId
import source.SourceEventListener
import textcompat.TextCompatUtils
import toolbar.TextToolbar
import toolbar.ToolbarCallback
import toolbar.ToolbarRequest
import toolbar.ToolbarSession
import v4.PeriodInfo

class DispatchRunnable(val target: Any?, val payload: Any?, val extra: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val state = target as AnalyticsOwner
                val baseMessages = payload as ListBuilder
                val request = extra as PeriodId?

                val deadlineEngine = state.collector
                val msgList = baseMessages.build()
                val context = deadlineEngine.player
                val invalidationTracker = deadlineEngine.periodTracker
                invalidationTracker.list = ImmutableSeq.copyOf(msgList)

                // Head and latest change only for a non-empty list, so an empty list leaves the
                // previous values. The request must be non-null here, or the !! throws.
                if (!msgList.isEmpty()) {
                    invalidationTracker.head = msgList[0] as PeriodId?
                    invalidationTracker.latest = request!!
                }
                // Current is resolved only when it is unset, and only after list and head are
                // written, so resolution sees the new list.
                if (invalidationTracker.current == null) {
                    invalidationTracker.current = PeriodTracker.resolveCurrent(
                        context,
                        invalidationTracker.list as ImmutableSeq,
                        invalidationTracker.head as PeriodId?,
                        invalidationTracker.periodInfo as PeriodInfo?
                    )
                }
                // The tracker is updated last, with the player's state at the time this runs.
                invalidationTracker.update((context as PlayerCore).currentState())
            }
            1 -> {
                val state = target as EventRelay
                // The pair carries the window index first and the period id second.
                val deadline = payload as Pair<*, *>
                val exception = extra as Exception?
                ((state.holder as ListenerHolder).listener as AnalyticsCollector)
                    .onSessionError(deadline.first as Int, deadline.second as PeriodId?, exception)
            }
            2 -> {
                val state = target as EventRelay
                val result = payload as Pair<*, *>
                val message = extra as LoadData?
                ((state.holder as ListenerHolder).listener as AnalyticsCollector)
                    .onDataLoaded(result.first as Int, result.second as PeriodId?, message)
            }
            3 -> {
                val entity = target as SessionEventDispatcher
                val request = payload as SessionEventListener
                val exception = extra as Exception?
                request.onSessionError(entity.windowIndex, entity.periodId, exception)
            }
            4 -> {
                val entity = target as ValueWrapper
                val state = extra as LoadData?
                (payload as SourceEventListener).onDataLoaded(entity.index, entity.periodId as PeriodId?, state)
            }
            5 -> {
                val commandObj = target as LineBreakerStrategy
                val runnable = payload as TextCompatUtils
                val taskExecutor = extra as ThreadPoolExecutor
                try {
                    val emojiCompatWarmupTask = b_2.I(commandObj.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")

                    val fontLoader = emojiCompatWarmupTask.loader as FontMetadataLoader
                    // The executor is set under the loader's lock before loading starts, so the
                    // load uses this executor.
                    synchronized(fontLoader.lock) {
                        fontLoader.executor = taskExecutor
                    }
                    val metadataRepoLoaderCallback = LoadCallback(runnable, taskExecutor)
                    (emojiCompatWarmupTask.loader as MetadataLoader).load(metadataRepoLoaderCallback)
                } catch (throwable: Throwable) {
                    // Any failure, including a missing font provider, is reported to the callback,
                    // and the executor is shut down so it accepts no further tasks.
                    runnable.onFailure(throwable)
                    taskExecutor.shutdown()
                }
            }
            else -> {
                val actionMode = target as TextToolbar
                val actionModeCallback = payload as ToolbarRequest
                val openMode = extra as ToolbarSession
                val startedMode: ActionMode? = actionMode.view.startActionMode(ToolbarCallback(actionModeCallback), 1)
                // The started mode is kept so it can later be finished or updated.
                actionMode.currentMode = startedMode
                // A null mode means no toolbar was shown, so the session is closed at once.
                if (startedMode == null) {
                    openMode.close()
                }
            }
        }
    }
}
