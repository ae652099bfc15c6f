/*
 * Shows one screen with two tabs, passengers and contacts. Each tab is its own fragment in a view
 * pager, with a title indicator above it. Launcher.start opens the screen with no extras.
 * onBindingCreated builds the tabs: parallel title and fragment lists feed the pager adapter, and
 * a navigator built on the pager drives the indicator. The remaining overrides only wrap lifecycle
 * and key callbacks with tracing calls around the superclass call.
 */
package com.talrarix.elder.person_center.common.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import androidx.fragment.app.Fragment

import navigator.CommonNavigator
import app.viewpager.indicator.NavigatorTitleAdapter

import com.talrarix.base.common.adapter.FragmentAdapter
import com.talrarix.base.common.indicator.ViewPagerHelper
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.ActivityECommonInfoBinding
import com.talrarix.elder.person_center.common.fragment.EContactsFragment
import com.talrarix.elder.person_center.common.fragment.EPassengerFragment
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine

/**
 * Description：常用信息（乘机人、联系人）
 */
@NBSInstrumented
class ECommonInfoActivity : BaseEActivity<CommonPresenter, ActivityECommonInfoBinding>() {

    /**
     * Uses a plain startActivity, so nothing is returned to the caller and no extras are passed.
     */
    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, ECommonInfoActivity::class.java))
        }
    }

    override fun isHelperEnabled() = false

    override fun ActivityECommonInfoBinding.onBindingCreated() {
        toolbarModel = ToolbarModel(getString(R.string.common_information))

        // Titles and fragments are parallel lists: entry i of titles labels entry i of fragments,
        // so both must be filled in the same order.
        val titles = ArrayList<String>() // 标签的标题集合
        val fragments = ArrayList<Fragment>() // 标签对应的Fragment集合
        titles.add(getString(R.string.passenger))
        titles.add(getString(R.string.contact))
        fragments.add(EPassengerFragment.newInstance())
        fragments.add(EContactsFragment.createDefault())

        // 适配器(给viewpager加载片段对象)
        val adapter = FragmentAdapter(supportFragmentManager, fragments, titles)
        viewPager.adapter = adapter
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs never
        // rebuilds either one.
        viewPager.offscreenPageLimit = 2 // 缓存的界面数
        val commonNavigator = CommonNavigator(this@ECommonInfoActivity)
        commonNavigator.isAdjustMode = true // 不随内容变化
        commonNavigator.adapter = NavigatorTitleAdapter(viewPager)
            .apply { setTextSize(21f) }
        magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(magicIndicator, viewPager)
    }

    public override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate and the end marker follows it, so the traced span
        // covers all of the superclass's creation work.
        NBSTraceEngine.startTracing(ECommonInfoActivity::class.java.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, ECommonInfoActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ECommonInfoActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ECommonInfoActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ECommonInfoActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    /**
     * Unlike the other callbacks, this one sends only a stopped notification, before super.onStop,
     * with no end marker.
     */
    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ECommonInfoActivity::class.java.name)
        super.onStop()
    }

}
