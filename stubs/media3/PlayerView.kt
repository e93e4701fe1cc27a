// Stand-in for media3's PlayerView (androidx.media3.ui, Google's Maven only): a FrameLayout showing
// a player, whose controller (when used) is one button that plays or pauses the player, described
// "Play" or "Pause" by what a tap does; controllerAutoShow and resizeMode are kept and not drawn.
package androidx.media3.ui

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.media3.common.Player

class PlayerView(context: Context) : FrameLayout(context) {
    /** The controller's play/pause button. */
    val playPauseButton: ImageButton = ImageButton(context).apply {
        setOnClickListener { player?.let { if (it.isPlaying) it.pause() else it.play() } }
    }
    private val listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) = showState()
    }

    var player: Player? = null
        set(value) {
            field?.removeListener(listener)
            field = value
            value?.addListener(listener)
            showState()
        }

    var controllerAutoShow: Boolean = true
    var resizeMode: Int = 0
    var useController: Boolean = true
        set(value) {
            field = value
            playPauseButton.visibility = if (value) VISIBLE else GONE
        }

    init {
        addView(playPauseButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        showState()
    }

    private fun showState() {
        val playing = player?.isPlaying == true
        playPauseButton.contentDescription = if (playing) "Pause" else "Play"
        playPauseButton.setImageResource(if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
    }
}
