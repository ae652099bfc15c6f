/*
 * Drives a flight-status search screen with two modes: type 0 searches by flight number and type 1
 * searches by a route between two airports. The single searchBean holds the query being edited,
 * and the input widgets mirror its fields. initData either rebuilds the fields from a bean saved
 * in the Bundle, or from presenter-stored values plus the model's last-used mode, and then
 * computes the calendar bounds. submitSearch validates the query and records it in the history
 * kept by the ObteRixModel instance. Flight-number searches go to the presenter, while route
 * searches open the result activity directly; the presenter's show* callbacks launch the detail
 * screens and call save() on the model.
 */
package com.zalnolia.talrarix.obterix.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.calendar.CalendarBaseMonthModel;
import com.talrarix.base.model.common.AirPortModel;
import com.talrarix.base.model.common.CompanyModel;
import com.gyf.immersionbar.ImmersionBar;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.dialogfragment.DefaultCalendarFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.CertificateTypeUtils;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.SharedPrefsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirRightEditText;
import com.zalnolia.talrarix.common.widget.edittext.BaseAirEditText;
import com.zalnolia.talrarix.common.widget.flowlayout.FlowLayout;
import com.zalnolia.talrarix.common.widget.flowlayout.TagFlowLayout;
import com.zalnolia.talrarix.model.ObteRixModel;
import com.zalnolia.talrarix.model.calandar.CalendarModel;
import com.zalnolia.talrarix.unility.airport.dialogfragment.AirportFragment;


import app.network.rx.RxTaskHelper;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import app.velvolin.VelvoLinHelper;

import app.ui.popup.GenericWheelPopupWindow;
import app.ui.popup.OnTypedSelectListener;

import obterix.ObteRixFullView;

import flowlayout.ObteRixFlowAdapter;

import elvelix.ElveLixTracker;

import flight.dynamics.presenter.ObteRixListPresenter;

import location.LocationHelper;

import app.prompt.PromptType;

/**
 * Implements the text-change, wheel-selection and tag-click listener interfaces so that the
 * flight-number field, the airline wheel and the history tags all report back to this fragment.
 */
