package com.talrarix.elder.speech.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.speech.SpeechListener;
import app.speech.SpeechPlayer;

/**
 * 语音播报按钮: a square speaker icon that reads its speech text aloud through SpeechPlayer when
 * tapped, and shows the pause icon while the text plays.
 */
public class SpeechView extends ImageView {

    /** Side of the square icon in dp; the floating windows use it for both width and height. */
    private static final int SPEECH_SIZE_DP = 56;

    private String speechText = "";
    private boolean playing = false;

    /**
     * Keeps the icon in step with the player: playing from onStart until onComplete or onError.
     */
    private final SpeechListener listener = new SpeechListener() {
        @Override
        public void onStart() {
            playing = true;
            updateIcon();
        }

        @Override
        public void onProgress(int percent, int start, int end) {
            // The icon shows only playing or not, so the progress is not drawn.
        }

        @Override
        public void onComplete() {
            playing = false;
            updateIcon();
        }

        @Override
        public void onError() {
            playing = false;
            updateIcon();
        }
    };

    public SpeechView(Context context) {
        this(context, null);
    }

    public SpeechView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeechView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_INSIDE);
        // A tap reads the text, a second tap while it plays pauses it.
        setOnClickListener(v -> {
            if (playing) {
                SpeechPlayer.Companion.getInstance().pause();
                playing = false;
                updateIcon();
            } else {
                SpeechPlayer.Companion.getInstance().speak(speechText, listener);
            }
        });
        updateIcon();
    }

    public void setSpeechText(String speechText) {
        this.speechText = speechText == null ? "" : speechText;
    }

    public String getSpeechText() {
        return speechText;
    }

    /**
     * Pause icon while playing, speaker icon otherwise. Without text there is nothing to read, so
     * the view then takes no taps.
     */
    public void updateIcon() {
        setImageResource(playing ? android.R.drawable.ic_media_pause
                : android.R.drawable.ic_lock_silent_mode_off);
        setEnabled(!TextUtils.isEmpty(speechText));
    }

    /**
     * Called after the text changed: a reading in progress stops and goes on with the new text.
     */
    public void updateSpeech() {
        if (playing) {
            SpeechPlayer.Companion.getInstance().stop();
            playing = false;
            if (!TextUtils.isEmpty(speechText)) {
                SpeechPlayer.Companion.getInstance().speak(speechText, listener);
            }
        }
        updateIcon();
    }

    /** Side of the icon in pixels. */
    public int getSpeechWidth() {
        return (int) (SPEECH_SIZE_DP * getResources().getDisplayMetrics().density + 0.5f);
    }
}
