/*
 * Shows one category of message-center entries as a paged list, deletes selected entries, and
 * sends a tapped message's action button to the matching screen. The numeric type from the
 * arguments picks the title and goes with every presenter call. Pages of 10 are requested through
 * the presenter and come back through onMessagesLoaded, where page 0 replaces the list and later
 * pages are appended. Pull-to-refresh resets to page 0, while further pages are driven only by the
 * adapter's load listener. Select mode and select-all live both in fields and in the adapter, so
 * the setters below keep the two in step. Action buttons first ask the server for a skip type and
 * a pipe-separated parameter string, then navigate.
 */
package com.talrarix.elder.unility.message.fragment

import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.JsonUtils
import app.common.UserSession
import app.checkin2.openTravelList
import app.checkin3.CheckInRequestHelper
import app.checkin4.CheckInHelper
import app.network2.ElderApiService
import com.zalnolia.talrarix.common.utils.AnalyticsUtils
import app.util.dpToPxInt
import app.util.getString2
import order.OrderDetailLauncher
import callback.Listener
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.ui.status.EmptyView
import com.talrarix.base.common.ui.status.ErrorView
import com.talrarix.base.common.ui.status.LoadingView
import com.talrarix.base.common.widget.refresh.AirLoadMoreView
import com.talrarix.base.common.widget.refresh.AirRefreshView
import com.talrarix.base.common.widget.refresh.RefreshLayoutBase
import com.talrarix.base.model.checkin.CheckInResultModel
import com.talrarix.base.model.order.OrderExtraModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEFragment
import com.talrarix.elder.common.model.checkin.CheckInQueryModel
import com.talrarix.elder.common.model.flight_dynamics.ObteRixBean
import com.talrarix.elder.common.model.message.MessageModel
import com.talrarix.elder.common.model.travel.HomeTravelModel
import com.talrarix.elder.databinding.FragmentEMessageCenterBinding
import com.talrarix.elder.flight_dynamics.ui.EObteRixAcitivity
import com.talrarix.elder.flight_dynamics.ui.EObteRixDetailsActivity
import com.talrarix.elder.unility.message.activity.EMessageCenterActivity
import com.talrarix.elder.unility.message.activity.ENoticeDetailsActivity
import com.talrarix.elder.unility.message.adapter.EMessageCenterAdapter
import com.talrarix.elder.unility.message.presenter.EMessageCenterFragmentPresenter
import com.talrarix.elder.unility.web.ui.EWebViewActivity
import navigation.TravelDetailNavigator
import recycler.delegate.RetryStatusDelegate
import rxutil.subscribeWithAutoDispose
import messagecenter.MessageCenterListView

class EMessageCenterFragment:BaseEFragment<EMessageCenterFragmentPresenter, FragmentEMessageCenterBinding>(),MessageCenterListView {

    /**
     * Whether rows show checkboxes and the delete bar; changed through setSelectMode, which also
     * pushes it into the adapter.
     */
    private var selectMode = false
    /**
     * Zero-based page number sent to loadMessages; refreshData resets it to 0 and only the adapter
     * load listener advances it.
     */
    private var pageIndex = 0
    private var messageType = 0
    private lateinit var mAdapter: EMessageCenterAdapter
    private var selectAll = false
    private var title:String?=null

