/*
 * Shows one coupon's details: a header card describing the coupon, a grid of the routes it applies
 * to, and a list of rule texts. The companion launcher packs the coupon, a status code (oprType)
 * and a show-use flag into Intent extras, and onBindingCreated reads them and builds both
 * adapters. onPresenterCreated hides the content and asks the presenter to load details; when
 * showCouponRules (the CouponRulesCallback method) is called, it fills the routes and rules and
 * reveals the views. The header delegate reads the shared fields couponModel, oprType, hasRules
 * and airLines each time it binds, so those fields must be set before the header is redrawn.
 */
package com.talrarix.elder.person_center.coupon.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.coupon.CouponMapBean
import com.talrarix.elder.common.model.coupon.CouponModel
import com.talrarix.elder.common.model.coupon.CouponRulesModel
import com.talrarix.elder.common.widget.label.ELabelTextView
import com.talrarix.elder.databinding.ActivityECouponDetailsBinding
import com.talrarix.elder.person_center.coupon.adapter.ECouponAirLineAdapter
import com.talrarix.elder.person_center.coupon.adapter.ECouponRulesAdapter
import com.talrarix.elder.person_center.coupon.presenter.ECouponDetailsPresenter
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import app.coupon4.CouponRulesCallback
import recycler.delegate.ItemDelegate
import app.booking.getCouponBackground
import app.booking.getCouponTextColor
import app.util.CouponClassUtils
import app.util.LocaleHelper
import app.util.getColor as getColorCompat
import app.util.getString2
import java.math.BigDecimal

@NBSInstrumented
class ECouponDetailsActivity : BaseEActivity<ECouponDetailsPresenter, ActivityECouponDetailsBinding>(), CouponRulesCallback {

    /**
     * Adapter for the rule texts; its header delegate draws the coupon card through bindItem.
     */
    private lateinit var mAdapter: ECouponRulesAdapter
    /**
     * Adapter for the route grid inside the header; it holds either the first six routes or all of
     * them.
     */
    private lateinit var mAirLineAdapter: ECouponAirLineAdapter
    private lateinit var couponModel: CouponModel
    /**
     * Status code from the "oprType" extra (default 1); bindItem treats 0 as expired, 1 as unused
     * and 2 as used.
     */
    private var oprType = 0
    /**
     * Comes from the "isShowUse" extra and controls only the bottom use-now bar. The header always
     * passes false to bindItem instead.
     */
    private var showUse = false
    /**
     * Full route list parsed from segmentRules; the view-more toggle slices its first six entries
     * from it.
     */
    private var airLines: MutableList<String> = mutableListOf()
    /**
     * Starts true, so the route views show in the header until showCouponRules finds segmentRules
     * empty.
     */
    private var hasRules: Boolean = true
    /**
     * Last countdown started by bindItem, kept so onDestroy can stop it from updating the label
     * after the activity is gone.
     */
    private var labelTimer: CountDownTimer? = null

    /**
     * Splits the comma-separated segmentRules into airLines. For example, "A,B,C,D,E,F,G,H" gives
     * 8 routes, so the grid gets the first six and the header shows the toggle. hasRules and
     * airLines are updated before the rule list is set, so a header rebind after that sees the new
     * values.
     */
    override fun showCouponRules(couponRulesModel: CouponRulesModel, couponRules: List<CharSequence>) {
        if (!TextUtils.isEmpty(couponRulesModel.segmentRules)) {
            hasRules = true
            // A fresh list each time, so sublists handed to the route adapter come from the
            // current routes.
            airLines = mutableListOf()
            airLines.addAll(ArrayList(listOf(*couponRulesModel.segmentRules.split(",").toTypedArray())))
            // 航线超过6条时先只显示前6条
            if (airLines.size > 6) {
                mAirLineAdapter.setData(airLines.subList(0, 6))
            } else {
                mAirLineAdapter.setData(airLines)
            }
            mAirLineAdapter.setAirlineCode(couponRulesModel.isInter)
        } else {
            hasRules = false
        }
        mAdapter.setData(couponRules)
        // Undoes the INVISIBLE set in onPresenterCreated once there is content to show.
        binding.recyclerView.visibility = View.VISIBLE
        binding.llUseImmediately.visibility = if (showUse) View.VISIBLE else View.GONE
    }

