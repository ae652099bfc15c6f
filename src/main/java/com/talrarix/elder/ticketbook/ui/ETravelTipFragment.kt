package com.talrarix.elder.ticketbook.ui

import android.os.Bundle
import com.talrarix.elder.base.BaseEFragment
import com.talrarix.elder.common.model.unity.ETipModel
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.FragmentEtravelTipBinding
import com.talrarix.elder.ticketbook.adapter.ETravelTripAdapter

//出行贴士
class ETravelTipFragment: BaseEFragment<CommonPresenter, FragmentEtravelTipBinding>() {

    /**
     * Read from the arguments newInstance packs, before the adapter is set.
     */
    private lateinit var travelTipModels:List<ETipModel>

    companion object {
        fun newInstance(tips: List<ETipModel>): ETravelTipFragment {
            val fragment = ETravelTipFragment()
            val bundle = Bundle()
            // The key must match the one read in onBindingCreated.
            bundle.putSerializable("tips", ArrayList(tips))
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This fragment sets up no immersion bar of its own; its host does.
     */
    override fun immersionBarEnabled() = false

    override fun FragmentEtravelTipBinding.onBindingCreated() {
        travelTipModels = requireArguments().getSerializable("tips") as List<ETipModel>
        // 设置适配器
        binding.recycleView.adapter = ETravelTripAdapter(baseActivity, travelTipModels)

    }
}
