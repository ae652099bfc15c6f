/*
 * Shows a dialog that pages through cabin classes, one tab per class, each page a two-column grid
 * of seat entries. show() puts the class list into the arguments bundle, and onBindingCreated
 * reads it back, builds one grid page per class and binds a title navigator to the pager.
 * onBindingReady then wires the clicks: tapping the backdrop or the close icon dismisses the
 * dialog, and taps on the content panel are absorbed.
 */
package com.talrarix.elder.dialog.cabin

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.common.JsonUtils
import app.config.ServerConfig
import com.zalnolia.talrarix.common.utils.AnalyticsTracker
import app.util.dpToPxInt as dpToPx
import app.util.getColor
import app.util.inflater
import app.viewpager.indicator.NavigatorTitleAdapter
import image.glide.GlideImageLoader
import navigator.CommonNavigator
import com.talrarix.base.common.adapter.ViewAdapter
import com.talrarix.base.common.indicator.ViewPagerHelper
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEDialog
import com.talrarix.elder.common.model.travel.TravelPlaneModel
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.DialogECabinBinding
import com.talrarix.elder.databinding.ItemECabin1Binding
import com.talrarix.elder.databinding.ItemECabin2Binding

/**
 * 舱位简介页面
 */
class EDialogCabin : BaseEDialog<CommonPresenter, DialogECabinBinding>() {

    companion object {
        /**
         * The bundle key "classModels" must match the key read in onBindingCreated. The fragment
         * tag is the class simple name.
         */
        fun show(activity: AppCompatActivity, classModels: ArrayList<TravelPlaneModel.ClassModel>) {
            val dialog = EDialogCabin()
            val bundle = Bundle()
            bundle.putSerializable("classModels", classModels)
            dialog.arguments = bundle
            dialog.showIn(activity, EDialogCabin::class.java.simpleName)
        }
    }

    override fun DialogECabinBinding.onBindingCreated() {
        // If the arguments or the entry are missing, setup stops here and the dialog opens with no
        // pages. The cast to the list type is unchecked.
        val classModels: ArrayList<TravelPlaneModel.ClassModel> =
            (arguments?.getSerializable("classModels") ?: return) as ArrayList<TravelPlaneModel.ClassModel>

        // Logs the whole class list as JSON through the analytics tracker.
        AnalyticsTracker.log(JsonUtils.toJson(classModels))

        val titles: ArrayList<String> = arrayListOf()
        val views: ArrayList<View> = arrayListOf()
        // Titles and pages are added in the same loop, so title i always labels page i. A null cls
        // gives an empty tab title.
        for (classModel in classModels) {
            titles.add(classModel.cls ?: "")
            val cabinView = createClassView(classModel)
            views.add(cabinView)
        }

        // ViewAdapter takes the prebuilt page views and their matching titles.
        val pagerAdapter = ViewAdapter(views, titles)
        viewPager.adapter = pagerAdapter

        val commonNavigator = CommonNavigator(hostActivity)
        commonNavigator.isAdjustMode = true
        // The title adapter reads its tabs from viewPager, so the pager's adapter must be set
        // first, as it is above.
        val adapter = NavigatorTitleAdapter(viewPager)

        adapter.setTextSize(21f)
        adapter.setNormalColor(getColor(R.color.text_60))
        adapter.setSelectedColor(getColor(R.color.text_df3736))
        adapter.setBoldSelected(true)

        commonNavigator.setAdapter(adapter)
        magicIndicator.setNavigator(commonNavigator)
        // Binds the indicator and the pager so that swiping and tapping a tab keep each other's
        // selection in step.
        ViewPagerHelper.bind(magicIndicator, viewPager)
    }

    override fun DialogECabinBinding.onBindingReady() {
        clRoot.setOnClickListener(this@EDialogCabin::onRootClick)
        ivClose.setOnClickListener(this@EDialogCabin::onCloseClick)
        // Giving the content panel its own no-op listener makes it clickable. Taps inside the
        // panel then stop there and do not reach clRoot, which would dismiss.
        clContent.setOnClickListener(this@EDialogCabin::onContentClick)
    }

    /**
     * 空白填充处理
     */
    private fun onContentClick(view: View) {
        // do nothing...
    }

    /**
     * Each page is a RecyclerView with 10dp padding on every side and a two-column grid. A null
     * seatInfo is shown as an empty grid.
     */
    fun createClassView(classModel: TravelPlaneModel.ClassModel): View {
        val recyclerView = RecyclerView(hostActivity)
        recyclerView.setPadding(
            dpToPx(10).toInt(), dpToPx(10).toInt(),
            dpToPx(10).toInt(), dpToPx(10).toInt()
        )
        recyclerView.layoutManager = GridLayoutManager(hostActivity, 2)
        val adapter = Adapter()
        recyclerView.adapter = adapter
        adapter.setData(classModel.seatInfo ?: arrayListOf())
        return recyclerView
    }

    /**
     * 关闭当前页面
     */
    private fun onRootClick(v: View) {
        this.dismiss()
    }

    private fun onCloseClick(v: View) {
        this.dismiss()
    }

    /**
     * Seats use one of two row layouts, chosen by whether the seat has a seatPlace.
     */
    class Adapter : VBAdapter<TravelPlaneModel.SeatModel, ViewBinding>() {

        override fun getItemType(data: TravelPlaneModel.SeatModel, position: Int): Int {
            // For example, a seat with seatPlace null or "" gets type 2, which shows an image, a
            // description and a size. Any other seat gets type 1, which shows a title and a
            // description.
            return if (data.seatPlace.isNullOrEmpty()) 2 else 1
        }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
            // Type 1 inflates ItemECabin1Binding. Every other type falls back to
            // ItemECabin2Binding.
            val binding: ViewBinding = if (viewType == 1) {
                ItemECabin1Binding.inflate(parent.inflater, parent, false)
            } else {
                ItemECabin2Binding.inflate(parent.inflater, parent, false)
            }
            // The binding is passed along with the root view so that bindItem can work on it.
            return RecyclerHolder.wrap(binding.root, binding)
        }

        override fun ViewBinding.bindItem(
            holder: RecyclerHolder,
            data: TravelPlaneModel.SeatModel,
            position: Int,
        ) {
            // The receiver's concrete binding type picks which fields to fill, matching the layout
            // chosen by getItemType.
            if (this is ItemECabin1Binding) {
                tvTitle.text = data.seatPlace
                tvContent.text = data.desc
            } else if (this is ItemECabin2Binding) {
                // The image URL is the server base URL followed by the seat's img path.
                GlideImageLoader
                    .loadSimple(
                        holder.context,
                        ServerConfig.baseUrl + data.img,
                        ivIcon
                    )
                tvContent.text = data.desc
                tvDesc.text = data.size
            }
        }
    }

}
