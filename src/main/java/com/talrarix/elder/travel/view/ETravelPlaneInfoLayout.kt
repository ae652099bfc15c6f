/*
 * Shows a trip's aircraft type and the on-board services of the booked cabin in a wrapping grid.
 * bindData hides the layout unless both tripDetailInfo and planeModelInfo are present. It then
 * sets the title, picks the service list for the cabin and wires the text click to a web page. The
 * Adapter loads each service's image with GlideImageLoader from a URL made by
 * ServerConfig.buildUrl and shows its name.
 */
package com.talrarix.elder.travel.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.config.ServerConfig
import app.util.inflater
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.elder.common.model.travel.HomeTravelModel
import com.talrarix.elder.common.model.travel.TravelDetailsAllModel
import com.talrarix.elder.common.model.travel.TravelPlaneModel
import com.talrarix.elder.databinding.ItemETravelDetailsPlaneBinding
import com.talrarix.elder.databinding.LayoutETravelPlaneBinding
import com.talrarix.elder.unility.web.ui.EWebViewActivity
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import image.glide.GlideImageLoader

class ETravelPlaneInfoLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding = LayoutETravelPlaneBinding.inflate(inflater, this, true)

    private val serveAdapter = Adapter()

    class Adapter : VBAdapter<TravelPlaneModel.ServeModel, ItemETravelDetailsPlaneBinding>() {
        override fun ItemETravelDetailsPlaneBinding.bindItem(
            holder: RecyclerHolder,
            data: TravelPlaneModel.ServeModel,
            position: Int,
        ) {
            GlideImageLoader.loadSimple(
                holder.context,
                ServerConfig.buildUrl(data.img),
                ivImage,
            )
            tvTitle.text = data.name
        }
    }

    init {
        binding.recyclerView.adapter = serveAdapter
        // ROW with WRAP lays items out left to right and starts a new line when a row is full.
        binding.recyclerView.layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
    }

    fun bindData(
        homeTravelModel: HomeTravelModel,
        tripDetailsAllModel: TravelDetailsAllModel?,
    ) {
        val tripDetail = tripDetailsAllModel?.tripDetailInfo
        val planeModelInfo = tripDetailsAllModel?.planeModelInfo
        // Missing trip data or missing plane data both hide the layout, and either one stops the
        // bind before any view is touched.
        visibility = if (tripDetail == null || planeModelInfo == null) {
            GONE
        } else {
            VISIBLE
        }
        if (tripDetail == null) {
            return
        }
        if (planeModelInfo == null) {
            return
        }
        val tl = binding.tlPlaneModel
        tl.setTitleText(planeModelInfo.planeModel)
        // This takes the first class whose level equals cabinId. If none matches, the list is
        // emptied.
        val model: TravelPlaneModel.ClassModel? =
            planeModelInfo.classDesc?.firstOrNull { o -> tripDetail.cabinId == o.level }
        // A matching class with a null list also leaves the grid empty, so services from an
        // earlier bind are cleared in every case.
        if (model != null) {
            serveAdapter.setItems(model.list ?: ArrayList())
        } else {
            serveAdapter.setItems(ArrayList())
        }
        // Passes flight_plane_image and planeModel to EWebViewActivity, with nulls replaced by
        // empty strings.
        tl.setTextClickListener {
            EWebViewActivity.startWithUrl(context, planeModelInfo.flight_plane_image ?: "", planeModelInfo.planeModel ?: "")
        }
    }
}
