/*
 * Abstract base for speech windows that keeps the hosting activity. Subclasses implement show,
 * showSpeech and dismiss.
 */
package app.speech

import androidx.appcompat.app.AppCompatActivity

/**
 * 语音只是基类
 */
abstract class SpeechWindowBase(mContext: AppCompatActivity) {

    val activity = mContext

    /**
     * 取消语音窗
     */
    abstract fun dismiss()

    /**
     * 播报文本
     */
    abstract fun showSpeech(speechText: String)

    /**
     * 显示语音窗口
     */
    abstract fun show()

}
