/*
 * Records mono AAC microphone audio into a new randomly named file, in a directory created on
 * construction, and reports scaled amplitude and elapsed time to an optional listener every 100
 * ms. startRecording starts a MediaRecorder and posts the first tick, and each tick posts itself
 * again on the same Handler. stopRecording ends the tick loop, keeps the file and returns it.
 * cancelRecording ends the loop and deletes the file. The recorder, the recording flag, the tick
 * counter and the runnable are state that these calls set up and reset.
 */
package app.util

import android.media.MediaRecorder
import android.os.Handler
import androidx.annotation.UiThread
import java.io.File
import java.io.IOException
import java.util.UUID

/**
 * 音频录制
 */
class AudioRecorder(recorderDir: String) {

    companion object {
        private const val TICK_MILLIS = 100
        private const val TICK_INCREMENT = 100
    }

    private val recordDir: File = File(recorderDir)
    private var recorder: MediaRecorder? = null
    /**
     * Handler() binds to the looper of the thread that constructs this object, so ticks and
     * listener callbacks run on that thread.
     */
    private val handler = Handler()
    private var tickCount = 0
    private var tickRunnable: Runnable? = null
    private var recordFile: File? = null
    private var recording = false
    /**
     * The default equals Short.MAX_VALUE, so amplitudes pass through unscaled.
     */
    private var volumeScale = Short.MAX_VALUE.toInt()
    private var listener: AmplitudeListener? = null

    init {
        if (!recordDir.exists()) {
            recordDir.mkdirs()
        }
    }

    private fun scheduleTick() {
        val runnable = Runnable {
            onTick()
        }
        this.tickRunnable = runnable
        handler.postDelayed(runnable, TICK_MILLIS.toLong())
    }

    private fun onTick() {
        tickCount++
        listener?.apply {
            val amplitude =
                if (isRecording()) (recorder!!.maxAmplitude * volumeScale / Short.MAX_VALUE).toInt() else 0
            onAmplitude(
                amplitude,
                tickCount * TICK_INCREMENT
            )
        }

        // The tick posts itself again only while tickRunnable is set, so stop and cancel end the
        // loop by clearing it.
        tickRunnable?.run {
            handler.postDelayed(this, TICK_MILLIS.toLong())
        }
    }

    /**
     * 取消录音
     */
    fun cancelRecording() {
        try {
            // A null recorder makes the !! throw, and the catch absorbs that along with stop
            // failures, so cancelling with no active recording only resets state.
            recorder!!.stop()
        } catch (e: Exception) {
        }
        try {
            recorder!!.release()
        } catch (e: Exception) {
        }
        recorder = null
        recording = false

        recordFile?.run {
            if (exists()) {
                val deleted = delete()
                if (deleted) {
                    recording = false
                }
            }
        }

        tickCount = 0
        tickRunnable?.apply {
            handler.removeCallbacks(this)
        }
        tickRunnable = null
    }

    /**
     * 获取录音文件
     * @return File 录音文件
     */
    fun getRecordFile(): File? = recordFile

    /**
     * 是否正在录音
     * @return Boolean 是否正在录音
     */
    fun isRecording(): Boolean = recorder != null && recording


    /**
     * 设置振幅回调的缩放值
     */
    fun setVolumeScale(volumeScale: Int) {
        this.volumeScale = volumeScale
    }

    fun setAmplitudeListener(listener: AmplitudeListener?) {
        this.listener = listener
    }


    /**
     * 开始录音
     */
    @Throws(IOException::class)
    fun startRecording() {
        // A start while already recording is ignored; each real start gets a fresh UUID-named
        // file.
        if (isRecording()) return
        recordFile = File(recordDir, UUID.randomUUID().toString() + ".amr")
        recorder?.apply {
            release()
            recorder = null
        }
        val mediaRecorder = MediaRecorder()
        try {
            mediaRecorder.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)// 设置麦克风
                setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)// 设置文件录音格式
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioChannels(1)
                setAudioSamplingRate(16000)
                setAudioEncodingBitRate(32000)
                setOutputFile(getRecordFile()!!.absolutePath)
                prepare()

                // If start() throws, the catch clears this flag again.
                recording = true
                start()
            }
        } catch (e: Exception) {
            recording = false
            mediaRecorder.release()
            throw e
        }
        // The recorder is stored only after a successful start, so isRecording stays false on
        // failure.
        recorder = mediaRecorder

        scheduleTick()
    }

    /**
     * 停止录音
     */
    fun stopRecording(): File {
        tickRunnable?.run { handler.removeCallbacks(this) }
        tickRunnable = null
        try {
            recorder!!.stop()
        } catch (e: Exception) {
        }
        try {
            recorder!!.release()
        } catch (e: Exception) {
        }
        recorder = null
        recording = false
        tickCount = 0
        // Needs a prior startRecording; otherwise recordFile is null and this throws.
        return recordFile!!
    }

    interface AmplitudeListener {
        @UiThread
        fun onAmplitude(amplitude: Int, elapsedMs: Int)
    }
}
