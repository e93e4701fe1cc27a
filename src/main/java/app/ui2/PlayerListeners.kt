package app.ui2

import android.media.MediaPlayer
import androidx.compose.runtime.MutableState

// The listeners that MediaPreparer (kinds 1 and 2: a Voice element's player, a
// player of a source address) sets on the MediaPlayer it prepares; its kind (0 or 1) is not read.

/** Marks [prepared] true once the player is prepared, so that its play button can start it. */
class PlayerPreparedListener(private val prepared: MutableState<Boolean>, @Suppress("UNUSED_PARAMETER") kind: Int) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer) {
        prepared.value = true
    }
}

/** Marks [playing] false when the sound has played to its end. */
class PlayerCompletedListener(private val playing: MutableState<Boolean>, @Suppress("UNUSED_PARAMETER") kind: Int) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer) {
        playing.value = false
    }
}
