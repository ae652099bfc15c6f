package com.talrarix.elder.speech.widget;

import android.content.Context;

/**
 * 公告详情的语音悬浮窗: the speech icon of the notice window. Its window only hands on the text,
 * so the icon follows each new text by itself.
 */
public class SpeechWindowViewNotice extends SpeechView {

    public SpeechWindowViewNotice(Context context) {
        super(context);
    }

    @Override
    public void setSpeechText(String speechText) {
        super.setSpeechText(speechText);
        updateSpeech();
    }
}
