package app.viewpager.indicator

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.talrarix.base.R
import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView
import com.talrarix.base.model.indicator.BadgeRule
import com.zalnolia.talrarix.common.utils.DensityUtils
import layout.AnchorEdge
import app.layout.BadgeView as BadgePagerTitleView
import indicators.LinePagerIndicator
import navigatorapi.IPagerIndicator
import navigatorapi.IPagerTitleView
import navigatorapi.IndicatorAdapter
import app.util.dpToPxInt as dpToPx
import app.util.getColor

/**
 * Adapter for configuring the ViewPager tab navigator.
 *
 * This adapter creates a line indicator and scaling, color-changing title views,
 * optionally wrapped with a badge view at the top-right of the title.
 *
 * Titles come from the ViewPager's adapter or from a titles list.
 *
 * @see ScaleTransitionPagerTitleView For the title view implementation
 * @see BadgePagerTitleView For the badge view wrapper
 */
class NavigatorTitleAdapter : IndicatorAdapter {

    /**
     * Callback interface for tab click events.
     */
    interface TitleClickListener {
        /**
         * Called when a tab title is clicked.
         *
         * @param view The clicked title view
         * @param position The position of the clicked tab
         */
        fun onTitleClicked(view: ScaleTransitionPagerTitleView?, position: Int)
    }

    /**
     * Each constructor sets either viewPager or titles and leaves the other null; setTitles can
     * add titles alongside a viewPager later.
     */
    private var viewPager: ViewPager?
    private var titles: List<String>?

    private var normalColor: Int = getColor(R.color.text_60)
    /**
     * Colors, bold and text size are read when each title view is built, so setters only affect
     * views created afterwards.
     */
    private var selectedColor: Int = getColor(R.color.text_3)
    private var textSize = 15f

    private var boldSelected = false
    private var badgeTexts: List<String>? = null

    /** Listener for tab click events. */
    private var titleClickListener: TitleClickListener? = null

    /** When true, clicking a tab automatically navigates to that page. */
    private var adjustPageOnClick: Boolean = true

    /**
     * Returns whether clicking a tab automatically navigates to that page.
     */
    fun getAdjustPageOnClick(): Boolean {
        return adjustPageOnClick
    }

    /**
     * Creates an adapter with a titles list.
     *
     * @param titles List of tab titles
     */
    constructor(titles: List<String>?) {
        this.viewPager = null
        this.titles = titles
    }

    /**
     * Creates an adapter with a ViewPager (auto-navigation on click).
     *
     * @param viewPager The ViewPager whose adapter provides the titles
     */
    constructor(viewPager: ViewPager?) {
        // adjustPageOnClick keeps its default of true with this constructor.
        this.viewPager = viewPager
        this.titles = null
    }

    /**
     * Creates an adapter with a ViewPager and a navigation-on-click flag.
     *
     * @param viewPager The ViewPager whose adapter provides the titles
     * @param adjustPageOnClick When true, clicking a tab automatically navigates
     */
    constructor(viewPager: ViewPager?, adjustPageOnClick: Boolean) {
        this.viewPager = viewPager
        this.titles = null
        this.adjustPageOnClick = adjustPageOnClick
    }

    // ==================== Configuration Methods ====================

    /**
     * Sets the normal (unselected) text color.
     *
     * @param normalColor The normal color in ARGB format
     */
    fun setNormalColor(normalColor: Int) {
        this.normalColor = normalColor
    }

    /**
     * Sets the click listener for tab interactions.
     *
     * @param titleClickListener The click listener
     */
    fun setTitleClickListener(titleClickListener: TitleClickListener?) {
        this.titleClickListener = titleClickListener
    }

    /**
     * Sets the selected (active) text color.
     *
     * @param selectedColor The selected color in ARGB format
     */
    fun setSelectedColor(selectedColor: Int) {
        this.selectedColor = selectedColor
    }

    /**
     * Sets whether the tabs should use bold typeface.
     *
     * @param boldSelected True to enable bold typeface
     */
    fun setBoldSelected(boldSelected: Boolean) {
        this.boldSelected = boldSelected
    }

