/*
 * Chat screen for online customer service. Messages are kept in a local database and in
 * messageList, which the adapter shows in time order. initMessages loads the newest page,
 * onRefresh puts older pages in front, and sendMessage and showServiceMessages add to the end.
 * Outgoing text, image and voice messages are saved, shown and then handed to the presenter, and
 * their status updates arrive through refreshMessage. Incoming messages come from the presenter or
 * from a local broadcast and are stored only when their receive id is new.
 */
package com.zalnolia.talrarix.personcenter.online_service.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.base.common.widget.online.OnlineRecorderButton;
import com.talrarix.base.common.widget.online.OnlineRecorderLayout;
import com.talrarix.base.greendao.gen.OnlineServiceMessageBeanDao;
import com.talrarix.base.model.greendao.OnlineServiceMessageBean;
import com.talrarix.base.model.user.UserInfo;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.EmojiPopup;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.PhoneUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.online_message.OnlineMessageBannerModel;
import com.zalnolia.talrarix.model.online_message.OnlineMessageTipModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.personcenter.online_service.adapter.OnlineMessageAdapter;
import com.zalnolia.talrarix.unility.imagescale.activity.ImageScaleActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.config.AppState;
import app.messagedb.OnlineServiceMessageDaoMaster;
import app.onlineservice.AttachPopupHelper;
import app.onlineservice.AudioPlayer;
import app.onlineservice.MessageFactory;
import app.user.UserSession;
import app.util.KeyboardHeightObserver;
import app.util.PermissionHelper;
import app.util.TextFormatUtils;
import com.vanniktech.emoji.ios.IosEmojiProvider;
import kotlin.Unit;
import onlinechat.OnlineServiceChatPresenter;
import onlinemessage.OnlineMessageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 在线客服：文本、语音、图片消息的收发，消息存在本地数据库，常见问题与服务入口在顶部
 */
