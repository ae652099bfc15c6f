package util

import android.content.Intent
import android.speech.tts.TextToSpeech
import app.base.BaseApp

/**
 * 设备是否装有语音合成（TTS）引擎；没有引擎时朗读按钮无法发声，不显示
 */
fun isSpeechAvailable(): Boolean =
    BaseApp.getInstance().packageManager
        .queryIntentServices(Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE), 0)
        .isNotEmpty()
