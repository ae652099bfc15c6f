/*
 * Builds an airport picker list with two row types: type 1 rows host a nested two-column grid
 * drawn by AirportHeadAdapter, and type 2 rows show one city or airport. Each bind of a type 1 row
 * rebuilds the grid contents from the user's search history plus up to four popular airports.
 * Which popular list and which backing list are used depends on isInternation, which updateData
 * sets before replacing the outer data. The nested RecyclerView and its adapter are created on the
 * first bind only; later binds just swap the grid data. Grid taps are forwarded to the dialog, and
 * scrollToSortIndex moves the outer list through the layout manager passed in.
 */
package com.talrarix.elder.dialog.airport.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.reference.ReferenceDataFacade
import app.util.AirPortHistory
import com.talrarix.base.model.common.AirPortModel
import com.talrarix.elder.R
import com.talrarix.elder.dialog.airport.ui.DialogAirport
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AirportAdapter(
    list: MutableList<AirPortModel>,
    mDialogAirport: DialogAirport,
    linearLayoutManager: LinearLayoutManager
) :
    BaseMultiItemQuickAdapter<AirPortModel, BaseViewHolder>(list), BaseQuickAdapter.OnItemClickListener {
    private val dialog: DialogAirport
    private val layoutManager: LinearLayoutManager
    /**
     * Grid contents used while isInternation is true; dealData clears and refills this same list
     * object on every grid bind.
     */
    private val dataListCountry: MutableList<AirPortModel> = ArrayList()
    /**
     * Grid contents used while isInternation is false, rebuilt the same way as dataListCountry.
     */
    private val dataListUsa: MutableList<AirPortModel> = ArrayList()

    /**
     * Assigned together with recyclerView in setGridData; the span lookup reads it, so it is
     * always set before the grid lays out.
     */
    private lateinit var airportGridAdapter: AirportHeadAdapter
    private var recyclerView: RecyclerView? = null

    private var customerDataList: List<AirPortModel>
    private var defaultDataList: List<AirPortModel>
    /**
     * Starts true and is changed only by updateData; it picks both the popular list and the
     * backing list for the grid.
     */
    private var isInternation = true

    init {
        //默认的热门航空
        defaultDataList = ReferenceDataFacade.getAirportsByFlag(true)
        customerDataList = ReferenceDataFacade.getAirportsByFlag(false)

        this.dialog = mDialogAirport
        layoutManager = linearLayoutManager
        // View type 1 is the row hosting the grid and type 2 is a single city row; convert
        // dispatches on these same ids.
        addItemType(1, R.layout.header_eairport_hot)
        addItemType(2, R.layout.item_ecity_airport)

        // Keeps at most four popular airports, so a list of 10 becomes its first 4 and shorter
        // lists stay as they are.
        if (defaultDataList.size >= 4) {
            defaultDataList = defaultDataList.take(4)
        }

        if (customerDataList.size >= 4) {
            customerDataList = customerDataList.take(4)
        }
    }

    /**
     *  获取当前用户历史搜索的热门城市
     */
    private fun getDefaultData(): List<AirPortModel> {
        // Asks for at most four history entries, passing the dialog bundle's isSupportCityQry
        // flag.
        return AirPortHistory.getAirPortHistory(dialog.mAirportBundle.isSupportCityQry, 4)
    }

    /**
     * 处理数据
     */
    private fun dealData() {
        // Order matters: header, history, header, popular. AirportHeadAdapter treats grid position
        // 1, the first entry after the leading header, as the location cell.
        if (isInternation) {
            dataListCountry.clear()
            //历史搜索
            dataListCountry.add(AirPortModel.defaultAirport(mContext.getString(R.string.dingwe_lishi)))
            //最近搜索
            dataListCountry.addAll(getDefaultData())
            //热门城市
            dataListCountry.add(AirPortModel.defaultAirport(mContext.getString(R.string.string_hot)))
            //热门航空
            dataListCountry.addAll(defaultDataList)
        } else {
            dataListUsa.clear()
            //历史搜索
            dataListUsa.add(AirPortModel.defaultAirport(mContext.getString(R.string.dingwe_lishi)))
            //最近搜索
            dataListUsa.addAll(getDefaultData())
            //热门城市
            dataListUsa.add(AirPortModel.defaultAirport(mContext.getString(R.string.string_hot)))
            //热门航空
            dataListUsa.addAll(customerDataList)
        }
    }

    private fun setGridData(helper: BaseViewHolder) {
        dealData()
        // The nested RecyclerView is cached after the first bind, so later binds take the else
        // branch and only hand the refreshed list back to the grid adapter.
        if (null == recyclerView) {
            recyclerView = helper.itemView as RecyclerView
            val manager = GridLayoutManager(mContext, 2)
            // Type 1 grid rows span both columns and all others one, so each section title fills a
            // line and airports sit two per line.
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (airportGridAdapter.getItemViewType(position) == 1) {
                        2
                    } else {
                        1
                    }
                }
            }

            airportGridAdapter = AirportHeadAdapter(if (isInternation) dataListCountry else dataListUsa)

            recyclerView!!.adapter = airportGridAdapter
            recyclerView!!.layoutManager = manager
            // Grid taps reach onItemClick, which passes the tapped model to the dialog.
            airportGridAdapter.onItemClickListener = this@AirportAdapter
        } else {
            if (isInternation) {
                airportGridAdapter.setNewData(dataListCountry)
            } else {
                airportGridAdapter.setNewData(dataListUsa)
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: AirPortModel) {
        when (helper.itemViewType) {
            1 -> {
                setGridData(helper)
            }

            2 -> {
                bindHeaderItem(helper, item)
            }
        }
    }


    /**
     * The flag is set before setNewData so that the rebind triggered by the new data builds the
     * grid from the matching lists.
     */
    fun updateData(isContry: Boolean, dataList: MutableList<AirPortModel>?) {
        this.isInternation = isContry
        setNewData(dataList)
    }

    fun bindHeaderItem(helper: BaseViewHolder, item: AirPortModel) {
        val tv_city_info = helper.getView<TextView>(R.id.tv_city_info)
        helper.setText(R.id.tv_city_name, item.cityName)
        var airport = item.par
        if ("1" == item.cityType) {
            // For cityType "1" the sixth '#' segment of findCode is appended. For example,
            // findCode "a#b#c#d#e#f" turns par into par plus three spaces plus "f".
            val arrays = (item.findCode?.toString() ?: "").split("#".toRegex()).toTypedArray()
            airport = airport + "   " + arrays[5]
        }

        tv_city_info.text = airport
    }


    /**
     * Moves the first row whose sort equals index to the top. It returns without scrolling for
     * null or empty data, an empty index or no match.
     */
    fun scrollToSortIndex(index: String) {
        val datas = mData
        if (null == datas) {
            return
        }
        if (datas.isEmpty()) {
            return
        }
        if (TextUtils.isEmpty(index)) {
            return
        }
        val size = datas.size
        if (size > 0) {
            var i = 0
            while (true) {
                if (index == datas[i].sort) {
                    layoutManager.scrollToPositionWithOffset(i, 0)
                    return
                }
                i++
                if (i >= size) break
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        dialog.selectAirport(adapter.getItem(position) as AirPortModel)
    }
}
