/*
 * Shows FlightSeatModel rows in two layouts chosen by the model's own getItemType. Type 0 uses the
 * Seat0 binding and shows desc and seatPlace. Any other type uses the Seat1 binding and shows
 * size, desc and an image loaded from the server. onCreateHolder wraps the binding into the
 * holder, and onBindHolder casts getTag back by the same type test, so both branches must stay in
 * step.
 */
package com.talrarix.elder.flight_dynamics.adapter

import android.view.ViewGroup
import com.talrarix.base.common.recycler.RecyclerAdapter
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.elder.common.model.flight_dynamics.FlightSeatModel
import com.talrarix.elder.databinding.ItemEFlightModelSeat0Binding
import com.talrarix.elder.databinding.ItemEFlightModelSeat1Binding
import app.config.ServerConfig
import image.glide.GlideImageLoader
import app.util.inflater

class EFlightModelSeatAdapter : RecyclerAdapter<FlightSeatModel, RecyclerHolder>() {


    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
        // Only type 0 gets the Seat0 layout. Every other value returned by
        // FlightSeatModel.getItemType gets Seat1.
        val vb = if (viewType == 0) {
            ItemEFlightModelSeat0Binding.inflate(parent.inflater, parent, false)
        } else {
            ItemEFlightModelSeat1Binding.inflate(parent.inflater, parent, false)
        }
        return RecyclerHolder.wrap(vb.root, vb)
    }

    /**
     * The view type comes entirely from the model, so whatever produces the list decides which
     * layout each row uses.
     */
    override fun getItemType(t: FlightSeatModel, position: Int): Int {
        return t.getItemType()
    }

    override fun onBindHolder(
        holder: RecyclerHolder,
        item: FlightSeatModel,
        position: Int,
    ) {
        holder.let {
            if (it.itemViewType == 0) {
                val vb = it.getTag() as ItemEFlightModelSeat0Binding
                vb.tvSeatLayout.text = item.desc
                vb.tvSeatWidth.text = item.seatPlace
            } else {
                val vb = it.getTag() as ItemEFlightModelSeat1Binding
                vb.tvSeatLayout.text = item.size
                vb.tvSeatDesc.text = item.desc
                // The image path in item.img is appended to ServerConfig.baseUrl before Glide
                // loads it into the row.
                val imgUrl = ServerConfig.baseUrl + item.img
                GlideImageLoader.loadSimple(it.context, imgUrl, vb.ivSeatImage)
            }
        }

    }
}
