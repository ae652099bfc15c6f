/*
 * Switches the home page's grey filter from a flag stored in PreferenceStore. The flag comes from
 * the "grey" field of the local home-page response.
 */
package com.talrarix.elder.home.presenter

import android.view.Window
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.rx.RxModel
import contract.HomePageView
import app.network2.ElderApiService
import rxutil.ErrorDisplayType
import rxutil.LoadingType
import rxutil.subscribeWithAutoDispose
import app.util.AppUtil
import app.util.PreferenceStore

class HomePagePresenter : BasePresenter<HomePageView>(), HomePageContract.Presenter {

    companion object {
        @JvmStatic
        fun applyGrey(flag: String?, window: Window?) {
            // The filter is decided by the flag stored before this call; the new flag, or an empty
            // string for null, only takes effect on the next call.
            val oldFlag = PreferenceStore.getString("page_grey_flag")
            PreferenceStore.putString("page_grey_flag", flag?.toString() ?: "")

            AppUtil.applyGreyFilter(window, true, AppUtil.instance.isGreyFlag(oldFlag))
        }
    }

    /**
     * Requests the local home page with the given map, with no loading or error display, and
     * applies its grey flag to the host activity's window.
     */
    fun applyGreyFlag(mapInfo: MutableMap<String, Any?>) {
        ElderApiService.getLocalHomePage(mapInfo).subscribeWithAutoDispose(model = RxModel(getView(),
            LoadingType.NONE, ErrorDisplayType.NONE)) { json ->
            applyGrey(json.optString("grey"), getView().hostActivity().window)
        }
    }
}
