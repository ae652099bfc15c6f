package app.messagetab

import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import indicators.LinePagerIndicator
import com.zalnolia.talrarix.common.utils.DensityUtils
import navigatorapi.IPagerIndicator
import navigatorapi.IPagerTitleView
import navigatorapi.IndicatorAdapter
import app.util.ColorHelper
import app.util.dpToPxInt as dpToPx
import app.util.getColor
import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView
import com.talrarix.base.model.indicator.BadgeRule
import com.talrarix.elder.R
import layout.AnchorEdge
import app.layout.BadgeView

/**
 * Tab titles with a red-dot badge; points must hold at least one flag per entry in messageTypes,
 * read by the same index.
 */
class MessageTabAdapter(
    private val messageTypes: List<String>,
    val viewPager: ViewPager,
    private val points: List<Boolean>
) : IndicatorAdapter() {

    override fun getCount(): Int = messageTypes.size

    override fun getIndicator(context: Context?): IPagerIndicator {
        return LinePagerIndicator(context!!).apply {
            mode = 2
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(1.6f)
            lineWidth = DensityUtils.dp2px(context, 38f).toFloat()
            lineHeight = this@MessageTabAdapter.dpToPx(2)
            setColors(ColorHelper.getColor(R.color.color_red_line))
        }
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val titleView = ScaleTransitionPagerTitleView(viewPager.context).apply {
            minScale = 0.9f
            normalColor = ColorHelper.getColor(R.color.text_60)
            selectedColor = ColorHelper.getColor(R.color.text_3)
            textSize = 21f
            text = messageTypes[index]
        }

        // 创建消息气泡
        val msgView = ImageView(viewPager.context).apply {
            // The dot starts visible only when points at this index is true.
            points?.let { visibility = if (it[index]) View.VISIBLE else View.GONE }
            setImageResource(R.drawable.bg_e_item_red_point_r3)
        }

        return BadgeView(viewPager.context).apply {
            // Auto-cancel is off, so the dot is hidden only by onMessageClick.
            isAutoCancelBadge = false
            setInnerPagerTitleView(titleView)
            // The dot is anchored to the title's right edge with a -12dp offset and to the content
            // top with none.
            setXBadgeRule(BadgeRule(AnchorEdge.RIGHT, -this@MessageTabAdapter.dpToPx(12).toInt()))
            setYBadgeRule(BadgeRule(AnchorEdge.CONTENT_TOP, 0))
            badgeView = msgView
            titleView.setOnClickListener { onMessageClick(msgView, index) }
        }
    }

    /**
     * Hiding the dot is never undone here, so it stays hidden until title views are rebuilt.
     */
    private fun onMessageClick(msgView: ImageView, index: Int) {
        msgView.visibility = View.GONE
        viewPager.currentItem = index
    }

}
