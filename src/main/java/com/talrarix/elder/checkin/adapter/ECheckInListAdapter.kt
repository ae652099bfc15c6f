/*
 * Binds one row per group of travel models, each with its own nested RecyclerView listing the
 * group's tickets. The header fields come from the group's first model, and the whole group goes
 * to a reused ECheckInListTicketAdapter along with the callback given through setListener.
 */
package com.talrarix.elder.checkin.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import app.callback3.CheckInTravelListCallback
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.elder.common.model.checkin.CheckInTravelListModel
import com.talrarix.elder.databinding.ItemECheckInListBinding

class ECheckInListAdapter : VBAdapter<List<CheckInTravelListModel>, ItemECheckInListBinding>() {
    private var listener: CheckInTravelListCallback? = null
    override fun ItemECheckInListBinding.bindItem(
        holder: RecyclerHolder,
        data: List<CheckInTravelListModel>,
        position: Int
    ) {
        // Sets a layout manager only once per recycled holder and keeps the existing one on later
        // binds.
        if (recyclerView.layoutManager !is LinearLayoutManager) {
            recyclerView.layoutManager = LinearLayoutManager(holder.context)
        }
        // Reuses the nested adapter left by a previous bind and creates one only the first time.
        val adapter = if (recyclerView.adapter is ECheckInListTicketAdapter) {
            recyclerView.adapter as ECheckInListTicketAdapter
        } else {
            ECheckInListTicketAdapter().also {
                recyclerView.adapter = it
            }
        }
        // An empty group leaves the binding variable unchanged, while the ticket list below is
        // still emptied.
        if (data.isNotEmpty()) checkInTravelListModel = data.first()
        // Passed on every bind, so rows bound after setListener pick up the latest callback.
        adapter.listener = listener
        adapter.submitList(data)
    }

    fun setListener(listener: CheckInTravelListCallback?) {
        this.listener = listener
    }
}
