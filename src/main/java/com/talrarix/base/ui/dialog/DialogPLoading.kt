/*
 * Loading dialog that bobs a plane up and down while two cloud images slide right to left in
 * repeating loops, one starting later than the other. show packs the display options into fragment
 * arguments and returns the dialog so the caller can close it. bindContent starts the animations
 * on the views that onCreateView inflated. Each lifecycle override wraps its super call with NBS
 * fragment-session calls, placing the begin call before super and the end call after it.
 */
package com.talrarix.base.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import androidx.appcompat.app.AppCompatActivity
import app.util.dpToPxInt
import com.talrarix.base.databinding.DialogPlaneLoadingBinding
import com.talrarix.base.ui.BaseDialog
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine

@NBSInstrumented
open class DialogPLoading : BaseDialog() {
    /**
     * Set in onCreateView; bindContent reads it, so the view must be created first.
     */
    lateinit var mBinding: DialogPlaneLoadingBinding

    companion object {

        /**
         * Outside touches never close the dialog, and only the cancelable flag varies between
         * callers.
         */
        fun show(activity: AppCompatActivity, cancelable: Boolean): DialogPLoading {
            val dlg = DialogPLoading()
            dlg.arguments = buildArguments(cancelable)
            dlg.showIn(activity, DialogPLoading::class.java.simpleName)
            return dlg
        }

        private fun buildArguments(cancelable: Boolean): Bundle {
            // Keeping the options in arguments lets them survive fragment recreation, unlike plain
            // fields.
            val bundle = Bundle()
            bundle.putString("style", "alertDialog")
            bundle.putBoolean("touch_outside", false)
            bundle.putBoolean("cancelable", cancelable)
            return bundle
        }

    }

    override fun bindContent() {
        // The plane moves 3 dp each way, and the clouds travel from 120 dp right of their spot to
        // 30 dp left of it.
        val y = dpToPxInt(3).toInt()
        val bgY = dpToPxInt(30).toInt()
        val bgX = dpToPxInt(120).toInt()

        val baiyunSet = AnimationSet(false)
        val baiyunTwoSet = AnimationSet(false)

        // 飞机飞行
        val taLayout = TranslateAnimation(0f, 0f, -y.toFloat(), y.toFloat())

        // 白云飞行
        val taBg = TranslateAnimation(bgX.toFloat(), (-bgY).toFloat(), 0f, 0f)
        // 白云飞行
        val taBgTwo = TranslateAnimation(bgX.toFloat(), (-bgY).toFloat(), 0f, 0f)
        // With REVERSE, the plane moves from -3 dp to +3 dp and back, so one full bob takes 800
        // ms.
        taLayout.duration = 400
        taLayout.repeatCount = Animation.INFINITE
        taLayout.repeatMode = Animation.REVERSE
        taLayout.fillAfter = true

        // Each cloud pass takes 1300 ms and then jumps back to the start.
        taBg.duration = 1300
        taBg.repeatCount = Animation.INFINITE
        taBg.repeatMode = Animation.RESTART
        taBg.fillAfter = true

        taBgTwo.duration = 1300
        // The 400 ms offset keeps the second cloud out of step with the first.
        taBgTwo.startOffset = 400
        taBgTwo.repeatCount = Animation.INFINITE
        taBgTwo.repeatMode = Animation.RESTART
        taBgTwo.fillAfter = true

        // Passing false to AnimationSet lets each added animation keep its own interpolator.
        baiyunSet.addAnimation(taBg)
        baiyunTwoSet.addAnimation(taBgTwo)

        mBinding.ivPlaneFly.startAnimation(taLayout)
        mBinding.ivBaiyun.startAnimation(baiyunSet)
        mBinding.ivBaiyunTwo.startAnimation(baiyunTwoSet)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(
            this.javaClass.name,
            "com.talrarix.base.ui.dialog.DialogPLoading",
            container
        )
        // Inflating here rather than in bindContent gives mBinding a value before any animation
        // code touches it.
        mBinding = DialogPlaneLoadingBinding.inflate(inflater, container, false)
        val rootView = mBinding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(
            this.javaClass.name,
            "com.talrarix.base.ui.dialog.DialogPLoading"
        )
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the agent measures the whole creation step.
        NBSTraceEngine.startTracingInFragment(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSFragmentSession.fragmentOnCreateEnd(this.javaClass.name)
    }

    override fun onPause() {
        NBSFragmentSession.getInstance()
            .fragmentSessionPause(javaClass.name, this.isVisible)
        super.onPause()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(
            this.javaClass.name,
            "com.talrarix.base.ui.dialog.DialogPLoading"
        )
        super.onResume()
        NBSFragmentSession.fragmentSessionResumeEnd(
            this.javaClass.name,
            "com.talrarix.base.ui.dialog.DialogPLoading"
        )
    }

    override fun onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(
            this.javaClass.name,
            "com.talrarix.base.ui.dialog.DialogPLoading"
        )
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(
            this.javaClass.name,
            "com.talrarix.base.ui.dialog.DialogPLoading"
        )
    }

    /**
     * The visibility hint is reported before the superclass applies it.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(
            isVisibleToUser,
            this.javaClass.name
        )
        super.setUserVisibleHint(isVisibleToUser)
    }


}
