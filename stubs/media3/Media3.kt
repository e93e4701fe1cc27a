// Stand-in for media3 (androidx.media3 common / exoplayer / ui, served only by Google's Maven): a
// plain player over Android's MediaPlayer (under Robolectric, its ShadowMediaPlayer), with only the
// members the app calls. ExoPlayer plays one MediaItem's address; PlayerView is a FrameLayout whose
// controller is one play/pause button, as the media3 view's controller plays and pauses its player.
package androidx.media3.common

import android.net.Uri

/** A piece of media: its address. */
class MediaItem private constructor(val uri: Uri) {
    companion object {
        @JvmStatic
        fun fromUri(uri: Uri): MediaItem = MediaItem(uri)

        @JvmStatic
        fun fromUri(uri: String): MediaItem = MediaItem(Uri.parse(uri))
    }
}

/** A player as media3's Player: play when ready, pause, whether it plays now, listeners of that. */
interface Player {
    var playWhenReady: Boolean
    val isPlaying: Boolean
    fun play()
    fun pause()
    fun setMediaItem(mediaItem: MediaItem)
    fun prepare()
    fun release()
    fun addListener(listener: Listener)
    fun removeListener(listener: Listener)

    interface Listener {
        fun onIsPlayingChanged(isPlaying: Boolean) {}
    }
}
