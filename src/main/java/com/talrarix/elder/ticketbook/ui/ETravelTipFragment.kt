package com.talrarix.elder.ticketbook.ui

import com.talrarix.elder.base.BaseEFragment
import com.talrarix.elder.common.model.unity.ETipModel
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.FragmentEtravelTipBinding
import com.talrarix.elder.ticketbook.adapter.ETravelTripAdapter

//出行贴士
class ETravelTipFragment: BaseEFragment<CommonPresenter, FragmentEtravelTipBinding>() {

    /**
     * Must be assigned before setupViews runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var travelTipModels:List<ETipModel>

    /**
     * This fragment sets up no immersion bar of its own; its host does.
     */
    override fun immersionBarEnabled() = false

    override fun FragmentEtravelTipBinding.onBindingCreated() {
        // 设置适配器
        binding.recycleView.adapter = ETravelTripAdapter(baseActivity, travelTipModels)

    }
}
