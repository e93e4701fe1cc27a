// Stand-in for media3's ExoPlayer (androidx.media3.exoplayer, Google's Maven only): a plain player
// over Android's MediaPlayer. setMediaItem sets its data source, prepare prepares it (async), and
// it starts once prepared when playWhenReady is set; play/pause start and pause it. A source that
// can't be set or prepared leaves the player idle with the failure in playerError.
package androidx.media3.exoplayer

import android.content.Context
import android.media.MediaPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.Player

interface ExoPlayer : Player {
    class Builder(private val context: Context) {
        fun build(): ExoPlayer = MediaPlayerExoPlayer(context)
    }
}

private class MediaPlayerExoPlayer(private val context: Context) : ExoPlayer {
    private val mediaPlayer = MediaPlayer()
    private val listeners = ArrayList<Player.Listener>()
    private var prepared = false
    private var released = false

    /** Why the media item couldn't be set or prepared, null while it could. */
    var playerError: Exception? = null

    override var playWhenReady: Boolean = false
        set(value) {
            field = value
            if (prepared && !released) {
                if (value && !mediaPlayer.isPlaying) mediaPlayer.start()
                if (!value && mediaPlayer.isPlaying) mediaPlayer.pause()
                changed()
            }
        }

    override val isPlaying: Boolean get() = prepared && !released && mediaPlayer.isPlaying

    override fun play() { playWhenReady = true }

    override fun pause() { playWhenReady = false }

    override fun setMediaItem(mediaItem: MediaItem) {
        prepared = false
        playerError = null
        mediaPlayer.reset()
        try {
            mediaPlayer.setDataSource(context, mediaItem.uri)
        } catch (e: Exception) {
            playerError = e
        }
    }

    override fun prepare() {
        mediaPlayer.setOnPreparedListener {
            prepared = true
            if (playWhenReady) { it.start(); changed() }
        }
        mediaPlayer.setOnCompletionListener { changed() }
        mediaPlayer.setOnErrorListener { _, what, extra -> playerError = IllegalStateException("MediaPlayer error $what/$extra"); true }
        if (playerError == null) mediaPlayer.prepareAsync()
    }

    override fun release() {
        released = true
        mediaPlayer.release()
    }

    override fun addListener(listener: Player.Listener) { listeners += listener }

    override fun removeListener(listener: Player.Listener) { listeners -= listener }

    private fun changed() = listeners.toList().forEach { it.onIsPlayingChanged(isPlaying) }
}
