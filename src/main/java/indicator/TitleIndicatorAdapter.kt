/*
 * Builds one line indicator and one text title per entry of titles. A click on a title sets the
 * pager's current item, which is what links the tabs to the pager. Each title switches between
 * grey and black, and its badge count is read only when that title view is built.
 */
package indicator

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.util.dpToPxFloat
import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.TextSizePagerTitleView
import com.talrarix.elder.R
import indicators.LinePagerIndicator
import navigatorapi.IPagerIndicator
import navigatorapi.IPagerTitleView
import navigatorapi.IndicatorAdapter

/**
 * 长辈版订单列表的标签：每页一个标题，点标题切页。selectedPositions 按页给出角标数，大于 0 时
 * 标题后带上数量，如 "待支付(2)"
 */
class TitleIndicatorAdapter(
    private val titles: List<String>,
    private val pager: ViewPager,
) : IndicatorAdapter() {

    /**
     * Empty by default, so every title shows without a count.
     */
    private var selectedPositions: List<Int> = emptyList()

    /**
     * Takes effect on the title views built after the next notifyDataSetChanged.
     */
    fun setSelectedPositions(positions: List<Int>) {
        selectedPositions = positions
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = LinePagerIndicator(context!!)
        // 2 is LinePagerIndicator.MODE_EXACTLY: a fixed 30dp line centred under each title.
        indicator.setMode(2)
        indicator.setLineWidth(context.dpToPxFloat(30f).toFloat())
        indicator.setColors(ContextCompat.getColor(context, R.color.color_red_line))
        indicator.setRoundRadius(context.dpToPxFloat(3f).toFloat())
        return indicator
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val titleView = TextSizePagerTitleView(context!!)
        titleView.normalColor = ContextCompat.getColor(context, R.color.color_grey_d4d5d8)
        titleView.selectedColor = Color.BLACK
        // A missing index or a count of 0 or less shows the bare title; counts [0, 2] give
        // titles[0] unchanged and titles[1] + "(2)".
        val count = selectedPositions.getOrNull(index) ?: 0
        titleView.text = if (count > 0) "${titles[index]}($count)" else titles[index]
        titleView.setOnClickListener { pager.currentItem = index }
        return titleView
    }
}
