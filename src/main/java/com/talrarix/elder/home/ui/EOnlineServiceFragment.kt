/*
 * Elder-mode online service screen: it inflates its layout through data binding, and refreshUi
 * only reapplies the app's status bar style.
 */
package com.talrarix.elder.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.util.AppUtil
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEFragment
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.FragmentEOnlineserviceBinding

/**
 * 长辈版-在线客服
 */
class EOnlineServiceFragment : BaseEFragment<CommonPresenter, FragmentEOnlineserviceBinding>() {

    override fun refreshUi() {
        AppUtil.applyStatusBarStyle(baseActivity.window)
    }

    /**
     * attachToRoot is false because the fragment framework adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DataBindingUtil.inflate<FragmentEOnlineserviceBinding>(
            inflater, R.layout.fragment_e_onlineservice, container, false
        ).root
    }

}
