/*
 * Lazily created singleton whose only work is passing a URL through UrlUtils.sanitizeUrl.
 */
package media

import android.content.Context
import app.util.UrlUtils

/**
 * 视频播放地址：与图片地址同样过滤掉只有服务器根地址的无效地址（无效时为空串，播放器报错页提示）
 */
class VideoUrlProvider private constructor() {

    fun getPlayUrl(url: String?): String = UrlUtils.sanitizeUrl(url)

    companion object {
        @Volatile
        private var instance: VideoUrlProvider? = null

        @JvmStatic
        fun get(context: Context): VideoUrlProvider =
            instance ?: synchronized(this) {
                // The second null check inside the lock, together with the volatile field, keeps
                // concurrent first calls to one instance.
                instance ?: VideoUrlProvider().also { instance = it }
            }
    }
}
