/*
 * Plays one audio source at a time through a single shared MediaPlayer. The player is created
 * lazily, reset between tracks and kept until release() clears it.
 */
package app.onlineservice

import android.media.AudioManager
import android.media.MediaPlayer

/**
 * 音频播放
 */
internal object AudioPlayer {

    private var player: MediaPlayer? = null
    private var wasPaused: Boolean = false

    /**
     * 播放
     */
    @JvmStatic
    fun play(path: String?, playerListener: MediaPlayer.OnCompletionListener?) {
        if (player == null) {
            player = MediaPlayer()
            // Returning false from the error listener lets MediaPlayer go on to call the
            // completion listener, so callers see an error as the end of playback.
            player?.setOnErrorListener { mediaPlayer: MediaPlayer, what: Int, extra: Int -> onPlayerError(mediaPlayer, what, extra) }
        } else {
            player?.reset()
        }

        try {
            player?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            player?.setOnCompletionListener(playerListener)
            player?.setDataSource(path)
            player?.prepare()
            player?.start()
        } catch (ex: Exception) {
            // Any setup failure, such as a bad path, is reported as completion so the caller's
            // playing state still ends.
            playerListener?.onCompletion(player)
        }
    }

    // 出错时重置播放器
    @JvmStatic
    private fun onPlayerError(mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean {
        player!!.reset()
        return false
    }

    @JvmStatic
    fun release() {
        if (player != null) {
            player?.release()
            player = null
        }
    }

    @JvmStatic
    fun pause() {
        if (player != null) {
            if (player!!.isPlaying) {
                // stop() is used rather than pause(), so playback cannot resume; the next play()
                // resets the player and starts from the beginning.
                player!!.stop()
                wasPaused = true
            }
        }
    }

}
