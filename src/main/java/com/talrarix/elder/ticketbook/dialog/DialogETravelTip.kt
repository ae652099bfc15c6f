/*
 * Shows a bottom travel-tips dialog in which a title tab strip over a ViewPager of blank pages
 * stays in step with a RecyclerView listing the tips of all groups flattened into one list. The
 * companion builds the argument bundle, sets the show time and callback, and shows the fragment
 * under its class name, skipping a repeat within one second. The shared `touched` flag picks the
 * direction of syncing: a touch on the list sets it, so list scrolling moves the pager, and a
 * touch on the indicator clears it, so a page change scrolls the list. Confirm runs the callback
 * and then dismisses; close only dismisses.
 */
package com.talrarix.elder.ticketbook.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.talrarix.base.common.adapter.ViewAdapter
import com.talrarix.base.common.indicator.ViewPagerHelper
import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.TextSizePagerTitleView
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEDialog
import com.talrarix.elder.common.model.unity.ETipModel
import com.talrarix.elder.common.model.unity.ETravelTipModel
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.DialogEtravelTipBinding
import com.talrarix.elder.ticketbook.adapter.ETravelTripAdapter
import app.util.dpToPxFloat
import indicators.LinePagerIndicator
import navigator.CommonNavigator
import navigatorapi.IPagerIndicator
import navigatorapi.IPagerTitleView
import navigatorapi.IndicatorAdapter
import app.ui.TouchListener

/**
 * 出行提示弹窗
 */
class DialogETravelTip : BaseEDialog<CommonPresenter, DialogEtravelTipBinding>() {

    companion object {
        fun showWithoutTitle(
            activity: AppCompatActivity, model: ETravelTipModel,
            callback: (() -> Unit)? = null
        ) {
            // An empty title makes initRecyclerView leave tvTitle as it is.
            show(activity, model, "", callback)
        }

        fun show(
            activity: AppCompatActivity,
            model: ETravelTipModel,
            dialogTitle: String,
            callback: (() -> Unit)?
        ) {
            val fragment =
                activity.supportFragmentManager.findFragmentByTag(DialogETravelTip::class.java.simpleName)
            // 1 秒内重复弹出时忽略
            if (fragment != null && fragment is DialogETravelTip) {
                // Compares against the showTime of the fragment already under this tag. For
                // example, shown at 5000 ms, a call at 5800 ms returns here and a call at 6001 ms
                // shows a new instance.
                if (System.currentTimeMillis() - fragment.showTime <= 1000) {
                    return
                }
            }
            // showTime and the callback are set on the instance before showIn, while the model and
            // title travel in the arguments.
            DialogETravelTip().apply {
                showTime = System.currentTimeMillis()
                arguments = createArguments(model, dialogTitle)
                confirmCallback = callback
            }.showIn(
                activity, DialogETravelTip::class.java.simpleName
            )
        }

        private fun createArguments(model: ETravelTipModel, dialogTitle: String): Bundle {
            val bundle = Bundle()
            bundle.putSerializable("tips", model)
            bundle.putString("dialogTitle", dialogTitle)
            bundle.putBoolean("touch_outside", false)
            bundle.putBoolean("cancelable", false)
            return bundle
        }
    }

    /**
     * True after any touch on the RecyclerView, false after any touch on the indicator; it decides
     * whether the list drives the pager or the pager drives the list.
     */
    private var touched = false
    /**
     * Milliseconds when show created this instance; it stays 0 for instances created any other
     * way.
     */
    private var showTime: Long = 0
    private var confirmCallback: (() -> Unit)? = null


    override fun DialogEtravelTipBinding.onBindingReady() {
        tvDialogConfirm.setOnClickListener(::onConfirmClick)
        ivDialogClose.setOnClickListener(::onCloseClick)
    }

    override fun DialogEtravelTipBinding.onBindingCreated() {
        windowAnimation = R.style.DialogBottomAnimation
        initIndicator(this)
        initRecyclerView(this)
    }

