/*
 * Runs a customer-service chat screen backed by a local greenDAO message table. On start it prunes
 * rows older than one month, loads the newest 20 messages for the logged-in user (or for the guest
 * code), and shows them bottom-aligned in a RecyclerView. Pull-to-refresh pages in older rows, and
 * resume or a new intent appends newer ones. Outgoing text, voice and image messages are stored
 * first and then posted to the server on a worker thread. Server history, broadcast pushes and
 * send results are all handed to uiHandler, so messageList, the adapter and the DAO change on the
 * main thread. Tapping a command message routes to another screen by its command type.
 */
package com.neu.airchina.membercenter.online_service;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.AppUpdateUtils;
import com.neu.airchina.common.AppDirs;
import com.neu.airchina.common.ChatEntryGuard;
import com.neu.airchina.common.Des;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.permission.PermissionChecker;
import com.neu.airchina.common.permission.PermissionUtil;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.elvelix.ElveLixFragemntActivity;
import com.neu.airchina.membercenter.ShowImagePageActivity;
import com.neu.airchina.membercenter.ZhiYinCardNewActivity;
import com.neu.airchina.membercenter.info.MemberInfoNewActivity;
import com.neu.airchina.membercenter.online_service.Ui.AudioRecorderButton;
import com.neu.airchina.membercenter.online_service.adapter.ChatAdapter;
import com.neu.airchina.memberservice.cardinfo.lifetiemcard.ZYLiftTimeCardActivity;
import com.neu.airchina.memberservice.transferee.AwardTransfereeActivity;
import com.neu.airchina.mileage.FenmeTroActivity;
import com.neu.airchina.mileage.MileageAccountDetailActivity;
import com.neu.airchina.mileage.MileageBoardActivity;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.model.eventbus.EventBusOnlineServiceRedPoint;
import com.neu.airchina.model.eventbus.HomePageModel;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.travel.TravelUtils.LanguageUtil;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiPopup;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.ios.IosEmojiProvider;
import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener;
import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import app.config.AppState;
import app.db.GreenDaoHelper;
import app.onlineservice.AudioPlayer;
import app.onlineservice.AudioUtils;
import app.onlineservice.MessageDateComparator;
import app.onlineservice.MessageFactory;
import app.util.KeyboardHeightObserver;
import com.talrarix.base.greendao.gen.OnlineServiceMessageBeanDao;
import com.talrarix.base.model.greendao.OnlineServiceMessageBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chat screen that is its own pull-to-refresh listener, its own click handler for the input bar
 * and the attachment panel, its own keyboard-height observer and its own voice-recording callback.
 * messageList is shared between this class and ChatAdapter, so every change to the list is
 * followed by an adapter notify call.
 */
