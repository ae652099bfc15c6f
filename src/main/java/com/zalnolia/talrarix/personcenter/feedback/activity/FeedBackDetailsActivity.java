/*
 * Shows the reply thread for one feedback request and lets the user add text or image replies.
 * handleIntent reads the request id, attaches a FeedbackDetailPresenter and asks it to load
 * replies, which arrive through showDetails. Each new reply is appended to the adapter first and
 * then handed to the presenter along with its index; selectItem and setPageRange later change an
 * item's status by index. Keyboard height changes drive keyboardShown and pendingEmojiPanelOpen,
 * which let the attach popup open at keyboard height once the keyboard is up. Sending stops once
 * replyCount, taken from the last loaded reply's RW, reaches 24.
 */
package com.zalnolia.talrarix.personcenter.feedback.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.model.FeedBackDetailsModel;
import com.zalnolia.talrarix.personcenter.feedback.adapter.FeedBackDetailsAdapter;
import com.zalnolia.talrarix.unility.imagescale.activity.ImageScaleActivity;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.EmojiPopup;

import app.feedback.FeedBackDetailsView;
import com.vanniktech.emoji.ios.IosEmojiProvider;
import app.util.KeyboardHeightObserver;
import feedback.FeedbackDetailPresenter;
import app.onlineservice.AttachPopupHelper;
import app.user.UserSession;

import java.io.File;
import java.util.List;

/**
 * 消息记录
 */
@NBSInstrumented
public class FeedBackDetailsActivity extends MvpBaseActivity<FeedbackDetailPresenter> implements FeedBackDetailsView, KeyboardHeightObserver.OnKeyboardChangeListener, TextWatcher {
    @BindView(R.id.et_msg)
    public EmojiEditText et_msg;

    @BindView(R.id.iv_add)
    public ImageView iv_add;

    @BindView(R.id.recycle_view_message)
    public RecyclerView recycle_view_message;

    @BindView(R.id.tv_send)
    public TextView tv_send;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;//左
    @BindView(R.id.iv_emoji)
    public ImageView iv_emoji;
    @BindView(R.id.ll_bottom)
    public View ll_bottom;
    private FeedBackDetailsAdapter adapter;
    /**
     * Read from the "requestId" extra that newIntent and start both write; it is passed with every
     * load and submit.
     */
    private String requestId;
    /* 软键盘是否显示 */
    private boolean keyboardShown = false;

    /* 面板是否在等待软键盘打开后显示 */
    private boolean pendingEmojiPanelOpen = false;

    /**
     * Built by AttachPopupHelper with sendImage as its callback. When the keyboard opens, its
     * height is set to the keyboard height, so it covers the same area.
     */
    private PopupWindow emojiPopupWindow;

    /**
     * Used only by onRecyclerTouch: a confirmed single tap on the message list hides the keyboard.
     */
    private GestureDetector gestureDetector;

    private EmojiPopup emojiPopup;

    /**
     * Set only in showDetails, from the last loaded reply's RW; replies sent on this screen do not
     * change it.
     */
    public int replyCount = 0;

    public static Intent newIntent(Context context, String requestId) {
        Intent intent = new Intent(context, FeedBackDetailsActivity.class);
        intent.putExtra("requestId", requestId);
        return intent;
    }

    private void sendImage(File file) {
        // Same limit as the send button: at 24 or more the user gets a dialog and nothing is
        // added.
        if (replyCount >= 24) {
            DialogUtils.showSimpleDialog(this, "不能继续提问了!");
            return;
        }

        FeedBackDetailsModel model = new FeedBackDetailsModel();
        model.CONTENT = "file:///" + file.getAbsolutePath();
        model.status = 1;
        model.ROLE_ID = "111111";
        model.CONTENT_TYPE = "2";
        model.REPLY_TIME = DateUtils.getCurrentDate();
        // RW continues from the last item in the list: if that item's RW parses to 7, this one
        // gets "8". Because it reads the last item, the list must already hold at least one reply.
        model.RW = String.valueOf(TextHelper.parseIntOrZero(adapter.getItem(adapter.getItemCount() - 1).RW) + 1);
        adapter.addData(model);
        // The index passed is the slot the new model has just taken, which is the last position
        // after addData.
        presenter.submitReply(UserSession.getUserInfo(), requestId, adapter.getItemCount() - 1, model);
        showEmpty8();
    }

