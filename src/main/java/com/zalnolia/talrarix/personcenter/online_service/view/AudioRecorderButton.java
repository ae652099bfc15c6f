/*
 * Hold-to-talk button that records a voice clip through the shared VoiceRecorder. A press starts
 * recording; when the recorder reports the start, onRecordStart sets startTime, shows a popup with
 * six level bars, and starts two timers. One timer polls the volume every 100 ms. The other counts
 * down from 60 seconds and auto-sends at the end. Moving the finger above a screen-height
 * threshold switches to cancel mode. Releasing sends the file path to the callback only if the
 * clip lasted over a second and was not cancelled; otherwise the recording is discarded. Shared
 * flags recording and willSend drive every touch branch and are reset after each gesture.
 */
package com.zalnolia.talrarix.personcenter.online_service.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ImageUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.personcenter.online_service.util.VoiceRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AudioRecorderButton extends AppCompatButton implements VoiceRecorder.VoiceRecorderListener {

    /**
     * With a 1920 px display the threshold is 1920 / 3 * 2 = 1280, so a raw Y above the bottom
     * third triggers cancel mode.
     */
    private final static int CANCEL_PERCENT = 3; //通过y轴最大值除以该值计算是否取消发送
    /**
     * The same 1000 ms is used as the minimum gap between accepted presses and as the minimum clip
     * length to send.
     */
    private final static int SEND_FREQUENCY = 1000; //防止重复发送，最频繁多久才可以发送一次

    private VoiceRecorder recorder;
    private PopupWindow popupWindow;
    private LinearLayout voiceLevelLayout;
    private TextView cancelText, tripText;
    private List<View> levelViews;
    private Timer levelTimer, countdownTimer;
    private Context context;
    /**
     * willSend starts true and is set back to true after every gesture, so each recording begins
     * in send mode.
     */
    private boolean recording, willSend = true;
    private int cancelThresholdY = 0; //取消阈值，Y轴小于该值可以取消
    private ResultCallback callback;
    private long lastPressTime; //最后一次按下时间
    private long startTime;

    public AudioRecorderButton(Context context) {
        super(context);
        init(context);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        recorder = VoiceRecorder.getInstance(ImageUtils.CACHE_DIR);
        recorder.setListener(this);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Zero means not yet computed, so the display height is read once, on the first touch.
        if (cancelThresholdY == 0) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            cancelThresholdY = wm.getDefaultDisplay().getHeight() / CANCEL_PERCENT * (CANCEL_PERCENT - 1);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                long pressTime = System.currentTimeMillis();
                // A press within 1000 ms of the last accepted press is swallowed. With recording
                // false, the following MOVE and UP events return early. Rejected presses do not
                // update lastPressTime.
                if (pressTime - lastPressTime < SEND_FREQUENCY) {  //防止重复触发
                    recording = false;
                    return true;
                } else {
                    lastPressTime = pressTime;
                }
                recording = true;
                //开始录音
                try {
                    recorder.startRecording();
                } catch (Exception ex) {
                    // If startRecording throws, the rest of the gesture is ignored and no popup
                    // appears, since onRecordStart is never reached.
                    recording = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!recording) {
                    return true;
                }
                float y = event.getRawY();
                // The popup text changes only when the finger crosses the threshold, not on every
                // move.
                if (cancelThresholdY > y) {
                    if (willSend) {
                        willSend = false;
                        updateRecordingState(willSend);
                    }
                } else  {
                    if (!willSend) {
                        willSend = true;
                        updateRecordingState(willSend);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Timers stop before anything else so no level or countdown task can post UI work
                // after release.
                stopTimers();
                if (!recording) {
                    return true;
                }

                // A clip of exactly 1000 ms is neither sent, because of the strict greater-than,
                // nor followed by the too-short toast, because of the strict less-than; it is
                // cancelled silently.
                if (System.currentTimeMillis() - startTime > SEND_FREQUENCY && willSend) {
                    recorder.stopRecording();
                    finishRecording();
                } else {
                    recorder.cancelRecording();
                    if (System.currentTimeMillis() - startTime < 1000) {
                        ToastUtils.showToast(R.drawable.icon_talk_time_less, getContext().getString(R.string.speak_time_sort),
                                R.drawable.drawable_toast_grey);
                    }
                }
                recording = false;
                willSend = true;
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            // Same as UP but without the too-short toast.
            case MotionEvent.ACTION_CANCEL:
                stopTimers();
                if (!recording) {
                    return true;
                }
                if (System.currentTimeMillis() - startTime > SEND_FREQUENCY && willSend) {
                    recorder.stopRecording();
                    finishRecording();
                } else {
                    recorder.cancelRecording();
                }
                recording = false;
                willSend = true;
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
        }
        return true;
    }


    @Override
    public void onRecordStart() {
        // Duration is measured from when the recorder reports the start, not from the touch down.
        startTime = System.currentTimeMillis();
        showPopup();
        setText(getResources().getString(R.string.loosen_to_send));
        countdownTimer = new Timer();
        // The first tick runs immediately, so secondsLeft becomes 59 at time 0.
        countdownTimer.schedule(new CountdownTask(), 0, 1000);
    }

    private void showPopup() {
        if (popupWindow == null) {
            //初始化
            View view = View.inflate(context, R.layout.popup_voice_level, null);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);
            popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            levelViews = new ArrayList<>();
            levelViews.add(view.findViewById(R.id.v_level1));
            levelViews.add(view.findViewById(R.id.v_level2));
            levelViews.add(view.findViewById(R.id.v_level3));
            levelViews.add(view.findViewById(R.id.v_level4));
            levelViews.add(view.findViewById(R.id.v_level5));
            levelViews.add(view.findViewById(R.id.v_level6));
            voiceLevelLayout = (LinearLayout) view.findViewById(R.id.ll_voiceLevel);
            cancelText = (TextView) view.findViewById(R.id.tv_cancel);
            tripText = (TextView) view.findViewById(R.id.tv_trip);

            // Dismissing the popup resets it and the button text to the idle hint, ready for the
            // next recording.
            popupWindow.setOnDismissListener(() -> showMoveUpHint());
        }
        // The popup and its views are built once and reused; only the timers are recreated per
        // recording, because a cancelled Timer cannot be scheduled again.
        popupWindow.showAtLocation(this, Gravity.CENTER, 0, 0);
        levelTimer = new Timer();
        levelTimer.schedule(new LevelTask(), 0, 100);
    }

    private void showMoveUpHint() {
        voiceLevelLayout.setVisibility(VISIBLE);
        cancelText.setVisibility(GONE);
        tripText.setText(getResources().getString(R.string.move_up_to_cancel));
        setText(getResources().getString(R.string.press_to_speak));
    }

    /**
     * Fields are nulled after cancel, so calling this again, from UP and from timeout, does
     * nothing.
     */
    private void stopTimers() {
        if (levelTimer != null) {
            levelTimer.cancel();
            levelTimer = null;
        }

        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }


    /**
     * 更新弹窗文字
     *
     * @param state true 上滑取消上滑取消字样
     */
    private void updateRecordingState(boolean state) {
        // Before the first recording no popup views exist, so there is nothing to update.
        if (popupWindow == null) {
            return;
        }
        if (state) {
            voiceLevelLayout.setVisibility(VISIBLE);
            cancelText.setVisibility(GONE);
            tripText.setText(getResources().getString(R.string.move_up_to_cancel));
            setText(getResources().getString(R.string.loosen_to_send));
        } else {
            voiceLevelLayout.setVisibility(GONE);
            cancelText.setText("");
            cancelText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_voice_cancel, 0, 0, 0);
            cancelText.setVisibility(VISIBLE);
            tripText.setText(getResources().getString(R.string.loosen_to_cancel));
            setText(getResources().getString(R.string.loosen_to_cancel));
        }
    }

    /**
     * 更新音量图标
     * @param level 音量级别
     */
    private void setVolumeLevel(int level) {
        if (levelViews == null) {
            return;
        }

        // Level n shows the first n bars: level 3 shows bars 0 to 2 and hides 3 to 5, any level of
        // 6 or more shows all, and 0 or less shows none. INVISIBLE keeps each bar's space in the
        // layout.
        for (int i = 0; i < levelViews.size(); i++) {
            if (i < level) {
                levelViews.get(i).setVisibility(VISIBLE);
            } else {
                levelViews.get(i).setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * 倒计时TimerTask
     */
    class CountdownTask extends TimerTask {

        private int secondsLeft = 60;

        @Override
        public void run() {
            // Tick k, counted from 1, sets secondsLeft to 60 - k. Ticks 50 to 59, at about 49 s to
            // 58 s, display 10 down to 1, and tick 60 at about 59 s ends the recording.
            secondsLeft--;
            if (secondsLeft > 10) {
                return;
            } else if (secondsLeft >= 1) {
                // TimerTask runs on the timer's thread, so view updates are posted to the UI
                // thread.
                post(this::showCountdown);
            } else if (secondsLeft == 0) {
                post(this::onTimeout);
            }
        }

        /**
         * 更新倒计时显示
         */
        private void showCountdown() {
            cancelText.setText(secondsLeft + "");
            cancelText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            cancelText.setVisibility(VISIBLE);
            voiceLevelLayout.setVisibility(GONE);
        }

        private void onTimeout() {
            // The gesture may have ended between the post and this run, in which case nothing is
            // left to stop.
            if (!recording) {
                return;
            }
            stopTimers();
            recording = false;
            recorder.stopRecording();
            // On timeout the clip is always sent, even if the finger was in the cancel zone.
            willSend = true;
            finishRecording();
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            ToastUtils.showToast(R.drawable.icon_talk_time_less,
                    getContext().getString(R.string.speak_too_long), R.drawable.drawable_toast_grey);
        }
    }

    /**
     * 定时获取音量大小的TimerTask
     */
    class LevelTask extends TimerTask {
        @Override
        public void run() {
            // The volume is read on the timer thread and passed as a captured value to the
            // UI-thread update.
            int level = recorder.getVoiceLevel(6);
            post(() -> updateLevel(level));
        }

        private void updateLevel(int level) {
            setVolumeLevel(level);
        }
    }

    private void finishRecording() {
        // The callback fires only once the popup has been created, which happens in onRecordStart,
        // so no path is reported if the recorder never signalled a start.
        if (callback != null && popupWindow != null) {
            callback.onResult(recorder.getFilePath()); //返回录音文件路径
        }
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public interface ResultCallback {
        void onResult(String voiceFilePath);
    }

}
