/*
 * Gives fragments a common base built on ImmersionFragment: it applies the navigation-bar color
 * with dark icons, stores the host as BaseActivity on attach (any other host fails the cast), and
 * forwards configuration changes to AppUtil.
 */
package com.talrarix.base.ui

import android.content.Context
import android.content.res.Configuration
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.components.ImmersionFragment
import app.util.AppUtil
import app.util.ColorHelper

open class BaseFragment : ImmersionFragment() {
    private var pageName: String = ""

    lateinit var baseActivity: BaseActivity

    override fun initImmersionBar() {
        ImmersionBar.with(this).navigationBarColor(ColorHelper.getNavigationBarColorRes()).navigationBarDarkIcon(true).init()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        baseActivity = context as BaseActivity
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        AppUtil.onConfigurationChanged(newConfig)
    }
}
