package app.util

import java.net.URLDecoder
import java.net.URLEncoder

/**
 * URL 查询参数规范化对象
 * 用于对 URL 查询参数值重新进行 URL 编码
 */
object UrlQueryNormalizer {

    /**
     * 对 URL 查询字符串进行规范化:
     * 1. URL 解码
     * 2. URL 编码参数值
     *
     * @param webUrl 原始 URL
     * @return 规范化后的 URL
     */
    fun normalizeUrl(webUrl: String): String {
        return try {
            // Each part is decoded on its own, so values that arrive encoded are encoded once
            // again, not twice.
            var url = webUrl
            if (url.indexOf('?') != -1) {
                val u = URLDecoder.decode(url.substring(0, url.indexOf('?') + 1), "utf-8")
                url = url.substring(url.indexOf('?') + 1)
                // A list keeps parameter order and every value of a repeated key.
                val mapTemp = ArrayList<Pair<String, String>>()
                val values = url.split("&".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                for (tmp in values) {
                    // A pair without "=" makes indexOf return -1 and substring throw, so the
                    // original URL is returned.
                    val key = URLDecoder.decode(tmp.substring(0, tmp.indexOf("=")), "utf-8")
                    val value = URLDecoder.decode(tmp.substring(tmp.indexOf("=") + 1), "utf-8")
                    mapTemp.add(key to value)
                }
                url = StringBuffer().run {
                    for ((key, value) in mapTemp) {
                        append(key)
                        append("=")
                        // Only values are encoded; keys and the part before '?' stay decoded.
                        append(URLEncoder.encode(value, "UTF-8"))
                        append("&")
                    }
                    this@run.toString().let {
                        if (it.isNotEmpty()) {
                            it.substring(0, it.length - 1)
                        } else {
                            it
                        }
                    }
                }

                u + url
            } else {
                URLDecoder.decode(url, "utf-8")
            }
        } catch (e: Exception) {
            // 如果处理失败，返回原始 URL
            webUrl
        }
    }
}