    override fun ActivityECouponDetailsBinding.onBindingCreated() {
        setToolbarModel(ToolbarModel(getText(R.string.coupon_details)))
        // The "data" extra is force-unwrapped, so starting this activity without a coupon throws
        // here.
        couponModel = intent.getParcelableExtra("data")!!
        oprType = intent.getIntExtra("oprType", 1)
        showUse = intent.getBooleanExtra("isShowUse", false)

        mAdapter = ECouponRulesAdapter()
        mAirLineAdapter = ECouponAirLineAdapter()

        mAdapter.setHeader(object : ItemDelegate {
            override fun createHolder(parent: ViewGroup): RecyclerHolder {
                return RecyclerHolder.inflate2(parent, R.layout.layout_e_coupon_header)
            }

            override fun bindHolder(holder: RecyclerHolder) {
                // Passes false for isShowUse, so the header's rules link and use button end up
                // hidden whatever showUse says.
                bindItem(holder, couponModel, oprType, false)
                holder.setVisibility2(R.id.tv_airline, if (hasRules) View.VISIBLE else View.GONE)
                holder.setVisibility2(R.id.airline_view, if (hasRules) View.VISIBLE else View.GONE)
                holder.getRecyclerView(R.id.airline_view).apply {
                    // Two-column grid, created again on every header bind.
                    layoutManager = GridLayoutManager(this@ECouponDetailsActivity, 2)
                    adapter = mAirLineAdapter
                }
                // The toggle exists only when there are more than six routes. Otherwise it is
                // hidden, so a short list never offers expand.
                if (airLines.size > 6) {
                    holder.setVisibility2(R.id.tv_view_more, View.VISIBLE)
                    // 展开/收起全部航线
                    holder.setChildClickListener(R.id.tv_view_more) {
                        // The adapter's current size tells the state apart: more than six means
                        // expanded, so this collapses. With 8 routes, the first tap shows all 8
                        // and "retract", and the second tap goes back to 6.
                        if (mAirLineAdapter.data.size > 6) {
                            holder.setText3(R.id.tv_view_more, R.string.view_more)
                            holder.getTextView(R.id.tv_view_more).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_e_arrow_down, 0)
                            mAirLineAdapter.setData(airLines.subList(0, 6))
                        } else {
                            holder.setText3(R.id.tv_view_more, R.string.retract)
                            holder.getTextView(R.id.tv_view_more).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_e_arrow_up, 0)
                            mAirLineAdapter.setData(airLines)
                        }
                    }
                } else {
                    holder.setVisibility2(R.id.tv_view_more, View.GONE)
                }
            }
        })
        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ECouponDetailsActivity)
            adapter = mAdapter
        }
    }

    /**
     * Depends on onBindingCreated having already set couponModel, which is lateinit. Both views
     * stay INVISIBLE, keeping their space, until showCouponRules reveals them.
     */
    override fun ECouponDetailsPresenter.onPresenterCreated() {
        binding.recyclerView.visibility = View.INVISIBLE
        binding.llUseImmediately.visibility = View.INVISIBLE
        loadDetails(couponModel)
    }

    /**
     * Fills one coupon card in sequence: the holder line, the validity text, the type description,
     * styling and label by oprType, the amount area by product type, and then the use button and
     * user name. Views are first reset to visible defaults because every branch below only
     * overrides some of them.
     */
    fun bindItem(holder: RecyclerHolder, model: CouponModel, oprType: Int, isShowUse: Boolean) {
        with(holder) {
            setVisibility2(R.id.tv_use_rules, View.VISIBLE)
            setVisibility2(R.id.tv_coupon_use, View.VISIBLE)
            setText3(R.id.tv_coupon_use, R.string.use_immediately)

            val labelTextView = getView(R.id.label_view) as ELabelTextView
            labelTextView.visibility = View.VISIBLE
            // Stops a countdown attached by an earlier bind, so two timers never write to the same
            // label.
            if (labelTextView.tag != null && labelTextView.tag is CountDownTimer) {
                (labelTextView.tag as CountDownTimer).cancel()
            }
            setText2(R.id.tv_coupon_name, model.couponName)

            val couponMap: CouponMapBean? = model.couponMap
            // A product-type "4" coupon with a member number shows the card number. Otherwise the
            // passenger rule from couponMap is shown, and if there is none the view goes
            // INVISIBLE, keeping the card layout stable.
            if (model.productType == "4" && !TextUtils.isEmpty(model.memberNumber)) {
                setText2(R.id.tv_coupon_users, getString3(R.string.update_card_no) + model.memberNumber)
                setVisibility2(R.id.tv_coupon_users, View.VISIBLE)
            } else if (couponMap != null) {
                if (TextUtils.isEmpty(couponMap.PASSENGER_RULE)) {
                    setVisibility2(R.id.tv_coupon_users, View.INVISIBLE)
                } else {
                    setText2(R.id.tv_coupon_users, couponMap.PASSENGER_RULE)
                    setVisibility2(R.id.tv_coupon_users, View.VISIBLE)
                }
            } else {
                setVisibility2(R.id.tv_coupon_users, View.INVISIBLE)
            }

            // A used date takes precedence. Otherwise the start-to-end range is shown, with null
            // dates formatted as empty text.
            if (!TextUtils.isEmpty(model.usedDate)) {
                setText2(R.id.tv_coupon_time, getString3(R.string.update_date) + model.usedDate)
            } else {
                setText2(R.id.tv_coupon_time, getFormattedString(R.string.string_to, model.couponStartDate ?: "", model.couponEndDate ?: ""))
            }

            if (TextUtils.equals("2", model.productType)) {
                setText2(R.id.tv_coupon_type_desc, getString3(R.string.additional_service_class))
            } else {
                setText3(R.id.tv_coupon_type_desc, CouponClassUtils.getClassTitleRes(model.productType))
            }

            // A code other than 0, 1 or 2 matches no branch and leaves the background, label and
            // colours as they were.
            when (oprType) {
                0 -> {
                    //已过期
                    setBackgroundRes(R.id.item, R.drawable.bg_e_coupon_gray)
                    labelTextView.setBackgroundColor(Color.parseColor("#D6D5D5"))
                    // Status "4" and "5" get their own labels; any other status shows the generic
                    // expired text.
                    if (TextUtils.equals(model.couponCardStatus, "4")) {
                        labelTextView.setText(R.string.travel_refunded)
                    } else if (TextUtils.equals(model.couponCardStatus, "5")) {
                        labelTextView.setText(R.string.lost_effectiveness)
                    } else {
                        labelTextView.setText(R.string.string_expired)
                    }
                    setTextColor2(R.id.tv_coupon_name, getColorCompat(R.color.text_ceced0))
                    setTextColor2(R.id.tv_coupon_users, getColorCompat(R.color.text_ceced0))
                    setTextColor2(R.id.tv_coupon_time, getColorCompat(R.color.text_ceced0))
                    setTextColor2(R.id.tv_use_rules, getColorCompat(R.color.text_ceced0))
                    setTextColor2(R.id.tv_coupon_username, getColorCompat(R.color.text_ceced0))
                }
                1 -> {
                    //未使用
                    setBackgroundRes(R.id.item, CouponClassUtils.getCouponBackground(model.productType?.toString() ?: ""))
                    setTextColor2(R.id.tv_coupon_name, CouponClassUtils.getCouponTextColor(model.productType?.toString() ?: ""))
                    setTextColor2(R.id.tv_coupon_users, getColorCompat(R.color.text_60))
                    setTextColor2(R.id.tv_coupon_time, getColorCompat(R.color.text_60))
                    setTextColor2(R.id.tv_use_rules, getColorCompat(R.color.text_9d))
                    setTextColor2(R.id.tv_coupon_username, getColorCompat(R.color.text_3))
                    // For unused coupons the checks run in this order: status "7" (grayed out),
                    // the red-point flag (NEW), nearEnd (about to expire), a start time in the
                    // future (countdown), and otherwise the label is hidden.
                    if (TextUtils.equals(model.couponCardStatus, "7")) {
                        labelTextView.setText(R.string.ineffective)
                        labelTextView.setBackgroundColor(Color.parseColor("#D6D5D5"))
                        setBackgroundRes(R.id.item, R.drawable.bg_e_coupon_gray)
                    } else if (TextUtils.equals(model.redPointFlag, "1")) {
                        labelTextView.setText("NEW")
                        labelTextView.setBackgroundColor(Color.parseColor("#27CF71"))
                    } else if (model.nearEnd) {
                        labelTextView.text = this@ECouponDetailsActivity.getString2(R.string.will_expire)
                        labelTextView.setBackgroundColor(Color.parseColor("#DF3736"))
                    } else if (model.startTimeMillis > System.currentTimeMillis()) {
                        // For example, a start time 90 s away gives a 90000 ms countdown. The
                        // timer is put in the view's tag so the next bind can cancel it, and in
                        // labelTimer so onDestroy can.
                        val remainingMillis: Long = model.startTimeMillis - System.currentTimeMillis()
                        val timer = LabelCountDownTimer(labelTextView, remainingMillis)
                        timer.start()
                        labelTimer = timer
                        labelTextView.setTag(timer)
                        labelTextView.setBackgroundColor(Color.parseColor("#27CF71"))
                    } else {
                        labelTextView.visibility = View.GONE
                    }
                }
                2 -> {
                    //已使用
                    setBackgroundRes(R.id.item, R.drawable.bg_e_coupon_gray)
                    labelTextView.setText(R.string.have_been_used)
                    labelTextView.setBackgroundColor(Color.parseColor("#D6D5D5"))
                    setTextColor2(R.id.tv_coupon_name, getColorCompat(R.color.text_ceced0))
                    setTextColor2(R.id.tv_coupon_users, getColorCompat(R.color.text_ceced0))
                    setTextColor2(R.id.tv_coupon_time, getColorCompat(R.color.text_ceced0))
                    setTextColor2(R.id.tv_use_rules, getColorCompat(R.color.text_ceced0))
                    setTextColor2(R.id.tv_coupon_username, getColorCompat(R.color.text_ceced0))
                }
            }
            // The amount area follows a fixed priority: product type "8", product type "4",
            // cipFlag, additionalServiceTimeFlag, discount type "2", and finally a plain cash
            // amount.
            if (TextUtils.equals("8", model.productType)) {
                setVisibility2(R.id.tv_coupon_money, View.GONE)
                setVisibility2(R.id.tv_coupon_type_name, View.VISIBLE)
                setText2(R.id.tv_coupon_type_name, getString3(R.string.upgrade))
                setTextSize2(R.id.tv_coupon_type_name, 24)
                setVisibility2(R.id.tv_coupon_type_count, View.VISIBLE)
                setText2(R.id.tv_coupon_type_count, "x1")
                setVisibility2(R.id.iv_logo, View.GONE)
            } else if (TextUtils.equals("4", model.productType)) {
                // With a quota, the card shows "x" plus the quota, hides the rules link and
                // relabels the use button to view the route.
                if (!TextUtils.isEmpty(model.quota)) {
                    setVisibility2(R.id.tv_coupon_money, View.GONE)
                    setVisibility2(R.id.tv_coupon_type_name, View.VISIBLE)
                    setText2(R.id.tv_coupon_type_name, getString3(R.string.upgrade_ticket))
                    setTextSize2(R.id.tv_coupon_type_name, 24)
                    setVisibility2(R.id.tv_coupon_type_count, View.VISIBLE)
                    setText2(R.id.tv_coupon_type_count, "x" + model.quota)
                    setVisibility2(R.id.tv_use_rules, View.INVISIBLE)
                    setText3(R.id.tv_coupon_use, R.string.view_route)
                    setVisibility2(R.id.iv_logo, View.GONE)
                } else {
                    setVisibility2(R.id.tv_coupon_money, View.GONE)
                    setVisibility2(R.id.tv_coupon_type_name, View.VISIBLE)
                    setText2(R.id.tv_coupon_type_name, getString3(R.string.coupon_update))
                    setTextSize2(R.id.tv_coupon_type_name, 24)
                    setVisibility2(R.id.tv_coupon_type_count, View.GONE)
                    setVisibility2(R.id.iv_logo, View.GONE)
                }
            } else if (model.cipFlag) {
                setVisibility2(R.id.tv_coupon_money, View.GONE)
                setVisibility2(R.id.tv_coupon_type_name, View.GONE)
                setVisibility2(R.id.tv_coupon_type_count, View.GONE)
                setVisibility2(R.id.iv_logo, View.VISIBLE)
                loadImage(R.id.iv_logo, model.subProductTypeLogo)
            } else if (model.additionalServiceTimeFlag) {
                setVisibility2(R.id.tv_coupon_money, View.GONE)
                setVisibility2(R.id.tv_coupon_type_name, View.VISIBLE)
                setText2(R.id.tv_coupon_type_name, model.additionalServiceTimeLag)
                setTextSize2(R.id.tv_coupon_type_name, 24)
                setVisibility2(R.id.tv_coupon_type_count, View.GONE)
                setVisibility2(R.id.iv_logo, View.GONE)
            } else if (TextUtils.equals(model.discountType, "2")) {
                setVisibility2(R.id.tv_coupon_money, View.GONE)
                setVisibility2(R.id.tv_coupon_type_name, View.VISIBLE)
                try {
                    if (LocaleHelper.isChinese() || LocaleHelper.isEnglish()) {
                        val discount = BigDecimal(model.couponCardAmount).multiply(BigDecimal("100"))
                        setText2(R.id.tv_coupon_type_name, discount.stripTrailingZeros().toPlainString() + "%")
                        setTextSize2(R.id.tv_coupon_type_name, 30)
                    } else {
                        val discount: BigDecimal = BigDecimal("1").subtract(BigDecimal(model.couponCardAmount))
                                .multiply(BigDecimal("10"))
                        setText2(R.id.tv_coupon_type_name, discount.stripTrailingZeros().toPlainString())
                        setTextSize2(R.id.tv_coupon_type_name, 36)
                    }
                } catch (e: Exception) {
                    setText2(R.id.tv_coupon_type_name, "")
                }

                setVisibility2(R.id.tv_coupon_type_count, View.VISIBLE)
                setText3(R.id.tv_coupon_type_count, R.string.string_discount)
                setVisibility2(R.id.iv_logo, View.GONE)
            } else {
                setVisibility2(R.id.tv_coupon_money, View.VISIBLE)
                setVisibility2(R.id.tv_coupon_type_name, View.VISIBLE)
                setText2(R.id.tv_coupon_type_name, model.couponCardAmount)
                // Font size shrinks with the length of the amount text: 5 or more characters use
                // 24, 4 characters use 32, and anything shorter uses 36. So "1000" gets 32, "500"
                // gets 36, and a null amount counts as length 0 and gets 36.
                when {
                    model.couponCardAmount?.toString()?.length ?: 0 >= 5 -> {
                        setTextSize2(R.id.tv_coupon_type_name, 24)
                    }
                    model.couponCardAmount?.toString()?.length ?: 0 >= 4 -> {
                        setTextSize2(R.id.tv_coupon_type_name, 32)
                    }
                    else -> {
                        setTextSize2(R.id.tv_coupon_type_name, 36)
                    }
                }
                setVisibility2(R.id.tv_coupon_type_count, View.GONE)
                setVisibility2(R.id.iv_logo, View.GONE)
            }

            // The use button stays hidden for used or expired coupons, status "7", product type
            // "3" and ssTypeClass "3". A CIP coupon hides the button and shows the holder name
            // from couponMap instead.
            if (oprType == 2 || oprType == 0) {
                setVisibility2(R.id.tv_coupon_use, View.INVISIBLE)
                setVisibility2(R.id.tv_coupon_username, View.GONE)
            } else if (TextUtils.equals(model.couponCardStatus, "7")) {
                setVisibility2(R.id.tv_coupon_use, View.INVISIBLE)
                setVisibility2(R.id.tv_coupon_username, View.GONE)
            } else if (!model.cipFlag) {
                if (TextUtils.equals(model.productType, "3")) {
                    setVisibility2(R.id.tv_coupon_use, View.INVISIBLE)
                    setVisibility2(R.id.tv_coupon_username, View.GONE)
                } else {
                    if (TextUtils.equals(model.ssTypeClass, "3")) {
                        setVisibility2(R.id.tv_coupon_use, View.INVISIBLE)
                        setVisibility2(R.id.tv_coupon_username, View.GONE)
                    } else {
                        setVisibility2(R.id.tv_coupon_use, View.VISIBLE)
                        setVisibility2(R.id.tv_coupon_username, View.GONE)
                    }
                }
            } else {
                setVisibility2(R.id.tv_coupon_use, View.INVISIBLE)
                setVisibility2(R.id.tv_coupon_username, View.VISIBLE)
                setText2(R.id.tv_coupon_username, getFormattedString(R.string.string_item_coupon_name, couponMap?.USER_NAME
                        ?: ""))
            }

            // isShowUse can only hide views still visible at this point and never reveals one
            // hidden above. The rules link collapses (GONE) while the use button keeps its space
            // (INVISIBLE).
            if (getView<View>(R.id.tv_use_rules).visibility == View.VISIBLE) {
                setVisibility2(R.id.tv_use_rules, if (isShowUse) View.VISIBLE else View.GONE)
            }

            if (getView<View>(R.id.tv_coupon_use).visibility == View.VISIBLE) {
                setVisibility2(R.id.tv_coupon_use, if (isShowUse) View.VISIBLE else View.INVISIBLE)
            }

            // Tapping the rules link opens another instance of this screen for the same coupon,
            // with the use bar hidden.
            setChildClickListener(R.id.tv_use_rules) {
                show(holder.context, model, oprType)
            }
        }
    }

    override fun isHelperEnabled(): Boolean {
        return false
    }

    /**
     * Each lifecycle override below wraps the super call with the NBS instrumentation begin/end
     * hooks. Tracing starts before super.onCreate so that creation is included in the trace.
     */
    public override fun onCreate(bundle: Bundle?) {
        NBSTraceEngine.startTracing(ECouponDetailsActivity::class.java.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, ECouponDetailsActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ECouponDetailsActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ECouponDetailsActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ECouponDetailsActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ECouponDetailsActivity::class.java.name)
        super.onStop()
    }

    override fun onDestroy() {
        // Only the last timer is held here; earlier ones were cancelled when the label was
        // rebound.
        labelTimer?.cancel()
        labelTimer = null
        super.onDestroy()
    }

    /**
     * The extra keys written here must match those read in onBindingCreated. show always passes
     * isShowUse as false.
     */
    companion object Launcher {

        fun show(context: Context, couponModel: CouponModel, oprType: Int) {
            launch(context, couponModel, oprType, false)
        }

        fun launch(context: Context, couponModel: CouponModel, oprType: Int, isShowUse: Boolean) {
            val intent = Intent(context, ECouponDetailsActivity::class.java)
            intent.putExtra("data", couponModel)
            intent.putExtra("oprType", oprType)
            intent.putExtra("isShowUse", isShowUse)
            context.startActivity(intent)
        }
    }
}
