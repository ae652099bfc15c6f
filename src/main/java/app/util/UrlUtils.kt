/*
 * Builds and inspects web page URLs. It appends a flag parameter, assembles a ticket-rule URL by
 * serializing a field map to JSON, blanks placeholder server URLs and fills the payment agreement
 * text with locale-specific links. parseQueryParams reads only what the private
 * getLastQuerySegment returns: the trimmed URL's text after its last '?'.
 */
package app.util

import android.content.Context
import android.text.TextUtils
import app.common.JsonUtils
import app.config.ServerConfig
import com.talrarix.base.R

object UrlUtils {
    /**
     * 添加jlFlag参数到URL
     */
    fun appendJlFlag(url: String): String = if (!url.contains("jlFlag=1")) {
        // A URL that already contains "jlFlag=1" is returned unchanged. Otherwise "&" is used when
        // a query already exists, and "?" when it does not.
        url + if (url.contains("?")) "&jlFlag=1" else "?jlFlag=1"
    } else url
    
    /**
     * 构建客票规则页URL
     */
    @JvmStatic
    fun buildTicketRuleUrl(ffMap: Map<String, Any?>): String {
        val aceType = ffMap["aceType"]?.toString() ?: ""
        val flag = ffMap["rgistertype"]?.toString() ?: ""
        
        val returnValue = buildString {
           // If "out" is missing or not numeric, toInt throws and nothing here catches it. Only
           // out == 0 together with an aceType other than "1" takes the first path.
           val url=if (ffMap["out"].toString().toInt() == 0 && "1"!=aceType) {
                "https://m.carrier.example/ac/c/invoke/17/353/42/${JsonUtils.toJson(ffMap)}"
            } else {
                // The copy lets aceType be rewritten as its string form without changing the
                // caller's map. The rewrite only happens when the key holds a value.
                val  paramMap = HashMap<String, Any?>()
                paramMap.putAll(ffMap)
                val out= paramMap["aceType"]
                if(out!=null){
                    paramMap["aceType"]=aceType
                }
               "https://m.carrier.example/ac/c/invoke/17/354/43/${JsonUtils.toJson(paramMap)}"
            }
            append(url)
        }
        
        // 添加附加参数
        val url = if (ffMap["isTransferRmind"] != null) {
            val isTransferRmind = ffMap["isTransferRmind"]?.toString() ?: ""
            "$returnValue?isTransferRmind=$isTransferRmind"
        } else {
            returnValue
        }
        // When both keys are present, the result ends in "?isTransferRmind=X&rgistertype=Y".
        return if (ffMap["rgistertype"] != null) {
            if (url.contains("?isTransferRmind")) {
                "$url&rgistertype=$flag"
            } else {
                "$url?rgistertype=$flag"
            }
        } else {
            url
        }
    }

    /**
     * 过滤仅为服务器根地址或占位图片地址的无效URL
     */
   fun sanitizeUrl(url: String?): String {
        return when {
            TextUtils.isEmpty(url) -> ""
            ServerConfig.baseUrl == url -> ""
            ServerConfig.baseUrl + "/*.png" == url -> ""
            ServerConfig.baseUrl + "/*.jpg" == url -> ""
            ServerConfig.baseUrl + "/" == url -> ""
            ServerConfig.baseUrl + "null" == url -> ""
            url == null -> ""
            else -> url
        }
    }

    /**
     * 获取支付协议文本
     */
    @JvmStatic
    fun getPayAgreeText(context: Context, isInternalPage: Boolean = false): String {
        // The three links and the callback fill string_pay_agree in this order, so the resource's
        // placeholders must follow the same order.
        val dzddUrl = "https://m.carrier.example/ac/c/invoke/orderTips@pg${LocaleHelper.getLocaleCode()}"
        val bgtkUrl = "https://m.carrier.example/ac/c/invoke/yunshutiaojian@pg${LocaleHelper.getLocaleCode()}"
        val yszcUrl = "https://m.carrier.example/ac/c/invoke/privacy@pg${LocaleHelper.getLocaleCode()}"
        
        return buildString {
            append(
                String.format(
                    context.getString(R.string.string_pay_agree),
                    dzddUrl, bgtkUrl, yszcUrl, "http://click_url_callback/ticketBook"
                )
            )
            if (isInternalPage) {
                append(
                    context.getString(
                        R.string.string_pay_agree_bxpz,
                        "http://click_url_callback/ticketBxpz"
                    )
                )
            }
        }
    }

    /**
     * Extract last query segment from URL
     */
    private fun getLastQuerySegment(url: String): String? {
        // 去除首尾的空白及控制字符
        var start = 0
        // Characters with code 32 or lower are trimmed from both ends. start advances first, then
        // end moves back. An all-whitespace string leaves an empty substring.
        var end = url.length - 1
        var startFound = false
        while (start <= end) {
            val c = if (!startFound) {
                url[start]
            } else {
                url[end]
            }
            val isWhitespace = c.code <= 32
            if (!startFound) {
                if (!isWhitespace) {
                    startFound = true
                } else {
                    start++
                }
            } else {
                if (!isWhitespace) {
                    break
                } else {
                    end--
                }
            }
        }
        return url.subSequence(start, end + 1).toString().let { urlObj ->
            var urlString: String? = null

            // The last '?' piece wins, so "a?b?c" yields "c". With no '?', null is returned.
            val answerUrl = urlObj.split("[?]".toRegex())
            if (urlObj.length > 1 && answerUrl.size > 1) {
                var counter = 0
                answerUrl.forEach {
                    if (counter >= 1) {
                        urlString = it
                    }
                    counter++
                }
            }
            urlString
        }
    }

    /**
     * Parse query parameters from URL
     */
    @JvmStatic
    fun parseQueryParams(url: String): Map<String, Any> {
        val result = HashMap<String, Any>()
        val queryString = getLastQuerySegment(url) ?: return result
        
        // A key without '=' maps to "", and empty pieces are skipped. Values are not decoded, and
        // a later duplicate key overwrites an earlier one. "a=b=c" gives a -> "b".
        queryString.split("[&]".toRegex()).forEach { pair ->
            val keyValue = pair.split("[=]".toRegex())
            when {
                keyValue.size > 1 -> result[keyValue[0]] = keyValue[1]
                keyValue[0] != "" -> result[keyValue[0]] = ""
            }
        }
        return result
    }

}