    private void dismissPopup() {
        if (emojiPopupWindow.isShowing()) {
            emojiPopupWindow.dismiss();
        }
    }


    private void showEmojiIcon() {
        iv_emoji.setImageResource(R.drawable.ic_emoji_24);
    }

    private void showKeyboardIcon() {
        iv_emoji.setImageResource(R.drawable.ic_keyboard_24);
    }

    /**
     * Returning false leaves the touch unconsumed, so the RecyclerView still scrolls while the
     * detector only watches for taps.
     */
    private boolean onRecyclerTouch(View view, MotionEvent motionEvent) {
        gestureDetector.onTouchEvent(motionEvent);
        return false;
    }

    /**
     * Tapping a picture opens it in ImageScaleActivity with a transition from the tapped view.
     * Tapping the error icon resubmits the existing model at its current position instead of
     * creating a new one.
     */
    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (view.getId()) {
            case R.id.item_pic_sdv:
                ImageScaleActivity.startWithTransition(this, adapter.getItem(position).CONTENT, view);
                break;
            case R.id.iv_send_error:
                presenter.submitReply(UserSession.getUserInfo(), requestId, position, adapter.getItem(position));
                break;
        }
    }

    public static void start(Context context, String requestId) {
        Intent intent = new Intent(context, FeedBackDetailsActivity.class);
        intent.putExtra("requestId", requestId);
        context.startActivity(intent);
    }

    /**
     * One handler serves four views. Every path, including the early return, has to reach
     * onClickEventExit so each enter call is paired with an exit.
     */
    @OnClick({R.id.iv_add, R.id.et_msg, R.id.tv_send, R.id.iv_emoji})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_emoji:
                // Toggling the emoji popup also closes the attach popup, so the two are not left
                // open together.
                emojiPopup.toggle();
                dismissPopup();
                break;
            case R.id.iv_add:
                toggleEmojiPanel();
                break;
            case R.id.et_msg:
                if (emojiPopupWindow.isShowing()) {
                    emojiPopupWindow.dismiss();
                }
                break;
            case R.id.tv_send:
                // Reaching 24 blocks text replies too. The exit call is made before returning to
                // keep the instrumentation paired.
                if (replyCount >= 24) {
                    DialogUtils.showSimpleDialog(this, "不能继续提问了!");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (replyCount >= 25) {
                    ll_bottom.setVisibility(View.GONE);
                    ViewUtils.hideKeyboard(this);
                }
                FeedBackDetailsModel model = new FeedBackDetailsModel();
                // The model is built and added before the field is cleared, because its content is
                // read from the field.
                model.CONTENT = et_msg.getText().toString();
                model.status = 1;
                model.ROLE_ID = "111111";
                model.CONTENT_TYPE = "1";
                model.RW = String.valueOf(TextHelper.parseIntOrZero(adapter.getItem(adapter.getItemCount() - 1).RW) + 1);
                model.REPLY_TIME = DateUtils.getCurrentDate();
                adapter.addData(model);
                presenter.submitReply(UserSession.getUserInfo(), requestId, adapter.getItemCount() - 1, model);
                et_msg.setText("");
                showEmpty8();
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * When the keyboard is already up, the popup opens at the bottom at once. Otherwise the
     * request is stored in pendingEmojiPanelOpen, and onKeyboardHeightChanged completes it once
     * the keyboard reports open.
     */
    private void toggleEmojiPanel() {
        if (!emojiPopupWindow.isShowing()) {
            if (keyboardShown) {
                emojiPopupWindow.showAtLocation(et_msg, Gravity.BOTTOM, 0, 0);
            } else {
                pendingEmojiPanelOpen = true;
                ViewUtils.setViewEnabled(et_msg);
            }
        } else {
            emojiPopupWindow.dismiss();
        }
    }

    @Override
    protected int getLayoutId4() {
        // The emoji provider is installed before the layout id is returned, so it is in place
        // before the layout's EmojiEditText is used, as the emoji library requires.
        EmojiManager.install(new IosEmojiProvider());
        return R.layout.activity_feed_back_details;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The adapter is attached to the list and the presenter to this view before loadReplies
        // runs, so showDetails has an adapter to fill when results arrive.
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.mine_reply_record));
        requestId = intent.getStringExtra("requestId");
        presenter = new FeedbackDetailPresenter();
        presenter.attachView(this);
        adapter = new FeedBackDetailsAdapter(null);
        recycle_view_message.setAdapter(adapter);
        presenter.loadReplies(UserSession.getUserInfo(), requestId);

        KeyboardHeightObserver.attachTo(this);
        emojiPopupWindow = AttachPopupHelper.createAttachPopup(this, this::sendImage);
        et_msg.addTextChangedListener(this);
        // iv_emoji shows the keyboard icon while the emoji popup is open and goes back to the
        // emoji icon when it is dismissed.
        emojiPopup = EmojiPopup.Builder.fromRootView(findViewById(R.id.root_view)).
                setOnEmojiPopupDismissListener(this::showEmojiIcon).
                setOnEmojiPopupShownListener(this::showKeyboardIcon).
                build(et_msg);
        // Double taps are consumed here, so only a confirmed single tap hides the keyboard.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                ViewUtils.hideKeyboardFrom(et_msg);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return true;
            }
        });
        recycle_view_message.setOnTouchListener(this::onRecyclerTouch);

        adapter.setOnItemChildClickListener(this::onItemChildClick);

    }

    @Override
    public void showEmpty8() {
        recycle_view_message.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void selectItem(int position) {
        // Only one item's status changes, but the whole list is refreshed.
        adapter.getItem(position).status = 2;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onKeyboardHeightChanged(int height) {
        // height is a signed change: above +100dp counts as the keyboard opening, below -100dp as
        // it closing, and anything between is ignored. At density 3, 100dp is 300px, so 800 opens,
        // -800 closes, and 200 changes nothing.
        if (height > DensityUtils2.dpToPx(100.0F)) {
            // 软键盘打开
            emojiPopupWindow.setHeight(height);
            // keyboardShown is set before the pending toggle so toggleEmojiPanel takes the show
            // branch instead of queueing the request again. The pending flag is cleared first so
            // the toggle fires only once.
            keyboardShown = true;

            if (pendingEmojiPanelOpen) {
                pendingEmojiPanelOpen = false;
                toggleEmojiPanel();
            }
            presenter.scheduleUpdate();
        } else if (height < -DensityUtils2.dpToPx(100.0F)) {
            // 软键盘关闭
            keyboardShown = false;
            // When the keyboard closes, the popup sized to it is closed too.
            emojiPopupWindow.dismiss();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace-only text counts as empty: "  " keeps the add icon visible and hides send.
        if (s.toString().trim().length() > 0) {
            tv_send.setVisibility(View.VISIBLE);
            iv_add.setVisibility(View.GONE);
        } else {
            tv_send.setVisibility(View.GONE);
            iv_add.setVisibility(View.VISIBLE);
        }
        et_msg.requestLayout();
    }

    @Override
    public void setPageRange(int start, int end) {
        // Only the item at start is changed; end is not used.
        adapter.getItem(start).status = 0;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDetails(List<FeedBackDetailsModel> details) {
        adapter.setNewData(details);
        // replyCount comes from the last reply's RW, so details must not be empty. An RW of 25 or
        // more hides the input bar and the keyboard.
        replyCount = TextHelper.parseIntOrZero(details.get(details.size() - 1).RW);
        if (replyCount >= 25) {
            ll_bottom.setVisibility(View.GONE);
            ViewUtils.hideKeyboard(this);
        }
        showEmpty8();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class's creation work falls inside the
        // trace.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These lifecycle overrides only wrap the super call in instrumentation begin and end marks.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();

    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();

    }
}
