/*
 * Adapts one source object to many callback interfaces, with an integer kind choosing what invoke
 * does. Each interface method casts source to the type it needs, so an instance only works for the
 * interfaces that match what it was built with, and a wrong pairing fails with a
 * ClassCastException when called. The invoke path either passes the source as a payload to a
 * PlaybackListener or writes it into EventCounters. The other methods map positions, score codecs,
 * update frame timing or edit a shared listener registry.
 */
package app.media

import analytics.AnalyticsHost
import analytics.EventCounters
import android.view.Display
import callbacks.MoveListener
import codec.CodecInfo
import codec.CodecTypes
import codec.ScoreProvider
import coil.EventListener
import coil.ImageLoader
import coil.request.ImageRequest
import collections.IterableSupport
import functions.Invokable
import functions.Invokable2
import handlers.ValueSink
import layout.ItemHost
import registry.ListenerRegistry
import seeking.PositionMapper
import seeking.SampleTable
import state.ObservableValue
import text.CaptionGroup
import util.ListenerEvent
import util.Logger
import util.Numbers
import v4.ErrorInfo
import v4.FrameSize
import v4.MediaDetails
import v4.PlaybackListener
import v4.PlaybackSettings
import v4.TrackFormat
import video.FrameReleaseHelper

class CallbackAdapter : ListenerEvent, EventListener.Factory, ValueSink, ScoreProvider, PositionMapper, MoveListener {
    val kind: Int
    val source: Any?

    constructor(kind: Int, source: Any?) {
        this.kind = kind
        this.source = source
    }

    constructor(owner: AnalyticsHost?, source: Any?, kind: Int) {
        this.kind = kind
        this.source = source
    }

    /**
     * Kind is fixed to 8 here, which invoke treats only as a type check on the listener.
     */
    constructor(owner: AnalyticsHost?, source: Any?, reserved: Long) {
        this.kind = 8
        this.source = source
    }

    /**
     * The observable is read on every call, so the function it holds at that moment receives the
     * value.
     */
    override fun accept(value: Any?) {
        ((source as ObservableValue).getValue() as Invokable).invoke(value)
    }

    override fun onItemsMoved(fromIndex: Int, toIndex: Int) {
        val dispatcherEntity = source as ItemHost
        // Both items are looked up before either is updated, and an index with a null item is
        // skipped.
        val m = dispatcherEntity.itemAt(fromIndex)
        val w = dispatcherEntity.itemAt(toIndex)
        if (m != null) m.updatePosition(fromIndex)
        if (w != null) w.updatePosition(toIndex)
    }

    override fun create(request: ImageRequest): EventListener {
        return ImageLoader.Builder.d(source as EventListener, request)
    }

    override fun matchScore(ability: Any?): Int {
        val intent = source as TrackFormat
        val t = ability as CodecInfo
        val name = t.mimeType
        // A codec scores 1 only when its MIME type equals the format's type or its alternate type
        // and it also supports the format; any other codec scores 0.
        if (name != intent.mimeType && name != CodecTypes.alternateMimeType(intent)) return 0
        return if (t.supports(intent, false)) 1 else 0
    }

    fun removeListener() {
        val listener = source as Invokable2?
        synchronized(ListenerRegistry.lock) {
            val md = ListenerRegistry.listeners as Iterable<*>
            // A new list is built and swapped in under the lock instead of editing the shared list
            // in place, so readers holding the old list see it unchanged.
            val arrayList = ArrayList<Any?>(IterableSupport.sizeOrDefault(md, 10))
            // Only the first matching entry is dropped.
            var flag = false
            for (item in md) {
                var shouldRemove = false
                if (!flag && item == listener) {
                    shouldRemove = true
                    flag = true
                }
                if (!shouldRemove) arrayList.add(item)
            }
            ListenerRegistry.listeners = arrayList
        }
    }

    override fun toFrameIndex(pts: Long): Long {
        val vt = source as SampleTable
        // Converts microseconds to a frame index and clamps it into the table. For example, pts
        // 2_500_000 at rate 30 gives 75, and a pts past the end is cut to count - 1.
        return Numbers.clamp(pts * vt.rate / 1000000L, 0L, vt.count - 1L)
    }

    fun updateRefreshRate(display: Display?) {
        val videoFrameReleaseHelper = source as FrameReleaseHelper
        if (display != null) {
            // For example, a 60 Hz display gives 16_666_666 ns, and the adjusted interval is 80%
            // of that, 13_333_332 ns.
            val refreshPeriod = (1_000_000_000.0 / display.refreshRate).toLong()
            videoFrameReleaseHelper.refreshIntervalNs = refreshPeriod
            videoFrameReleaseHelper.adjustedIntervalNs = refreshPeriod * 80L / 100L
        } else {
            Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Both intervals get the same fixed value when no display is available.
            videoFrameReleaseHelper.refreshIntervalNs = -9_223_372_036_854_775_807L
            videoFrameReleaseHelper.adjustedIntervalNs = -9_223_372_036_854_775_807L
        }
    }

    /**
     * Kinds 0 to 5 pass source to a PlaybackListener callback, and kind 3 passes the details of
     * the event's owner instead of the event itself. Kind 6 and any unlisted kind fall through to
     * the counter update.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            0 -> {
                val response = source as MediaDetails
                (listener as PlaybackListener).onDetailsChanged(response)
            }
            1 -> {
                val size = source as FrameSize
                (listener as PlaybackListener).onFrameSizeChanged(size)
            }
            2 -> {
                val captions = source as CaptionGroup
                (listener as PlaybackListener).onCaptions(captions)
            }
            3 -> {
                val itemRange = source as TextEvent
                (listener as PlaybackListener).onDetailsChanged(itemRange.owner.details)
            }
            4 -> {
                val session = source as PlaybackSettings
                (listener as PlaybackListener).onSettingsChanged(session)
            }
            5 -> {
                val sessionConfig = source as List<*>
                (listener as PlaybackListener).onItemsChanged(sessionConfig)
            }
            7 -> {
                val vt = source as ErrorInfo
                val pt = listener as EventCounters
                // Only the last error is kept, because each call overwrites it.
                pt.lastError = vt
            }
            8 -> {
                // Only checks the listener's type.
                listener as EventCounters
            }
            else -> {
                val scrollCallback = source as CounterUpdate
                val additionalEventListener = listener as EventCounters
                // Deltas add up across calls instead of replacing the counters.
                additionalEventListener.x += scrollCallback.firstDelta
                additionalEventListener.y += scrollCallback.secondDelta
            }
        }
    }
}
