/*
 * Turns an audio file into a lowercase hex string, and measures a recording's length in whole
 * seconds, capped at 60.
 */
package app.onlineservice

import android.media.MediaPlayer
import java.io.File
import java.io.FileInputStream

internal object AudioUtils {

    // 读取文件内容并转为十六进制字符串，出错时返回已读取的部分
    @JvmStatic
    fun readFileAsHex(file: File): String {
        val hex = StringBuilder()
        var input: FileInputStream? = null
        try {
            input = FileInputStream(file)
            val b = ByteArray(input.available())
            input.read(b)
            for (t in b) {
                // Masking with 0xFF keeps negative bytes positive, and the zero padding keeps two
                // digits per byte: byte -1 gives ff, and byte 10 gives a, padded to 0a.
                var h = Integer.toHexString(t.toInt() and 0xFF)
                if (h.length == 1) {
                    hex.append("0$h")
                } else {
                    hex.append(h)
                }
            }
        } catch (e: Exception) {
        } finally {
            try {
                input!!.close()
            } catch (e: Exception) {
            }
        }
        return hex.toString()
    }

    fun getDurationSeconds(file: File?): Int {
        return when {
            file == null || !file.exists() || file.length() <= 0 -> 0
            else -> getDurationSeconds(file.absolutePath)
        }
    }

    fun getDurationSeconds(path: String?): Int {
        val player = MediaPlayer()
        try {
            player.setDataSource(path)
            player.prepare()
        } catch (e: Exception) {
        }

        // Milliseconds are rounded up, so 30200 ms gives 31 seconds. Any result of 59 or more is
        // reported as 60, so 58500 ms rounds to 59 and becomes 60.
        var duration = Math.ceil(player.duration / 1000.0).toInt()
        // 最长按 60 秒计
        if (duration >= 59) {
            duration = 60
        }
        player.stop()
        player.release()
        return duration
    }

}
