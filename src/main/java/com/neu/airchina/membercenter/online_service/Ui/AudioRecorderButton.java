/*
 * A press-and-hold button that records a voice clip through an AudioRecordManager, shows a popup
 * with a six-bar level meter and a cancel hint, and passes the recorded file path to a listener. A
 * touch-down prepares the recorder. The registered callback onRecordStart records the start time,
 * shows the popup and starts two timers: one polls the voice level every 100 ms, the other counts
 * down once a second. Dragging above two-thirds of the screen height switches to cancel mode.
 * Releasing stops both timers and either sends the clip or cancels it; the countdown sends the
 * clip automatically when it reaches zero.
 */
package com.neu.airchina.membercenter.online_service.Ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.neu.airchina.common.AppDirs;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.membercenter.online_service.message.AudioRecordManager;
import com.zalnolia.talrarix.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AudioRecorderButton extends Button implements AudioRecordManager.AudioStateListener {
    private OnRecordFinishedListener listener;

    private PopupWindow popupWindow;
    private LinearLayout voiceLevelLayout;
    private ImageView cancelIcon;
    private TextView tripText;
    /**
     * The six bar views from the popup, indexed 0 to 5; this stays null until the first showPopup,
     * so updateLevel does nothing before then.
     */
    private List<View> levelViews;

    private AudioRecordManager recorder;
    private Timer levelTimer;
    /**
     * Set in onRecordStart and checked on release, where a recording must last more than 1000 ms
     * to be sent.
     */
    private long startTime;
    private Timer countdownTimer;
    /**
     * True while the finger is below cancelThreshold; it is reset to true after each recording
     * ends.
     */
    private boolean inSendZone = true;
    /**
     * Raw screen Y in pixels, computed lazily on the first touch; 0 means it has not been computed
     * yet.
     */
    private int cancelThreshold = 0;
    private Context context;
    /**
     * Set on touch-down once a recording attempt starts; the move and release branches do nothing
     * while it is false.
     */
    private boolean isRecording;
    /**
     * Time of the last accepted touch-down, used to ignore presses that come less than a second
     * later.
     */
    private long lastClickTime;

    public AudioRecorderButton(Context context) {
        super(context);
        init(context);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Every constructor ends here: it gets the manager for the voice directory and registers this
     * button as its state listener.
     */
    private void init(Context context) {
        this.context = context;
        // Voice files go under BASE_DIR/talrarix/<package name>/voice.
        recorder = AudioRecordManager.getInstance(AppDirs.rootDir + File.separator + "talrarix" + File.separator + context.getPackageName() + File.separator + "voice");
        recorder.setAudioStateListener(this);
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (cancelThreshold == 0) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int height = wm.getDefaultDisplay().getHeight();
            // Integer division runs before the multiply: a 1920 px display gives 640 * 2 = 1280,
            // and a 1000 px display gives 333 * 2 = 666, so the upper third of the screen is the
            // cancel zone.
            cancelThreshold = height / 3 * 2;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                long time = System.currentTimeMillis();
                // A press within 1000 ms of the last accepted one leaves isRecording false, so its
                // move and release are ignored. lastClickTime is not updated here, so the window
                // is measured from the accepted press.
                if (time - lastClickTime < 1000) {
                    isRecording = false;
                } else {
                    lastClickTime = time;
                    isRecording = true;
                    try {
                        recorder.prepareAudio();
                    } catch (Exception e) {
                        isRecording = false;
                        ToastUtil.showToast(context, "请开启录音权限！");
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isRecording)
                    return true;
                // Raw Y is in screen coordinates, so a smaller value is higher on the screen. The
                // hint is redrawn only when the finger crosses the threshold, not on every move.
                if (cancelThreshold > event.getRawY()) {
                    if (inSendZone) {
                        inSendZone = false;
                        updateCancelHint(inSendZone);
                    }
                } else {
                    if (!inSendZone) {
                        inSendZone = true;
                        updateCancelHint(inSendZone);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The timers stop before the send-or-cancel decision, so the meter stops updating
                // after release. An auto-send that was already posted then sees isRecording false
                // and returns.
                stopTimers();
                if (isRecording) {
                    // Released 800 ms after start gives cancel and a toast; released after 1500 ms
                    // but above the threshold also cancels. Only a hold longer than 1000 ms that
                    // ends in the send zone is kept.
                    if (System.currentTimeMillis() - startTime > 1000 && inSendZone) {
                        recorder.release();
                        Log.e("online", "------录音结束");
                        sendResult();
                    } else {
                        recorder.cancel();
                        Log.e("online", "------取消录音");
                        ToastUtil.showToast(context, "取消发送");
                    }

                    isRecording = false;
                    inSendZone = true;
                    // Dismissing the popup triggers its dismiss listener, which restores the idle
                    // labels.
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    Log.e("online", "------" + (event.getAction() == MotionEvent.ACTION_UP ? "up" : "cancel"));
                }
                break;
        }
        // Every event is consumed so that the button keeps receiving the move and up events of the
        // gesture.
        return true;
    }

    // 准备录音
    @Override
    public void onRecordStart() {
        startTime = System.currentTimeMillis();
        showPopup();
        setText("松开 结束");

        // 定时更新
        countdownTimer = new Timer();
        // With delay 0 the first run happens at once, so the countdown starts at 59.
        countdownTimer.schedule(new RecordCountdownTask(), 0, 1000);

        Log.e("online", "-----准备录音");
    }

    // 显示popup
    private void showPopup() {
        // The popup and its child views are built once and reused for later recordings.
        if (popupWindow == null) {
            View v = View.inflate(context, R.layout.popup_voice_level, null);
            popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));

            levelViews = new ArrayList<>();
            levelViews.add(v.findViewById(R.id.v_level1));
            levelViews.add(v.findViewById(R.id.v_level2));
            levelViews.add(v.findViewById(R.id.v_level3));
            levelViews.add(v.findViewById(R.id.v_level4));
            levelViews.add(v.findViewById(R.id.v_level5));
            levelViews.add(v.findViewById(R.id.v_level6));

            voiceLevelLayout = (LinearLayout) v.findViewById(R.id.ll_voiceLevel);
            cancelIcon = (ImageView) v.findViewById(R.id.iv_cancel);
            tripText = (TextView) v.findViewById(R.id.tv_trip);

            // Whatever dismisses the popup, this puts the meter back, hides the cancel icon and
            // restores the idle text, so the next showing starts clean.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    voiceLevelLayout.setVisibility(VISIBLE);
                    cancelIcon.setVisibility(GONE);
                    tripText.setText("手指上滑，取消发送");
                    setText("按住说话");
                }
            });
        }
        popupWindow.showAtLocation(AudioRecorderButton.this, Gravity.CENTER, 0, 0);

        // A new level timer is created for each showing; at a 100 ms period it updates ten times a
        // second until stopTimers cancels it.
        levelTimer = new Timer();
        levelTimer.schedule(new LevelMeterTask(), 0, 100);
    }

    // 停止定时器
    private void stopTimers() {
        // The fields are nulled so that repeated calls, such as the release that follows an
        // auto-send, do nothing.
        if (levelTimer != null) {
            levelTimer.cancel();
            levelTimer = null;
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    // 更新popup
    private void updateCancelHint(boolean inSendZone) {
        // Returns if the finger moves before onRecordStart has built the popup.
        if (popupWindow == null)
            return;
        if (inSendZone) {
            voiceLevelLayout.setVisibility(VISIBLE);
            cancelIcon.setVisibility(GONE);
            tripText.setText("手指上滑，取消发送");
            setText("松开 结束");
        } else {
            voiceLevelLayout.setVisibility(GONE);
            cancelIcon.setVisibility(VISIBLE);
            tripText.setText("松开手指，取消发送");
            setText("松开手指，取消发送");
        }
    }

    // 更新音量动画
    private void updateLevel(int level) {
        // INVISIBLE keeps each bar's space in the layout. Level 3 shows bars 0 to 2 and hides bars
        // 3 to 5; level 0 hides all of them.
        if (levelViews != null) {
            for (int i = 0; i < levelViews.size(); i++) {
                if (i < level) {
                    levelViews.get(i).setVisibility(VISIBLE);
                } else {
                    levelViews.get(i).setVisibility(INVISIBLE);
                }
            }
        }
    }


    // 音量检测任务
    class LevelMeterTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the timer thread, so the view update is posted to the button's thread.
            final int level = recorder.getVoiceLevel(6);
            AudioRecorderButton.this.post(new Runnable() {
                @Override
                public void run() {
                    updateLevel(level);
                }
            });
        }
    }

    // 录音倒计时
    class RecordCountdownTask extends TimerTask {
        /**
         * Each recording gets a fresh task, so the count restarts at 60.
         */
        private int remainingSeconds = 60;

        @Override
        public void run() {
            remainingSeconds--;

            // The run at second k leaves 59 - k, so the hint counts from 9 at second 50 down to 1
            // at second 58. Zero is reached at second 59, and later runs go negative and do
            // nothing.
            if (remainingSeconds < 10) {
                if (remainingSeconds > 0) {
                    AudioRecorderButton.this.post(new Runnable() {
                        @Override
                        public void run() {
                            tripText.setText("还可以说" + remainingSeconds + "秒");
                        }
                    });
                } else if (remainingSeconds == 0){
                    // 超过60秒则自动发送
                    // Sending and dismissal must run on the view's thread, so they are posted.
                    AudioRecorderButton.this.post(new Runnable() {
                        @Override
                        public void run() {
                            // Skips if the user already released and the touch handler finished
                            // the recording.
                            if (!isRecording)
                                return;
                            // Clearing isRecording here makes the user's later release only stop
                            // the timers, without sending again.
                            isRecording = false;
                            recorder.release();
                            inSendZone = true;
                            sendResult();

                            if (popupWindow != null && popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                        }
                    });
                }
            }
        }
    }


    // 发送结果
    private void sendResult() {
        // Delivers only when a listener is set and the popup has been created, passing the
        // manager's current file path.
        if (listener != null && popupWindow != null) {
            listener.onRecordFinished(recorder.getCurrentFilePath());
        }
    }

    public interface OnRecordFinishedListener {
        void onRecordFinished(String path);
    }

    /**
     * Replaces any previous listener; null stops delivery.
     */
    public void setOnRecordListener(OnRecordFinishedListener listener) {
        this.listener = listener;
    }

}
