/*
 * Runs the customer-service chat screen. It loads the newest page of stored messages for the
 * logged-in user, or for the default code when nobody is logged in, and shows them in a
 * RecyclerView. It also sends text, voice and image messages. Text, transcribed-voice and image
 * sends all go through onRetry, which stores the message, appends it to the list the adapter shows
 * and hands it to the presenter. Incoming messages arrive from the presenter or a local broadcast
 * and pass through addReceivedMessages, which skips ids already stored, and pull-to-refresh
 * prepends older pages from the database. togglePopup and onKeyboardHeightChanged cooperate
 * through keyboardVisible and pendingAttachPopup, so the attachment popup opens only once the
 * keyboard height is known.
 */
package com.talrarix.elder.person_center.online_service.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.common.JsonUtils
import app.common.KeyboardVisibilityDetector
import app.common.UserSession
import app.config.AppState
import app.contract.OnlineServiceView
import app.db.GreenDaoHelper
import app.imagescale.nav.ImageScaleNavigator
import app.onlineservice.AttachPopupHelper
import app.service.Callback
import app.onlineservice.AudioPlayer
import app.onlineservice.MessageDateComparator
import app.onlineservice.MessageFactory
import app.util.dpToPxInt
import app.util.KeyboardHeightObserver
import app.util.PermissionHelper
import app.util.TextFormatUtils
import app.util.ToastUtils
import app.util.getDrawable
import app.util.getString2

import com.talrarix.base.common.widget.online.OnlineRecorderButton
import com.talrarix.base.greendao.gen.OnlineServiceMessageBeanDao
import com.talrarix.base.model.greendao.OnlineServiceMessageBean
import com.talrarix.base.online_service.adapter.OnlineServiceAdapter
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.databinding.ActivityEOnlineServiceBinding
import com.talrarix.elder.person_center.online_service.presenter.EOnlineServicePresenter
import com.talrarix.elder.unility.web.ui.EWebViewActivity
import com.vanniktech.emoji.EmojiPopup

import java.io.File
import java.util.Calendar
import java.util.Collections

/**
 * 在线客服页面（E 版）
 *
 * 功能：文本、语音、图片消息的收发与本地存储
 */
