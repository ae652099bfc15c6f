/*
 * Maps a Throwable to a user-facing message string and checks a response map for the success code.
 */
package app.util

import android.content.Context
import app.error.ApiException
import com.talrarix.base.R
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException

/**
 * 错误消息处理类
 */
object ErrorMessageHelper {

    /**
     * 从异常中获取用户友好的错误消息
     *
     */
    @JvmStatic
    fun getErrorMessage(context: Context, error: Throwable?): String {
        // Server-busy text stays the result for null and for any error type not listed below.
        var errorMessage = context.getString(R.string.tip_error_server_busy)
        when (error) {
            is NullPointerException, is UnknownHostException, is ConnectException, is SocketException -> {
                errorMessage = context.getString(R.string.tip_error_network)
            }

            is ApiException -> {
                // Two reserved message keys map to localized texts; any other non-empty message is
                // shown as is, and an empty one keeps the default.
                errorMessage = if ("resp_network_error" == error.message) {
                    context.getString(R.string.tip_error_network)
                } else if ("resp_service_busy" == error.message) {
                    context.getString(R.string.tip_error_server_busy)
                } else if(!error.message.isNullOrEmpty()){
                    error.message?.toString() ?: ""
                }else{
                    errorMessage
                }
            }

        }
        return errorMessage
    }

    @JvmStatic
    fun isSuccessCode(result: HashMap<String, Any>?): Boolean {
        // The value is compared through its toString; a null map or an absent key gives "" and
        // returns false.
        val code = result?.get("code")?.toString() ?: ""
        return code == "00000000"
    }
}
