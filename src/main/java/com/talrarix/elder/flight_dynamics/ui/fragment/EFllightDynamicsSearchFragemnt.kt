/*
 * Runs the flight status search screen, where the user searches either by flight number (type 0)
 * or by a departure and arrival city pair (type 1) for a chosen date. onBindingCreated rebuilds
 * the single mutable search state, currentBean, from the shared ObteRixModel and the presenter's
 * per-user stored values, then restoreFormState pushes it into the input views. One change lambda
 * is shared by every input; it keeps the query button's enabled state and the spoken hint in step
 * with the form. submitSearch validates the form, records the search in the model's history and
 * either asks the presenter to search or opens the result screen directly. ObteRixCallback methods
 * receive presenter results, open the next activity and save the model.
 */
package com.talrarix.elder.flight_dynamics.ui.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.obterix.callback.ObteRixCallback
import com.talrarix.base.R as BaseR
import com.talrarix.base.model.common.AirPortModel
import com.talrarix.base.model.common.CompanyModel
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEFragment
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.flight_dynamics.ObteRixBean
import com.talrarix.elder.common.model.flight_dynamics.ObteRixModel
import com.talrarix.elder.databinding.FragmentEObteRixSearchBinding
import com.talrarix.elder.flight_dynamics.adapter.EObteRixHistoryAdapter
import com.talrarix.elder.flight_dynamics.presenter.EObteRixSearchPresenter
import com.talrarix.elder.flight_dynamics.ui.EObteRixAcitivity
import com.talrarix.elder.flight_dynamics.ui.EObteRixDetailsActivity
import com.talrarix.elder.flight_dynamics.ui.EObteRixResultActivity
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.gyf.immersionbar.ImmersionBar
import app.booking.DateFormatter
import app.reference.ReferenceDataFacade
import app.util.ColorHelper
import app.util.DateUtils
import app.util.LocaleHelper
import app.util.getFormattedString

/**
 * Implements ObteRixCallback so the presenter can deliver results to the overridden on* methods
 * below.
 */
