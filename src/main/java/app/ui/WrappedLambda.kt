/*
 * Packs a deferred action into a no-argument function object that holds three untyped values and a
 * kind number. invoke chooses a branch by kind, casts the values to the types that branch expects
 * and runs it, mostly by writing Compose state, starting or pausing media, or setting shared
 * download and screen values. The secondary constructor moves the coroutine scope into the context
 * slot, so branches that read a scope find it there. A kind with no branch makes invoke throw
 * IllegalArgumentException.
 */
package app.ui

import android.media.MediaPlayer
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize
import app.chat.ChatHelper
import app.chat.MediaState
import app.ui2.AppComponents
import app.ui2.AppUtils
import core.Downloads
import app.ui2.ElementItem
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WrappedLambda(
    val payload: Any?,
    val extra: Any?,
    val context: Any?,
    val kind: Int
) : () -> Any? {

    constructor(payload: Any?, scope: CoroutineScope, extra: Any?, kind: Int) : this(payload, extra, scope, kind)


    override fun invoke(): Any? {
        val unit = kotlin.Unit
        when (kind) {
            8 -> {
                val onPreview = payload as Function1<String, Unit>
                val urlState = extra as MutableState<String>
                val saveUrlState = context as MutableState<String>
                // The URL is checked once; an invalid one shows a message instead of the preview,
                // and the save state is cleared in both cases.
                urlState.value.also {
                    if (AppUtils.isValidUrl(it)) {
                        onPreview(urlState.value)
                    } else {
                        ChatHelper.showMessage("@invalid_url_entered")
                    }
                }
                saveUrlState.value = ""
                return unit
            }
            9 -> {
                val listRef = payload as Ref.ObjectRef<*>
                val key = extra as String
                val secretState = context as MutableState<Boolean>
                (listRef.element as SnapshotStateList<*>).clear()
                val k = "secret:" + key
                val fallback = AppUtils.json.b(pc.m1_2.a, "[]")
                AppComponents.saveValue(k, fallback)
                secretState.value = false
                return unit
            }
            10 -> {
                val mediaPlayer = payload as MediaPlayer
                val playingState = extra as MutableState<Boolean>
                val playPauseStateUpdater = context as MutableState<Boolean>
                
                // Nothing happens unless playingState is true; the second state then follows the
                // player, false after pause and true after start.
                if (playingState.value) {
                    if (mediaPlayer.isPlaying) {
                        mediaPlayer.pause()
                        playPauseStateUpdater.value = false
                    } else {
                        mediaPlayer.start()
                        playPauseStateUpdater.value = true
                    }
                }
                return unit
            }
            11 -> {
                val lambda = payload as () -> Any?
                val secondaryValue = extra as String
                val playingState = context as String?
                lambda.invoke()
                Downloads.source.value = secondaryValue
                Downloads.title.value = playingState ?: ""
                MediaState.screen.value = "download"
                return unit
            }
            12 -> {
                val handler = payload as Function2<String, String, Unit>
                val recordWrapper = extra as MutableState<String>
                val valueState = context as MutableState<String>
                
                // The handler gets both current string values, in the order of the extra slot and
                // then the context slot.
                handler.invoke(recordWrapper.value, valueState.value)
                return unit
            }
            13 -> {
                val listener = payload as MutableIntState
                val element = extra as MutableIntState
                val ref = context as MutableState<Boolean>
                
                // Both indexes are reset to -1 and the flag is set to false.
                listener.intValue = -1
                element.intValue = -1
                ref.value = false
                return unit
            }
            // Kinds 0 to 7 and the other kinds (Compose internals, the undeclared id.* classes,
            // ElementItem.id) are not built.
            else -> throw IllegalArgumentException("WrappedLambda has no kind $kind")
        }
    }
}
