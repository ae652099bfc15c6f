/*
 * Elder-mode home tab of shortcut tiles: each tile opens its screen, or for date change only a
 * please-wait message, and logs a click tagged with the tile's label string. When the presenter is
 * created, a parameter map built from the stored city code and the signed-in user is sent to
 * applyGreyFlag. Binding creation sets up a transparent status bar with dark icons over the
 * toolbar.
 */
package com.talrarix.elder.home.ui

import app.checkin2.openTravelList
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEFragment
import com.talrarix.elder.common.model.checkin.CheckInQueryModel
import com.talrarix.elder.databinding.FragmentEHomeBinding
import com.talrarix.elder.flight_dynamics.ui.EObteRixAcitivity
import com.talrarix.elder.home.presenter.HomePagePresenter
import com.talrarix.elder.ticketbook.ui.ETicketQryActivity
import com.talrarix.elder.unility.message.activity.EMessageCenterActivity
import com.gyf.immersionbar.ImmersionBar
import app.common.UserSession
import contract.HomePageView
import app.booking.ElderlyCareTracker
import app.util.AppUtil
import app.util.ColorHelper
import app.util.PreferenceStore
import app.util.getString2

class EHomePageFragment : BaseEFragment<HomePagePresenter, FragmentEHomeBinding>(), HomePageView {

    override fun FragmentEHomeBinding.onBindingReady() {
        tvTicketBook.setOnClickListener {
            ETicketQryActivity.launch(baseActivity)
            ElderlyCareTracker.trackHomePageClick(getString(R.string.book_ticket))
        }

        tvMessage.setOnClickListener {
            EMessageCenterActivity.start(baseActivity, EMessageCenterActivity.firstTabType)
            ElderlyCareTracker.trackHomePageClick(getString(R.string.message))
        }

        tvDynamic.setOnClickListener {
            EObteRixAcitivity.start(baseActivity)
            ElderlyCareTracker.trackHomePageClick(getString(R.string.title_flight_dynamic))
        }

        tvCheckIn.setOnClickListener {
            openTravelList(baseActivity, CheckInQueryModel())
            ElderlyCareTracker.trackHomePageClick(getString(R.string.transact_check_in))
        }

        // Date change opens no screen; it shows a please-wait message and still logs the click.
        tvChangeDate.setOnClickListener {
            DialogAlert.showMessage(
                baseActivity,
                getString2(R.string.string_pwait)
            )
            ElderlyCareTracker.trackHomePageClick(getString(R.string.home_ticket_change))
        }
    }

    override fun HomePagePresenter.onPresenterCreated() {
        // size is always empty and city falls back to empty; the four user fields are added only
        // for a signed-in user, so a guest sends just size and city.
        val params: MutableMap<String, Any?> = HashMap()
        params["size"] = ""
        val city = PreferenceStore.getString("location_city_code", "")
        params["city"] = if (city.isNullOrEmpty()) "" else city
        val user = UserSession.getCurrentUser()
        if (user != null) {
            params["userId"] = user.userId
            params["level"] = user.primaryTierName
            params["vipCard"] = user.ziYinNo
            params["mobileNo"] = user.phone
        }
        presenterInstance.applyGreyFlag(params)
    }

    override fun FragmentEHomeBinding.onBindingCreated() {
        // The toolbar is padded below the transparent status bar, which uses dark icons, and the
        // navigation bar color comes from ColorHelper.
        ImmersionBar.with(this@EHomePageFragment)
            .titleBar(R.id.toolbar)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(ColorHelper.getNavigationBarColorRes())
            .init()
    }

    override fun restoreStatusBar() {
        AppUtil.setStatusBarStyle(baseActivity.window, true)
    }
}