class EFllightDynamicsSearchFragemnt
    : BaseEFragment<EObteRixSearchPresenter, FragmentEObteRixSearchBinding>(), ObteRixCallback {
    // Assigned from ObteRixModel.getInstance() in onBindingCreated; history storage, the last used
    // type and the cached language all go through it.
    private lateinit var model: ObteRixModel
    // Built on first access, which happens through getHistoryAdapter.
    private val mModelDataSet: EObteRixHistoryAdapter by lazy { EObteRixHistoryAdapter() }
    // Holds the form state read by every method, including the change lambda, so it must be
    // assigned in onBindingCreated before any of them runs, or lateinit access throws.
    private lateinit var currentBean: ObteRixBean

    // Enables the query button and updates the spoken hint whenever an input changes
    private var mChangeLister: () -> Unit = {
        var changeTips = ""
        val enable = if (currentBean.type == 0) {
            (!TextUtils.isEmpty(binding().etFlightNum.textText)).also {
                // In number mode the button is enabled only when flight number text is present,
                // and only then is a hint built; otherwise an empty hint is sent.
                if (it) {
                    // The hint combines the date (weekday form, Chinese date pattern), the airline
                    // code and the flight number.
                    changeTips = getFormattedString(
                        R.string.string_e_speech_dyn_search_num,
                        DateFormatter.formatDateWithWeekday(
                            requireActivity(),
                            binding().goDateView.date,
                            DateUtils.chineseDateFormat
                        ),
                        binding().etFlightNum.companyCodeText,
                        binding().etFlightNum.textText
                    )
                }
            }
        } else {
            (!TextUtils.isEmpty(binding().startCityView.airportModel.cityName) &&
                    !TextUtils.isEmpty(binding().endCityView.airportModel.cityName)).also {
                // Route mode needs both city names. In either mode the result then sets the button
                // and sends the hint through a cast to EObteRixAcitivity, so this fragment must be
                // hosted by that activity.
                if (it) {
                    changeTips = getFormattedString(
                        R.string.string_e_speech_dyn_search_line,
                        DateFormatter.formatDateWithWeekday(
                            requireActivity(),
                            binding().goDateView.date,
                            DateUtils.chineseDateFormat
                        ),
                        binding().startCityView.airportModel.cityName,
                        binding().endCityView.airportModel.cityName
                    )
                }
            }
        }
        binding().btnQuery.isEnabled = enable
        (activity as EObteRixAcitivity).sendToHelper(changeTips)
    }

    // Steps run in order: styling, toolbar and airport loading first, then currentBean is rebuilt,
    // adapters and listeners are wired, and only then is the form restored and shown.
    override fun FragmentEObteRixSearchBinding.onBindingCreated() {
        ImmersionBar.with(this@EFllightDynamicsSearchFragemnt).titleBar(BaseR.id.toolbar).statusBarDarkFont(true).statusBarColor(R.color.transparent)
            .navigationBarColor(ColorHelper.getNavigationBarColorRes())
            .init()
        setToolbarModel(ToolbarModel(getString(R.string.title_flight_dynamic)))
        presenterInstance.loadAirports()
        currentBean = ObteRixBean()
        model = ObteRixModel.getInstance()
        // Restores the mode from the previous session; the code treats 0 as flight number and 1 as
        // route.
        currentBean.type = model.lastType
        currentBean.companyId =
            presenterInstance.getStoredValueForUser("flight_dynamics_search_company_id")
        currentBean.flightNum =
            presenterInstance.getStoredValueForUser("flight_dynamics_search_flight_num")
        currentBean.org =
            presenterInstance.getStoredValueForUser("flight_dynamics_search_org")
        currentBean.dst =
            presenterInstance.getStoredValueForUser("flight_dynamics_search_dst")
        // Stored values are airport or city codes, so readable city names are looked up here
        // before the form is filled.
        currentBean.orgDesc = ReferenceDataFacade
            .getCityNameByPar(currentBean.org)
        currentBean.dstDesc = ReferenceDataFacade
            .getCityNameByPar(currentBean.dst)
        // The date view is given the host activity cast to AppCompatActivity, so the host must be
        // one.
        goDateView.setActivity(requireActivity() as AppCompatActivity)

        // Row direction with wrapping lays history entries side by side and continues on new
        // lines.
        val itemManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP)
        recyclerView.layoutManager = itemManager
        recyclerView.adapter = getHistoryAdapter()
        // Tapping a history entry copies only the fields for that entry's type into currentBean
        // and refills the matching inputs.
        getHistoryAdapter().setOnItemClickListener { recyclerHolder, data, position ->
            currentBean.type = data.type
            if (data.type == 0) {
                currentBean.companyId = data.companyId
                currentBean.flightNum = data.flightNum
                fillFlightInfo(currentBean)
            } else {
                currentBean.org = data.org
                currentBean.dst = data.dst
                restoreCities(currentBean)
            }
        }
        // Only the newly checked button acts: it switches the mode and enlarges its own label to
        // 25 while shrinking the other to 22.
        rbEObteRixLineSearch.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                switchSearchType(1)
                rbEObteRixLineSearch.setTextSize(25f)
                rbEObteRixNumSearch.setTextSize(22f)
            }
        }
        rbEObteRixNumSearch.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                switchSearchType(0)
                rbEObteRixLineSearch.setTextSize(22f)
                rbEObteRixNumSearch.setTextSize(25f)
            }
        }

        // All four inputs share one lambda, so any edit re-evaluates the whole form.
        etFlightNum.mChangeListener = mChangeLister
        goDateView.mChangeListener = mChangeLister
        startCityView.mChangeListener = mChangeLister
        endCityView.mChangeListener = mChangeLister

        restoreFormState()
        showSearchPanel()
    }

    override fun FragmentEObteRixSearchBinding.onBindingReady() {
        btnQuery.setOnClickListener {
            submitSearch()
        }
        // Clears only the current type's history; refreshHistory then finds it empty and hides the
        // list.
        tvClearHistory.setOnClickListener {
            model.clearList(currentBean.type)
            refreshHistory(currentBean.type)
        }
    }

    // The emptiness check uses the argument but the values come from currentBean; every caller
    // passes currentBean, so they match. An empty airline code leaves the field as it is.
    fun fillFlightInfo(obteRixBean: ObteRixBean) {
        if (!TextUtils.isEmpty(obteRixBean.companyId)) {
            binding().etFlightNum.companyCodeText = (
                currentBean.companyId ?: ""
            )
        }
        binding().etFlightNum.setTextText(
            currentBean.flightNum ?: ""
        )
    }

    // Each side is updated on its own, so a missing origin does not stop the destination from
    // being filled.
    fun restoreCities(obteRixBean: ObteRixBean) {
        updateOrigin(obteRixBean.org)
        updateDestination(obteRixBean.dst)
    }

    // Empty values and values containing "-" are skipped, leaving the view unchanged. For example,
    // "PEK" is looked up and shown, while "A-B" is ignored. The lookup uses the argument, but the
    // shown code comes from currentBean.org.
    fun updateOrigin(originPar: String?) {
        if (TextUtils.isEmpty(originPar)) {
            return
        }

        if (!originPar!!.contains("-")) {
            currentBean.orgDesc = ReferenceDataFacade.getCityNameByPar(originPar)
            binding().startCityView.setCityInfo(
                AirPortModel(
                    currentBean.org ?: "", cityName = currentBean.orgDesc ?: ""
                )
            )
        }
    }

    fun updateDestination(destinationPar: String?) {
        if (TextUtils.isEmpty(destinationPar)) {
            return
        }

        if (!destinationPar!!.contains("-")) {
            currentBean.dstDesc =
                ReferenceDataFacade.getCityNameByPar(destinationPar)
            binding().endCityView.setCityInfo(
                AirPortModel(
                    currentBean.dst ?: "", cityName = currentBean.dstDesc ?: ""
                )
            )
        }
    }

    // An empty date falls back to today's date from DateUtils.getCurrentDate.
    fun updateDate(dateInfo: String) {
        var dateInfo = dateInfo
        if (TextUtils.isEmpty(dateInfo)) {
            dateInfo = DateUtils.getCurrentDate()
        }
        binding().goDateView.setDateInfo(dateInfo)
    }

    fun showSearchPanel() {
        binding().llFlightDynSearch.visibility = View.VISIBLE
    }

    // Results can arrive after the fragment is detached, where requireActivity would throw, so
    // they are dropped. Route searches also reach this method directly from submitSearch with a
    // null list.
    override fun onFlightDetailLoaded(obteRixBean: ObteRixBean, list: List<Map<String, Any?>>?) {
        if (!isAdded) {
            return
        }
        EObteRixResultActivity.start(requireActivity(), obteRixBean, list)
        model.save()
    }

    override fun onDataLoaded(list: List<Map<String, Any?>>?) {
        if (!isAdded) {
            return
        }
        EObteRixDetailsActivity.startWithFlights(requireActivity(), list)
        model.save()
    }

    // Re-runs the form check whenever the screen becomes visible, so the button and hint match the
    // restored inputs.
    override fun onStart() {
        super.onStart()

        mChangeLister.invoke()
    }

    // Checking an unchecked radio button fires its listener, which calls this method once more; in
    // that nested call the button is already checked, so setting it again fires nothing and the
    // recursion stops.
    fun switchSearchType(search_type: Int) {
        currentBean.type = search_type
        if (search_type == 0) {
            binding().rbEObteRixNumSearch.isChecked = true
            binding().etFlightNum.visibility = View.VISIBLE
            binding().startCityView.visibility = View.GONE
            binding().endCityView.visibility = View.GONE
        } else {
            binding().rbEObteRixLineSearch.isChecked = true
            binding().etFlightNum.visibility = View.GONE
            binding().startCityView.visibility = View.VISIBLE
            binding().endCityView.visibility = View.VISIBLE
        }
        mChangeLister.invoke()
        refreshHistory(search_type)
    }

    // Returns at once when isFastClick() reports true, which prevents duplicate submissions.
    fun submitSearch() {
        if (isFastClick()) {
            return
        }

        // The form is validated before anything is recorded. The search is then added to history
        // before the presenter is called, and the airline and number are stored for the next
        // visit.
        if (currentBean.type == 0) {
            val flightNo: String = binding().etFlightNum.textText.toString()
            if (TextUtils.isEmpty(flightNo)) {
                val dialogModel = DialogModel(getString(R.string.please_enter_flight_num))
                DialogAlert.showDialog(requireActivity() as AppCompatActivity, dialogModel)
                return
            }
            currentBean.companyId = binding().etFlightNum.companyCodeText
            currentBean.flightNum = flightNo
            currentBean.date = binding().goDateView.date
            model.addBean(currentBean)
            refreshHistory(currentBean.type)

            presenterInstance.searchFlights(currentBean)

            presenterInstance.saveValueForUser("flight_dynamics_search_company_id", currentBean.companyId)
            presenterInstance.saveValueForUser("flight_dynamics_search_flight_num", currentBean.flightNum)
        } else if (currentBean.type == 1) {
            currentBean.org = binding().startCityView.airportModel.par
            currentBean.orgDesc = binding().startCityView.airportModel.cityName
            currentBean.dst = binding().endCityView.airportModel.par
            currentBean.dstDesc = binding().endCityView.airportModel.cityName
            currentBean.date = binding().goDateView.date
            if (TextUtils.isEmpty(currentBean.org)) {
                val dialogModel = DialogModel(getString(R.string.please_select_dep_city))
                DialogAlert.showDialog(requireActivity() as AppCompatActivity, dialogModel)
                return
            }
            if (TextUtils.isEmpty(currentBean.dst)) {
                val dialogModel = DialogModel(getString(R.string.please_select_arr_city))
                DialogAlert.showDialog(requireActivity() as AppCompatActivity, dialogModel)
                return
            }
            if (currentBean.org == currentBean.dst) {
                val dialogModel = DialogModel(getString(R.string.select_identical_des_and_ori))
                DialogAlert.showDialog(requireActivity() as AppCompatActivity, dialogModel)
                return
            }
            model.addBean(currentBean)
            refreshHistory(currentBean.type)

            // No presenter search is made for routes: the result screen opens straight away with a
            // null list.
            onFlightDetailLoaded(currentBean, null)

            presenterInstance.saveValueForUser("flight_dynamics_search_org", currentBean.org)
            presenterInstance.saveValueForUser("flight_dynamics_search_dst", currentBean.dst)
        }
    }

    // An empty history hides the list, its title and the clear button together, and returns.
    fun refreshHistory(search_type: Int) {
        val list = model.getFlightByType(search_type)

        if (list.size == 0) {
            binding().recyclerView.visibility = View.GONE
            binding().tvQryHistory.visibility = View.GONE
            binding().tvClearHistory.visibility = View.GONE
            return
        } else {
            binding().recyclerView.visibility = View.VISIBLE
            binding().tvQryHistory.visibility = View.VISIBLE
            binding().tvClearHistory.visibility = View.VISIBLE
        }

        //条目列表
        if (search_type == 1 && !LocaleHelper.isSupportedLanguage(model.SysLanguage ?: "")) {
            // For route history, when the cached language is not supported, the presenter produces
            // descriptions and delivers them later through onFlightsByTypeLoaded. Otherwise the
            // stored list is shown as it is.
            presenterInstance.describeBeans(list)
        } else {
            getHistoryAdapter().setData(list)
        }
    }

    // Like the other callbacks, this is ignored once the fragment is detached, and saves the model
    // after opening the next screen.
    override fun onFlightSaved(obteRixBean: ObteRixBean) {
        if (!isAdded) {
            return
        }
        EObteRixDetailsActivity.startForResult(requireActivity(), obteRixBean, "0", true)
        model.save()
    }

    override fun onCompaniesLoaded(companies: List<CompanyModel>) {
        binding().etFlightNum.setCompanyList(companies)
    }

    // Caches the described list and records the current language in the model. The adapter is
    // updated only while route mode is still active, so a late result cannot replace flight number
    // history.
    override fun onFlightsByTypeLoaded(search_type: Int, listData: List<ObteRixBean>) {
        model.cityCodeList = listData.toMutableList()
        model.SysLanguage = LocaleHelper.currentLanguage()
        if (currentBean.type == 1) {
            getHistoryAdapter().setData(listData)
        }
    }

    // switchSearchType runs last so that visibility, button state and history reflect the values
    // filled in before it.
    private fun restoreFormState() {
        // 设置日期
        val formattedDate = currentBean.date ?: ""
        updateDate(formattedDate)
        // 刷新【已填航班】的内容
        fillFlightInfo(currentBean)
        // 刷新【出发到达】的内容
        restoreCities(currentBean)
        // 切换查询方式
        switchSearchType(currentBean.type)
    }

    private fun getHistoryAdapter(): EObteRixHistoryAdapter {
        return mModelDataSet
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results are not used by this screen
    }

}
