/*
 * Shows the tips passed in the intent as pages of a ViewPager, one EFlightTipFragment per tip, all
 * sized to one shared height. That height is the tallest tip text as measured by StaticLayout,
 * capped near 70% of the screen. Each fragment's callback either closes the screen on the last tip
 * or scrolls to the next page and drops the pages already passed. The lifecycle overrides report
 * to NBS instrumentation around the super calls. Launcher.start supplies the list as a
 * Serializable extra.
 */
package com.talrarix.elder.ticketbook.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Layout
import android.text.StaticLayout
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.talrarix.base.common.adapter.ViewPagerStateAdapter
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.unity.ETipModel
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.ActivityEticketFlightTipBinding
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.AppUtil
import app.util.ViewMarginHelper
import app.util.dpToPxInt as dp

/**
 * 航班提示弹窗
 */
@NBSInstrumented
class ETicketFlightTipActivity : BaseEActivity<CommonPresenter, ActivityEticketFlightTipBinding>() {

    /**
     * Calling overridePendingTransition after finish plays popu_exit on this screen and no
     * animation on the screen revealed beneath it.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.anim_no_anim, R.anim.popu_exit)
    }

    override fun ActivityEticketFlightTipBinding.onBindingCreated() {
        toolbar.toolbar.visibility = View.GONE

        //获取传参
        val models = intent.getSerializableExtra("dialogTipInfos") as List<ETipModel>

        // 70% of the screen height; for example, 2000px gives 1400.
        val height2 = (AppUtil.getScreenHeight(this@ETicketFlightTipActivity) * 0.7).toInt()

        //最大高度
        val maxHeight: Int =
            models.maxOfOrNull { measureTextHeight(it.content?.toString() ?: "", models.size == 1) } ?: 0
        //弹窗固定高度
        var viewHeight = maxHeight.coerceAtMost(height2 - this.dp(180).toInt())

        models.forEachIndexed { index, eTipModel ->
            fragmentList.add(
                EFlightTipFragment.newInstance(eTipModel, viewHeight) {
                    // On the last tip, close through onBackPressed so the exit animation runs.
                    if (models.size == index + 1) {
                        onBackPressed()
                    } else {
                        // Read the index before scrolling so that the removal below counts the
                        // page just left.
                        val currentItem = viewPager.currentItem
                        viewPager.setCurrentItem(viewPager.currentItem + 1, true)
                        lifecycleScope.launch {
                            // 移除已翻过的页面
                            var i = 0
                            // Removes entries 0 through currentItem: with currentItem 1, two
                            // fragments are removed and the loop breaks at i = 2.
                            val iterator = fragmentList.iterator()
                            while (iterator.hasNext()) {
                                iterator.next()
                                if (i > currentItem) break
                                iterator.remove()
                                i++
                            }
                            mViewPagerAdapter.notifyDataSetChanged()
                            delay(200)
                        }
                    }
                }
            )
        }

        if (models.size == 1) {
            val margin = this.dp(25).toInt()
            ViewMarginHelper.setMargins2(viewPager, margin, 0, margin, 0)
        }

        // Setting the limit to the page count keeps every page alive instead of recreating it.
        viewPager.offscreenPageLimit = fragmentList.size
        mViewPagerAdapter = ViewPagerStateAdapter(
            supportFragmentManager,
            fragmentList
        )

        viewPager.adapter = mViewPagerAdapter
    }

    private val fragmentList = arrayListOf<Fragment>()
    /**
     * Assigned in onBindingCreated, before any fragment callback can call notifyDataSetChanged on
     * it.
     */
    private lateinit var mViewPagerAdapter: ViewPagerStateAdapter

    /**
     * 计算文字高度，此处会计算文字的\t \n后高度
     * @param singleTip 是否单个提示
     */
    private fun measureTextHeight(text: String, singleTip: Boolean): Int {
        //左右边距 130dp
        var paddingSize = dp(130, this).toInt()
        // A single tip uses 100dp of side padding instead of 130dp, which gives a wider layout and
        // a shorter measured height.
        if (singleTip) {
            paddingSize = dp(100, this).toInt()
        }
        // Measuring with tvMeasure's paint makes the result follow that view's text size and
        // typeface.
        val tv = binding.tvMeasure
        val paint = tv.paint
        // The width is the real screen width minus the padding, for example 1080 - 390 = 690px at
        // density 3; line spacing is 1x with no extra and no font padding.
        val staticLayout = StaticLayout(
            text,
            paint,
            AppUtil.getRealScreenWidth(this) - paddingSize,
            Layout.Alignment.ALIGN_NORMAL,
            1f,
            0f,
            false
        )
        return staticLayout.height
    }

    public override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate so the whole of creation is timed.
        NBSTraceEngine.startTracing(ETicketFlightTipActivity::class.java.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, ETicketFlightTipActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ETicketFlightTipActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ETicketFlightTipActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ETicketFlightTipActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ETicketFlightTipActivity::class.java.name)
        super.onStop()
    }

    companion object Launcher {
        /**
         * 跳转航班提示页
         * @param activity 上下文
         * @param dialogTipInfos 提示信息
         */
        fun start(
            activity: Activity,
            dialogTipInfos: List<ETipModel>
        ) {
            val intent = Intent(activity, ETicketFlightTipActivity::class.java)
            // This throws ClassCastException if the list's runtime class is not Serializable.
            intent.putExtra("dialogTipInfos", dialogTipInfos as Serializable)
            activity.startActivity(intent)
        }
    }
}
