/*
 * Pull-to-refresh header built from one inflated layout holding two Lottie views, of which only
 * one is visible at a time. While the user pulls, setProgress shows the load animation held to a
 * single frame. startRefreshing widens that animation to frames 12 to 15. stopRefreshing hides it
 * and plays the other animation instead.
 */
package com.talrarix.base.common.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.talrarix.base.R
import pullrefresh.RefreshHeaderView

abstract class AirRefreshViewBase @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyle: Int = 0,
): FrameLayout(context, attributeSet, defStyle), RefreshHeaderView {

    private lateinit var refreshAnimationView: LottieAnimationView
    private lateinit var loadAnimationView: LottieAnimationView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_air_refresh, this, true)
        refreshAnimationView = findViewById(R.id.lottie_animation_view)
        loadAnimationView = findViewById(R.id.lottie_animation_load)
        // Starts on the same 12 to 15 window that startRefreshing restores after setProgress has
        // narrowed it.
        loadAnimationView.setMinAndMaxFrame(12, 15)
    }

    override fun getHeaderView(): View = this

    override fun startRefreshing() {
        loadAnimationView.setMinAndMaxFrame(12, 15)
        loadAnimationView.visibility = VISIBLE
        refreshAnimationView.visibility = GONE
    }

    override fun stopRefreshing() {
        loadAnimationView.visibility = GONE
        refreshAnimationView.visibility = VISIBLE
        // Playback starts only if the animation is not already running, so repeated stop calls do
        // not restart it.
        if (!refreshAnimationView.isAnimating()) {
            refreshAnimationView.playAnimation()
        }
    }

    override fun setProgress(progress: Int, total: Int) {
        loadAnimationView.visibility = VISIBLE
        refreshAnimationView.visibility = GONE
        // Maps the pull progress onto a single frame of the loading animation
        val frame = progress * 10 / total
        // Example: progress 30 of total 100 gives 300 / 100 = 3, so the window is frames 3 to 4.
        // Integer division rounds down, so 29 of 100 also gives frame 2.
        loadAnimationView.setMinAndMaxFrame(frame, frame + 1)
    }
}
