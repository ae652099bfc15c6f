/*
 * Declares a VBAdapter typed on AirportStoresBean and ItemEFlightDynMallItemBinding, so each row's
 * generated binding and its data item arrive together in bindItem.
 */
package com.talrarix.elder.flight_dynamics.adapter

import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.elder.common.model.flight_dynamics.AirportStoresBean
import com.talrarix.elder.databinding.ItemEFlightDynMallItemBinding

class EFlightDynMallIAdapter : VBAdapter<AirportStoresBean, ItemEFlightDynMallItemBinding>() {

    override fun ItemEFlightDynMallItemBinding.bindItem(holder: RecyclerHolder, data: AirportStoresBean, position: Int) {
        TODO("Not yet implemented")
    }
}