    /**
     * Sets the text size for all tabs.
     *
     * @param textSize The text size in SP
     */
    fun setTextSize(textSize: Float) {
        this.textSize = textSize
    }

    /**
     * Replaces the titles list.
     *
     * @param titles The new titles list
     */
    fun setTitles(titles: List<String>?) {
        this.titles = titles
    }

    // ==================== IndicatorAdapter Implementation ====================

    /**
     * Returns the number of items in the navigator.
     */
    override fun getCount(): Int {
        // The ViewPager adapter's count wins over titles whenever both exist.
        return if (viewPager != null && viewPager!!.adapter != null) {
            viewPager!!.adapter!!.count
        } else {
            (titles?.size ?: 0)
        }
    }

    /**
     * Creates the line indicator.
     *
     * @param context The context for view creation
     * @return The configured IPagerIndicator
     */
    override fun getIndicator(context: Context?): IPagerIndicator {
        // context must not be null; the !! throws otherwise.
        val indicator = LinePagerIndicator(context!!)
        indicator.mode = 2
        // 30dp converted to pixels for the line width.
        indicator.lineWidth = DensityUtils.dpToPx(context, 30f).toFloat()
        indicator.lineHeight = dpToPx(2)
        indicator.setColors(
            ContextCompat.getColor(
                context, R.color.color_red_line
            )
        )
        indicator.roundRadius = 0f

        // Separate interpolators give the line's two ends different speeds during a swipe.
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(2.0f)
        return indicator
    }

    /**
     * Creates the title view for the specified position.
     *
     * @param context The context for view creation
     * @param position The adapter position
     * @return The configured IPagerTitleView (may be wrapped in BadgePagerTitleView)
     */
    override fun getTitleView(context: Context?, position: Int): IPagerTitleView {
        val view = ScaleTransitionPagerTitleView(context)

        // Marquee scrolling for long titles
        view.isSingleLine = true
        // -1 repeats the marquee without limit.
        view.marqueeRepeatLimit = -1
        view.ellipsize = TextUtils.TruncateAt.MARQUEE
        // TextView runs a marquee only while selected or focused, so selection is set here.
        view.isSelected = true

        view.minScale = 0.8f
        view.normalColor = normalColor
        view.selectedColor = selectedColor
        // The same typeface goes on every title, whatever its selected state.
        view.typeface = Typeface.defaultFromStyle(if (boldSelected) Typeface.BOLD else Typeface.NORMAL)

        if (viewPager != null && viewPager!!.adapter != null) {
            view.text = viewPager!!.adapter!!.getPageTitle(position)
        }
        // titles overrides the ViewPager's page title when both are set, and must then hold an
        // entry for every position counted by getCount.
        if (titles != null) {
            view.text = titles!![position]
        }

        // TextView.setTextSize(float) takes scaled pixels (sp).
        view.textSize = textSize

        view.setOnClickListener {
            // Navigation happens before the click listener is notified.
            if (adjustPageOnClick) {
                viewPager?.currentItem = position
            }

            if (titleClickListener != null) {
                titleClickListener!!.onTitleClicked(view, position)
            }
        }

        // Wrap in BadgePagerTitleView if badge text is provided for this position
        if (badgeTexts != null && !TextUtils.isEmpty(badgeTexts!![position])) {
            val inflater = LayoutInflater.from(context)
            val badgeView: TextView = inflater.inflate(R.layout.layout_air_msg_view, null) as TextView
            badgeView.text = badgeTexts!![position]

            val bPagerTitleView = BadgePagerTitleView(context)
            bPagerTitleView.setAutoCancelBadge(false)

            val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(
                dpToPx(12).toInt(),
                0,
                0,
                dpToPx(12).toInt()
            )
            view.layoutParams = layoutParams
            bPagerTitleView.setInnerPagerTitleView(view)
            bPagerTitleView.setXBadgeRule(BadgeRule(AnchorEdge.CONTENT_RIGHT, 0))
            bPagerTitleView.setYBadgeRule(BadgeRule(AnchorEdge.CONTENT_TOP, 0))
            bPagerTitleView.setBadgeView(badgeView)
            return bPagerTitleView
        }
        return view
    }
}
