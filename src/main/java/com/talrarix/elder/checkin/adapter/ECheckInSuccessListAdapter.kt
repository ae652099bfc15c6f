/*
 * Binds each check-in result as a row that holds a nested list of its passengers, reusing the
 * inner adapter when a recycled row already has one.
 */
package com.talrarix.elder.checkin.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import app.callback3.CheckInResultCallback
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.base.model.checkin.CheckInResultModel
import com.talrarix.elder.databinding.ItemECheckInSuccessListBinding

class ECheckInSuccessListAdapter  : VBAdapter<CheckInResultModel, ItemECheckInSuccessListBinding>() {

    private var listener: CheckInResultCallback? = null

    override fun ItemECheckInSuccessListBinding.bindItem(holder: RecyclerHolder, data: CheckInResultModel, position: Int) {
        val binding = this
        binding.checkInDetailsModel = data
        var adapter: ECheckInSuccessListPersonAdapter
        // The inner layout manager and adapter are created once per row view. A rebind only swaps
        // the result, listener and passengers, and null passengers show as an empty list.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.layoutManager = LinearLayoutManager(holder.context)
            adapter = ECheckInSuccessListPersonAdapter()
            binding.recyclerView.adapter = adapter
        } else {
            adapter = binding.recyclerView.adapter as ECheckInSuccessListPersonAdapter
        }

        adapter.checkInResult = data
        adapter.listener = listener
        adapter.setItems(data.passengers ?: mutableListOf())
    }

    /**
     * The listener is copied into the inner adapters at bind time, so it must be set before rows
     * are bound to reach them.
     */
    fun setListener(listener: CheckInResultCallback?) {
        this.listener = listener
    }
}
