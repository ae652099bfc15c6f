/*
 * Shows an aircraft model card: the model name, a ViewPager with one page of seat cards per cabin
 * class, a tab strip over that pager, and a wrapping tag list for the selected class. bindItem
 * turns each classDesc entry's seatInfo maps into FlightSeatModel lists, loads the first class's
 * tags, installs the pager adapter and then the tab navigator. Pager scroll events drive the tab
 * indicator, page selection reloads the tags, and tapping a tab moves the pager, so tabs, pages
 * and tags share one index into classDesc. The more link and the VR icon open web pages using URLs
 * from the stored item.
 */
package com.talrarix.elder.common.widget.flightdyn

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.TextSizePagerTitleView
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseConstraintLayout
import com.talrarix.elder.common.model.flight_dynamics.ObteRixDetailsSpeechModel
import com.talrarix.elder.common.model.flight_dynamics.FlightSeatModel
import com.talrarix.elder.common.model.web.WebViewEModel
import com.talrarix.elder.databinding.ItemEFlgDynDetailsModelBinding
import com.talrarix.elder.flight_dynamics.adapter.EFlightModelFlowTagAdapter
import com.talrarix.elder.flight_dynamics.adapter.EFlightModelSeatAdapter
import com.talrarix.elder.unility.web.ui.EWebViewActivity
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import indicators.LinePagerIndicator
import navigator.CommonNavigator
import navigatorapi.IndicatorAdapter
import navigatorapi.IPagerIndicator
import navigatorapi.IPagerTitleView
import app.util.dpToPxInt