@NBSInstrumented
public class OnlineServiceActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,

        View.OnClickListener, KeyboardHeightObserver.OnKeyboardChangeListener, AudioRecorderButton.OnRecordFinishedListener {
    /**
     * Request codes for startActivityForResult; onActivityResult tells the gallery result from the
     * camera result by these values.
     */
    private static final int REQUEST_PICK_IMAGE = 101;
    private static final int REQUEST_TAKE_PHOTO = 102;
    /**
     * 列表控件
     */
    private RecyclerView messageRecycler;
    /**
     * 下拉刷新控件
     */
    private SwipeRefreshLayout refreshLayout;
    /**
     * 底部语音/键盘切换按钮
     */
    private ImageView voiceToggleIcon;
    /**
     * 底部表情按钮
     */
    private ImageView emojiToggleIcon;
    /**
     * 录音控件
     */
    private AudioRecorderButton voiceButton;
    /**
     * 输入框
     */
    private EmojiEditText messageInput;
    /**
     * 发送按钮
     */
    private Button sendButton;
    /**
     * 添加图片
     */
    private ImageView addButton;

    /**
     * 数据库操作类
     */
    private OnlineServiceMessageBeanDao messageDao;
    /**
     * 数据源
     */
    private List<OnlineServiceMessageBean> messageList;
    /**
     * 列表适配器
     */
    private ChatAdapter chatAdapter;
    private LinearLayoutManager layoutManager;
    private EmojiPopup emojiPopup;
    private PopupWindow addPopup;
    /**
     * Absolute path of the file handed to the camera app; openCamera sets it, and onActivityResult
     * reads it for REQUEST_TAKE_PHOTO and then clears it to an empty string.
     */
    private String capturedImagePath;
    private InputMethodManager inputMethodManager;
    /**
     * Shared comparator used to put every query result into display order before it is added to
     * messageList.
     */
    private MessageDateComparator messageComparator = new MessageDateComparator();
    /**
     * Set by onKeyboardHeightChanged when the keyboard opens and cleared when it closes;
     * toggleAddPanel uses it to decide whether the panel can be shown now.
     */
    private boolean keyboardVisible = false;
    /**
     * Set when the add panel was requested while the keyboard was hidden; the next keyboard-open
     * callback clears it and shows the panel at the keyboard's height.
     */
    private boolean addPanelPending = false;
    public NBSTraceUnit _nbs_trace;

    /**
     * What codes for uiHandler. MSG_CARD_INFO and MSG_DISMISS_LOADING are handed to
     * ChatEntryGuard.loadCardInfo so that it can reply through the same handler.
     */
    private static final int MSG_DEFAULT_CODE = 1;
    private final int MSG_ITEM_CHANGED = MSG_DEFAULT_CODE;
    private final int MSG_HISTORY_LOADED = 2;
    private final int MSG_HIDE_EMOJI_PANEL = 5;
    private final int MSG_HIDE_ADD_PANEL = 6;
    private static final int MSG_CARD_INFO = 7;//会籍
    private static final int MSG_DISMISS_LOADING = 8;

    /**
     * Lets onResume skip the newer-message reload on the first resume, because initListener has
     * just run the full query.
     */
    private boolean isFirstResume = true;

    /**
     * Sets up the custom action bar: the title text, a visible left area that closes the screen,
     * and a hidden right area.
     */
    @Override
    protected void initView() {
        View view = actionBar.getCustomView();
        TextView titleView = (TextView) view.findViewById(R.id.tv_actionbar_title);
        titleView.setText(R.string.online_service); LinearLayout leftContainer = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        LinearLayout rightContainer = (LinearLayout) view.findViewById(R.id.layout_actionbar_right);
        rightContainer.setVisibility(View.GONE);
        leftContainer.setVisibility(View.VISIBLE);
        leftContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Builds the whole screen: inflates the layout, prepares the DAO and the first page of
     * messages, wires the RecyclerView, the panels and the receiver, and starts the server fetch.
     * initData later attaches the listeners to the views bound here.
     */
    @Override
    protected void initListener() {
        // The emoji provider is installed before setContentView, because the layout contains an
        // EmojiEditText and the emoji library needs a provider in place before such views are
        // inflated.
        EmojiManager.install(new IosEmojiProvider());
        setContentView(R.layout.activity_online_service);
        KeyboardHeightObserver.attachTo(this);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(this);
        messageRecycler = (RecyclerView) findViewById(R.id.lv_historyMessage);
        voiceToggleIcon = (ImageView) findViewById(R.id.iv_voice);
        emojiToggleIcon = (ImageView) findViewById(R.id.iv_emoji);
        voiceButton = (AudioRecorderButton) findViewById(R.id.btn_voice);
        sendButton = (Button) findViewById(R.id.btn_send);
        addButton = (ImageView) findViewById(R.id.iv_add);
        messageInput = (EmojiEditText) findViewById(R.id.et_msg);
        //初始化列表数据
        messageDao = GreenDaoHelper.Companion.getInstance(this).messageDao();
        // Cutoff for pruning: the current time moved back one calendar month, as a millisecond
        // string, because the Date column is queried with string values.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        String oneMonthAgo = String.valueOf(calendar.getTimeInMillis());
        //删除超过一个月的数据
        List<OnlineServiceMessageBean> needDeleteBeans = messageDao.queryBuilder()
                .where(OnlineServiceMessageBeanDao.Properties.Date.lt(oneMonthAgo)).list();
        // Every stored row older than the cutoff is deleted in one transaction, whatever user it
        // belongs to; only the later queries filter by user.
        messageDao.deleteInTx(needDeleteBeans);
        // A logged-in user sees rows with their user id. A guest sees rows with
        // AppState.defaultCode whose VipCard equals the empty string. Both take the 20 newest by
        // Date.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            String userId = userInfo.getUserId();
            messageList = messageDao.queryBuilder().where(OnlineServiceMessageBeanDao.Properties.UserId.eq(userId)).
                    orderDesc(OnlineServiceMessageBeanDao.Properties.Date).limit(20).list();
        } else {
            messageList = messageDao.queryBuilder().where(OnlineServiceMessageBeanDao.Properties.UserId.eq(AppState.defaultCode),
                    OnlineServiceMessageBeanDao.Properties.VipCard.eq("")).
                    orderDesc(OnlineServiceMessageBeanDao.Properties.Date).limit(20).list();
        }
        // The query returns newest first; sorting with messageComparator restores display order
        // before the list reaches the adapter.
        Collections.sort(messageList, messageComparator);
        // Fewer than 20 rows means no older page exists, so pull-to-refresh is disabled from the
        // start. For example, 12 stored messages disable it, while exactly 20 keep it enabled even
        // if nothing older exists.
        if (messageList == null || messageList.size() < 20) {
            refreshLayout.setEnabled(false);
        }
        //把遍历检查所有标记位传送中的状态改为发送失败
        for (OnlineServiceMessageBean bean : messageList) {
            // Only outgoing messages (isSend "1") still marked "3" are changed. SendResultListener
            // writes "1" for a success and "2" for a failure, so a row left at "3" from an earlier
            // session gets the failed status and shows the resend control.
            if ("1".equals(bean.getIsSend()) && "3".equals(bean.getSendStatus())) {
                bean.setSendStatus("2");
            }
        }
        chatAdapter = new ChatAdapter(this, messageList);
        // Overrides smooth scrolling so its speed scales with screen height instead of using the
        // default per-pixel speed.
        layoutManager = new LinearLayoutManager(this) {

            @Override
            public void smoothScrollToPosition(androidx.recyclerview.widget.RecyclerView recyclerView, RecyclerView.State state, final int position) {
                LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

                    // LinearSmoothScroller treats the return value as milliseconds per pixel. The
                    // division by 10 is integer division: on a 1920-pixel-high screen it gives
                    // 1920 / 10 = 192, so 100 / 192 is about 0.52 ms per pixel.
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        //滑动速度按屏幕高度计算
                        return 100f / (displayMetrics.heightPixels / 10);
                    }
                };
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };
        // Stacking from the end keeps the newest messages against the bottom, next to the input
        // bar, even when the list is shorter than the screen.
        layoutManager.setStackFromEnd(true);
        messageRecycler.setLayoutManager(layoutManager);
        SimpleItemAnimator animator = (SimpleItemAnimator) messageRecycler.getItemAnimator();
        animator.setSupportsChangeAnimations(false);//控制change状态时闪烁
        messageRecycler.setAdapter(chatAdapter);
        //初始化加号面板
        initAddPanel();
        //初始化表情面板
        initEmojiPanel();
        //获取在线服务信息请求
        fetchOnlineInfo();
        //注册接收消息广播
        IntentFilter intentFilter = new IntentFilter(AppConstants.ACTION_ONLINE_SERVICE_MESSAGE);
        // The receiver is registered as not exported, so only broadcasts from inside this app
        // reach it; onDestroy unregisters it.
        ContextCompat.registerReceiver(this, messageReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // A caller-supplied tdPageName replaces the tcPageName value that initOther assigns.
        if (getIntent().hasExtra("tdPageName")) {
            tcPageName = getIntent().getStringExtra("tdPageName");
        }
    }

    /**
     * A re-delivered intent may mean new rows were stored while the screen was in the background,
     * so rows newer than the last shown message are appended.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        loadNewerMessages();
        super.onNewIntent(intent);
    }

    /**
     * After the first resume, returning to the screen appends any messages stored meanwhile. The
     * check on the list size skips this when nothing is shown yet.
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        if (!isFirstResume && messageList != null && messageList.size() != 0) {
            loadNewerMessages();
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        isFirstResume = false;
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * 加载后面的消息
     */
    private void loadNewerMessages() {
        // Needs at least one message, because the newest shown Date is the lower bound of the
        // query.
        if (messageList.size() == 0) {
            return;
        }
        // The last list item is taken as the newest shown message. This relies on messageList
        // being kept in ascending display order.
        OnlineServiceMessageBean lastMessage = messageList.get(messageList.size() - 1);
        List<OnlineServiceMessageBean> newMessages;
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            // Same user or guest filter as the initial load, but with no limit: every row strictly
            // newer than the last shown Date is fetched, then sorted and appended.
            newMessages = messageDao.queryBuilder().where(OnlineServiceMessageBeanDao.Properties.Date.gt
                            (lastMessage.getDate()),
                    OnlineServiceMessageBeanDao.Properties.UserId.eq(userInfo.getUserId())).list();
        } else {
            newMessages = messageDao.queryBuilder().where(OnlineServiceMessageBeanDao.Properties.Date.gt
                            (lastMessage.getDate()),
                    OnlineServiceMessageBeanDao.Properties.UserId.eq(AppState.defaultCode),
                    OnlineServiceMessageBeanDao.Properties.VipCard.eq("")).list();
        }
        Collections.sort(newMessages, messageComparator);
        messageList.addAll(newMessages);
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * Loads the next-older page of 20 rows. The current list size serves as the offset into the
     * newest-first ordering. For example, with 20 shown, offset 20 and limit 20 return the 21st to
     * 40th newest rows.
     */
    @Override
    public void onRefresh() {
        List<OnlineServiceMessageBean> historyBeans;
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            // The offset counts every row in messageList, including ones appended by
            // loadNewerMessages or sends, so paging stays aligned only while the list mirrors the
            // newest rows in the table.
            historyBeans = messageDao.queryBuilder().where(OnlineServiceMessageBeanDao.Properties.UserId.eq(userInfo.getUserId())).
                    orderDesc(OnlineServiceMessageBeanDao.Properties.Date).limit(20).offset(messageList.size()).list();
        } else {
            historyBeans = messageDao.queryBuilder().where(OnlineServiceMessageBeanDao.Properties.UserId.eq(AppState.defaultCode),
                    OnlineServiceMessageBeanDao.Properties.VipCard.eq("")).
                    orderDesc(OnlineServiceMessageBeanDao.Properties.Date).limit(20).offset(messageList.size()).list();
        }
        Collections.sort(historyBeans, messageComparator);
        // Older rows are prepended after sorting, so the list stays in ascending order from top to
        // bottom.
        messageList.addAll(0, historyBeans);
        refreshLayout.setRefreshing(false);
        if (historyBeans.size() > 0) {
            // Inserting at position 0 shifts existing rows down. Scrolling to index size - 1
            // brings the last of the newly inserted older rows into view; with 20 inserted it
            // targets index 19.
            chatAdapter.notifyItemRangeInserted(0, historyBeans.size());
            messageRecycler.smoothScrollToPosition(historyBeans.size() - 1);
        }
        // A short page (fewer than 20 rows, including 0) means the table has no more history for
        // this user, so pull-to-refresh is turned off for the rest of the screen's life.
        if (historyBeans.size() < 20) {
            refreshLayout.setEnabled(false);
        }
    }

    /**
     * Wires the input-bar views to onClick and inputWatcher, and attaches the adapter's
     * long-click, item-click and text-click callbacks. It needs the views and chatAdapter created
     * in initListener.
     */
    @Override
    protected void initData() {
        voiceToggleIcon.setOnClickListener(this);
        emojiToggleIcon.setOnClickListener(this);
        voiceButton.setOnRecordListener(this);
        sendButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        messageInput.addTextChangedListener(inputWatcher);
        messageInput.setOnClickListener(this);
        chatAdapter.setOnItemLongClickListener(new ChatAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View v, int position) {
    // Only text bubbles get the copy popup; returning false for other views leaves the long press
    // unconsumed.
    if (v instanceof TextView) {
                    final String text = ((TextView) v).getText().toString();
                    final View tipView = View.inflate(OnlineServiceActivity.this, R.layout.pop_online_service_copy, null);
                    // Measuring with 0, 0 (unspecified specs) gives the popup view its natural
                    // content size, which the position math below needs before the popup is shown.
                    tipView.measure(0, 0);
                    final PopupWindow copyPopup = new PopupWindow(tipView,
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    copyPopup.setFocusable(true);
                    // A background drawable together with outside-touchable lets a tap outside the
                    // copy popup dismiss it.
                    copyPopup.setBackgroundDrawable(new BitmapDrawable());
                    copyPopup.setOutsideTouchable(true);
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    // Centres the popup horizontally over the bubble and places it just above it.
                    // For example, a bubble at x=100 with width 400 and a popup 120 wide gives 100
                    // + 200 - 60 = 240.
                    int startLocX = location[0] + v.getWidth() / 2 - tipView.getMeasuredWidth() / 2;
                    int startLocY = location[1] - tipView.getMeasuredHeight();
                    copyPopup.showAtLocation(v, Gravity.NO_GRAVITY, startLocX, startLocY);
                    View copy = tipView.findViewById(R.id.tv_copy);
                    copy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            try {
                                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                cmb.setPrimaryClip(ClipData.newPlainText("Label", text));
                            } catch (Exception e) {
                                ToastUtil.show(context, "复制失败");
                            }
                            copyPopup.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                    return true;
                }
                return false;
            }
        });
        chatAdapter.setOnItemClickListener(new ChatAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The adapter position indexes messageList directly, so the two must stay in step
                // through the notify calls.
                final OnlineServiceMessageBean bean = messageList.get(position);
                // A tap on the status view of a message asks for confirmation and then resends
                // that same bean. resendMessage finds the stored row by Date, deletes it and
                // re-inserts the bean with a fresh timestamp.
                if (v.getId() == R.id.message_item_status) {
                    DialogUtils.showConfirmDialog(context, getString(R.string.resend),
                            new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    resendMessage(bean);
                                }
                            });
                    return;
                }

                String type = bean.getMsgType();
                switch (type) {
                    case "cmd":
                        String version = bean.getVersion();
                        String cmdType = StringUtil.safeString(bean.getCmdType()).toUpperCase();
                        UserInfo userInfo = UserManager.getInstance().getUserInfo();
                        // A command message whose version is newer than AppConstants.MAIN_VERSION
                        // only shows an update prompt, and its command type is not acted on.
                        if (AppUpdateUtils.isNewer(version, AppConstants.MAIN_VERSION)) {
                            // 如果版本比当前app高说明之前的版本跳转不了，只能让客户升级
                            DialogUtils.showMessage(OnlineServiceActivity.this.context, OnlineServiceActivity.this.getString(R.string.string_update_app));
                        } else {
                            // An empty command type does nothing. The type is upper-cased first,
                            // so the comparisons below match regardless of the case sent by the
                            // server.
                            if (TextUtils.isEmpty(cmdType)) {
                                return;
                            }
                            // Most command types below open a specific screen for a logged-in user
                            // and send a guest to LoginActivity. The integer passed to
                            // MileageAccountDetailActivity.start differs per type.
                            if ("HKSCJL".equals(cmdType)) {
                                if (userInfo != null) {
                                    MileageAccountDetailActivity.start(OnlineServiceActivity.this, 7);
                                } else {
                                    startActivity(new Intent(context, LoginActivity.class));
                                }
                            } else if ("LCZDXQ".equals(cmdType)) {
                                if (userInfo != null) {
                                    startActivity(new Intent(OnlineServiceActivity.this, MileageAccountDetailActivity.class));
                                } else {
                                    startActivity(new Intent(context, LoginActivity.class));
                                }
                            } else if ("HKLJJL".equals(cmdType)) {
                                if (userInfo != null) {
                                    MileageAccountDetailActivity.start(OnlineServiceActivity.this, 2);
                                } else {
                                    startActivity(new Intent(context, LoginActivity.class));
                                }
                            } else if ("JLLCJL".equals(cmdType)) {
                                if (userInfo != null) {
                                    MileageAccountDetailActivity.start(OnlineServiceActivity.this, 8);
                                } else {
                                    startActivity(new Intent(context, LoginActivity.class));
                                }
                            } else if ("FHKLJ".equals(cmdType)) {
                                if (userInfo != null) {
                                    MileageAccountDetailActivity.start(OnlineServiceActivity.this, 3);
                                } else {
                                    startActivity(new Intent(context, LoginActivity.class));
                                }
                            } else if ("HKMPJL".equals(cmdType)) {
                                if (userInfo != null) {
                                    MileageAccountDetailActivity.start(OnlineServiceActivity.this, 9);
                                } else {
                                    startActivity(new Intent(context, LoginActivity.class));
                                }
                            } else if ("HYLCBD".equals(cmdType)) {
                                if (userInfo != null) {
                                    startActivity(new Intent(context, MileageBoardActivity.class));
                                } else {
                                    startActivity(new Intent(context, LoginActivity.class));
                                }
                            } else if ("LCBD".equals(cmdType)) {
                                if (userInfo != null) {
                                    Intent intent1 = new Intent(context, MileageBoardActivity.class);
                                    intent1.putExtra("isShowDialog", true);
                                    startActivity(intent1);
                                } else {
                                    startActivity(new Intent(context, LoginActivity.class));
                                }
                            } else if ("HYXX".equals(cmdType)) {
                                if (userInfo != null) {
                                    startActivity(new Intent(context, MemberInfoNewActivity.class));
                                } else {
                                    startActivity(new Intent(context, LoginActivity.class));
                                }
                            } else if ("CSJLC".equals(cmdType)) {
                                if (userInfo != null) {
                                    startActivity(new Intent(context, FenmeTroActivity.class));
                                } else {
                                    startActivity(new Intent(context, LoginActivity.class));
                                }
                            } else if ("HYLCTZJLCX".equals(cmdType)) {
                                if (userInfo != null) {
                                    MileageAccountDetailActivity.start(OnlineServiceActivity.this, 10);
                                } else {
                                    startActivity(new Intent(context, LoginActivity.class));
                                }
                            } else if ("XGSRR".equals(cmdType)) {
                                if (userInfo != null) {
                                    startActivity(new Intent(context, AwardTransfereeActivity.class));
                                } else {
                                    startActivity(new Intent(context, LoginActivity.class));
                                }
                            } else if ("ZYSCDH".equals(cmdType)) {
                                // For a logged-in user this opens WebViewActivity with
                                // AppConstants.MALL_URL followed by the user's ZiYinNo encoded
                                // through Des.encode. A guest is sent home instead.
                                if (userInfo != null) {
                                    Intent intent = new Intent(context, WebViewActivity.class);
                                    String url4 = Des.encode(userInfo.getZiYinNo(), "A6", "92", "3E");
                                    String url5 = AppConstants.MALL_URL;
                                    intent.putExtra("url", url5 + url4);
                                    intent.putExtra("title", getString(R.string.membership_service_outlet_mall));
                                    intent.putExtra("page", 0);
                                    intent.putExtra("getTitleFromWeb", true);
                                    intent.putExtra("tdPageName", "0105");
                                    startActivity(intent);
                                } else {
                                    // Returning home takes three steps: start HomeActivity, post a
                                    // HomePageModel with page 3 on the default EventBus for the
                                    // home screen to act on, then finish this screen.
                                    HomeActivity.startHome(OnlineServiceActivity.this);
                                    HomePageModel bus = new HomePageModel();
                                    bus.page = 3;
                                    EventBus.getDefault().post(bus);
                                    finish();
                                }
                            } else if ("HYKH".equals(cmdType)) {
                                // The AppConfig.openMemberCard flag is set before HomeActivity
                                // starts, so it is already in place when the home screen receives
                                // the page-3 event.
                                AppConfig.openMemberCard = true;
                                HomeActivity.startHome(OnlineServiceActivity.this);
                                HomePageModel bus = new HomePageModel();
                                bus.page = 3;
                                EventBus.getDefault().post(bus);
                                finish();
                            } else if ("KYLC".equals(cmdType)) {
                                HomeActivity.startHome(OnlineServiceActivity.this);
                                HomePageModel bus = new HomePageModel();
                                bus.page = 3;
                                EventBus.getDefault().post(bus);
                                finish();
                            } else if ("YSXLC".equals(cmdType)) {
                                if (userInfo != null) {
                                    MileageAccountDetailActivity.start(OnlineServiceActivity.this, 4);
                                } else {
                                    startActivity(new Intent(context, LoginActivity.class));
                                }
                            } else if ("SRR".equals(cmdType)) {
                                if (userInfo != null) {
                                    startActivity(new Intent(context, AwardTransfereeActivity.class));
                                } else {
                                    startActivity(new Intent(context, LoginActivity.class));
                                }
                            } else if ("SRRDJZG".equals(cmdType)) {
                                if (userInfo != null) {
                                    startActivity(new Intent(context, AwardTransfereeActivity.class));
                                } else {
                                    startActivity(new Intent(context, LoginActivity.class));
                                }

                            } else if ("DJLCDJHD".equals(cmdType) || "DJCX".equals(cmdType)){
                                // The card-info lookup reports back to uiHandler with
                                // MSG_CARD_INFO carrying the result map, or with
                                // MSG_DISMISS_LOADING; the handler chooses the card screen from
                                // the user's level.
                                if (userInfo != null) {
                                    //查询会籍卡片信息
                                  ChatEntryGuard.loadCardInfo(OnlineServiceActivity.this, uiHandler, MSG_CARD_INFO, MSG_DISMISS_LOADING);
                              } else {
                                    startActivity(new Intent(context, LoginActivity.class));
                                }
                            } else if ("HYCXHDJLCX".equals(cmdType)) {
                                if (userInfo != null) {
                                    startActivity(new Intent(OnlineServiceActivity.this, MileageAccountDetailActivity.class));
                                } else {
                                    startActivity(new Intent(context, LoginActivity.class));
                                }
                            }else if("HBDT".equals(cmdType)){
                                // This type opens its screen without a login check.
                                Intent intentForp = new Intent(context, ElveLixFragemntActivity.class);
                                intentForp.putExtra("flag", 1);
                                startActivity(intentForp);
                            }else {
                                // Any command type not matched above falls back to opening the
                                // message's skip URL in the in-app web view; safeString covers a
                                // null URL.
                                WebViewActivity.launchFromWeb(context, StringUtil.safeString(bean.getSkipurl()), "");
                            }
                        }
                        break;
                    case "image":
                        String filePath = bean.getFile();
                        Intent intent = new Intent(context, ShowImagePageActivity.class).putExtra("fromOnlineService", true).putExtra("drawablePath", filePath);
                        // Outgoing images (isSend "1") keep a local file path. Received images
                        // carry a network address, which the viewer is told to load from the URL.
                        if (!bean.getIsSend().equals("1")) {
                            // 收到的图片是网络地址
                            intent.putExtra("showFromUrl", true);
                        }
                        // Uses a shared-element transition keyed by the name "image_scale" from
                        // the tapped image view; the bundle overload of startActivity exists only
                        // from API 16, hence the version check.
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(OnlineServiceActivity.this, v, "image_scale");
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            startActivity(intent, options.toBundle());
                        } else {
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
        // Tapping a clickable text in a message sends that text as a new outgoing text message.
        chatAdapter.setOnTextClickListener(new ChatAdapter.OnTextClickListener() {
            @Override
            public void onTextClick(String content) {
                OnlineServiceMessageBean bean = MessageFactory.createTextMessage(content);
                resendMessage(bean);
            }
        });
        // Any touch on the message list hides the keyboard. Returning false leaves the event
        // unconsumed, so scrolling and item clicks still work.
        messageRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                toggleSoftKeyboard(false, messageInput);
                return false;
            }
        });
    }

    /**
     * The offset is signed: a rise of more than 100 dp means the keyboard opened, and a drop of
     * more than 100 dp means it closed. Smaller changes are ignored. At density 3 the threshold is
     * 300 px.
     */
    @Override
    public void onKeyboardHeightChanged(int offset) {
        // The add panel takes the keyboard's height, so when it replaces the keyboard the input
        // bar stays where it was. A panel requested while the keyboard was hidden is shown now.
        if (offset > LanguageUtil.dpToPx(context, 100)) {
            addPopup.setHeight(offset);
            keyboardVisible = true;
            if (addPanelPending) {
                addPanelPending = false;
                toggleAddPanel();
            }
        } else if (offset < -LanguageUtil.dpToPx(context, 100)) {
            // When the keyboard closes the add panel goes too, because the panel is only shown at
            // the keyboard's height and position.
            keyboardVisible = false;
            addPopup.dismiss();
        }
    }

    /**
     * Releases the audio player, unregisters the broadcast receiver and posts an event clearing
     * the online-service red point. Any exception from these steps is ignored so the screen can
     * still be destroyed.
     */
    @Override
    protected void onDestroy() {
        try {
            AudioPlayer.release();
            unregisterReceiver(messageReceiver);
            EventBus.getDefault().post(new EventBusOnlineServiceRedPoint(false));
        } catch (Exception e) {
            //忽略退出时的异常
        }
        super.onDestroy();
    }

    /**
     * The recorded audio file becomes an "audio" message and goes through the same store-then-post
     * path as any other send.
     */
    @Override
    public void onRecordFinished(String audioPath) {
        OnlineServiceMessageBean bean = MessageFactory.createFileMessage("audio", new File(audioPath));
        resendMessage(bean);
    }

    /**
     * Dispatches taps from the input bar and from the add-panel items bound in initAddPanel. The
     * camera, gallery and voice actions run only when their permission check passes; otherwise
     * onRequestPermissionsResult continues them after a grant.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_voice:
                if (PermissionChecker.checkAudioPermission(this)) {
                    toggleVoiceInput();
                }
                break;
            case R.id.iv_emoji:
                // Emoji and add both need the text input, so if voice mode is active it is
                // switched back to text first.
                if (messageInput.getVisibility() != View.VISIBLE) {
                    toggleVoiceInput();
                }
                emojiPopup.toggle();
                // The emoji panel and the add panel exclude each other. Opening one queues hiding
                // the other 100 ms later, through uiHandler, instead of hiding it at once.
                uiHandler.sendEmptyMessageDelayed(MSG_HIDE_ADD_PANEL, 100);
                break;
            case R.id.btn_send:
                // The trimmed text is sent as is. The send button is visible only while the
                // trimmed text is non-empty, because inputWatcher swaps it with the add button.
                String message = messageInput.getText().toString().trim();
                OnlineServiceMessageBean bean = MessageFactory.createTextMessage(message);
                resendMessage(bean);
                messageInput.setText("");
                break;
            case R.id.iv_add:
                if (messageInput.getVisibility() != View.VISIBLE) {
                    toggleVoiceInput();
                }
                toggleAddPanel();
                uiHandler.sendEmptyMessageDelayed(MSG_HIDE_EMOJI_PANEL, 100);
                break;
            case R.id.et_msg:
                // Tapping the input field hides both panels at once, so only the system keyboard
                // is left.
                uiHandler.sendEmptyMessage(MSG_HIDE_EMOJI_PANEL);
                uiHandler.sendEmptyMessage(MSG_HIDE_ADD_PANEL);
                break;
            case R.id.ll_takePicture:
                if (PermissionChecker.checkCamera(this)) {
                    openCamera();
                }
                break;
            case R.id.ll_picture:
                if (PermissionChecker.checkStorage(this)) {
                    openGalleryPicker();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 发送消息
     *
     * @param bean
     */
    private void resendMessage(OnlineServiceMessageBean bean) {
        //如果是重发一条旧信息，则先删除这条记录并把相关字段重置
        OnlineServiceMessageBean oldMessage = messageDao.queryBuilder().
                where(OnlineServiceMessageBeanDao.Properties.Date.eq(bean.getDate())).build().unique();
        // A stored row with the same Date means this bean is a resend. The old row and list entry
        // are removed, the id is cleared so the insert creates a new row, and the Date and status
        // "3" are renewed, which moves the message to the end of the list.
        if (oldMessage != null) {
            messageDao.delete(oldMessage);
            messageList.remove(bean);
            bean.setId(null);
            bean.setDate(String.valueOf(System.currentTimeMillis()));
            bean.setSendStatus("3");
        }
        // The message is stored and shown before the network call, so it is visible at once and
        // survives if the screen closes. SendResultListener later updates the same bean and row.
        messageDao.insert(bean);
        messageList.add(bean);
        chatAdapter.notifyDataSetChanged();
        messageRecycler.smoothScrollToPosition(messageList.size() - 1);
        // Posting happens after the insert, so the bean is already a stored row when
        // SendResultListener calls messageDao.update on it.
        postMessageToServer(bean);
    }

    /**
     * 发送消息到服务器
     *
     * @param bean
     */
    private void postMessageToServer(final OnlineServiceMessageBean bean) {
        // Builds the request on a new thread, because reading an attached file can be slow.
        // SendResultListener then moves the result back to the main thread through uiHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("userId", bean.getUserId());
                params.put("vipCard", bean.getVipCard());
                // The ifUnlogin flag follows the message's VipCard value, "Y" when it is empty and
                // "N" otherwise, not the current login state.
                if (TextUtils.isEmpty(bean.getVipCard())) {
                    params.put("ifUnlogin", "Y");
                } else {
                    params.put("ifUnlogin", "N");
                }
                params.put("content", bean.getContent());
                params.put("sessionId", "");
                params.put("msgType", bean.getMsgType());
                String filePath = bean.getFile();
                // Text messages have no file and send an empty string. Audio and image messages
                // send the file's contents as produced by AudioUtils.readFileAsHex.
                String fileParam = TextUtils.isEmpty(filePath) ? "" : AudioUtils.readFileAsHex(new File(filePath));
                params.put("file", fileParam);
                WlRequestHelper.request("ACOnlineService", "onlineSendInfo",
                        new SendResultListener(bean),
                        LanguageUtil.getLanguage(), params);
            }
        }).start();
    }

    /**
     * 获取在线服务的信息
     */
    private void fetchOnlineInfo() {
        // Requests the stored conversation from the server on a worker thread. findInfoListener
        // hands the parsed list to uiHandler, which inserts only messages not already stored.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> param = new HashMap<>();
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                // A logged-in user is identified by user id and ZiYinNo with ifUnlogin "N". A
                // guest uses AppState.defaultCode, an empty vip card and "Y", matching the guest
                // filter of the local queries.
                if (userInfo != null) {
                    param.put("userId", userInfo.getUserId());
                    param.put("vipCard", userInfo.getZiYinNo());
                    param.put("ifUnlogin", "N");
                } else {
                    param.put("userId", AppState.defaultCode);
                    param.put("vipCard", "");
                    param.put("ifUnlogin", "Y");
                }
                WlRequestHelper.request("ACOnlineService", "onlineFindInfo",
                        findInfoListener, LanguageUtil.getLanguage(), param);
            }
        }).start();
    }

    /**
     * Switches between text and voice input. The visibility of the text field is the only state:
     * when it is visible the record button replaces it and the keyboard hides, otherwise the field
     * returns and the keyboard is requested.
     */
    private void toggleVoiceInput() {
        if (messageInput.getVisibility() == View.VISIBLE) {
            messageInput.setVisibility(View.GONE);
            voiceButton.setVisibility(View.VISIBLE);
            voiceToggleIcon.setImageResource(R.drawable.icon_keyboard);
            toggleSoftKeyboard(false, messageInput);
        } else {
            messageInput.setVisibility(View.VISIBLE);
            voiceButton.setVisibility(View.GONE);
            voiceToggleIcon.setImageResource(R.drawable.icon_voice);
            toggleSoftKeyboard(true, messageInput);
        }
    }

    /**
     * The InputMethodManager is looked up once on first use. Showing the keyboard needs the view
     * to have focus, and hiding it needs the view's window token.
     */
    private void toggleSoftKeyboard(boolean isShow, View view) {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        if (isShow) {
            view.requestFocus();
            inputMethodManager.showSoftInput(view, 0);
        } else {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The emoji popup is anchored to the root layout and targets messageInput. Its shown and
     * dismissed callbacks keep the emoji button icon in step with the popup.
     */
    private void initEmojiPanel() {
        emojiPopup = EmojiPopup.Builder.fromRootView(findViewById(R.id.rl_root))
                .setOnEmojiPopupShownListener(new OnEmojiPopupShownListener() {

                    @Override
                    public void onEmojiPopupShown() {
                        emojiToggleIcon.setImageResource(R.drawable.icon_keyboard);
                    }
                }).setOnEmojiPopupDismissListener(new OnEmojiPopupDismissListener() {
                    @Override
                    public void onEmojiPopupDismiss() {
                        emojiToggleIcon.setImageResource(R.drawable.icon_expression);
                    }
                }).build(messageInput);

    }

    /**
     * Builds the add panel once; onKeyboardHeightChanged later sets its height. Its two items send
     * their clicks to onClick.
     */
    private void initAddPanel() {
        addPopup = new PopupWindow(this.context);
        View addPanel = View.inflate(this.context, R.layout.pop_online_service_add_neu, null);
        addPanel.findViewById(R.id.ll_picture).setOnClickListener(this);
        addPanel.findViewById(R.id.ll_takePicture).setOnClickListener(this);
        // Full screen width. The height is not set here; it comes from the keyboard height in
        // onKeyboardHeightChanged.
        addPopup.setWidth(DeviceUtil.getScreenWidth(this));
        addPopup.setContentView(addPanel);
        // INPUT_METHOD_NOT_NEEDED lets the panel sit over the keyboard area without the popup
        // pushing or claiming the soft keyboard.
        addPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        addPopup.setBackgroundDrawable(new ColorDrawable(this.getResources().getColor(R.color.transparent)));
    }

    /**
     * Opening the panel needs the keyboard to be visible first, because the panel's height and
     * place come from it. If the keyboard is hidden, the keyboard is requested and the panel is
     * marked pending. onKeyboardHeightChanged shows it when the keyboard opens.
     */
    private void toggleAddPanel() {
        if (!addPopup.isShowing()) {
            if (!keyboardVisible) {
                addPanelPending = true;
                toggleSoftKeyboard(true, messageInput);
            } else {
                addPopup.showAtLocation(messageInput, Gravity.BOTTOM, 0, 0);
            }
        } else {
            addPopup.dismiss();
        }

    }

    /**
     * Opens any app that can pick an image; the result comes back with REQUEST_PICK_IMAGE.
     */
    private void openGalleryPicker() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * Creates a uniquely named JPEG path under the app's picture directory and asks a camera app
     * to write the photo there. The path is kept in capturedImagePath because the camera result
     * does not carry it.
     */
    private void openCamera() {
        String photoZipName = AppDirs.rootDir + File.separator
                + "talrarix" + File.separator + getPackageName() + File.separator
                + "picture";
        File savePath = new File(photoZipName);
        if (!savePath.exists()) {
            savePath.mkdirs();
        }
        // A random UUID name keeps successive photos from overwriting each other.
        String fileName = UUID.randomUUID() + ".jpg";
        File photoFile = new File(savePath, fileName);
        capturedImagePath = photoFile.getAbsolutePath();
        Uri photoUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(context, "com.zalnolia.talrarix.fileprovider", photoFile);

        } else {
            photoUri = Uri.fromFile(photoFile);
        }

        Intent getPic = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        getPic.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(getPic, REQUEST_TAKE_PHOTO);
    }

    /**
     * Cancelled or failed results are ignored. Both successful branches go through sendImageFile,
     * which does its own checks on type and size.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                if (data != null) {
                    File file = new File(AddressFormatter.getPath(this, data));
                    sendImageFile(file);
                }
                break;
            case REQUEST_TAKE_PHOTO:
                // The camera returns no path, so the one stored by openCamera is used. It is
                // cleared afterwards so a later result cannot reuse it.
                File file = new File(capturedImagePath);
                sendImageFile(file);
                capturedImagePath = "";
                break;
        }
    }

    /**
     * Checks an image before sending. A missing or empty file is ignored silently, while an
     * unsupported extension or a file over the size limit shows a message.
     */
    private void sendImageFile(File file) {
        if (file == null || !file.exists() || file.length() <= 0) return;
        String fileName = file.getName().toLowerCase(Locale.ROOT);
        // The check is on the lower-cased file name's ending only; the file's contents are not
        // inspected.
        if (!fileName.endsWith("gif") && !fileName.endsWith("jpg") && !fileName.endsWith("jpeg") && !fileName.endsWith("png")) {
            DialogUtils.showMessage(context, "不支持这个格式");
            return;
        }
        // The limit is 5 * 1024 * 1024 = 5,242,880 bytes; a file of exactly that size is still
        // accepted.
        if (file.length() > 5 * 1024 * 1024) {
            DialogUtils.showMessage(context, "文件太大了");
            return;
        }
        OnlineServiceMessageBean bean = MessageFactory.createFileMessage("image", file);
        resendMessage(bean);
    }

    /**
     * When every requested permission is granted, the action for that request code runs: 4 toggles
     * voice input, 6 opens the gallery and 7 opens the camera. Any denial shows the
     * denied-permission dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionUtil.allGranted(grantResults)) {
            switch (requestCode) {
                case 4:
                    toggleVoiceInput();
                    break;
                case 6:
                    openGalleryPicker();
                    break;
                case 7:
                    openCamera();
                    break;
            }
        } else {
            PermissionUtil.showDeniedDialog(this, permissions, false, false);
        }
    }

    /**
     * Created on the main thread during field initialization, so it runs on the main looper. Every
     * callback from worker threads and from the network listeners comes through here before
     * touching messageList, the adapter or the DAO.
     */
    @SuppressLint("HandlerLeak")
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_ITEM_CHANGED:
                    OnlineServiceMessageBean bean = (OnlineServiceMessageBean) msg.obj;
                    // Searches from the end because a status update most often concerns a recent
                    // send. Only the first match found is refreshed, using the bean's equals.
                    for (int index = messageList.size() - 1; index >= 0; index--) {
                        if (messageList.get(index).equals(bean)) {
                            chatAdapter.notifyItemChanged(index);
                            break;
                        }
                    }
                    break;
                // Used both for the server history and for each broadcast push. A message is
                // inserted and appended only when no stored row has the same ReceiveMessageId, so
                // delivering the same message twice adds it once.
                case MSG_HISTORY_LOADED:
                    List<OnlineServiceMessageBean> beans = (List<OnlineServiceMessageBean>) msg.obj;
                    if (beans.size() > 0) {
                        for (OnlineServiceMessageBean serviceMessageBean : beans) {
                            OnlineServiceMessageBean dbBean = messageDao.queryBuilder()
                                    .where(OnlineServiceMessageBeanDao.Properties.ReceiveMessageId.
                                            eq(serviceMessageBean.getReceiveMessageId())).build().unique();
                            if (dbBean == null) {
                                messageDao.insert(serviceMessageBean);
                                messageList.add(serviceMessageBean);
                            }
                        }
                        // Refreshes and scrolls even if every message was a duplicate, as long as
                        // the incoming list was non-empty.
                        chatAdapter.notifyDataSetChanged();
                        messageRecycler.smoothScrollToPosition(messageList.size() - 1);
                    }
                    break;
                case MSG_HIDE_EMOJI_PANEL:
                    if (emojiPopup.isShowing()) {
                        emojiPopup.dismiss();
                    }
                    break;
                case MSG_HIDE_ADD_PANEL:
                    if (addPopup.isShowing()) {
                        addPopup.dismiss();
                    }
                    break;
                // Opens the card screen from the map returned by ChatEntryGuard. A level tag of
                // "0" opens ZhiYinCardNewActivity, and any other tag opens ZYLiftTimeCardActivity
                // with the map as a Serializable extra.
                case MSG_CARD_INFO:
                    Map<String, Object> resultMap = (Map<String, Object>) msg.obj;
                    UserInfo userInfo = UserManager.getInstance().getUserInfo();
                    if (userInfo != null && resultMap != null) {
                        String tslevel = UserManager.getLevelTag(userInfo.getPrimaryTierName(),
                                userInfo.getLifetimePlatinumLevel());
                        if ("0".equals(tslevel)) {
                            ZhiYinCardNewActivity.start3(context, resultMap);
                        } else {
                            startActivity(new Intent(context, ZYLiftTimeCardActivity.class).putExtra
                                    ("mileageInfoMap", (Serializable) resultMap));
                        }
                    }
                    // The loading dialog is dismissed whether or not a screen was opened, so a
                    // missing user or a null map does not leave it on screen.
                    DialogUtils.dismissLoading();
                    break;
                case MSG_DISMISS_LOADING:
                    DialogUtils.dismissLoading();
                    break;
            }
        }
    };
    /**
     * 输入框监听器
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        // Height of the input's text layout, captured once before the first change while it is
        // still zero; afterwards it follows the layout height.
        int lastHeight = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (lastHeight == 0) {
                Layout sl = messageInput.getLayout();
                if (sl != null) {
                    lastHeight = sl.getHeight();
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Whitespace-only text counts as empty, so the send and add buttons swap only on real
            // content. This keeps the send path from being offered for blank text.
            if (s.toString().trim().length() > 0) {
                sendButton.setVisibility(View.VISIBLE);
                addButton.setVisibility(View.GONE);
            } else {
                sendButton.setVisibility(View.GONE);
                addButton.setVisibility(View.VISIBLE);
            }
            messageInput.requestLayout();
            Layout sl = messageInput.getLayout();
            if (sl != null) {
                int newHeight = sl.getHeight();
                if (lastHeight != newHeight) {
                    lastHeight = newHeight;

                }
            }
        }
    };

    /**
     * Handles the history response. Only a response with the success code is parsed, and its
     * "list" string becomes beans prepared by MessageFactory. Those beans go to uiHandler as
     * MSG_HISTORY_LOADED. JSON errors and failures leave the screen with its local messages.
     */
    private WLResponseListener findInfoListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            try {
                JSONObject jsonObject = wlResponse.getResponseJSON().getJSONObject("resp");
                String responseCode = jsonObject.getString("code");
                if (AppConstants.SUCCESS_CODE.equals(responseCode)) {
                    String msgString = jsonObject.getString("list");
                    List<OnlineServiceMessageBean> beans = MessageFactory.prepareMessages(
                            JsonUtils.parseList(msgString, OnlineServiceMessageBean.class));
                    // The message is sent to uiHandler instead of touching the list here, because
                    // this callback is not known to run on the main thread.
                    Message msg = Message.obtain(uiHandler, MSG_HISTORY_LOADED, beans);
                    msg.sendToTarget();
                }
            } catch (JSONException e) {

            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
        }
    };

    /**
     * 接收新消息的广播
     */

    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        // Each broadcast carries a single message as JSON under "message". It is wrapped in a
        // one-item list so it goes through the same prepare, dedup and insert path as the server
        // history.
        @Override
        public void onReceive(Context context, Intent intent) {
            String jsonString = intent.getStringExtra("message");
            List<OnlineServiceMessageBean> mediaSendEventMessageList = new ArrayList<>();
            mediaSendEventMessageList.add(JsonUtils.toBean(jsonString, OnlineServiceMessageBean.class));
            List<OnlineServiceMessageBean> beans = MessageFactory.prepareMessages(mediaSendEventMessageList);
            Message msg = Message.obtain(uiHandler, MSG_HISTORY_LOADED, beans);
            msg.sendToTarget();
        }
    };

    /**
     * Tied to one outgoing bean. It records the send outcome on that bean, writes it back to its
     * stored row, and asks uiHandler to refresh just that item.
     */
    class SendResultListener implements WLResponseListener {
        private OnlineServiceMessageBean bean;

        SendResultListener(OnlineServiceMessageBean bean) {
            this.bean = bean;
        }

        @Override
        public void onSuccess(WLResponse wlResponse) {
            // A success code sets status "1"; any other code sets "2", which shows the resend
            // control.
            JSONObject dataJson = wlResponse.getResponseJSON().optJSONObject("resp");
            String responseCode = dataJson.optString("code");
            if (AppConstants.SUCCESS_CODE.equals(responseCode)) {
                bean.setSendStatus("1");
            } else {
                bean.setSendStatus("2");
            }
            // A server-supplied "nowTime" replaces the local Date. resendMessage later finds the
            // stored row by this Date, so the bean and the row must keep the same value.
            String dateString = dataJson.optString("nowTime");
            if (!TextUtils.isEmpty(dateString)) {
                bean.setDate(dateString);
            }
            // Updates by the id that the insert in resendMessage assigned, so the stored row ends
            // up with the same status and Date as the bean shown.
            messageDao.update(bean);
            Message msg = Message.obtain(uiHandler, MSG_ITEM_CHANGED, bean);
            msg.sendToTarget();
        }

        /**
         * A transport failure marks the message failed ("2"), stores that, and refreshes its row
         * so the resend control appears.
         */
        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            bean.setSendStatus("2");
            messageDao.update(bean);
            Message msg = Message.obtain(uiHandler, MSG_ITEM_CHANGED, bean);
            msg.sendToTarget();
        }
    }

    /**
     * Default analytics page names for this screen; initListener replaces tcPageName when the
     * launching intent supplies tdPageName.
     */
    @Override
    protected void initOther() {
        pageName = "在线客服页面";
        tcPageName = "0108";
    }

    /**
     * The tracing call is placed before super.onCreate, so the trace covers the base activity's
     * creation and the initView, initListener and initData work it may trigger.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            NBSTraceEngine.startTracing(this.getClass().getName());
        } finally {
        }

        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * These lifecycle and key overrides only report to the performance-monitoring agent and
     * otherwise defer to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
