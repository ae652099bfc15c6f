package observer

import app.error.ApiException
import app.util.ToastUtils
import app.util.getString2
import com.talrarix.base.R
import io.reactivex.subscribers.DisposableSubscriber
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException

/**
 * Shows the page's loading state while the request runs, and a toast when it fails.
 */
abstract class BaseObserver(private val config: ObserverConfig) : DisposableSubscriber<Any?>() {

    override fun onStart() {
        super.onStart()
        config.loadingListener?.setLoading(true)
    }

    override fun onComplete() {
        config.loadingListener?.setLoading(false)
    }

    override fun onError(e: Throwable) {
        config.loadingListener?.setLoading(false)
        e.printStackTrace()
        // Network failures get the network text; an ApiException with a plain message shows that
        // message; anything else shows the server-busy text.
        val msg = when {
            e is UnknownHostException || e is ConnectException || e is SocketException ->
                getString2(R.string.tip_error_network)
            e is ApiException && "resp_network_error" == e.message -> getString2(R.string.tip_error_network)
            e is ApiException && !e.message.isNullOrEmpty() && "resp_service_busy" != e.message -> e.message!!
            else -> getString2(R.string.tip_error_server_busy)
        }
        ToastUtils.showTextToast(msg)
    }
}
