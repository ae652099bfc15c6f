/*
 * Renders check-in history records, each holding a nested list of persons, plus a placeholder row
 * for an empty result. getItemType maps the emptyView flag to type 1. onCreateHolder turns type 1
 * into an EmptyView, and onBindHolder skips it. Other rows inflate the record layout, and
 * bindHistory reuses or creates a nested ECheckInHistoryPersonAdapter, handing it the record and
 * the callback given through setModel. A record with two or more persons and ifAC other than "N"
 * collapses to its first person behind a toggle. The toggle state lives in showMorePerson on the
 * model, so it survives rebinding.
 */
package com.talrarix.elder.checkin.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback3.CheckInHistoryCallback
import app.util.dpToPxInt as dpToPx
import app.util.getFormattedString
import app.util.getString2
import app.util.inflater as layoutInflater
import com.talrarix.base.common.recycler.RecyclerAdapter
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.ui.status.EmptyView
import com.talrarix.elder.R
import com.talrarix.elder.common.model.checkin.CheckInHistoryModel
import com.talrarix.elder.common.model.checkin.CheckInHistoryPersonModel
import com.talrarix.elder.databinding.ItemECheckInHistoryBinding

class ECheckInHistoryAdapter : RecyclerAdapter<CheckInHistoryModel, RecyclerHolder>() {
    /**
     * Copied into each nested person adapter during bind; rows bound before setModel is called
     * hold null.
     */
    private var model: CheckInHistoryCallback? = null

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
        if (viewType == 1) {
            val context = parent.context
            val emptyView: ViewGroup = EmptyView.create(context, getString2(R.string.has_no_checkin_record), 18f)
            emptyView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                parent.height - dpToPx(70).toInt()
            )
            // This holder carries no binding tag, which is why onBindHolder checks the type before
            // casting.
            return RecyclerHolder.wrap(emptyView, null)
        }

        val binding = ItemECheckInHistoryBinding.inflate(parent.layoutInflater, parent, false)
        return RecyclerHolder.wrap(binding.getRoot(), binding)
    }

    // View type 1 marks the placeholder row shown when there is no record
    override fun getItemType(data: CheckInHistoryModel, position: Int): Int {
        return if (data.emptyView) {
            1
        } else {
            0
        }
    }

    private fun updateMorePersonButton(
        binding: ItemECheckInHistoryBinding,
        visible: Boolean,
        adapter: ECheckInHistoryPersonAdapter,
        checkInRecord: List<CheckInHistoryPersonModel>
    ) {
        // Expanded rows show every person; collapsed rows show only the first, and the label
        // counts the rest, so 4 persons read as 3 remaining.
        if (visible) {
            binding.tvMorePerson.text = binding.getString2(R.string.retract)
            binding.tvMorePerson.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_e_arrow_up, 0)
            adapter.submitList(checkInRecord)
        } else {
            binding.tvMorePerson.text = binding.getFormattedString(
                R.string.string_e_residue_person, checkInRecord.size - 1
            )
            binding.tvMorePerson.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_e_arrow_down, 0)
            // Callers reach this only with two or more persons, so the range 0 to 1 always exists.
            adapter.submitList(checkInRecord.subList(0, 1))
        }
    }

    fun ItemECheckInHistoryBinding.bindHistory(holder: RecyclerHolder, data: CheckInHistoryModel, position: Int) {
        checkInHistoryModel = data
        // A recycled holder keeps its nested adapter from the previous bind, so it is reused and
        // only its data is swapped.
        val adapter = if (recyclerView.adapter == null) {
            recyclerView.layoutManager = LinearLayoutManager(holder.context)
            ECheckInHistoryPersonAdapter().also {
                recyclerView.adapter = it
            }
        } else {
            recyclerView.adapter as ECheckInHistoryPersonAdapter
        }
        // Reset on every bind because the reused adapter may have served a different record.
        adapter.currentModel = data
        adapter.model = model

        // With no persons, exactly one person, or ifAC "N", every person is listed and the toggle
        // is hidden.
        if (data.checkinRecord.isNullOrEmpty() || data.ifAC == "N" || data.checkinRecord!!.size <= 1) {
            tvMorePerson.visibility = View.GONE
            adapter.submitList(data.checkinRecord ?: ArrayList())
        } else {
            tvMorePerson.visibility = View.VISIBLE
            updateMorePersonButton(this, data.showMorePerson, adapter, data.checkinRecord!!)
            tvMorePerson.setOnClickListener {
                // The listener is replaced on each bind, so it always flips the flag of the record
                // currently shown.
                data.showMorePerson = !data.showMorePerson
                updateMorePersonButton(this, data.showMorePerson, adapter, data.checkinRecord!!)
            }
        }
    }

    override fun onBindHolder(holder: RecyclerHolder, data: CheckInHistoryModel, position: Int) {
        if (getItemType(data, position) != 1) {
            (holder.getTag() as ItemECheckInHistoryBinding).bindHistory(holder, data, position)
        }
    }

    /**
     * Already-bound rows keep the earlier callback until they are bound again.
     */
    fun setModel(model: CheckInHistoryCallback?) {
        this.model = model
    }
}
