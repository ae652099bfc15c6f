/*
 * Wraps a SoundPool that plays one loaded raw sound at a clamped volume. Create it, call load, set
 * a volume, then call play; release frees the pool.
 */
package com.talrarix.base.common.widget.wheel

import android.content.Context
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import androidx.annotation.RawRes
import kotlin.math.max
import kotlin.math.min

class SoundPlayer private constructor() {
    private val pool: SoundPool
    private var soundId = 0
    /**
     * Starts at 0, so play is silent until setVolume is called.
     */
    private var currentVolume: Float = 0f
    val volume: Float
        get() = currentVolume

    init {
        pool = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder().build()
        } else {
            SoundPool(1, AudioManager.STREAM_MUSIC, 0)
        }
    }

    fun load(context: Context, @RawRes soundSource: Int) {
        soundId = pool.load(context, soundSource, 1)
    }

    fun play() {
        // soundId stays 0 until load is called, so play before load does nothing.
        if (soundId != 0) {
            pool.play(soundId, volume, volume, 1, 0, 1f)
        }
    }

    fun release() {
        pool.release()
    }

    fun setVolume(volume: Float) {
        // Clamps into 0..1, e.g. 1.5 becomes 1.0 and -0.2 becomes 0.0.
        this.currentVolume = min(1.0f, max(volume, 0.0f))
    }

    companion object {
        fun create(): SoundPlayer {
            return SoundPlayer()
        }
    }
}
