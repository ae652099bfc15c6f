/*
 * Contract a speech player calls to report its playback state.
 */
package app.speech

/**
 * 语音播报的状态回调
 */
interface SpeechListener {
    fun onStart()

    /**
     * @param percent 已播放的百分比
     */
    fun onProgress(percent: Int, start: Int, end: Int)

    fun onComplete()

    fun onError()
}