public class FllightDynamicsSearchFragemnt extends BaseFragment<ObteRixListPresenter>
        implements ObteRixFullView, BaseAirEditText.TextChangeListener, OnTypedSelectListener<CompanyModel>, TagFlowLayout.OnTagClickListener {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.cl_flight_dynameics_parent)
    public ConstraintLayout cl_flight_dynameics_parent;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.tv_right)
    public TextView tv_right;
    @BindView(R.id.tv_air_line_search)
    public TextView tv_air_line_search;
    @BindView(R.id.tv_flight_num_search)
    public TextView tv_flight_num_search;
    @BindView(R.id.et_end_air_port)
    public AirRightEditText et_end_air_port;
    @BindView(R.id.et_start_air_port)
    public AirEditText et_start_air_port;

    @BindView(R.id.et_flight_date)
    public AirEditText et_flight_date;
    @BindView(R.id.btn_submit_flight_dynamics)
    public Button btn_submit_flight_dynamics;
    @BindView(R.id.group_clear)
    public Group group_clear;
    @BindView(R.id.group_city)
    public Group group_city;
    @BindView(R.id.flow_layout_flight_daynamic)
    public TagFlowLayout flow_layout_flight_daynamic;
    @BindView(R.id.et_flight_num)
    public AirEditText et_flight_num;
    @BindView(R.id.ll_flight_header)
    public View ll_flight_header;
    /**
     * Filled by showCompanies; onFirstMenuClick does nothing while this is null or empty.
     */
    private List<CompanyModel> companyList;
    /**
     * Instance returned by ObteRixModel.getInstance(); it holds the per-type search history, the
     * last mode and the stored language, and save() is called after each result screen opens.
     */
    private ObteRixModel dynamicsModel;
    /**
     * Created lazily by whichever of showFlightPage or refreshFlightList builds it first;
     * onTagClick reads the tapped item from it by position.
     */
    private ObteRixFlowAdapter flightAdapter;
    /**
     * The query under edit; its type field decides which inputs are shown and how submitSearch
     * validates.
     */
    private ObteRixModel.ObteRixBean searchBean;
    /**
     * These four bounds are recomputed from the current time by initDefaultDates.
     */
    private CalendarModel defaultDate;
    private CalendarModel earliestDate;
    private CalendarModel maxDate;
    private CalendarModel minDate;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flight_dynamics_search_layout;
    }

    /**
     * The presenter is created and attached before restoreState and getStoredValueIfToday run,
     * because both use it; searchBean is created before restoreState because the fill methods
     * write into it.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ToolbarUtils.setupToolbarWithSubtitle(activity, toolbar, iv_toolbar_back, tv_right, getString(R.string.label_my_jourey), tv_toolbar_title, getString(R.string.flight_dynamics));
        iv_toolbar_back.setOnClickListener(this::onBackClick);
        presenter = new ObteRixListPresenter();
        presenter.attachView(this);
        presenter.loadCachedFlightList();

        iv_toolbar_back.setImageResource(R.drawable.ic_btn_back_2);
        tv_toolbar_title.setTextColor(Color.WHITE);
        searchBean = new ObteRixModel.ObteRixBean();
        dynamicsModel = ObteRixModel.getInstance();
        // Restore path: the bundle's "bean" supplies the mode, date, flight number and airports,
        // and showLoading5 makes the form visible.
        if (savedInstanceState != null && savedInstanceState.getBoolean("hasBean", false)) {
            ObteRixModel.ObteRixBean bean = (ObteRixModel.ObteRixBean) savedInstanceState.getSerializable("bean");
            restoreState(bean.getType(), dynamicsModel, bean);
            showLoading5();
            initDefaultDates();
            return;
        }
        // These keys match the ones that submitSearch saves, so the last submitted query is
        // offered again when the presenter returns the stored values.
        searchBean.setCompanyId(presenter.getStoredValueIfToday("flight_dynamics_search_company_id"));
        searchBean.setFlightNum(presenter.getStoredValueIfToday("flight_dynamics_search_flight_num"));
        searchBean.setOrg(presenter.getStoredValueIfToday("flight_dynamics_search_org"));
        searchBean.setDst(presenter.getStoredValueIfToday("flight_dynamics_search_dst"));
        // The descriptions are looked up from the airport codes; setOrigin and setDestination
        // inside restoreState look them up again.
        searchBean.setOrgDesc(CertificateTypeUtils.getAppConfig().getAirportName(searchBean.getOrg()));
        searchBean.setDstDesc(CertificateTypeUtils.getAppConfig().getAirportName(searchBean.getDst()));
        // With a null bean, restoreState fills the fields from searchBean itself and takes the
        // mode from the model's last type.
        restoreState(dynamicsModel.getLastType(), dynamicsModel, null);
        et_flight_num.setMenuButtonClickLis(this);
        et_end_air_port.setMenuButtonClickLis(this);
        et_start_air_port.setMenuButtonClickLis(this);
        flow_layout_flight_daynamic.setOnTagClickListener(this);
        initDefaultDates();
        // The enabled state depends only on searchBean's type and the field contents, not on these
        // arguments.
        updateSubmitButton(0,"");
        ElveLixTracker.trackSearchPageView();
    }


    @Override
    public void onSecondMenuClick(int current) {

    }

    /**
     * Calendar.MONTH is zero-based, so each +1 stores a month in the range 1–12. Calendar.add
     * clamps the day: starting on the 31st, adding 6 months into a 30-day month gives the 30th,
     * and the extra day then moves to the 1st of the next month.
     */
    private void initDefaultDates(){
        //默认日期
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.MONTH,6);
        instance.add(Calendar.DATE,1);
        defaultDate = new CalendarModel();
        defaultDate.setYear(instance.get(Calendar.YEAR));
        defaultDate.setMonth(instance.get(Calendar.MONTH)+1);
        defaultDate.setDay(instance.get(Calendar.DATE));

        // Seven months ahead; this is the upper bound handed to the calendar picker.
        Calendar instance2 = Calendar.getInstance();
        instance2.add(Calendar.MONTH,7);
        maxDate = new CalendarModel();
        maxDate.setYear(instance2.get(Calendar.YEAR));
        maxDate.setMonth(instance2.get(Calendar.MONTH)+1);
        maxDate.setDay(instance2.get(Calendar.DATE));

        // Thirty days back; this is the lower bound handed to the calendar picker.
        Calendar instance3 = Calendar.getInstance();
        instance3.add(Calendar.DATE,-30);
        minDate = new CalendarModel();
        minDate.setYear(instance3.get(Calendar.YEAR));
        minDate.setMonth(instance3.get(Calendar.MONTH)+1);
        minDate.setDay(instance3.get(Calendar.DATE));

        Calendar instance4 = Calendar.getInstance();
        instance4.add(Calendar.DATE,-60);
        earliestDate = new CalendarModel();
        earliestDate.setYear(instance4.get(Calendar.YEAR));
        earliestDate.setMonth(instance4.get(Calendar.MONTH)+1);
        earliestDate.setDay(instance4.get(Calendar.DATE));
    }
    /**
     * Lets the host activity handle back navigation, then logs the header click.
     */
    private void onBackClick(View v) {
        activity.onBackPressed();
        ElveLixTracker.trackSearchHeadClick("返回");
    }

    /**
     * A non-null initBean means a saved query is being restored; null means a fresh start from
     * searchBean's own prefilled values.
     */
    private void restoreState(final int type, final ObteRixModel clientInfo, ObteRixModel.ObteRixBean initBean) {
        if (initBean != null) {
            setDate(initBean.getDate());
            fillFlightNum(initBean);
            fillAirports(initBean);
            // Page-load timing is logged only on this restore branch.
            showNoData();
        } else {
            presenter.loadFavorites();
            // On a fresh start the date is reset to the current date, whatever was stored before.
            setDate(DateUtils.getCurrentDate());
            fillFlightNum(searchBean);
            fillAirports(searchBean);
        }
        // Runs last because it refreshes the history tags and the submit state against the fields
        // just filled.
        setSearchType(type);
    }

    /**
     * Arguments are attached only when non-null.
     */
    public static FllightDynamicsSearchFragemnt newInstance(final Bundle args) {
        final FllightDynamicsSearchFragemnt fragment = new FllightDynamicsSearchFragemnt();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @OnClick({R.id.tv_flight_num_search, R.id.tv_air_line_search, R.id.btn_submit_flight_dynamics, R.id.tv_clear_history,
            R.id.et_flight_date, R.id.et_start_air_port, R.id.iv_exchange, R.id.et_end_air_port, R.id.tv_right})
    public void onViewClick(View v) {
        switch (v.getId()) {
            // The analytics calls around submitSearch fire even when validation rejects the query
            // and returns early.
            case R.id.btn_submit_flight_dynamics:
                AnalyticsTracker.trackEvent(9);
                VelvoLinHelper.finishTaskSilently(getHostActivity());
                AnalyticsTracker.trackEventAsync("recordSearch"); // no search tracker in the app: the app's analytics takes the event
                submitSearch();
                ElveLixTracker.trackFlightProgress(searchBean);
                break;
            // Does nothing when route mode is already active. Otherwise it switches mode, hides
            // the keyboard and asks for a location; the callback fills the origin only if the
            // origin field is still empty.
            case R.id.tv_air_line_search:
                if (searchBean.getType() == 1) {
                    return;
                } else {
                    setSearchType(1);
                    ElveLixTracker.trackSearchMode(false);
                }

                ViewUtils.hideKeyboard(getActivity());

                LocationHelper.requestLocation(activity, this::locateCurrentOrigin);
                break;
            // Casts the host to ObteRixAcitivity, so this fragment must be hosted by that
            // activity.
            case R.id.tv_right:
                ElveLixTracker.trackSearchHeadClick("关注列表");
                ((ObteRixAcitivity) activity).showPage(1, null, true);
                break;
            // Picker type 1 is for the origin and type 2 for the destination; each result's par
            // value is passed on as the airport code.
            case R.id.et_start_air_port:
                AirportFragment.showAirportPickerWithType(activity, 1, true, this::applyOriginAirport);
                break;
            case R.id.et_end_air_port:
                AirportFragment.showAirportPickerWithType(activity, 2, true, this::applyDestinationAirport);
                break;
            // The picker is built from today, the default date and the min and max bounds, with
            // the current query date preselected.
            case R.id.et_flight_date:
                final CalendarBaseMonthModel dayData = CalendarBaseMonthModel.Companion.simpleMax(DateUtils.getCurrentDate(),defaultDate,minDate,maxDate);
                dayData.selectDate = searchBean.getDate();
                DefaultCalendarFragment.show9(activity, dayData, this::applySelectedDate);
                break;
            case R.id.iv_exchange:
                swapAirports();
                break;
            // Mirrors the route tab, but makes no location request.
            case R.id.tv_flight_num_search:
                if (searchBean.getType() == 0) {
                    return;
                }
                ElveLixTracker.trackSearchMode(true);
                ViewUtils.hideKeyboard(getActivity());
                setSearchType(0);
                break;
            // Clears the history only for the current mode.
            case R.id.tv_clear_history:
                dynamicsModel.clearList(searchBean.getType());
                group_clear.setVisibility(View.GONE);
                ElveLixTracker.trackClearHistory();
                break;
            default:
                break;
        }
    }

    /**
     * Used by the location callback; an empty code makes setOrigin fall back to the stored
     * location code.
     */
    private void applyOriginCode(String airPort) {
        setOrigin(airPort);
    }

    private void applyDestinationAirport(AirPortModel airPort) {
        setDestination(airPort.par);
    }

    private void applyOriginAirport(AirPortModel airPort) {
        setOrigin(airPort.par);
    }

    private void applySelectedDate(String s) {
        setDate(s);
    }

    /**
     * The type is written into searchBean first because updateSubmitButton and refreshFlightList
     * read it.
     */
    public void setSearchType(int type) {
        searchBean.setType(type);
        if (type == 0) {
            tv_flight_num_search.setSelected(true);
            tv_air_line_search.setSelected(false);
            et_flight_num.setVisibility(View.VISIBLE);
            group_city.setVisibility(View.GONE);
        } else {
            tv_flight_num_search.setSelected(false);
            tv_air_line_search.setSelected(true);
            et_flight_num.setVisibility(View.GONE);
            group_city.setVisibility(View.VISIBLE);
        }
        updateSubmitButton(0,"");
        refreshFlightList(type);
    }

    /**
     * The loading flag blocks repeated submits while a request is in progress.
     */
    public void submitSearch() {
        if (loading) {
            return;
        }
        // Flight-number mode requires a non-blank number; the company id is taken from the field's
        // front text, not from searchBean.
        if (searchBean.getType() == 0) {
            String editText = et_flight_num.getContentText();
            if (StringUtils2.isBlankOrNull(editText)) {
                showMileageDialog(PromptType.TOAST, R.string.flight_dynamics_flight_num_error);
                return;
            }
            searchBean.setCompanyId(et_flight_num.getFrontText());
            searchBean.setFlightNum(editText);
            // The query is added to history before refreshFlightList, so the new tag appears at
            // once.
            dynamicsModel.addBean(searchBean);
            refreshFlightList(searchBean.getType());
            ElveLixTracker.trackFlightNbrAsync(tv_toolbar_title.getText().toString(), searchBean);
            presenter.loadFlightStatus(searchBean);
            presenter.saveUserValue("flight_dynamics_search_company_id", searchBean.getCompanyId());
            presenter.saveUserValue("flight_dynamics_search_flight_num", searchBean.getFlightNum());
        } else if (searchBean.getType() == 1) {
            if (StringUtils2.isBlankOrNull(searchBean.getOrg())) {
                showMileageDialog(PromptType.TOAST, R.string.choose_origin);
                return;
            } else if (StringUtils2.isBlankOrNull(searchBean.getDst())) {
                showMileageDialog(PromptType.TOAST, R.string.choose_destination);
                return;
            } else if (searchBean.getOrg().equals(searchBean.getDst())) {
                showTipDialog(PromptType.TOAST, getString(R.string.depature_arrival_cannot_same));
                return;
            }
            dynamicsModel.addBean(searchBean);
            refreshFlightList(searchBean.getType());
            // Route mode skips the presenter and calls showStopovers with a null list, which opens
            // the result activity. Any type other than 0 or 1 does nothing.
            showStopovers(searchBean, null);
            dynamicsModel.save();
            presenter.saveUserValue("flight_dynamics_search_org", searchBean.getOrg());
            presenter.saveUserValue("flight_dynamics_search_dst", searchBean.getDst());
        }
    }

    /**
     * A null bean is a no-op; a blank company id keeps the current front text and company id. A
     * blank flight number becomes an empty string in both the field and searchBean.
     */
    public void fillFlightNum(final ObteRixModel.ObteRixBean bean) {
        if (bean != null) {
            if (!StringUtils2.isBlankOrNull(bean.getCompanyId())) {
                et_flight_num.setFrontTextAndIcon(bean.getCompanyId(), 0);
                searchBean.setCompanyId(bean.getCompanyId());
            }
            et_flight_num.setContentText(StringUtils2.emptyIfBlank(bean.getFlightNum()));
            searchBean.setFlightNum(StringUtils2.emptyIfBlank(bean.getFlightNum()));
        }
    }

    /**
     * With a null bean only the origin is reset, which falls back to the location code; the
     * destination is left as it is.
     */
    public void fillAirports(final ObteRixModel.ObteRixBean bean) {
        if (bean == null) {
            setOrigin("");
        } else {
            setOrigin(bean.getOrg());
            setDestination(bean.getDst());
        }
    }

    /**
     * The field shows the date, five spaces and the weekday text, but searchBean keeps only the
     * bare date string.
     */
    public void setDate(final String str) {
        String date;
        if (StringUtils2.isBlankOrNull(str)) {
            date = DateUtils.getCurrentDate();
        } else date = str;
        et_flight_date.setContentText(date.concat("     ").concat(DateUtils.getWeekdayText(date, getResources())));
        searchBean.setDate(date);
    }

    /**
     * exChange swaps the values inside searchBean, and the fields are then redrawn from the
     * swapped descriptions.
     */
    public void swapAirports() {
        searchBean.exChange();
        et_start_air_port.setContentText(StringUtils2.emptyIfBlank(searchBean.getOrgDesc()));
        et_end_air_port.setContentText(StringUtils2.emptyIfBlank(searchBean.getDstDesc()));
    }

    /**
     * A blank origin falls back to the stored "location_city_code" value. Code, description and
     * field are cleared or set together so they stay consistent.
     */
    public void setOrigin(String origin) {
        if (StringUtils2.isBlankOrNull(origin)) {
            origin = SharedPrefsUtils.getString("location_city_code", "");
        }
        if (StringUtils2.isBlankOrNull(origin) || origin.contains("-")){  //含"-"的值视为无效
            searchBean.setOrg("");
            searchBean.setOrgDesc("");
            et_start_air_port.setContentText("");
        }else {
            searchBean.setOrg(origin);
            String orginName = CertificateTypeUtils.getAppConfig().getAirportName(origin);
            searchBean.setOrgDesc(orginName);
            et_start_air_port.setContentText(orginName);
        }
    }

    /**
     * Unlike setOrigin, a blank destination has no location fallback and is simply cleared.
     */
    public void setDestination(String destination) {
        if (StringUtils2.isBlankOrNull(destination) || destination.contains("-")){
            searchBean.setDst("");
            searchBean.setDstDesc("");
            et_end_air_port.setContentText("");
        }else {
            searchBean.setDst(destination);
            String dstName = CertificateTypeUtils.getAppConfig().getAirportName(destination);
            searchBean.setDstDesc(dstName);
            et_end_air_port.setContentText(dstName);
        }
    }

    /**
     * 更新提交按钮的可用状态.
     * 航班号搜索须输入航班号，航线搜索须输入出发和到达两个机场；
     *
     * @param type 输入框类型
     * @param str  输入的文字
     */
    public void updateSubmitButton(final int type, String str) {
        // Reads the displayed field text; in route mode both airport fields must be non-blank.
        if ( searchBean.getType() == 0) {
            btn_submit_flight_dynamics.setEnabled(!StringUtils2.isBlankOrNull(et_flight_num.getContentText()));
        } else {
            btn_submit_flight_dynamics.setEnabled(!StringUtils2.isBlankOrNull(et_start_air_port.getContentText())&&
                    !StringUtils2.isBlankOrNull(et_end_air_port.getContentText()));
        }
    }

    /**
     * Presenter callbacks can arrive after the fragment is detached, so isAdded guards the
     * getActivity use.
     */
    @Override
    public void showFlightList2(List<Map<String, Object>> list) {
        if (!isAdded()) {
            return;
        }
        ObteRixDetailsActivity.start(getActivity(), list);
        dynamicsModel.save();
    }

    /**
     * Reached from submitSearch with a null list as well as from the presenter; it logs the route
     * with the toolbar title.
     */
    @Override
    public void showStopovers(ObteRixModel.ObteRixBean bean, List<Map<String, Object>> list) {
        if (!isAdded()) {
            return;
        }
        ElveLixTracker.trackRouteAsync(tv_toolbar_title.getText().toString(), bean);
        ObteRixResultActivity.start(getActivity(), bean, list);
        dynamicsModel.save();
    }

    /**
     * Opens the details activity for a result, passing "0" and true.
     */
    @Override
    public void showFlightDetail(ObteRixModel.ObteRixBean search) {
        if (!isAdded()) {
            return;
        }
        ObteRixDetailsActivity.startForResult(getActivity(), search, "0", true);
        dynamicsModel.save();
    }

    /**
     * Cached only for the airline wheel in onFirstMenuClick.
     */
    @Override
    public void showCompanies(List<CompanyModel> responseList) {
        companyList = responseList;
    }

    /**
     * An empty or null list leaves the page unchanged; otherwise the host switches to page 1 with
     * these entries.
     */
    @Override
    public void showFollowedFlights(List<Map<String, Object>> responseList) {
        if (responseList != null && responseList.size() > 0) {
            ((ObteRixAcitivity) activity).showPage(1, responseList, false);
        }
    }

    /**
     * Stores the beans and the current region in the model, so refreshFlightList's language check
     * passes until the region changes again. The adapter is updated only in route mode.
     */
    @Override
    public void showFlightPage(int type, List<ObteRixModel.ObteRixBean> beans) {
        dynamicsModel.setCityCodeList(beans);
        dynamicsModel.setSysLanguage(EnvUtils.getRegion());
        if (searchBean.getType() == 1) {
            if (flightAdapter == null) {
                flightAdapter = new ObteRixFlowAdapter(getActivity(), beans, 1);
                flow_layout_flight_daynamic.setAdapter(flightAdapter);
            } else {
                flightAdapter.updateData(1, beans);
            }
        }
    }

    /**
     * Both the cast and the timing call are inside the try, and any exception is dropped so that
     * logging cannot break the page.
     */
    @Override
    public void showNoData() {
        //搜索页加载耗时埋点
        try {
            AnalyticsTracker.trackEventWithBuilderLabel("PageLoad_Timing", "航班动态", "PageLoad_Timing", "1_航班动态搜索页",
                    ((ObteRixAcitivity) activity).getElapsedSeconds());
        } catch (Exception ignored) {

        }
    }

    /**
     * An empty history hides the clear group and returns without touching the adapter.
     */
    public void refreshFlightList(int type) {
        List<ObteRixModel.ObteRixBean> flightByType = dynamicsModel.getFlightByType(type);
        if (flightByType.size() == 0) {
            group_clear.setVisibility(View.GONE);
            return;
        }
        group_clear.setVisibility(View.VISIBLE);

        //语言变化后航线记录重新获取机场名称
        if (type == 1 && !EnvUtils.getRegion().equals(dynamicsModel.getSysLanguage())) {
            // Rendering is left to the presenter here, and the tags are not updated in this call.
            presenter.resolveAirportNames(flightByType);
            return;
        }
        if (flightAdapter == null) {
            flightAdapter = new ObteRixFlowAdapter(getActivity(), flightByType, type);
            flow_layout_flight_daynamic.setAdapter(flightAdapter);
        } else {
            flightAdapter.updateData(type, flightByType);
        }
    }

    /**
     * The wheel is labelled by companyNameOf, and the choice comes back through onTypedSelect.
     */
    @Override
    public void onFirstMenuClick(int type) {
        if (companyList == null || companyList.size() == 0) {
            return;
        }
        GenericWheelPopupWindow<CompanyModel> popupWindow = new GenericWheelPopupWindow<>(getActivity(), FllightDynamicsSearchFragemnt::companyNameOf);
        popupWindow.setTitle(getString(R.string.select_airlines));
        popupWindow.setData(companyList, false);
        popupWindow.setUpdateAnchorOnConfirm(false);
        popupWindow.setOnSelectListener(this);
        popupWindow.showAtAnchor(getView());
    }

    /**
     * In flight-number mode the company id goes only to the field's front text, which submitSearch
     * reads. In route mode both codes and descriptions are copied into searchBean. Returning false
     * passes the click on to the layout's default handling.
     */
    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        int type = searchBean.getType();
        ObteRixModel.ObteRixBean flightBeanClick = flightAdapter.getItem(position);
        if (type == 0) {
            et_flight_num.setContentText(flightBeanClick.getFlightNum());
            et_flight_num.setFrontTextAndIcon(flightBeanClick.getCompanyId(), 0);
            searchBean.setFlightNum(flightBeanClick.getFlightNum());
            ElveLixTracker.trackHistoryQuery(flightBeanClick.getCompanyId() + flightBeanClick.getFlightNum());
        } else {
            et_start_air_port.setContentText(flightBeanClick.getOrgDesc());
            et_end_air_port.setContentText(flightBeanClick.getDstDesc());
            searchBean.setDstDesc(flightBeanClick.getDstDesc());
            searchBean.setOrgDesc(flightBeanClick.getOrgDesc());
            searchBean.setOrg(flightBeanClick.getOrg());
            searchBean.setDst(flightBeanClick.getDst());
            ElveLixTracker.trackHistoryQuery(flightBeanClick.getOrgDesc() + "-" + flightBeanClick.getDstDesc());
        }
        return false;
    }

    /**
     * Keeps searchBean and the field's front text in step with the chosen airline.
     */
    @Override
    public void onTypedSelect(View view, int whichPosition, CompanyModel selected) {
        searchBean.setCompanyId(selected.companyId);
        et_flight_num.setFrontTextAndIcon(searchBean.getCompanyId(), 0);
    }

    /**
     * Non-OK results are ignored; for request code 99 the "date" extra is passed to setDate, where
     * a blank value falls back to today.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 99:
                setDate(data.getStringExtra("date"));
                break;
            default:
        }
    }

    /**
     * Reapplies the status-bar styling, then calls setOrigin and setDestination again so the
     * airport names are looked up afresh and a blank origin can pick up the location code.
     */
    @Override
    public void onResume3() {
        super.onResume3();
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(false).navigationBarColor(ColorUtils.getThemeColor()).init();
        if (searchBean != null) {
            setOrigin(searchBean.getOrg());
            setDestination(searchBean.getDst());
        }
    }

    /**
     * Makes the form container and the header visible.
     */
    @Override
    public void showLoading5() {
        cl_flight_dynameics_parent.setVisibility(View.VISIBLE);
        ll_flight_header.setVisibility(View.VISIBLE);
    }

    /**
     * Label function for the airline wheel.
     */
    private static String companyNameOf(CompanyModel companyModel) {
        return companyModel.companyName;
    }

    /**
     * Only an empty origin field is filled; the stored code is passed to applyOriginCode through
     * RxTaskHelper.subscribeOnMain.
     */
    private void locateCurrentOrigin() {
        if (StringUtils2.isBlankOrNull(et_start_air_port.getContentText())) {
            final String originCode = SharedPrefsUtils.getString("location_city_code", "");
            RxTaskHelper.subscribeOnMain(activity, () -> applyOriginCode(originCode));
        }
    }

    /**
     * Every field change re-evaluates whether the submit button is enabled.
     */
    @Override
    public void onTextChange(int listenerId, String s) {
        updateSubmitButton(listenerId, s);
    }
}