class EOnlineServiceActivity : BaseEActivity<EOnlineServicePresenter, ActivityEOnlineServiceBinding>(),
    OnlineRecorderButton.OnRecordListener, KeyboardHeightObserver.OnKeyboardChangeListener,
    TextView.OnEditorActionListener, OnlineServiceView,
    SwipeRefreshLayout.OnRefreshListener, OnlineServiceAdapter.MessageActionListener {

    /**
     * Re-sorts query results, which come back newest first, before they are shown; used for the
     * first page and for each older page in onRefresh.
     */
    private val messageComparator = MessageDateComparator()
    /**
     * Set in initDBMessageInfo during onBindingCreated; every method that dereferences it with !!
     * needs that to have run first.
     */
    private var messageDao: OnlineServiceMessageBeanDao? = null
    /**
     * After initDBMessageInfo this refers to the adapter's data list, so indices here are adapter
     * positions and changes need an adapter notify call.
     */
    private var messageList: MutableList<OnlineServiceMessageBean>? = null
    private val messageAdapter = OnlineServiceAdapter()

    // ---- 图片选择弹窗 ----
    private var attachPopup: PopupWindow? = null

    // ---- 表情弹窗 ----
    private var emojiPopup: EmojiPopup? = null

    // ---- 键盘状态 ----
    private var keyboardVisible = false
    /**
     * Set when the attachment popup is requested while the keyboard is down;
     * onKeyboardHeightChanged clears it and opens the popup once the keyboard is up.
     */
    private var pendingAttachPopup = false

    // ---- 广播接收 ----
    private val messageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Parses the JSON in the "message" extra into a single bean, wraps it in a list for
        // MessageFactory.prepareMessages, and then stores and shows it through the same duplicate
        // check as presenter deliveries.
        override fun onReceive(context: Context, intent: Intent) {
            val messageStr = intent.getStringExtra("message")
            val message = JsonUtils.fromJson3(messageStr, OnlineServiceMessageBean::class.java)
            val beans = ArrayList<OnlineServiceMessageBean>()
            beans.add(message!!)
            addReceivedMessages(MessageFactory.prepareMessages(beans))
        }
    }

    /**
     * initDBMessageInfo must run before the scroll check at the end, because the item count read
     * there comes from the data it gives the adapter.
     */
    override fun ActivityEOnlineServiceBinding.onBindingCreated() {
        val data = ToolbarModel(
            this.getString2(R.string.air_secretary),
            this.getDrawable(R.drawable.ic_e_phone)
        )
        this.toolbarModel = data

        val self = this@EOnlineServiceActivity
        swipeRefreshLayout.setOnRefreshListener(self)

        // Registers this activity for onKeyboardHeightChanged, which sizes and opens the
        // attachment popup created by initEmojiAndImagePicker.
        KeyboardHeightObserver.attachTo(self)

        initDBMessageInfo()
        initEmojiAndImagePicker()

        // 注册接收消息广播
        val intentFilter = IntentFilter("action_online_service_message")
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; onDestroy unregisters
        // the receiver.
        ContextCompat.registerReceiver(self, messageReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)

        etMsg.setOnEditorActionListener(self)
        // Whenever the keyboard opens, the list jumps to its last row so the newest message stays
        // visible above the input bar.
        KeyboardVisibilityDetector.attach(rlRootOnline, object : KeyboardVisibilityDetector.OnSoftKeyBoardChangeListener {
            override fun onKeyboardVisibilityChanged(visible: Boolean) {
                if (visible) {
                    recycleViewMessage.scrollToPosition(messageAdapter.getItemCount() - 1)
                }
            }
        })
        // The list is scrolled to the end on start only when there are five or more messages; with
        // 3 messages it stays at the top.
        if (messageAdapter.getItemCount() >= 5) {
            recycleViewMessage.scrollToPosition(messageAdapter.getItemCount() - 1)
        }
        // 录音按钮关联录音提示布局
        btnVoice.setClVoice(clVoice)
    }

    override fun EOnlineServicePresenter.onPresenterCreated() {
        loadHistory()
    }

    /**
     * The emoji and plus handlers first leave voice mode, so the text field is visible for the
     * keyboard and popups. Each handler then closes the other popup, so at most one of the two
     * stays open.
     */
    override fun ActivityEOnlineServiceBinding.onBindingReady() {
        val self = this@EOnlineServiceActivity

        // 右上角电话按钮：拨打客服电话
        toolbar.ivRight.setOnClickListener {
            val intent = Intent("android.intent.action.DIAL")
            intent.data = Uri.parse("tel:5550100")
            self.self().startActivity(intent)
        }

        // 语音按钮点击：取得录音权限后切换输入模式
        ivVoice.setOnClickListener {
            val activity = self
            // The input mode is switched only inside the callback passed to the permission
            // request.
            PermissionHelper.requestRecordAudioPermission(activity.self()) {
                activity.toggleInputMode()
            }
        }

        // 输入框点击：收起表情弹窗和图片选择弹窗
        etMsg.setOnClickListener {
            val activity = self
            activity.hideEmojiPopup()
            activity.dismissPopup()
        }

        // 表情按钮点击
        ivEmoji.setOnClickListener {
            val activity = self
            // 语音模式下先切回键盘输入模式
            if (etMsg.getVisibility() != View.VISIBLE) {
                activity.toggleInputMode()
            }
            activity.emojiPopup?.toggle()

            activity.dismissPopup()
        }

        // 发送按钮点击
        tvSend.setOnClickListener {
            self.sendTextMessage()
        }

        // 加号按钮点击
        ivAdd.setOnClickListener {
            val activity = self
            // 语音模式下先切回键盘输入模式
            if (etMsg.getVisibility() != View.VISIBLE) {
                activity.toggleInputMode()
            }
            activity.togglePopup()

            activity.hideEmojiPopup()
        }
    }

    override fun onMessageClick(data: OnlineServiceMessageBean) {
        // 消息点击回调，当前无额外处理
    }

    override fun onLinkClick(webUrl: String) {
        EWebViewActivity.startWithUrl(this, webUrl, "")
    }

    override fun onImageClick(data: OnlineServiceMessageBean, imageView: ImageView) {
        ImageScaleNavigator.startImageScaleWithTransition(this, data.file, imageView)
    }

    /**
     * Shared send path for new and failed messages. A message whose date already matches a stored
     * row is treated as a resend: the old row and list entry are removed, and the message gets a
     * new date and status "3". It is then inserted, appended at the end, redrawn and passed to the
     * presenter. The date is used as the lookup key, and unique() expects at most one match.
     */
    override fun onRetry(message: OnlineServiceMessageBean) {
        // 同一时间戳的消息已存在时，移除旧记录并以新时间重新发送
        val existingMessage = messageDao!!.queryBuilder()
            .where(OnlineServiceMessageBeanDao.Properties.Date.eq(message.date))
            .build().unique()
        if (existingMessage != null) {
            messageDao!!.delete(existingMessage)
            messageList!!.remove(message)
            // Clearing the id makes the insert below create a new row instead of reusing the
            // deleted key.
            message.id = null
            message.date = System.currentTimeMillis().toString()
            // "3" is the status that initDBMessageInfo changes to "2" for the user's own messages
            // on the next load of this screen.
            message.sendStatus = "3"
        }
        messageDao!!.insert(message)
        messageList!!.add(message)
        messageAdapter.notifyDataSetChanged()
        binding().recycleViewMessage.smoothScrollToPosition(messageList!!.size - 1)
        uploadMessage(message)
    }

    override fun onMessagesReceived(messageList: List<OnlineServiceMessageBean>) {
        addReceivedMessages(messageList)
    }

    /**
     * Saves the new state, then scans back from the newest row and redraws only the first row
     * equal to the bean; with no match, nothing is redrawn.
     */
    override fun onMessageUpdated(message: OnlineServiceMessageBean) {
        messageDao!!.update(message)
        var i = messageList!!.size - 1
        while (i >= 0) {
            if (messageList!![i] == message) {
                messageAdapter.notifyItemChanged(i)
                break
            }
            i--
        }
    }

    // ---- TextView.OnEditorActionListener ----

    /**
     * 输入法按发送键时发送消息
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            sendTextMessage()
        }
        // True is returned for every action, not only IME_ACTION_SEND, so the keyboard's default
        // handling never runs.
        return true
    }

    // ---- SwipeRefreshLayout.OnRefreshListener ----

    /**
     * 下拉刷新：从数据库加载更早的一页消息，不足一页时禁用下拉刷新
     */
    override fun onRefresh() {
        val currentUser = UserSession.getCurrentUser()
        val upList: MutableList<OnlineServiceMessageBean>
        if (currentUser != null) {
            val userId = currentUser.userId
            val pageSize = 20
            // The offset is the number of rows already in the list. With 40 shown, the query skips
            // the 40 newest rows and returns the next 20, newest first.
            val offset = messageList!!.size
            upList = messageDao!!.queryBuilder()
                .where(OnlineServiceMessageBeanDao.Properties.UserId.eq(userId))
                .orderDesc(OnlineServiceMessageBeanDao.Properties.Date)
                .limit(pageSize).offset(offset).list()
        } else {
            // Without a logged-in user, rows are matched by the default code stored as userId plus
            // an empty VipCard, the same filter as the initial load.
            val cardNumber = AppState.defaultCode
            val pageSize = 20
            val offset = messageList!!.size
            upList = messageDao!!.queryBuilder()
                .where(OnlineServiceMessageBeanDao.Properties.UserId.eq(cardNumber), OnlineServiceMessageBeanDao.Properties.VipCard.eq(""))
                .orderDesc(OnlineServiceMessageBeanDao.Properties.Date).limit(pageSize)
                .offset(offset).list()
        }
        Collections.sort(upList, messageComparator)
        // Inserting at index 0 keeps the existing rows in order, so notifyItemRangeInserted(0, n)
        // below describes the change exactly.
        messageList!!.addAll(0, upList)
        binding().swipeRefreshLayout.setRefreshing(false)
        if (!upList.isEmpty()) {
            messageAdapter.notifyItemRangeInserted(0, upList.size)
            // Targets the last of the newly loaded rows, which sits directly above the message
            // that was first before the refresh.
            binding().recycleViewMessage.smoothScrollToPosition(upList.size - 1)
        }
        // A short page means no older rows remain; for example, 12 rows back disables
        // pull-to-refresh for the rest of this screen's life.
        if (upList.size < 20) {
            binding().swipeRefreshLayout.setEnabled(false)
        }
    }

    // ---- 录音回调 ----

    override fun onRecordResult(recordFile: File, isSuccess: Boolean, textStr: String) {
        // On success the recording and its text are sent together; otherwise the text goes back to
        // the record button through showTextInput.
        if (isSuccess) {
            sendVoiceWithText(recordFile, textStr)
        } else {
            binding().btnVoice.showTextInput(textStr)
        }
    }

    override fun onTextConfirmed(text: String?) {
        // Confirmed text from the record button takes the normal send path as a plain text
        // message.
        onRetry(MessageFactory.createTextMessage(text))
    }

    override fun onRecordFinished(recordFile: File?) {
        // Unlike the other sends, the file goes straight to the presenter with false; nothing is
        // stored or added to the list here.
        presenterInstance.sendVoice(recordFile, false)
    }

    override fun onRecordPermissionResult(failed: Boolean) {
        if (failed) {
            ToastUtils.showIconToastWithBackground(
                R.drawable.icon_talk_time_less,
                getString(R.string.failure_to_identify),
                R.drawable.drawable_toast_grey
            )
        } else {
            binding().btnVoice.showEmptyTextInput()
        }
    }

    fun sendVoiceWithText(recordFile: File, text: String) {
        onRetry(MessageFactory.createAudioTextMessage(recordFile, text))
    }

    // ---- 私有辅助方法 ----

    /**
     * 发送文本消息
     */
    private fun sendTextMessage() {
        val rawText = binding().etMsg.getText().toString()
        // Trimming every character up to a space means whitespace-only input sends nothing, and
        // the field keeps its content because the method returns before clearing it.
        val textValue = rawText.trim { it <= ' ' }
        if (textValue.isEmpty()) return
        onRetry(MessageFactory.createTextMessage(textValue))
        binding().etMsg.setText("")
    }

    /**
     * 发送图片文件
     */
    private fun sendImageFile(imageFile: File?) {
        // Missing or empty files are dropped without a message. Only names ending in gif, jpg or
        // png pass, compared case-sensitively. Files over 5,242,880 bytes (5 MiB) get an alert
        // instead of being sent.
        if (imageFile == null || !imageFile.exists() || imageFile.length() <= 0) return
        val fileName = imageFile.getName()
        if (!fileName.endsWith("gif") &&
            !fileName.endsWith("jpg") &&
            !fileName.endsWith("png")
        ) {
            DialogAlert.showMessageWithCallback(self(), getString(R.string.not_support_format), null)
            return
        }
        if (imageFile.length() > 1024 * 1024 * 5) {
            DialogAlert.showMessageWithCallback(self(), getString(R.string.file_too_big), null)
            return
        }
        onRetry(MessageFactory.createFileMessage("image", imageFile))
    }

    /**
     * 从数据库加载消息
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initDBMessageInfo() {
        val daoSession = GreenDaoHelper.getInstance(this)
        messageDao = daoSession.messageDao()
        // 清理超过一个月的聊天记录
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -1)
        // The cutoff is one month before now, in milliseconds as a string, matching how Date is
        // stored. Any failure of the cleanup is ignored so that loading still goes on.
        val lastDate = "" + calendar.getTimeInMillis()
        try {
            val listMsg = messageDao!!.queryBuilder()
                .where(OnlineServiceMessageBeanDao.Properties.Date.lt(lastDate)).list()
            messageDao!!.deleteInTx(listMsg)
        } catch (ignored: Exception) {
        }

        val currentUser = UserSession.getCurrentUser()
        val pageSize = 20
        // Only the newest 20 rows are loaded here; onRefresh fetches older pages using the list
        // size as the offset.
        if (currentUser != null) {
            val userId = currentUser.userId
            messageList = messageDao!!.queryBuilder()
                .where(OnlineServiceMessageBeanDao.Properties.UserId.eq(userId))
                .orderDesc(OnlineServiceMessageBeanDao.Properties.Date)
                .limit(pageSize).list()
        } else {
            val cardNumber = AppState.defaultCode
            messageList = messageDao!!.queryBuilder()
                .where(OnlineServiceMessageBeanDao.Properties.UserId.eq(cardNumber), OnlineServiceMessageBeanDao.Properties.VipCard.eq(""))
                .orderDesc(OnlineServiceMessageBeanDao.Properties.Date).limit(pageSize).list()
        }
        Collections.sort(messageList, messageComparator)
        // Fewer than 20 rows means no older page exists, so pull-to-refresh starts out disabled.
        if (messageList == null || messageList!!.size < 20) {
            binding().swipeRefreshLayout.setEnabled(false)
        }

        // 自己发出且状态为 3 的消息，重置为状态 2
        for (msg in messageList!!) {
            if ("1" == msg.isSend &&
                "3" == msg.sendStatus
            ) {
                msg.sendStatus = "2"
            }
        }

        val linearLayoutManager: RecyclerView.LayoutManager =
            object : LinearLayoutManager(this) {
                override fun smoothScrollToPosition(
                    recyclerView: RecyclerView,
                    state: RecyclerView.State,
                    position: Int
                ) {
                    try {
                        val linearSmoothScroller =
                            object : LinearSmoothScroller(recyclerView.getContext()) {
                                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                                    // Scroll speed is 100 divided by a tenth of the screen height,
                                    // in ms per pixel. On a 2000 px tall screen that is 100 / 200
                                    // = 0.5 ms per pixel, and integer division drops any remainder
                                    // of the tenth.
                                    return 100f / (displayMetrics.heightPixels / 10)
                                }
                            }
                        linearSmoothScroller.setTargetPosition(position)
                        startSmoothScroll(linearSmoothScroller)
                    } catch (e: Exception) {
                        // ignore
                    }
                }
            }

        messageAdapter.setData(messageList!!)
        // setData copies the rows: later adds go to the adapter's own list, which it shows.
        messageList = messageAdapter.data
        binding().recycleViewMessage.setLayoutManager(linearLayoutManager)
        // 关闭条目变更动画
        (binding().recycleViewMessage.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)
        binding().recycleViewMessage.setAdapter(messageAdapter)
        // Message clicks, links, images and retries from the adapter come back to this activity's
        // MessageActionListener methods.
        messageAdapter.listener = this

        // 触摸消息列表时收起键盘
        binding().recycleViewMessage.setOnTouchListener { v, event ->
            TextFormatUtils.hideSoftInput(binding().etMsg)
            // Returning false leaves the touch to the list, so scrolling still works while the
            // keyboard is hidden.
            false
        }
    }

    /**
     * 初始化图片选择弹窗、表情弹窗和输入监听
     */
    private fun initEmojiAndImagePicker() {
        // 图片选择弹窗
        attachPopup = AttachPopupHelper.createAttachPopup(this, object : Callback<File> {
            // Files picked in the attachment popup go through sendImageFile's existence, format
            // and size checks.
            override fun accept(obj: File) = sendImageFile(obj)
        })

        // 表情弹窗：显示时按钮切换为键盘图标，关闭时切回表情图标
        emojiPopup = EmojiPopup.Builder.fromRootView(findViewById(R.id.rl_root_online))
            .setOnEmojiPopupShownListener {
                binding().ivEmoji.setImageResource(R.drawable.icon_online_keyboard)
            }
            .setOnEmojiPopupDismissListener {
                binding().ivEmoji.setImageResource(R.drawable.icon_chat_emoji)
            }
            .build(binding().etMsg)

        // 文本输入监听：控制发送按钮和加号按钮的显隐
        binding().etMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val input = s.toString().trim { it <= ' ' }
                // Any non-blank text shows Send in place of the plus button; blank or
                // whitespace-only text restores the plus button.
                if (input.length > 0) {
                    binding().tvSend.setVisibility(android.view.View.VISIBLE)
                    binding().ivAdd.setVisibility(android.view.View.GONE)
                } else {
                    binding().tvSend.setVisibility(android.view.View.GONE)
                    binding().ivAdd.setVisibility(android.view.View.VISIBLE)
                }
                binding().etMsg.requestLayout()
            }
        })

        // The record button reports recording results, confirmed text and permission outcomes to
        // this activity's OnRecordListener methods.
        binding().btnVoice.setOnRecordListener(this)
    }

    /**
     * 收到消息后添加到列表
     */
    private fun addReceivedMessages(messageList: List<OnlineServiceMessageBean>) {
        // A message is stored and appended only if no row has its receiveMessageId, so one
        // delivered by both broadcast and presenter shows once. The list is still redrawn and
        // scrolled to the end even when every message was a duplicate.
        if (messageList.isEmpty()) return
        for (message in messageList) {
            val bean = messageDao!!.queryBuilder()
                .where(OnlineServiceMessageBeanDao.Properties.ReceiveMessageId.eq(message.receiveMessageId))
                .build().unique()
            if (bean == null) {
                messageDao!!.insert(message)
                this.messageList!!.add(message)
            }
        }
        messageAdapter.notifyDataSetChanged()
        binding().recycleViewMessage.smoothScrollToPosition(this.messageList!!.size - 1)
    }

    /**
     * 切换输入模式（语音 <-> 键盘）
     */
    private fun toggleInputMode() {
        // A visible etMsg means text mode. Switching to text also opens the keyboard, and
        // switching to voice hides it.
        if (binding().etMsg.getVisibility() != View.VISIBLE) {
            // 切换到文本输入
            binding().etMsg.setVisibility(View.VISIBLE)
            binding().btnVoice.setVisibility(View.GONE)
            binding().ivVoice.setImageResource(R.drawable.icon_chat_voice)
            setViewVisibility(true, binding().etMsg)
        } else {
            // 切换到语音输入
            binding().etMsg.setVisibility(View.GONE)
            binding().btnVoice.setVisibility(View.VISIBLE)
            binding().ivVoice.setImageResource(R.drawable.icon_online_keyboard)
            setViewVisibility(false, binding().etMsg)
        }
    }

    /**
     * 切换图片选择弹窗显示/隐藏；键盘未弹起时先弹出键盘，待键盘高度确定后再显示
     */
    private fun togglePopup() {
        // With the keyboard down, the popup is not shown yet. The keyboard is opened instead, and
        // onKeyboardHeightChanged calls back here after sizing the popup, by which point
        // keyboardVisible is true.
        if (!attachPopup!!.isShowing()) {
            // 未显示 -> 显示
            if (!keyboardVisible) {
                pendingAttachPopup = true
                setViewVisibility(true, binding().etMsg)
            } else {
                attachPopup!!.showAtLocation(binding().etMsg, Gravity.BOTTOM, 0, 0)
            }
        } else {
            // 已显示 -> 隐藏
            attachPopup!!.dismiss()
        }
    }

    /**
     * 显示或隐藏软键盘
     */
    private fun setViewVisibility(show: Boolean, editText: View) {
        if (show) {
            TextFormatUtils.showKeyboard(editText)
        } else {
            TextFormatUtils.hideSoftInput(editText)
        }
    }

    /**
     * 上传消息到服务器
     */
    private fun uploadMessage(bean: OnlineServiceMessageBean) {
        presenterInstance.sendMessage(bean)
    }

    /**
     * Changes within 100 dp either way are ignored. A rise above 100 dp counts as the keyboard
     * opening and a drop below -100 dp as it closing. At density 3 the threshold is 300 px, so a
     * 900 px change makes the popup 900 px tall.
     */
    override fun onKeyboardHeightChanged(height: Int) {
        // 键盘弹起：弹窗高度与键盘高度一致
        if (height > this.dpToPxInt(100, this@EOnlineServiceActivity).toInt()) {
            val keyHeight = height
            attachPopup!!.setHeight(keyHeight)
            keyboardVisible = true
            if (pendingAttachPopup) {
                pendingAttachPopup = false
                togglePopup()
            }
        } else if (height < 0 - this.dpToPxInt(100, this@EOnlineServiceActivity).toInt()) {
            // 键盘收起，弹窗跟随收起
            keyboardVisible = false
            attachPopup!!.dismiss()
        }
    }

    override fun onDestroy() {
        // Cleanup exceptions are swallowed so that super.onDestroy is always reached.
        try {
            AudioPlayer.release()
            unregisterReceiver(messageReceiver)
        } catch (ignored: Exception) {
        }
        super.onDestroy()
    }

    private fun dismissPopup() {
        // Requires attachPopup from initEmojiAndImagePicker; the !! throws if this runs before
        // that setup.
        if (attachPopup!!.isShowing()) {
            attachPopup!!.dismiss()
        }
    }

    private fun hideEmojiPopup() {
        // Requires emojiPopup from initEmojiAndImagePicker, for the same reason as dismissPopup.
        if (emojiPopup!!.isShowing()) {
            emojiPopup!!.dismiss()
        }
    }
}
