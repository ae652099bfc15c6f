/*
 * Binds each route string of the form "departure-arrival" into one row that shows both ends. The
 * adapter-wide airlineCode, set through setAirlineCode, decides the label for an "ALL" end, while
 * any other end is turned into a city name by ReferenceDataFacade.getCityNameByPar.
 */
package com.talrarix.elder.person_center.coupon.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.reference.ReferenceDataFacade
import com.talrarix.base.common.recycler.CommonAdapter
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.elder.R

class ECouponAirLineAdapter : CommonAdapter<String>(R.layout.item_e_coupon_airline) {

    /**
     * Null until setAirlineCode is called and shared by every row. Changing it triggers no
     * refresh, so rows only show the new value once they are bound again.
     */
    private var airlineCode: String? = null
    override fun bindItem(holder: RecyclerHolder, item: String, position: Int) {
        try {
            // For example "X-ALL" splits into ["X", "ALL"]. An item with no "-" makes airLine[1]
            // throw, and the catch swallows it, so that row keeps whatever its views held before.
            val airLine = item.split("-")
            bindAirportText(holder.getTextView(R.id.tv_departure),airlineCode,airLine[0])
            bindAirportText(holder.getTextView(R.id.tv_arrival),airlineCode,airLine[1])
            holder.setItemClickListener{ view -> onItemClicked(view) }
        } catch (_: Exception) {
        }
    }

    fun bindAirportText(textView:TextView,airlineCode:String?,pair:String?) {
        textView.let {
            if (TextUtils.equals(pair, "ALL")){ //支持所有航线的优惠券
                // Only an "ALL" end reads airlineCode: null shows the literal text, "Y" and "N"
                // each pick their own string resource, and any other value falls through to the
                // combined resource.
                if(airlineCode==null) {
                    it.text = "ALL"
                }else if (TextUtils.equals(airlineCode,"Y")) {
                    it.setText(R.string.coupon_international)
                }else if (TextUtils.equals(airlineCode,"N")) {
                    it.setText(R.string.string_china)
                }else it.setText(R.string.coupon_domestic_international) //包含国内和国际出发的所有航线
            }else { //具体支持航线的优惠券，用“-”标识
                it.text = ReferenceDataFacade.getCityNameByPar(pair)
            }
        }
    }


    fun setAirlineCode(airlineCode: String?){
        this.airlineCode = airlineCode
    }

    private fun onItemClicked(view: View) {

    }
}