    private fun initIndicator(binding: DialogEtravelTipBinding) {
        val model = requireArguments().getSerializable("tips") as ETravelTipModel
        val mTitleList = mutableListOf<String>()
        val mDataList = mutableListOf<View>()
        // Builds one blank page per content group and takes a title only for indices that
        // titleList covers, so 3 groups with 2 titles give 3 pages but 2 tabs.
        if (!model.contentList.isNullOrEmpty()) {
            for (i in 0..model.contentList!!.size - 1) {
                if (!model.titleList.isNullOrEmpty()) {
                    if (i + 1 <= model.titleList!!.size) {
                        mTitleList += model.titleList!![i]
                    }
                }
                mDataList += View(hostActivity)
            }
        }

        binding.viewPager.adapter = ViewAdapter(mDataList)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Only while the list is not being driven by touch, scrolls the list so that the item
            // model.recyclerPosition gives for this page sits at the top with offset 0.
            override fun onPageSelected(position: Int) {
                if (!touched) {
                    val model = requireArguments().getSerializable("tips") as ETravelTipModel
                    val layoutManage = binding.recyclerView.layoutManager as LinearLayoutManager
                    layoutManage.scrollToPositionWithOffset(model.recyclerPosition(position), 0)
                }
            }
        })
        // The indicator, its binding to the pager and its touch reset are set up only when at
        // least one title exists.
        if (mTitleList.isNotEmpty()) {
            val commonNavigator = CommonNavigator(hostActivity)
            commonNavigator.isAdjustMode = true
            commonNavigator.adapter = TipTitleAdapter(mTitleList, this, binding)

            binding.magicIndicator.navigator = commonNavigator
            ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)

            binding.magicIndicator.setTouchListener(object : TouchListener {
                override fun onTouch(event: MotionEvent) {
                    // Clearing the flag makes the next page selection scroll the list instead of
                    // being ignored.
                    touched = false
                }
            })
        }
    }

    private fun initRecyclerView(binding: DialogEtravelTipBinding) {
        val model = requireArguments().getSerializable("tips") as ETravelTipModel
        val dialogTitle = requireArguments().getString("dialogTitle")
        if (!dialogTitle.isNullOrEmpty()) {
            binding.tvTitle.text = dialogTitle
        }
        val mDataList = mutableListOf<ETipModel>()
        // Concatenates the groups in order into one list; a null contentList gives an empty list.
        for (items in model.contentList.orEmpty()) {
            mDataList.addAll(items)
        }

        // The handler returns false, so the RecyclerView still receives and scrolls on the event.
        binding.recyclerView.setOnTouchListener(::onRecyclerTouch)


        binding.recyclerView.adapter = ETravelTripAdapter(hostActivity, mDataList)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // When the list can no longer scroll up, it is at the top and page 0 is selected.
                // Otherwise the last visible item is mapped to a page by model.tipPosition, and
                // the pager moves only on a vertical scroll to a different page. Because touched
                // is still true, the resulting onPageSelected does not scroll the list back, which
                // avoids a loop between the two.
                if (touched) {
                    val b =
                        !recyclerView.canScrollVertically(-1)
                    val layoutManage = recyclerView.layoutManager as LinearLayoutManager
                    val position = model.tipPosition(layoutManage.findLastVisibleItemPosition())
                    if (b) {
                        binding.viewPager.currentItem = 0
                    } else {
                        if (dy != 0 && binding.viewPager.currentItem != position) {
                            if (touched) {
                                binding.viewPager.currentItem = position
                            }
                        }
                    }
                }
            }
        })
    }

    private fun onRecyclerTouch(v: View, event: MotionEvent): Boolean {
        touched = true
        return false
    }

    /**
     * The callback runs before dismiss, while the dialog is still attached.
     */
    private fun onConfirmClick(v: View) {
        confirmCallback?.invoke()
        dismiss()
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    /**
     * Supplies one tab per title plus the underline indicator; a tab click sets the pager's
     * current item.
     */
    private class TipTitleAdapter(
        private val titles: List<String>,
        private val tip: DialogETravelTip,
        private val binding: DialogEtravelTipBinding,
    ) : IndicatorAdapter() {
        private fun selectPage(mBinding: DialogEtravelTipBinding, position: Int, v: View) {
            mBinding.viewPager.currentItem = position
        }

        override fun getCount(): Int {
            return titles.size
        }

        override fun getIndicator(context: Context?): IPagerIndicator {
            // The !! makes a null context throw here.
            val indicator = LinePagerIndicator(context!!)
            indicator.mode = 2
            indicator.setLineWidth(context.dpToPxFloat(30f).toFloat())
            // The line colour is resolved from the host activity rather than from the context
            // parameter.
            indicator.setColors(ContextCompat.getColor(tip.hostActivity, R.color.color_red_line))
            indicator.setRoundRadius(context.dpToPxFloat(3f).toFloat())
            indicator.setStartInterpolator(AccelerateInterpolator())
            indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
            return indicator
        }

        /**
         * Each tab is grey at size 15 when normal and black at size 17 when selected, built on the
         * host activity.
         */
        override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
            val clipPagerTitleView = TextSizePagerTitleView(tip.hostActivity)
            clipPagerTitleView.normalColor = ContextCompat.getColor(tip.hostActivity, R.color.color_grey_d4d5d8)
            clipPagerTitleView.selectedColor = Color.BLACK
            clipPagerTitleView.text = titles[index]
            clipPagerTitleView.normalSize = 15
            clipPagerTitleView.selectSize = 17
            // Setting the item fires onPageSelected, which scrolls the list only while touched is
            // false.
            clipPagerTitleView.setOnClickListener {
                selectPage(binding, index, it)
            }
            return clipPagerTitleView
        }
    }
}
