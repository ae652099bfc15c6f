/*
 * Speaks text by having TextToSpeech synthesize it into a WAV file in the external cache, then
 * plays that file with a MediaPlayer while posting progress percentages to a SpeechListener. The
 * singleton holds one engine, one player and one file, so each speak call overwrites the previous
 * audio and replaces the listener. Control passes from speak to the utterance onDone, then
 * preparePlayer, onPrepared, and finally onCompletion or onPlayerError. Text sent to speak before
 * the engine finishes initializing is stored in pendingText and spoken again from onTtsInit.
 */
package app.speech

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import app.base.BaseApp
import app.util.LocaleHelper
import app.util.ToastUtils
import com.talrarix.elder.R
import java.io.IOException
import java.util.Locale

/**
 * 语音播报实现类
 */
class SpeechPlayer private constructor() {

    companion object {
        @Volatile
        private var instance: SpeechPlayer? = null

        /**
         * The instance is created on the first call, and the constructor starts TextToSpeech
         * initialization, so that first call also starts the engine.
         */
        @Synchronized fun getInstance(): SpeechPlayer {
            if (instance == null) {
                synchronized(SpeechPlayer::class.java) {
                    if (instance == null) {
                        instance = SpeechPlayer()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Every synthesis writes to this one file, and every playback reads from it.
     */
    private val cacheFilePath = BaseApp.getInstance().externalCacheDir.toString() + "/tts.wav"
    private var callback: SpeechListener? = null
    private val mediaPlayer = MediaPlayer()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var tts : TextToSpeech? = null
    private var ttsReady = false
    private var pendingText : String? = null
    private var active = true

    private val progressRunnable = object : Runnable {
        override fun run() {
            // Example: 1500 ms into a 6000 ms clip gives 100 * 0.25 = 25. The runnable reschedules
            // itself every 300 ms until a callback removes it, and it always reports 0 for the
            // last two arguments.
            val percent = (100 * (mediaPlayer.currentPosition.toDouble() / mediaPlayer.duration)).toInt()
            mainHandler.postDelayed(this, 300)
            callback?.onProgress(percent, 0, 0)
        }
    }

    init {
        tts =  TextToSpeech(BaseApp.getInstance()) { status -> onTtsInit(status) }
        // The language is set again in onTtsInit, where the engine's result is checked.
        tts?.language = when {
            LocaleHelper.isChinese() -> Locale.CHINA
            LocaleHelper.isJapanese() -> Locale.JAPAN
            LocaleHelper.isJapanese() -> Locale.KOREA
            else -> Locale.ENGLISH
        }
    }

    private fun onTtsInit(status : Int){
        if(status == TextToSpeech.SUCCESS){
            val result = when {
                LocaleHelper.isChinese() -> tts?.setLanguage(Locale.CHINA)
                LocaleHelper.isJapanese() -> tts?.setLanguage(Locale.JAPAN)
                LocaleHelper.isJapanese() -> tts?.setLanguage(Locale.KOREA)
                else -> tts?.setLanguage(Locale.ENGLISH)
            }
            // Missing language data or an unsupported language stops setup. ttsReady then stays
            // false, so later speak calls only store pendingText.
            if (result != null && result == TextToSpeech.LANG_MISSING_DATA || result != null && result == TextToSpeech.LANG_NOT_SUPPORTED) {
                ToastUtils.showErrorToastRes(R.string.e_tts_error)
                return
            } else {
                tts?.setPitch(1f)
                tts?.setSpeechRate(1f)//设置语速
                ttsReady = true
                // Text that arrived before initialization is spoken now, with the listener stored
                // by that earlier call.
                pendingText?.let{
                    speak(it, callback)
                }
            }
        } else {
            ToastUtils.showErrorToastRes(R.string.e_tts_error)
        }
    }

    private fun preparePlayer() {
        try {
            mediaPlayer.apply {
                setOnPreparedListener { player -> onPrepared(mediaPlayer, player)}
                setOnCompletionListener { player -> onCompletion(player) }
                setOnErrorListener { player, what, extra -> onPlayerError(player, what, extra) }
                // reset returns the player to the idle state, so a new data source can be set
                // after earlier playback. prepareAsync then reports to onPrepared or
                // onPlayerError.
                reset()
                setDataSource(cacheFilePath)
                prepareAsync()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun onPrepared(target: MediaPlayer, player: MediaPlayer) {
        active = true
        target.start()
        callback?.onStart()
        // This starts the progress loop on the main looper.
        mainHandler.post(progressRunnable)
    }

    private fun onCompletion(player: MediaPlayer) {
        mainHandler.removeCallbacks(progressRunnable)
        active = false
        callback?.onComplete()
    }

    private fun onPlayerError(player: MediaPlayer, what: Int, extra: Int): Boolean {
        mainHandler.removeCallbacks(progressRunnable)
        active = false
        callback?.onError()
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        return true
    }

    fun stop(){
        mediaPlayer.stop()
        tts?.stop()
    }

    fun pause(){
        mainHandler.removeCallbacks(progressRunnable)
        if(mediaPlayer.isPlaying) mediaPlayer.pause()
    }

    fun resume(){
        // Playback restarts only when text has been given and the last playback has neither
        // completed nor failed, since those callbacks clear active.
        if(!mediaPlayer.isPlaying && pendingText != null && pendingText!!.isNotEmpty() && active){
            mediaPlayer.start()
        }
    }

    /**
     * Text and listener are stored before the readiness check, so a call made too early is spoken
     * once onTtsInit succeeds.
     */
    fun speak(content: String?, listener: SpeechListener? = null) {
        if (content == null || content.isBlank()) return
        pendingText = content
        callback = listener
        mainHandler.removeCallbacks(progressRunnable)
        if(!ttsReady) return
        val myHashAlarm = HashMap<String, String>()
        // The text itself is used as the utterance id. The progress callbacks below ignore the id.
        myHashAlarm[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = content
        tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener(){
            override fun onStart(utteranceId: String) {}

            override fun onDone(utteranceId: String) {
                // Synthesis has finished writing the WAV file, so playback can be prepared from
                // it.
                preparePlayer()
            }

            override fun onError(utteranceId: String) {
                active = false
                ToastUtils.showErrorToastRes(R.string.e_tts_error)
                callback?.onError()
            }
        })
        // synthesizeToFile only queues the work, so SUCCESS means queued. The outcome arrives
        // later through onDone or onError.
        val result = tts?.synthesizeToFile(content, myHashAlarm, cacheFilePath)
        if (result != TextToSpeech.SUCCESS) {
            active = false
            ToastUtils.showErrorToastRes(R.string.e_tts_error)
            callback?.onError()
        }
    }
}
