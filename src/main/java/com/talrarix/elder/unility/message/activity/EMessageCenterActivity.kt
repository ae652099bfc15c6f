package com.talrarix.elder.unility.message.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.talrarix.base.common.adapter.FragmentAdapter
import com.talrarix.base.common.indicator.ViewPagerHelper
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.message.MessageCountModel
import com.talrarix.elder.databinding.ActivityEMessageCenterBinding
import com.talrarix.elder.unility.message.fragment.EMessageCenterFragment
import com.talrarix.elder.unility.message.presenter.EMessageCenterPresenter
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import app.util2.MessageKeys
import messagecenter.MessageCenterView
import app.messagetab.MessageTabAdapter
import navigator.CommonNavigator
import app.common.UserSession
import app.util.PreferenceStore

/* 消息中心 */
@NBSInstrumented
class EMessageCenterActivity : BaseEActivity<EMessageCenterPresenter, ActivityEMessageCenterBinding>(),
    MessageCenterView {

    companion object {
        fun start(context: Context, data: Int) {
            context.startActivity(createIntent(context, data))
        }

        // 1:出行信息
        val secondTabType = 1

        // 2:机票服务
        val thirdTabType = 2

        /**
         * Type 3 has no tab of its own. onBindingCreated maps it to firstTabType.
         */
        private val legacyTabType = 3

        // 4:服务公告
        val firstTabType = 4

        // 5:优惠信息
        val fourthTabType = 5

        /**
         * The tab type goes into the "data" extra. onBindingCreated reads it back and falls back
         * to firstTabType when it is absent.
         */
        fun createIntent(context: Context?, data: Int): Intent {
            val intent = Intent(context, EMessageCenterActivity::class.java)
            intent.putExtra("data", data)
            return intent
        }

    }

    private var fragments: List<Fragment> = emptyList()
    private var needsRefresh = true

    private var selectedTab = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    private fun loadMessageCount() {
        presenterInstance.loadMessageCount()
    }

    /**
     * This screen does not use the speech helper.
     */
    override fun isHelperEnabled(): Boolean = false

    override fun ActivityEMessageCenterBinding.onBindingCreated() {
        binding.toolbarModel = ToolbarModel(getText(R.string.message_center))
        selectedTab = intent.getIntExtra("data", firstTabType)

        // 类型 3 时选中服务公告
        if (selectedTab == legacyTabType) {
            selectedTab = firstTabType
        }

        loadMessageCount()
    }

    /**
     * Builds the unread flags in the same order as the tab titles. Index 0 comes straight from the
     * server. The other tabs are unread when the stored last-view time is older than the server
     * time. A missing stored value reads as 0, so any positive server time counts as unread.
     */
    override fun onMessageCountLoaded(model: MessageCountModel) {

        val msgtimeList: ArrayList<Boolean> = ArrayList()

        // 服务公告
        msgtimeList.add(model.msgtimeList.fwggLight)

        // 出行信息
        // 上次大于本地时为未读
        msgtimeList.add(PreferenceStore.getLong(key = MessageKeys.getMessageReadTimeKey(1), defaultValue = 0L) < model.msgtimeList.getMsgTime1_2())

        // 机票服务
        msgtimeList.add(PreferenceStore.getLong(MessageKeys.getMessageReadTimeKey(2), 0L) < model.msgtimeList.getMsgTime2_2())

        // 优惠信息
        msgtimeList.add(PreferenceStore.getLong(MessageKeys.getMessageReadTimeKey(4), 0L) < model.msgtimeList.getMsgTime5_2())

        updateTabs(msgtimeList)
    }

    @Suppress("DEPRECATION")
    private fun updateTabs(msgtimeList: MutableList<Boolean>) {
        // 视图
        val tvRight = binding().toolbar.tvRight
        val viewPager = binding().viewPager
        val magicIndicator = binding().magicIndicator

        // tab 标题
        val tabTitles: List<String> = listOf(
            getString(R.string.service_announcement_short),
            getString(R.string.travel_information_short),
            getString(R.string.ticket_service_short),
            getString(R.string.promotion_information_short)
        )

        // 添加 tab 下的 fragment
        fragments = listOf(
            EMessageCenterFragment.create(firstTabType),
            EMessageCenterFragment.create(secondTabType),
            EMessageCenterFragment.create(thirdTabType),
            EMessageCenterFragment.create(fourthTabType)
        )
        // Keeps all four fragments alive, so their content and selectMode flags survive tab
        // switches.
        viewPager.offscreenPageLimit = fragments.size

        viewPager.adapter = FragmentAdapter(supportFragmentManager, fragments, tabTitles)

        // 关联
        val commonNavigator = CommonNavigator(this)
        val navigatorAdapter = MessageTabAdapter(tabTitles, viewPager, msgtimeList)
        commonNavigator.adapter = navigatorAdapter
        magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(magicIndicator, viewPager)
        val onPageChangedListener: ViewPager.SimpleOnPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(p0: Int) {
                NBSActionInstrumentation.onPageSelectedEnter(p0, this)
                // Switching pages leaves edit mode on every fragment. The cast requires that every
                // entry is an EMessageCenterFragment.
                fragments.forEach {
                    it as EMessageCenterFragment
                    if (it.getSelectMode()) {
                        it.setSelectMode(false)
                    }
                }
                when (p0) {
                    0 -> selectedTab = firstTabType
                    1 -> selectedTab = secondTabType
                    2 -> selectedTab = thirdTabType
                    3 -> selectedTab = fourthTabType
                }
                // Records when this page was last viewed, keyed by the page index.
                PreferenceStore.putLong(key = MessageKeys.getMessageReadTimeKey(p0), value = System.currentTimeMillis())
                tvRight.setText(R.string.edit)
                tvRight.visibility = View.VISIBLE
                tvRight.isEnabled = UserSession.isLoggedIn()
                tvRight.setOnClickListener(this@EMessageCenterActivity::onEditClicked)
                // The announcements tab (index 0) never shows the edit button.
                if (p0 == 0) {
                    tvRight.visibility = View.GONE
                }
                // needsRefresh is true only for the first call, which is the initial selection, so
                // the opened tab keeps its unread dot. Later selections clear the dot of the tab
                // switched to. Index 0 is never cleared here.
                if (!needsRefresh && p0 > 0 && msgtimeList[p0]) {
                    msgtimeList[p0] = false
                    commonNavigator.notifyDataSetChanged()
                }
                needsRefresh = false
                NBSActionInstrumentation.onPageSelectedExit()
            }
        }
        viewPager.addOnPageChangeListener(onPageChangedListener)

        // 默认右侧不显示
        binding().toolbar.tvRight.visibility = View.GONE

        //  默认可以滚动
        viewPager.setPagingEnabled(true)
        // The listener is called directly so the initial tab gets its toolbar state and resets
        // needsRefresh. Setting currentItem alone does not fire it when the page does not change,
        // as with index 0.
        when {
            selectedTab == firstTabType -> {
                viewPager.currentItem = 0
                onPageChangedListener.onPageSelected(0)
            }

            selectedTab == secondTabType -> {
                viewPager.currentItem = 1
                onPageChangedListener.onPageSelected(1)
            }

            selectedTab == thirdTabType -> {
                viewPager.currentItem = 2
                onPageChangedListener.onPageSelected(2)
            }

            selectedTab == fourthTabType -> {
                viewPager.currentItem = 3
                onPageChangedListener.onPageSelected(3)
            }
        }
    }

    /* 编辑 */
    private fun onEditClicked(view: View) {
        toggleEditMode()
    }

    override fun onBackPressed() {
        // Edit mode is detected from the toolbar text. While it reads "complete", back leaves edit
        // mode instead of closing the screen.
        if (TextUtils.equals(getString(R.string.complete), binding().toolbar.tvRight.text.toString())) {
            toggleEditMode()
            return
        }
        super.onBackPressed()
    }

    /**
     * While a fragment is in select mode, the indicator is hidden and paging is disabled, so the
     * page cannot change mid-selection. Back and the edit button both toggle through here.
     */
    fun toggleEditMode() {
        val viewPager = binding().viewPager
        // Requires updateTabs to have filled fragments. Before that the list is empty.
        val fragment = fragments[viewPager.currentItem] as EMessageCenterFragment
        val tvRight = binding().toolbar.tvRight
        val magicIndicator: FrameLayout = binding().magicIndicator
        if (fragment.getSelectMode()) {
            tvRight.setText(R.string.edit)
            magicIndicator.visibility = View.VISIBLE
            viewPager.setPagingEnabled(true)
        } else {
            tvRight.setText(R.string.complete)
            magicIndicator.visibility = View.GONE
            viewPager.setPagingEnabled(false)
        }
        fragment.setSelectMode(!fragment.getSelectMode())
    }

}