class EDynmicsFlightModel(context: Context, attrs: AttributeSet?) :
    BaseConstraintLayout<ItemEFlgDynDetailsModelBinding>(context, attrs) {

    /**
     * Both tap targets go through onModelClick, which reads item, so a tap before bindItem throws
     * UninitializedPropertyAccessException.
     */
    init {
        binding().tvFlightModelMore.setOnClickListener { view -> onModelClick(view) }
        binding().iconVrDrawable.setOnClickListener { view -> onModelClick(view) }
    }

    /**
     * Dispatches on the tapped view's id; an absent URL is passed on as an empty string.
     */
    @SuppressLint("SetTextI18n")
    private fun onModelClick(view: View) {
        when (view.id) {
            R.id.tv_flight_model_more -> {
                // The aircraft introduction page takes its URL from flight_plane_image and uses a
                // fixed title from resources.
                val urll = item["flight_plane_image"]?.toString() ?: ""
                EWebViewActivity.startWithUrl(
                    context, urll, context.getString(R.string.aircraft_introduction)
                )
            }
            R.id.icon_vr_drawable -> {
                var url = item["cabinVRUrl"]?.toString() ?: ""
                val webViewModel = WebViewEModel(url, "", true, "", false)
                EWebViewActivity.start(context, webViewModel)
            }
            else -> {}
        }
    }

    /**
     * Created on first use and shared: bindItem attaches it and loads the first class, and the
     * page listener reloads it for each newly selected class.
     */
    val tagAdapter: EFlightModelFlowTagAdapter by lazy {
        EFlightModelFlowTagAdapter()
    }
    /**
     * Written only by bindItem; onModelClick reads it later for the web URLs.
     */
    lateinit var item: Map<String, Any?> 
        private set

    /**
     * Kept so the next setupClassTabs call can detach it before registering its replacement.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Builds one tab per classDesc entry, titled by that entry's cls value, and holds the owning
     * view so a tap can reach its pager.
     */
    private class TabNavigatorAdapter(
        private val classDesc: List<Map<String, Any?>>,
        private val model: EDynmicsFlightModel
    ) : IndicatorAdapter() {

        override fun getCount(): Int {
            return classDesc.size
        }

        /**
         * Requires a non-null context; the indicator is a 30 dp line in a single color.
         */
        override fun getIndicator(context: Context?): IPagerIndicator {
            val indicator = LinePagerIndicator(context!!)
            indicator.setMode(2)
            indicator.setLineWidth(dpToPxInt(30))
            indicator.setColors(
                ContextCompat.getColor(
                    context, R.color.calendar_select_color
                )
            )
            return indicator
        }

        override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
            val simplePagerTitleView = TextSizePagerTitleView(context!!)
            simplePagerTitleView.normalColor = (
                ContextCompat.getColor(
                    context, R.color.text_60
                )
            )
            simplePagerTitleView.selectedColor = (
                ContextCompat.getColor(
                    context, R.color.text_df3736
                )
            )
            simplePagerTitleView.text = classDesc[index]["cls"]?.toString() ?: ""
            simplePagerTitleView.setPadding(
                dpToPxInt(10).toInt(), 0,
                dpToPxInt(10).toInt(), 0
            )
            // Each title captures its own index, so a tap selects the matching page.
            simplePagerTitleView.setOnClickListener { view: View? ->
                onTabClick(
                    model, index, view
                )
            }
            return simplePagerTitleView
        }

        /**
         * Switches without animation and does nothing if that page is already shown; the pager's
         * listener then updates the indicator and the tags.
         */
        private fun onTabClick(model: EDynmicsFlightModel, index: Int, view: View?) {
            if (model.binding().viewPagerFlightDyn.currentItem != index) {
                model.binding().viewPagerFlightDyn.setCurrentItem(index, false)
            }
        }
    }

    /**
     * One page per seat group, i.e. per cabin class; every page is inflated anew with a two-column
     * grid of seat cards.
     */
    class FlightClsDescAdapter(private var seatGroups: List<List<FlightSeatModel>>?) :
        PagerAdapter() {

        override fun getCount(): Int {
            // A null list yields zero pages.
            return if (seatGroups != null) seatGroups!!.size else 0
        }

        /**
         * instantiateItem returns the page view itself as its key, so identity comparison matches
         * a page to its key.
         */
        override fun isViewFromObject(view: View, o: Any): Boolean {
            return view === o
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view =
                LayoutInflater.from(container.context).inflate(
                    R.layout.item_e_flight_dyn_cls_desc,
                    container, false
                )
            val recyclerView = view.findViewById<View>(R.id.recycle_view) as RecyclerView
            recyclerView.setHasFixedSize(true)
            val adapter = EFlightModelSeatAdapter() 
            recyclerView.adapter =
                adapter 
            recyclerView.layoutManager =
                GridLayoutManager(container.context, 2)
            adapter.setData(seatGroups!![position])
            container.addView(view)
            return view
        }

        /**
         * POSITION_NONE makes the pager drop and rebuild every page whenever notifyDataSetChanged
         * is called.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    /**
     * Installs a fresh adapter on each call, so earlier pages are discarded.
     */
    private fun bindSeatPages(seatGroups: List<List<FlightSeatModel>>) {
        binding().viewPagerFlightDyn.adapter =
            FlightClsDescAdapter(
                seatGroups
            )
    }

    /**
     * Each call builds a new navigator and listener. Page positions index classDesc, so it needs
     * as many entries as the pager has pages.
     */
    fun setupClassTabs(classDesc: List<Map<String, Any?>>) {
        val navigator = CommonNavigator(context)
        navigator.isAdjustMode = false
        navigator.adapter = EDynmicsFlightModel.TabNavigatorAdapter(
            classDesc,
            this
        )
        binding().magicIndicator.setNavigator(navigator)
        // The pager's scroll events drive the indicator, so tab highlight and page stay in step.
        // Each call replaces the listener registered by the previous call.
        pageChangeListener?.let { binding().viewPagerFlightDyn.removeOnPageChangeListener(it) }
        val listener = object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) = binding().magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            override fun onPageSelected(position: Int)
            {
                // Each entry's list value must be a mutable list of tag maps; an entry without one
                // fails the cast.
                tagAdapter.setData(classDesc[position]["list"] as MutableList<Map<String, Any?>>)
                binding().magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) =
                binding().magicIndicator.onPageScrollStateChanged(state)
        }
        pageChangeListener = listener
        binding().viewPagerFlightDyn.addOnPageChangeListener(listener)
    }
    /**
     * classDesc must be present and non-empty, and each entry needs a seatInfo list, because
     * otherwise the casts or classDesc[0] throw. Seat groups are built from classDesc in the same
     * order, so page i, tab i and classDesc[i] all refer to the same class.
     */
    @SuppressLint("SetTextI18n")
    fun bindItem(
        item: Map<String, Any?>,
        speechModel: ObteRixDetailsSpeechModel
    ) {
        val classDesc = item["classDesc"] as List<Map<String, Any?>>
        val chexing = item["planeModel"]?.toString()?: ""
        val seatGroups: MutableList<List<FlightSeatModel>> = ArrayList()
        for (clsDesc in classDesc) {
            val seatInfos = clsDesc["seatInfo"] as List<Map<String, Any?>>
            val seats: MutableList<FlightSeatModel> =
                ArrayList()
            for (seatInfo in seatInfos) {
                val seat =
                    FlightSeatModel()
                // Missing seat fields become empty strings rather than null.
                seat.type = seatInfo["type"]?.toString()?: ""
                seat.desc = seatInfo["desc"]?.toString()?: ""
                seat.detail = seatInfo["detail"]?.toString()?: ""
                seat.img = seatInfo["img"]?.toString()?: ""
                seat.seatPlace = seatInfo["seatPlace"]?.toString()?: ""
                seat.size = seatInfo["size"]?.toString()?: ""
                seats.add(seat)
            }
            seatGroups.add(seats)
        }
        visibility = View.VISIBLE
        this.item = item
        binding().tvFlightModelType.text = chexing

        binding().recFlowLayout.adapter = tagAdapter
        // The page listener fires only when the page changes, so the first class's tags are loaded
        // here to match the first page.
        tagAdapter.setData(
            classDesc[0]["list"] as MutableList<Map<String, Any?>>
        )
        // Tags are laid out left to right and wrap onto new lines.
        val layoutManager =
            FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
        binding().recFlowLayout.layoutManager = layoutManager
        bindSeatPages(seatGroups)
        setupClassTabs(classDesc)
        val vrUrl = item["cabinVRUrl"]?.toString() ?: ""
        // The VR icon and its divider are shown only when the item has a VR URL.
        if (!TextUtils.isEmpty(vrUrl)) {
            binding().iconVrDrawable.visibility = View.VISIBLE
            binding().ivLine1.visibility = View.VISIBLE

        } else {
            binding().iconVrDrawable.visibility = View.GONE
            binding().ivLine1.visibility = View.GONE
        }
        // The speech model receives the same plane model text that is shown on screen.
        speechModel.planeModel=chexing
    }
}