@NBSInstrumented
public class OnlineServiceActivity extends MvpBaseActivity<OnlineServiceChatPresenter>
        implements OnlineMessageView, OnlineRecorderButton.OnRecordListener,
        KeyboardHeightObserver.OnKeyboardChangeListener, SwipeRefreshLayout.OnRefreshListener,
        OnlineMessageAdapter.OnItemClickListener {
    /**
     * Number of rows in each database page. A page shorter than this means the oldest messages are
     * loaded, so pull-to-refresh is turned off.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_right)
    public ImageView iv_toolbar_right;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycle_view_message)
    public RecyclerView recycle_view_message;
    @BindView(R.id.btn_voice)
    public OnlineRecorderButton btn_voice;
    @BindView(R.id.et_msg)
    public EmojiEditText et_msg;
    @BindView(R.id.iv_voice)
    public ImageView iv_voice;
    @BindView(R.id.iv_emoji)
    public ImageView iv_emoji;
    @BindView(R.id.tv_send)
    public TextView tv_send;
    @BindView(R.id.iv_add)
    public ImageView iv_add;
    @BindView(R.id.rl_root_online)
    public RelativeLayout rl_root_online;
    @BindView(R.id.cl_voice)
    public OnlineRecorderLayout cl_voice;
    @BindView(R.id.ll_notice)
    public LinearLayout ll_notice;
    @BindView(R.id.mtv_marquee_view)
    public MarqueeTextView mtv_marquee_view;
    @BindView(R.id.cl_banner)
    public ConstraintLayout cl_banner;
    @BindView(R.id.ll_item_1)
    public LinearLayout ll_item_1;
    @BindView(R.id.ll_item_2)
    public LinearLayout ll_item_2;
    @BindView(R.id.ll_item_3)
    public LinearLayout ll_item_3;
    @BindView(R.id.ll_item_4)
    public LinearLayout ll_item_4;
    @BindView(R.id.iv_item_image_1)
    public ImageView iv_item_image_1;
    @BindView(R.id.iv_item_image_2)
    public ImageView iv_item_image_2;
    @BindView(R.id.iv_item_image_3)
    public ImageView iv_item_image_3;
    @BindView(R.id.iv_item_image_4)
    public ImageView iv_item_image_4;
    @BindView(R.id.tv_item_title_1)
    public TextView tv_item_title_1;
    @BindView(R.id.tv_item_title_2)
    public TextView tv_item_title_2;
    @BindView(R.id.tv_item_title_3)
    public TextView tv_item_title_3;
    @BindView(R.id.tv_item_title_4)
    public TextView tv_item_title_4;

    /**
     * Opened in initMessages. Every later read or write of messages uses it, so initMessages must
     * run before them.
     */
    private OnlineServiceMessageBeanDao messageDao;
    /**
     * The same list object the adapter was given, so each change here needs a notify call before
     * the screen shows it.
     */
    private final List<OnlineServiceMessageBean> messageList = new ArrayList<>();
    private OnlineMessageAdapter adapter;
    /**
     * Created in initInput. Its height is set from the keyboard height callback, so it matches the
     * keyboard.
     */
    private PopupWindow attachPopup;
    private EmojiPopup emojiPopup;
    /* 软键盘是否显示 */
    private boolean keyboardShown = false;
    /* 图片面板是否在等待软键盘打开后显示 */
    private boolean pendingAttachPopup = false;

    /** 推送的客服消息，以广播送到本页 */
    private final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "message" extra holds one message as JSON. It is wrapped in a one-item list so
            // it goes through the same preparation and duplicate check as messages from the
            // presenter.
            OnlineServiceMessageBean message = JsonUtils.parseObject(intent.getStringExtra("message"), OnlineServiceMessageBean.class);
            List<OnlineServiceMessageBean> beans = new ArrayList<>();
            beans.add(message);
            showServiceMessages(MessageFactory.prepareMessages(beans));
        }
    };

    public static Intent createIntent(Context context) {
        return new Intent(context, OnlineServiceActivity.class);
    }

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    /**
     * tCode 是入口的埋点编号，例如 "KF8"
     */
    public static void startWithTCode(Context context, String tCode) {
        Intent intent = createIntent(context);
        intent.putExtra("tCode", tCode);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        // The provider is installed before the layout id is returned, so it is in place before the
        // layout with the emoji text field is inflated.
        EmojiManager.install(new IosEmojiProvider());
        return R.layout.activity_online_service;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.air_secretary));
        String tCode = intent.getStringExtra("tCode");
        // The tracking event is sent only when a code was supplied, as startWithTCode does.
        if (!TextHelper.isBlankOrNull(tCode)) {
            AnalyticsUtils.trackEventAsync(tCode);
        }
        presenter = new OnlineServiceChatPresenter();
        // Attached before loadBannersAndTips, whose results come back through this activity's view
        // methods.
        presenter.attachView(this);
        initMessages();
        initInput();
        // Not exported, so only broadcasts sent from within this app reach the receiver. onDestroy
        // unregisters it.
        ContextCompat.registerReceiver(this, messageReceiver, new IntentFilter("action_online_service_message"), ContextCompat.RECEIVER_NOT_EXPORTED);
        presenter.loadBannersAndTips();
    }

    /**
     * 读出本地最近一页消息；一个月前的消息先删掉
     */
    private void initMessages() {
        messageDao = new OnlineServiceMessageDaoMaster(new OnlineServiceMessageDaoMaster.UpgradeOpenHelper(this, "online_service_message.db", null)
                .getWritableDb()).newSession().getOnlineServiceMessageDao();
        Calendar calendar = Calendar.getInstance();
        // The cutoff is one calendar month before the current time, and rows dated earlier are
        // deleted before the first page loads.
        calendar.add(Calendar.MONTH, -1);
        // A failed cleanup is ignored, so the screen still loads its messages.
        try {
            messageDao.deleteInTx(messageDao.queryBuilder()
                    .where(OnlineServiceMessageBeanDao.Properties.Date.lt(String.valueOf(calendar.getTimeInMillis()))).list());
        } catch (Exception ignored) {
        }
        List<OnlineServiceMessageBean> page = queryPage(0);
        // 上次发送中断的消息显示为发送失败
        for (OnlineServiceMessageBean message : page) {
            // Only the in-memory status changes, and the database row is not updated here. Status
            // "2" is the value onItemClick accepts for a resend.
            if ("1".equals(message.getIsSend()) && "3".equals(message.getSendStatus())) {
                message.setSendStatus("2");
            }
        }
        messageList.addAll(page);
        // A first page of fewer than 20 rows means there is nothing older, so pull-to-refresh
        // starts disabled.
        swipeRefreshLayout.setEnabled(page.size() >= PAGE_SIZE);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new OnlineMessageAdapter(this, messageList);
        adapter.setOnItemClickListener(this);
        recycle_view_message.setLayoutManager(new LinearLayoutManager(this));
        recycle_view_message.setAdapter(adapter);
        // Returning false lets the touch continue to the list, so it still scrolls after the
        // keyboard is hidden.
        recycle_view_message.setOnTouchListener((v, event) -> {
            TextFormatUtils.hideSoftInput(et_msg);
            return false;
        });
        scrollToBottom();
    }

    /**
     * 按时间倒序取一页，再排回显示顺序；offset 为已显示的条数
     */
    private List<OnlineServiceMessageBean> queryPage(int offset) {
        // A logged-in user sees rows stored under their user id. Otherwise, rows with
        // AppState.defaultCode and an empty VipCard are shown.
        UserInfo userInfo = UserSession.getUserInfo();
        List<OnlineServiceMessageBean> page;
        if (userInfo != null) {
            // The offset skips rows already shown. For example, with 20 shown, the query skips the
            // newest 20 and returns rows 21 to 40 by date.
            page = messageDao.queryBuilder()
                    .where(OnlineServiceMessageBeanDao.Properties.UserId.eq(userInfo.getUserId()))
                    .orderDesc(OnlineServiceMessageBeanDao.Properties.Date).limit(PAGE_SIZE).offset(offset).list();
        } else {
            page = messageDao.queryBuilder()
                    .where(OnlineServiceMessageBeanDao.Properties.UserId.eq(AppState.defaultCode), OnlineServiceMessageBeanDao.Properties.VipCard.eq(""))
                    .orderDesc(OnlineServiceMessageBeanDao.Properties.Date).limit(PAGE_SIZE).offset(offset).list();
        }
        // Sorting uses the bean's own ordering and happens per page, so each page is in display
        // order before it is added to the list.
        Collections.sort(page);
        return page;
    }

    private void initInput() {
        KeyboardHeightObserver.attachTo(this);
        // An image picked in the popup is passed to sendImageFile.
        attachPopup = AttachPopupHelper.createAttachPopup(this, this::sendImageFile);
        emojiPopup = EmojiPopup.Builder.fromRootView(rl_root_online)
                .setOnEmojiPopupShownListener(() -> iv_emoji.setImageResource(R.drawable.icon_online_keyboard))
                .setOnEmojiPopupDismissListener(() -> iv_emoji.setImageResource(R.drawable.icon_chat_emoji))
                .build(et_msg);
        // Returning true consumes every editor action, not only send.
        et_msg.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEND) {
                sendTextMessage();
            }
            return true;
        });
        et_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 有内容时显示发送，否则显示加号
                boolean hasText = s.toString().trim().length() > 0;
                tv_send.setVisibility(hasText ? View.VISIBLE : View.GONE);
                iv_add.setVisibility(hasText ? View.GONE : View.VISIBLE);
            }
        });
        // The recorder button is given the layout it shows while recording.
        btn_voice.setClVoice(cl_voice);
        btn_voice.setOnRecordListener(this);
    }

    @OnClick({R.id.iv_toolbar_right, R.id.et_msg, R.id.iv_voice, R.id.iv_emoji, R.id.tv_send, R.id.iv_add, R.id.clickable})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_toolbar_right:
                // 客服电话
                PhoneUtils.callPhone(this, "5550100");
                break;
            case R.id.iv_voice:
                // The mode switch runs inside the callback passed to the audio permission request.
                PermissionHelper.INSTANCE.requestRecordAudioPermission(this, () -> {
                    toggleInputMode();
                    return Unit.INSTANCE;
                });
                break;
            // Tapping the text field closes both panels, so the keyboard takes their place.
            case R.id.et_msg:
                hideEmojiPopup();
                dismissAttachPopup();
                break;
            case R.id.iv_emoji:
                // The emoji and image panels work only in text mode, so voice mode is switched
                // back first.
                if (et_msg.getVisibility() != View.VISIBLE) {
                    toggleInputMode();
                }
                // The image panel is dismissed after the emoji toggle, so at most one panel stays
                // open.
                emojiPopup.toggle();
                dismissAttachPopup();
                break;
            case R.id.tv_send:
                sendTextMessage();
                break;
            case R.id.iv_add:
                if (et_msg.getVisibility() != View.VISIBLE) {
                    toggleInputMode();
                }
                toggleAttachPopup();
                hideEmojiPopup();
                break;
            case R.id.clickable:
                // 点空白处收起键盘和面板
                TextFormatUtils.hideSoftInput(et_msg);
                hideEmojiPopup();
                dismissAttachPopup();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void sendTextMessage() {
        String text = et_msg.getText().toString().trim();
        // Empty or whitespace-only text sends nothing and leaves the field unchanged.
        if (text.isEmpty()) {
            return;
        }
        sendMessage(MessageFactory.createTextMessage(text));
        // Clearing the field triggers the watcher, which swaps the send button back to the add
        // button.
        et_msg.setText("");
    }

    private void sendImageFile(File imageFile) {
        // A null or missing file, or one with no bytes, is dropped without any message to the
        // user.
        if (imageFile == null || !imageFile.exists() || imageFile.length() <= 0) {
            return;
        }
        String fileName = imageFile.getName().toLowerCase(Locale.ROOT);
        // The check looks only at the lowercased name ending. For example, "PHOTO.JPG" passes,
        // while "a.webp" shows the unsupported-format dialog.
        if (!fileName.endsWith("gif") && !fileName.endsWith("jpg") && !fileName.endsWith("jpeg") && !fileName.endsWith("png")) {
            DialogUtils.showSimpleDialog(this, getString(R.string.not_support_format));
            return;
        }
        // 图片不超过 5M
        if (imageFile.length() > 1024 * 1024 * 5) {
            // The limit is 5 × 1024 × 1024 = 5,242,880 bytes, and a file of exactly that size
            // still passes.
            DialogUtils.showSimpleDialog(this, getString(R.string.file_too_big));
            return;
        }
        sendMessage(MessageFactory.createFileMessage("image", imageFile));
    }

    /**
     * 新消息与重发都从这里存库并上传；同一时间戳已有记录时视为重发，旧记录删除后以新时间存为最新一条
     */
    private void sendMessage(OnlineServiceMessageBean message) {
        // The date is the lookup key, so two messages with the same timestamp are treated as the
        // same one. unique() expects at most one matching row.
        OnlineServiceMessageBean existing = messageDao.queryBuilder()
                .where(OnlineServiceMessageBeanDao.Properties.Date.eq(message.getDate())).build().unique();
        if (existing != null) {
            messageDao.delete(existing);
            // The resent message is removed from the list (matched by equals) so it can be added
            // again at the end.
            messageList.remove(message);
            // A null id lets insert assign a new key, and the fresh date makes the message the
            // newest. Status "3" is the value initMessages turns into "2" if the send never
            // completes.
            message.setId(null);
            message.setDate(String.valueOf(System.currentTimeMillis()));
            message.setSendStatus("3");
        }
        messageDao.insert(message);
        messageList.add(message);
        // A full notify is used because a resend may remove a row in the middle as well as add one
        // at the end.
        adapter.notifyDataSetChanged();
        // The list may have been hidden by showEmptyMessages or hideMessageList, so it is shown
        // again here.
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        scrollToBottom();
        // The presenter reports the outcome later through refreshMessage.
        presenter.sendMessageWithFile(message);
    }

    private void scrollToBottom() {
        // The guard avoids scrolling to position -1 when the list is empty.
        if (!messageList.isEmpty()) {
            recycle_view_message.scrollToPosition(messageList.size() - 1);
        }
    }

    private void toggleInputMode() {
        if (et_msg.getVisibility() != View.VISIBLE) {
            et_msg.setVisibility(View.VISIBLE);
            btn_voice.setVisibility(View.GONE);
            iv_voice.setImageResource(R.drawable.icon_chat_voice);
            // Switching to text mode opens the keyboard, and switching to voice mode below hides
            // it.
            TextFormatUtils.showKeyboard(et_msg);
        } else {
            et_msg.setVisibility(View.GONE);
            btn_voice.setVisibility(View.VISIBLE);
            iv_voice.setImageResource(R.drawable.icon_online_keyboard);
            TextFormatUtils.hideSoftInput(et_msg);
        }
    }

    /**
     * 图片面板与键盘同高；键盘未弹起时先弹键盘，高度确定后再显示
     */
    private void toggleAttachPopup() {
        if (attachPopup.isShowing()) {
            attachPopup.dismiss();
        } else if (keyboardShown) {
            // Shown at the bottom over the keyboard area, using the height recorded in
            // onKeyboardHeightChanged.
            attachPopup.showAtLocation(et_msg, Gravity.BOTTOM, 0, 0);
        } else {
            // onKeyboardHeightChanged checks this flag once the keyboard opens and calls back here
            // to show the panel.
            pendingAttachPopup = true;
            TextFormatUtils.showKeyboard(et_msg);
        }
    }

    private void dismissAttachPopup() {
        if (attachPopup.isShowing()) {
            attachPopup.dismiss();
        }
    }

    private void hideEmojiPopup() {
        if (emojiPopup.isShowing()) {
            emojiPopup.dismiss();
        }
    }

    @Override
    public void onKeyboardHeightChanged(int height) {
        // Only changes larger than 100dp count, so small layout shifts are ignored. A positive
        // value means the keyboard opened at that height, and a value below -100dp means it
        // closed.
        if (height > DensityUtils2.dpToPx(100.0F)) {
            attachPopup.setHeight(height);
            keyboardShown = true;
            if (pendingAttachPopup) {
                pendingAttachPopup = false;
                // keyboardShown is already true at this point, so this call takes the show branch.
                toggleAttachPopup();
            }
            scrollToBottom();
        } else if (height < -DensityUtils2.dpToPx(100.0F)) {
            keyboardShown = false;
            // The image panel closes together with the keyboard.
            attachPopup.dismiss();
        }
    }

    /**
     * 下拉加载更早的一页，不足一页时不再下拉
     */
    @Override
    public void onRefresh() {
        // The offset equals the number of messages already shown, so each pull loads the next 20
        // older rows.
        List<OnlineServiceMessageBean> page = queryPage(messageList.size());
        // 上次发送中断的消息显示为发送失败
        for (OnlineServiceMessageBean message : page) {
            if ("1".equals(message.getIsSend()) && "3".equals(message.getSendStatus())) {
                message.setSendStatus("2");
            }
        }
        // Older rows go to the front of the list. Scrolling to the last inserted row keeps the
        // previous first message just below them. For example, with 20 new rows the list scrolls
        // to position 19.
        messageList.addAll(0, page);
        // The spinner stops even when nothing older was found.
        swipeRefreshLayout.setRefreshing(false);
        if (!page.isEmpty()) {
            adapter.notifyItemRangeInserted(0, page.size());
            recycle_view_message.scrollToPosition(page.size() - 1);
        }
        if (page.size() < PAGE_SIZE) {
            swipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        OnlineServiceMessageBean message = messageList.get(position);
        switch (view.getId()) {
            case R.id.message_item_status:
                // 发送失败的消息点击重发
                if ("2".equals(message.getSendStatus())) {
                    // sendMessage finds the old row by its date, deletes it and sends the message
                    // again as the newest.
                    sendMessage(message);
                }
                break;
            case R.id.line_item_image:
                // Opens the message's file in a full-size image screen with a transition from the
                // tapped view.
                ImageScaleActivity.startWithTransition(this, message.getFile(), view);
                break;
            case R.id.online_service_tv_title:
                if (!TextHelper.isBlankOrNull(message.getSkipurl())) {
                    WebViewActivity.startWithUrl(this, message.getSkipurl());
                }
                break;
        }
    }

    @Override
    public void onRecordFinished(File voiceFile) {
        if (voiceFile != null) {
            // The recording goes to speech recognition first. Recognized text comes back through
            // saveMessageFile, and a failed recognition through showMessageLoading.
            presenter.recognizeSpeech(voiceFile, true);
        }
    }

    @Override
    public void onTextConfirmed(String content) {
        if (!TextHelper.isBlankOrNull(content)) {
            // Text confirmed from the recorder is sent as a plain text message through the same
            // path as typed text.
            sendMessage(MessageFactory.createTextMessage(content));
        }
    }

    @Override
    public void hideMessageList() {
        // The list is hidden only while it has no messages, so an existing conversation stays
        // visible.
        if (messageList.isEmpty()) {
            swipeRefreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 语音没有识别出文字：提示后改为手动输入
     */
    @Override
    public void showMessageLoading(boolean isShow) {
        ToastUtils.showToast(getString(R.string.failure_to_identify));
        // The recorder button then offers an empty text input, so the user can type instead.
        btn_voice.showEmptyTextInput();
    }

    @Override
    public void showEmptyMessages() {
        // Only the in-memory list is cleared, and the database rows stay.
        messageList.clear();
        adapter.notifyDataSetChanged();
        swipeRefreshLayout.setVisibility(View.GONE);
    }

    /**
     * 服务端消息按 receiveMessageId 去重后存库
     */
    @Override
    public void showServiceMessages(List<OnlineServiceMessageBean> messages) {
        if (messages.isEmpty()) {
            return;
        }
        for (OnlineServiceMessageBean message : messages) {
            // A message whose receive id is already stored is skipped, so a message that arrives
            // both by broadcast and from the presenter shows once.
            OnlineServiceMessageBean bean = messageDao.queryBuilder()
                    .where(OnlineServiceMessageBeanDao.Properties.ReceiveMessageId.eq(message.getReceiveMessageId())).build().unique();
            if (bean == null) {
                messageDao.insert(message);
                messageList.add(message);
            }
        }
        // One full notify after the loop covers any number of added rows, including none.
        adapter.notifyDataSetChanged();
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        scrollToBottom();
    }

    /**
     * 常见问题滚动显示，服务入口最多四个
     */
    @Override
    public void showMessageBanners(ArrayList<OnlineMessageTipModel> data, ArrayList<OnlineMessageBannerModel> banner) {
        if (data == null || data.isEmpty()) {
            ll_notice.setVisibility(View.GONE);
        } else {
            List<String> tips = new ArrayList<>();
            for (OnlineMessageTipModel tip : data) {
                // Tips are joined with four spaces into one marquee line. For example, tips A and
                // B become "A    B".
                tips.add(tip.TIPCONTENT);
            }
            mtv_marquee_view.setText(TextUtils.join("    ", tips));
            ll_notice.setVisibility(View.VISIBLE);
        }
        LinearLayout[] items = {ll_item_1, ll_item_2, ll_item_3, ll_item_4};
        TextView[] titles = {tv_item_title_1, tv_item_title_2, tv_item_title_3, tv_item_title_4};
        // Entries beyond four are ignored. For example, six entries fill all four slots, and two
        // entries fill two slots and hide the rest.
        int count = banner == null ? 0 : Math.min(banner.size(), items.length);
        cl_banner.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < items.length; i++) {
            if (i < count) {
                OnlineMessageBannerModel model = banner.get(i);
                titles[i].setText(model.SERVICENAME);
                items[i].setVisibility(View.VISIBLE);
                // The listener captures this slot's model, so each slot opens its own link, and a
                // blank link does nothing.
                items[i].setOnClickListener(v -> {
                    if (!TextHelper.isBlankOrNull(model.JUMPURL)) {
                        WebViewActivity.startWithUrl(this, model.JUMPURL);
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the space of empty slots, so the filled slots
                // stay in their positions.
                items[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 发送结果回来后刷新该条的状态
     */
    @Override
    public void refreshMessage(OnlineServiceMessageBean message) {
        // The new status is written to the database before the row on screen is updated.
        messageDao.update(message);
        for (int i = messageList.size() - 1; i >= 0; i--) {
            // Matched by identity, searching from the end where recent sends sit. A message object
            // that is not in the list leaves the screen unchanged.
            if (messageList.get(i) == message) {
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 语音识别出文字：语音连同文字一起发送
     */
    @Override
    public void saveMessageFile(File file, boolean saveFile, String text) {
        // The voice file and the recognized text go out as one message through the same
        // store-and-send path.
        sendMessage(MessageFactory.createAudioTextMessage(file, text));
    }

    /**
     * 未登录且没有验证过手机号：先登录，登录后回到本页
     */
    @Override
    public void showUnloginVerify() {
        LoginActivity.startLoginWithTarget(this, OnlineServiceActivity.class);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        // Releasing the player and removing the receiver share one try block with ignored
        // failures, so super.onDestroy always runs.
        try {
            AudioPlayer.release();
            unregisterReceiver(messageReceiver);
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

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
        // The stop is reported before super.onStop, and unlike onStart there is no end hook.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
