/*
 * Gives the video player the factory for the Android system MediaPlayer core, as
 * AndroidMediaPlayerFactory.create returns it.
 */
package player

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import xyz.doikki.videoplayer.player.PlayerFactory

/**
 * 播放器内核：使用系统 MediaPlayer
 */
object PlayerFactoryProvider {
    @JvmStatic
    fun create(): PlayerFactory<*> = AndroidMediaPlayerFactory.create()
}
