/*
 * Drives a voice input flow. A click asks for record audio permission, then shows the recorder
 * panel and starts recording. Amplitude callbacks feed the wave view and finish the recording once
 * elapsed reaches 60000; finishing hands the audio file to the listener and shows an animated
 * identifying text. Callers then pass the recognised text to showTextInput, which turns the panel
 * into an editable field whose confirm button reports the text and closes the panel. setClVoice
 * must be called before any click or amplitude callback, since recordLayout is lateinit, and the
 * confirm button's click handler changes with each stage.
 */
package com.talrarix.base.common.widget.online

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import app.util.AudioRecorder
import app.util.FileManager
import app.util.KeyboardHeightObserver
import app.util.PermissionHelper
import com.talrarix.base.R
import com.talrarix.base.common.widget.AirButton
import java.io.File

/**
 * 录音按钮
 */
class OnlineRecorderButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AirButton(context, attrs, defStyleAttr) {
    private lateinit var recordLayout: OnlineRecorderLayout
    private var recording = false
    private var recordListener: OnRecordListener? = null
    private var dotAnimator: ValueAnimator? = null

    /**
     * 播放正在加载动画
     */
    @SuppressLint("SetTextI18n")
    private fun startRecordingAnimation() {
        recordLayout.binding.etRecord.visibility = View.INVISIBLE
        recordLayout.binding.tvRecord.visibility = View.VISIBLE
        // Confirm stays disabled while the identifying text shows; showTextInput re-enables it
        // through textWatcher once there is text.
        recordLayout.binding.btnConfirm.isEnabled = false
        // 初始化动态点动画
        dotAnimator = ValueAnimator.ofInt(0, 3).apply {
            // Each 600 ms cycle steps the value from 0 to 3, so one to four dots follow the
            // identifying string, repeating until dotAnimator is cancelled.
            duration = 600
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                val dotsCount = animation.animatedValue as Int
                val dots = StringBuilder().apply {
                    repeat(dotsCount + 1) { append("·") }
                }
                recordLayout.binding.tvRecord.text = context.getString(R.string.identifying) + dots
            }
            repeatCount = ValueAnimator.INFINITE // 无限重复
            start()
        }
    }


    private fun onConfirmTextClicked(view: View) {
        // The text is read before cancelRecording hides the panel; the field itself is cleared
        // only by the next showRecordLayout.
        recordListener?.onTextConfirmed(recordLayout.binding.etRecord.text.toString())
        cancelRecording()
    }


    private fun focusTextInput() {
        recordLayout.binding.etRecord.requestFocus()
        recordLayout.binding.etRecord.setSelection(recordLayout.binding.etRecord.length())
    }


    private fun onRecordButtonClicked(context: Context, view: View) {
        // 录音按钮被点击
        KeyboardHeightObserver.hideKeyboardFromView(this)
        // The context must be an AppCompatActivity or this cast throws; the panel is shown and
        // recording starts only from the permission callback.
        PermissionHelper.requestRecordAudioPermission(context as AppCompatActivity) {
            showRecordLayout()
            audioRecord.startRecording()
        }
    }

    private var elapsedMillis = 0L

    /**
     * 取消录音
     */
    private fun cancelRecording() {
        // 停止动画
        dotAnimator?.cancel()
        // 取消录音
        audioRecord.cancelRecording()
        // 隐藏录音组件
        recordLayout.visibility = GONE
        // 停止绘波形
        recordLayout.binding.waveLineView.stop()
        recording = false
        // 收起软键盘
        KeyboardHeightObserver.hideKeyboardFromView(recordLayout.binding.etRecord)
    }

    /**
     * 完成录音
     */
    private fun finishRecording() {
        // 停止动画
        dotAnimator?.cancel()
        // 完成录音并获得音频文件
        val file = audioRecord.stopRecording()
        // 隐藏波形
        recordLayout.binding.waveLineView.stop()
        // Only the wave view is hidden; the panel stays visible for the identifying text and the
        // later text input.
        recordLayout.binding.waveLineView.visibility = GONE
        recording = false
        // 通知监听器录音已完成
        recordListener?.onRecordFinished(file)
        // 启动文本输入动画
        startRecordingAnimation()
    }


    private fun onCloseClicked(view: View) {
        cancelRecording()
    }

    private fun onCancelClicked(view: View) {
        cancelRecording()
    }

    private fun showRecordLayout() {
        recordLayout.visibility = View.VISIBLE
        recordLayout.binding.waveLineView.visibility = View.VISIBLE
        // The wave animation starts 50 ms after the wave view is made visible rather than at once.
        recordLayout.binding.waveLineView.postDelayed({ this.startWaveAnimation() }, 50)
        // In the recording stage confirm stops the recording; showTextInput later swaps this
        // handler for text confirmation.
        recordLayout.binding.btnConfirm.setOnClickListener { view1 -> this.onStopClicked(view1) }
        // The watcher is detached before clearing the field, so the empty text cannot disable the
        // button, which is then enabled explicitly as the stop control.
        recordLayout.binding.etRecord.removeTextChangedListener(textWatcher)
        recordLayout.binding.etRecord.setText("")
        recordLayout.binding.etRecord.visibility = View.INVISIBLE
        recordLayout.binding.tvRecord.visibility = View.GONE
        recordLayout.binding.btnConfirm.isEnabled = true
    }

    private fun startWaveAnimation() {
        recordLayout.binding.waveLineView.start()
    }

    private fun onStopClicked(view: View) {
        finishRecording()
    }

    private val textWatcher: TextWatcher =
        object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not used
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Not used
            }

            override fun afterTextChanged(s: Editable) {
                // An empty field disables confirm, so empty text cannot be confirmed.
                recordLayout.binding.btnConfirm.isEnabled = s.length > 0
            }
        }

    private lateinit var audioRecord: AudioRecorder

    fun setClVoice(cl_voice: OnlineRecorderLayout) {
        recordLayout = cl_voice
        // The panel starts hidden and appears only after permission is granted.
        recordLayout.visibility = View.GONE
        // 消费录音区域的点击事件
        recordLayout.setOnClickListener { }
        recordLayout.binding.ivClose.setOnClickListener { view -> onCloseClicked(view) }
        recordLayout.binding.btnCancel.setOnClickListener { view -> onCancelClicked(view) }
        recordLayout.binding.waveLineView.setSensibility(10)
    }

    /**
     * 设置录音监听器
     */
    fun setOnRecordListener(listener: OnRecordListener?) {
        recordListener = listener
    }

    init {
        // Clearing the state list animator removes the button's press elevation animation.
        stateListAnimator = null
        // In layout preview no recorder or click listener is created, so audioRecord stays
        // unassigned there.
        if (!isInEditMode) {
            audioRecord = AudioRecorder(FileManager.getVoiceDir())
            audioRecord.setVolumeScale(100)
            audioRecord.setAmplitudeListener(object : AudioRecorder.AmplitudeListener {
                override fun onAmplitude(amplitude: Int, elapsed: Int) {
                    elapsedMillis = elapsed.toLong()
                    if (recordLayout.binding.waveLineView.isActive()) {
                        // Amplitudes below 20 are shown at a fixed 40 and the rest at double their
                        // value; e.g. 15 gives 40 and 30 gives 60.
                        if (amplitude < 20) {
                            recordLayout.binding.waveLineView.setVolume(40)
                        } else {
                            recordLayout.binding.waveLineView.setVolume(2 * amplitude)
                        }
                    }
                    // 达到最长录音时间后自动完成
                    if (elapsed >= 60000) {
                        finishRecording()
                    }
                }
            })
            setOnClickListener { view -> onRecordButtonClicked(context, view) }
        }
    }

    /**
     * 显示空的文本输入
     */
    fun showEmptyTextInput() {
        showTextInput("")
    }

    /**
     * 显示文本输入
     *
     * @param text 要显示的文本
     */
    fun showTextInput(text: String?) {
        // A hidden panel means the user already cancelled, so text arriving after that is dropped.
        if (recordLayout.visibility == GONE) return
        recordLayout.binding.tvRecord.visibility = GONE
        recordLayout.binding.etRecord.visibility = VISIBLE
        // The watcher is attached before setText so the button state follows the new text; an
        // empty string leaves confirm disabled.
        recordLayout.binding.etRecord.addTextChangedListener(textWatcher)
        recordLayout.binding.etRecord.setText(text)
        recordLayout.binding.btnConfirm.setOnClickListener { view -> onConfirmTextClicked(view) }
        // Stop the dot animation
        dotAnimator?.cancel()
        // Show the soft keyboard
        val javaClass = recordLayout.binding.etRecord.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        recordLayout.binding.etRecord.requestFocus()
        javaClass.showSoftInput(recordLayout.binding.etRecord, InputMethodManager.SHOW_IMPLICIT)
        // Focusing and moving the cursor to the end are repeated 50 ms later.
        recordLayout.binding.etRecord.postDelayed({ focusTextInput() }, 50)
    }

    override fun onDetachedFromWindow() {
        dotAnimator?.cancel()
        // Exceptions are swallowed here. This covers the preview case, where audioRecord was never
        // assigned, and a recordLayout never set through setClVoice.
        try {
            audioRecord.cancelRecording()
            recordLayout.binding.waveLineView.stop()
        } catch (e: Exception) {
        }
        super.onDetachedFromWindow()
    }

    /**
     * 录音监听器接口
     */
    interface OnRecordListener {
        /**
         * 录音已完成
         *
         * @param voiceFile 录音文件
         */
        fun onRecordFinished(voiceFile: File?)

        /**
         * 文本已确认
         *
         * @param content 确认的文本内容
         */
        fun onTextConfirmed(content: String?)
    }
}