    companion object Factory{
        /**
         * Stores the tab type under "type"; onBindingCreated reads it with requireArguments, so an
         * instance built without this factory throws there.
         */
        fun create(type: Int): EMessageCenterFragment {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = EMessageCenterFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDataEmpty() {
    }

    override fun FragmentEMessageCenterBinding.onBindingCreated() {
        val bundle = requireArguments()
        val type = bundle.getInt("type")
        messageType = type
        // Types 1 to 5 each pick a title string; any other value leaves title null but is still
        // used as messageType for requests.
        if (type == 4){
            title = getString(R.string.service_announcement)
        }else if (type == 1){
            title = getString(R.string.travel_information)
        }else if (type == 2){
            title = getString(R.string.ticket_service)
        }else if (type == 3){
            title = getString(R.string.promotion_information)
        }else if (type == 5){
            title = getString(R.string.membership_service)
        }
        mAdapter = EMessageCenterAdapter(requireActivity(),tvDelete)

        val emptyView = if (UserSession.isLoggedIn()){
            EmptyView.create(requireActivity(),getString(R.string.no_message_history))
        }else{
            EmptyView.create(requireActivity(),getString(R.string.no_message_history))
        }
        //设置空视图中链接可以跳转
        emptyView.emptyTextView.movementMethod = LinkMovementMethod.getInstance()
        mAdapter.setStatusViews(LoadingView.create(requireActivity()), emptyView, ErrorView.create(requireActivity()))
        mAdapter.setEditMode(selectMode)
        mAdapter.setAllSelected(selectAll)
        mAdapter.notifyDataSetChanged()
        mAdapter.setTabType(messageType)
        mAdapter.setOnJumpClickListener(object :EMessageCenterAdapter.OnJumpClickListener{
            override fun onJumpClick(holder: RecyclerHolder, model: MessageModel, jump: String) {
                //去阅读
                if (TextUtils.equals(jump,"fwggSkip")){
                    if (!TextUtils.equals(model.ifRead,"0")){
                        model.ifRead = "0"
                        holder.setVisibility2(R.id.view_point,View.GONE)
                        presenterInstance.deleteMessages(listOf(model),"0",messageType)
                    }
                    //构建详情界面
                    ENoticeDetailsActivity.start(requireActivity(),model)
                }else{
                    // Every other jump goes through openMessageJump, except "cradReminder", which
                    // does nothing here.
                    if (TextUtils.equals(jump,"cradReminder").not()){
                        //去详情
                        openMessageJump(model, jump)
                    }
                }
            }
        })
        mAdapter.setLoadListener(object : Listener{
            override fun onStart() {
                // onStart advances pageIndex before requesting, while onFinish requests the
                // current page again without advancing it.
                pageIndex++
                requestPage()
            }

            override fun onFinish() {
                requestPage()
            }
        })
        recycleView.layoutManager = LinearLayoutManager(context)
        recycleView.adapter = mAdapter
        tvDelete.setOnClickListener { onDeleteClicked(it) }

        // Sizes are given in dp and converted to pixels. Pull-up is disabled, so onLoadMore below
        // stays empty and later pages come only from the adapter load listener.
        val min = dpToPxInt(56).toInt()
        refreshLayout.setEffectivePullDownRange(min)
        refreshLayout.setChildHeaderHeight(dpToPxInt(48).toInt())
        refreshLayout.setScrollEnable(true)
        refreshLayout.setPullDownEnable(true)
        refreshLayout.setPullUpEnable(false)
        refreshLayout.setHeaderView(AirRefreshView(requireActivity()))
        refreshLayout.setFooterView(AirLoadMoreView(requireActivity()))

        refreshLayout.setOnRefreshListener(object : RefreshLayoutBase.OnRefreshListener{
            override fun onRefresh() {
                refreshData()
            }

            override fun onLoadMore() {
            }

        })

    }

    private fun onDeleteClicked(view: View) {
        val data = mutableListOf<MessageModel>()
        // Collects the rows flagged isSelect; an empty selection is still passed on to
        // deleteMessages.
        for (model in mAdapter.items){
            if (model.isSelect){
                data.add(model)
            }
        }
        deleteMessages(data)
    }

    override fun FragmentEMessageCenterBinding.onBindingReady() {
        // The checkbox image and its label share one listener, so tapping either toggles
        // select-all.
        val clickListener = View.OnClickListener {
            onSelectAllClicked(it)
        }

        binding.imgSelectAll.setOnClickListener(clickListener)
        binding.tvSelectAll.setOnClickListener(clickListener)
    }

    private fun onSelectAllClicked(view: View) {
        setSelectAll(!isSelectAll)
    }

    val isSelectAll:Boolean
        get() = selectAll

    /**
     * Updates the field, the checkbox icon and the adapter together, so they cannot drift apart.
     */
    fun setSelectAll(selectAll: Boolean) {
        this.selectAll = selectAll
        binding.imgSelectAll.setImageResource(if (selectAll) R.drawable.ic_e_checkbox_check else R.drawable.ic_e_checkbox_normal)
        mAdapter.setAllSelected(selectAll)
    }

    fun getSelectMode(): Boolean = selectMode

    /**
     * Entering or leaving select mode always clears select-all and resets the icon; the
     * rlOperation bar is visible only while in select mode.
     */
    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
        mAdapter.setEditMode(selectMode)
        selectAll = false
        binding.imgSelectAll.setImageResource(R.drawable.ic_e_checkbox_normal)
        binding.rlOperation.visibility = if (selectMode) View.VISIBLE else View.GONE
    }

    val isSelectMode:Boolean
        get() = selectMode



    override fun onMessagesLoaded( type: Int, data: MutableList<MessageModel>) {
        binding.refreshLayout.finishRefresh()
        // Type 0 marks a first page, whose rows replace the list; any other type appends.
        if (type == 0) {
            mAdapter.items = data
            // A page of exactly 10 rows matches the size asked for in requestPage, so the
            // load-more footer is installed. For example, a first page of 7 rows gets no footer.
            // The two 10s have to change together.
            if (data.size == 10) {
                mAdapter.delegate = RetryStatusDelegate.create(R.layout.layout_e_loading_more, R.layout.layout_e_loading_empty, R.layout.layout_e_loading_error)
            }
        }else{
            // An empty later page tells the adapter there is nothing more to load.
            if (data.size == 0){
                mAdapter.showNoMore()
            }
            mAdapter.addAll(data)
        }
    }

    // Each tab loads its first page once its view is bound, as the other elder lists do.
    override fun EMessageCenterFragmentPresenter.onPresenterCreated() {
        refreshData()
    }

    /**
     * Called by pull-to-refresh and when the presenter is created.
     */
    override fun refreshData() {
        pageIndex = 0
        requestPage()
    }

    fun requestPage() {
        presenterInstance.loadMessages(pageIndex, 10, messageType)
    }

    fun deleteMessages(data:MutableList<MessageModel>){
        // Flag "1" marks a real deletion, as opposed to the "0" sent when an announcement is
        // marked read.
        presenterInstance.deleteMessages(data,"1",messageType)
    }

    override fun onMessagesDeleted(messages: MutableList<MessageModel>) {
        // Rows are removed and the host is asked to toggle edit mode only in select mode; this
        // cast requires the host to be EMessageCenterActivity. A read-marking callback only
        // redraws the list.
        if (selectMode) {
            mAdapter.items.removeAll(messages)
            (requireActivity() as EMessageCenterActivity).toggleEditMode()
        }

        mAdapter.notifyDataSetChanged()

    }

    fun openMessageJump(messageModel: MessageModel,btnType:String) {
        // Logs the button type, then queries by message id (an empty string when msgid is null),
        // tab type and button type.
        AnalyticsUtils.trackEventWithLabel("消息中心跳转", "$btnType")
        ElderApiService.queryMessageSkipParam(messageModel.msgid ?: "", messageType,btnType).subscribeWithAutoDispose(this) {
            val param = it.optString("param")
            // An empty param still splits into one empty field, so the size checks below that need
            // at least one field still pass.
            val args = param.split("|")
            var skipType = it.optString("skipType")
            // A skip type from the server takes precedence; when it is empty, the button type is
            // used instead.
            if (TextUtils.isEmpty(skipType)) skipType = btnType
            when (skipType) {
                "bookTicket" -> {
                    args.size
                }
                "webview" -> {
                    // Needs two fields and passes them to startWithUrl in the order second, then
                    // first.
                    if (args.size >= 2) {
                        EWebViewActivity.startWithUrl(hostActivity(), args[1], args[0])
                    }
                }
                "flightChange" -> {
                    EObteRixAcitivity.start(hostActivity())
                }
                "checkin"->{
                    // The first field becomes the check-in query.
                    if (args.size>0){
                        openTravelList(hostActivity(), CheckInQueryModel(args[0]))
                    }
                }
                "tripDetail" -> {
                    // Needs at least 12 fields, mapped in order onto the travel model; with fewer,
                    // the handler returns without navigating.
                    if (args.size < 12) return@subscribeWithAutoDispose
                    val model = HomeTravelModel()
                    model.AIRLINECODE = args[0]
                    model.AIRPORTCODE = args[1]
                    model.CERTID = args[2]
                    model.CERTTYPE = args[3]
                    model.COUPONSTATUS = args[4]
                    var departureDate: String = args[5]
                    // Keeps only the first 10 characters; a 19-character value is cut to its
                    // leading 10.
                    if (departureDate.length > 10) departureDate = departureDate.substring(0, 10)
                    model.DEPARTUREDATE = departureDate
                    model.DEPARTURECODE = args[6]
                    model.FLIGHTNUMBER = args[7]
                    model.TICKETNUMBER = args[8]
                    model.COUPONNUMBER = args[9]
                    model.GATE = args[10]
                    model.SEATNO = args[11]
                    TravelDetailNavigator.openDetail(hostActivity(), model)
                }
                "dynamicDetail"->{
                    // Fields are origin, destination, date and a combined code whose first two
                    // characters become companyId and whose rest becomes the flight number. For
                    // example, "XY1234" gives "XY" and "1234".
                    if (args.size>=4 && args[3].length >= 2){
                        val bean = ObteRixBean()
                        bean.org = args[0]
                        bean.dst = args[1]
                        bean.date = args[2]
                        bean.companyId = args[3].substring(0, 2)
                        bean.flightNum = args[3].substring(2)
                        EObteRixDetailsActivity.startForResult(hostActivity(), bean, "0",true)
                    }
                }
                "checkedInSuccess"->{
                    // Does nothing for logged-out users; otherwise it sets
                    // CheckInRequestHelper.counter to 4 before handling the response.
                    if (!UserSession.isLoggedIn()) return@subscribeWithAutoDispose
                    CheckInRequestHelper.counter = 4
                    var isElder = false
                    // If any entry in reList has isInter equal to "Y", a hint dialog is shown
                    // instead of the check-in handling; otherwise the whole response goes to
                    // CheckInHelper with a result callback.
                    JsonUtils.parseList(it.optString("reList"), CheckInResultModel::class.java).forEach {
                        if (it.isInter == "Y"){
                            isElder = true
                            return@forEach
                        }
                    }
                    if (isElder){
                        val message = getString2(R.string.string_e_check_in_elder_hint)
                        DialogAlert.showMessage(hostActivity(), message)
                    }else{
                        CheckInHelper.handleCheckIn(hostActivity(), it, null, CheckInRequestHelper.createResultCallback(hostActivity(), false))
                    }

                }
                "orderDetail"->{
                    // Requires four fields but uses only the first, as the ticket for
                    // OrderExtraModel.createTicket.
                    if (args.size>=4){
                        OrderDetailLauncher.open(hostActivity(), OrderExtraModel.createTicket(args[0]),true)
                    }
                }
                else -> DialogAlert.showMessage(hostActivity(), getString2(R.string.string_pwait))
            }
        }
    }

}
