/*
 * Wraps the platform fingerprint service for one authentication at a time, shared process-wide as
 * a singleton. authenticate cancels any earlier attempt and checks hardware and enrolment. It then
 * reports that state to the single listener and starts listening with a fresh cancellation signal.
 * Platform callbacks update isListening and route to success, retry, lockout or error callbacks,
 * while a cancel is swallowed. Results go to whichever listener is set when they arrive.
 */
package fingerprint

import android.content.Context
import android.hardware.fingerprint.FingerprintManager as SystemFingerprintManager
import android.os.CancellationSignal
import app.base.BaseApp

/**
 * 指纹识别：系统指纹服务的一次识别，结果交给当前监听
 */
@Suppress("DEPRECATION")
object FingerprintManager {

    interface FingerprintListener {
        /** 开始识别时回调，enabled 为 false 表示设备无指纹硬件或未录入指纹 */
        fun onStateChanged(enabled: Boolean)

        /** 识别成功 */
        fun onFingerprintToggled()

        /** 识别失败或出错，可重试 */
        fun onAuthError(errorCode: Int, errString: String?)

        /** 错误次数过多，指纹被锁定 */
        fun onLockout(errorCode: Int)
    }

    private var listener: FingerprintListener? = null
    private var cancellationSignal: CancellationSignal? = null

    /** 是否正在等待识别结果，stopListening 后为 false */
    var isListening = false

    fun setListener(listener: FingerprintListener?) {
        this.listener = listener
    }

    /**
     * 开始识别；先停止上一次，设备不支持时只回调 onStateChanged(false)
     */
    fun authenticate() {
        // Cancel first so the earlier request ends; its cancel error is swallowed below.
        cancellationSignal?.cancel()
        val manager = BaseApp.getAppContext()
            .getSystemService(Context.FINGERPRINT_SERVICE) as SystemFingerprintManager?
        val enabled = manager != null && manager.isHardwareDetected && manager.hasEnrolledFingerprints()
        listener?.onStateChanged(enabled)
        if (!enabled) {
            isListening = false
            return
        }
        val signal = CancellationSignal()
        cancellationSignal = signal
        isListening = true
        // No crypto object, flags 0 and a null handler, so the platform delivers callbacks on the
        // main looper.
        manager!!.authenticate(null, signal, 0, object : SystemFingerprintManager.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: SystemFingerprintManager.AuthenticationResult?) {
                isListening = false
                listener?.onFingerprintToggled()
            }

            override fun onAuthenticationFailed() {
                // 指纹不匹配，继续等待下一次
                listener?.onAuthError(-1, null)
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                isListening = false
                when (errorCode) {
                    // 取消由 stopListening 发起，不再回调
                    SystemFingerprintManager.FINGERPRINT_ERROR_CANCELED -> Unit
                    // Both temporary and permanent lockout go to onLockout with the code, so the
                    // listener can tell them apart.
                    SystemFingerprintManager.FINGERPRINT_ERROR_LOCKOUT,
                    SystemFingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT -> listener?.onLockout(errorCode)
                    else -> listener?.onAuthError(errorCode, errString?.toString())
                }
            }
        }, null)
    }

    /**
     * Clearing the signal leaves nothing for a later authenticate to cancel.
     */
    fun stopListening() {
        isListening = false
        cancellationSignal?.cancel()
        cancellationSignal = null
    }
}
