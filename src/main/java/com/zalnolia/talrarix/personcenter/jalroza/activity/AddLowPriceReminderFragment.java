/*
 * Builds a low-fare alert query (trip type, origin, destination, dates and a price band) in one
 * JalroZaSearchModel and passes it to LowPriceSearchPresenter. Taps on each field go through
 * onViewClick. It opens an airport picker, a calendar activity, a popup or a price dialog. The
 * result comes back through a lambda or onActivityResult, is written into searchModel and is
 * mirrored into the field's text. Route, date and trip-type taps clear any chosen price, because
 * price options are queried from the current searchModel. refreshFields redraws every field from
 * the model. showSearchResult resets the form and switches the host activity to its page 1.
 */
package com.zalnolia.talrarix.personcenter.jalroza.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.common.AirPortModel;
import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.bottomsheet.JalroZaPriceDialog;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;
import com.zalnolia.talrarix.common.widget.edittext.BaseAirEditText;
import com.zalnolia.talrarix.model.calandar.CalendarModel;
import com.zalnolia.talrarix.model.jalroza.JalroZaSearchModel;
import com.zalnolia.talrarix.model.jalroza.LowerReminderListModel;
import com.zalnolia.talrarix.unility.airport.dialogfragment.AirportFragment;

import app.lowprice.LowPriceTracker;

import app.jalroza.view.JalroZaSearchView;

import app.lowprice2.LowPriceSearchPresenter;

import java.util.List;
import java.util.Map;

import app.ui.popup.ConfirmPopupWindow;

/**
 * One mutable searchModel is shared by every handler. Pickers write into it, refreshFields reads
 * it back into the fields, and presenter calls receive it directly. In initData the fragment
 * passes itself to each of the six fields as their listener, and onTextChange recomputes whether
 * submit is enabled.
 */
public class AddLowPriceReminderFragment extends BaseFragment<LowPriceSearchPresenter> implements JalroZaSearchView, BaseAirEditText.TextChangeListener {

    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.et_low_reminder_dep_date)
    AirEditText et_low_reminder_dep_date;
    @BindView(R.id.et_low_reminder_arr_date)
    AirEditText et_low_reminder_arr_date;
    @BindView(R.id.et_low_reminder_price)
    AirEditText et_low_reminder_price;
    @BindView(R.id.et_low_reminder_dst)
    AirEditText et_low_reminder_dst;
    @BindView(R.id.et_low_reminder_org)
    AirEditText et_low_reminder_org;
    @BindView(R.id.et_low_reminder_travel_type)
    AirEditText et_low_reminder_travel_type;
    @BindView(R.id.btn_low_reminder_submit)
    Button btn_low_reminder_submit;
    @BindView(R.id.tv_right)
    public TextView tv_right;
    @BindView(R.id.coordinator)
    View ll_low_reminder_parent;
    //Bundle
    private JalroZaSearchModel searchModel;

    /**
     * The model goes into the arguments under "searchModel" only when non-null, so a null model
     * gives an empty Bundle.
     */
    public static AddLowPriceReminderFragment newInstance(JalroZaSearchModel model) {
        AddLowPriceReminderFragment fragment = new AddLowPriceReminderFragment();
        Bundle bundle = new Bundle();
        if (model != null) {
            bundle.putSerializable("searchModel", model);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        //设置状态栏
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .navigationBarColor(ColorUtils.getNavigationColor())
                .init();
    }

    @Override
    protected int getLayoutId() {
        return 2131559353;
    }

    /**
     * The presenter is attached before any field callback can reach it. A missing model becomes a
     * blank query with trip type 0 and leaves the parent layout untouched; a supplied model makes
     * the layout visible.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        pageName = "DJ1";
        presenter = new LowPriceSearchPresenter();
        presenter.attachView(this);

        iv_toolbar_back.setTag("LowPriceRemindPage_Click");
        // Reads the same "searchModel" key that newInstance writes; a null result falls through to
        // the blank-query branch below.
        searchModel = (JalroZaSearchModel) savedInstanceState.getSerializable("searchModel");
        ToolbarUtils.setupToolbarWithSubtitle(activity, toolbar, iv_toolbar_back, tv_right, getString(2131823143), tv_toolbar_title, getString(2131822872));
        if (searchModel == null) {
            searchModel = new JalroZaSearchModel();
            searchModel.setTripType(0);
        } else {
            //有数据来了.才展示Layout
            showParentLayout();
        }
        // Each field is given this fragment as its listener; the same six fields are then
        // configured the same way below.
        et_low_reminder_travel_type.setMenuButtonClickLis(this);
        et_low_reminder_org.setMenuButtonClickLis(this);
        et_low_reminder_dst.setMenuButtonClickLis(this);
        et_low_reminder_price.setMenuButtonClickLis(this);
        et_low_reminder_dep_date.setMenuButtonClickLis(this);
        et_low_reminder_arr_date.setMenuButtonClickLis(this);
        et_low_reminder_travel_type.setRightIsFollowMain(true);
        et_low_reminder_org.setRightIsFollowMain(true);
        et_low_reminder_dst.setRightIsFollowMain(true);
        et_low_reminder_price.setRightIsFollowMain(true);
        et_low_reminder_dep_date.setRightIsFollowMain(true);
        et_low_reminder_arr_date.setRightIsFollowMain(true);
        // 刷新所有数据
        refreshFields();
    }

    /**
     * Single dispatcher for every bound click. Each branch logs its own analytics event first. All
     * branches except submit, tv_right and price clear the selected price before or while opening
     * a picker.
     */
    @OnClick({R.id.btn_low_reminder_submit, R.id.et_low_reminder_travel_type, R.id.et_low_reminder_dep_date, R.id.tv_right, R.id.et_low_reminder_arr_date, R.id.et_low_reminder_price, R.id.et_low_reminder_org, R.id.et_low_reminder_dst})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_low_reminder_submit:
                AnalyticsUtils.trackEvent("DJB10");
                LowPriceTracker.trackLowPriceSearch(searchModel);
                // Sends searchModel as it stands. Submit is only enabled once onTextChange has
                // seen every required field filled.
                presenter.queryLowPrice(searchModel);
                break;
            // Opens the host's page 1 with no model or results; the cast requires the host to be
            // LowerPriceReminderActivity.
            case R.id.tv_right:
                AnalyticsUtils.trackEvent("DJB11");
                LowPriceTracker.trackMyLowPriceHead();
                ((LowerPriceReminderActivity) activity).showPage(1, null, null, true);
                break;
            case R.id.et_low_reminder_arr_date:
                AnalyticsUtils.trackEvent("DJB8");
                clearPrice();
                JalroZaCalenderActivity.start(this, searchModel);
                break;
            case R.id.et_low_reminder_dep_date:
                AnalyticsUtils.trackEvent("DJB7");
                clearPrice();
                // Trip type 0 uses the range calendar for the departure window; other types use
                // the same calendar as the arrival field.
                if (searchModel.getTripType() == 0) {
                    LowPriceReminderRangeCalenderActivity.start(this, searchModel);
                } else {
                    JalroZaCalenderActivity.start(this, searchModel);
                }
                break;
            case R.id.et_low_reminder_org:
                AnalyticsUtils.trackEvent("DJB5");
                clearPrice();
                // The picker reports back asynchronously, so origin code and text change only when
                // an airport is chosen.
                AirportFragment.showAirportPickerSimple(activity, airport -> {
                    setDepartureAirport(airport);
                });
                break;
            case R.id.et_low_reminder_dst:
                AnalyticsUtils.trackEvent("DJB6");
                clearPrice();
                AirportFragment.showAirportPickerSimple(activity, airport -> {
                    setArrivalAirport(airport);
                });
                break;
            case R.id.et_low_reminder_price:
                AnalyticsUtils.trackEvent("DJB9");
                // All three checks run as separate statements before the early return, so none is
                // skipped by short-circuiting.
                boolean isOrg = et_low_reminder_org.checkContent();
                boolean isDst = et_low_reminder_dst.checkContent();
                boolean isTripTypeReady = et_low_reminder_dep_date.checkContent();
                if (!isOrg || !isDst || !isTripTypeReady) {
                    return;
                }
                // Equal airport codes show an alert instead of querying; different codes request
                // price options for the current route and dates, which are shown in showOptions.
                if (searchModel.getDep_code().equals(searchModel.getArr_code())) {
                    // 出发地和目的地相同
                    DialogUtils.showAlertMessage(getHostActivity(), getString(2131821183));
                } else {
                    presenter.queryPriceRange(searchModel);
                }
                break;
            case R.id.et_low_reminder_travel_type:
                // The popup pre-selects the index equal to the current trip type, so type 0
                // highlights the first option.
                ConfirmPopupWindow popupWindow = new ConfirmPopupWindow(getHostActivity(),
                        getString(2131825910),
                        getString(2131823292),
                        getString(2131824113)).setSelectedIndex(searchModel.getTripType());
                popupWindow.setOnSelectListener((window, selectType, keyMap) -> onTripTypeSelected(window,selectType,keyMap));
                popupWindow.showAtBottom(et_low_reminder_travel_type);
                // Price is cleared as soon as the popup opens, even if no option is then chosen.
                clearPrice();
                break;
        }
    }



    /**
     * 选择选项对应行为
     *
     * @param view       current View
     * @param selectType 选择第几个
     * @param mapKey     key
     */
    private void onTripTypeSelected(View view, int selectType, Map mapKey) {
        // Index 0 hides the arrival field and retitles departure; any other index shows it. Dates
        // are always reset afterwards, so dates picked under the previous mode are dropped.
        searchModel.setTripType(selectType);
        if (selectType == 0) {
            AnalyticsUtils.trackEvent("DJB3");
            et_low_reminder_travel_type.setContentText(getString(2131823292));
            et_low_reminder_arr_date.setVisibility(View.GONE);
            et_low_reminder_dep_date.setTitle(getString(2131821772));
        } else {
            AnalyticsUtils.trackEvent("DJB4");
            et_low_reminder_travel_type.setContentText(getString(2131824113));
            et_low_reminder_arr_date.setVisibility(View.VISIBLE);
            et_low_reminder_dep_date.setTitle(getString(2131824761));
        }
        resetDates();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results change the model; cancelled pickers leave dates as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Both date extras are stored. If both hold the same day D, arr_date is emptied
                // and the field shows just D; otherwise a formatted string shows both dates.
                case 125:
                    searchModel.setDep_date(data.getStringExtra("dep_date"));
                    searchModel.setArr_date(data.getStringExtra("arr_date"));
                    if (searchModel.getDep_date().equals(searchModel.getArr_date())) {
                        searchModel.setArr_date("");
                        et_low_reminder_dep_date.setContentText(searchModel.getDep_date());
                    } else {
                        et_low_reminder_dep_date.setContentText(getString(2131824748, searchModel.getDep_date(), searchModel.getArr_date()));
                    }
                    break;
                // Also carries the near-date flag. "1" shows each date as a span built from
                // CalendarModel.getInstance with offsets -1 and +1; any other value shows the raw
                // dates.
                case 1231:
                    searchModel.setNear_date(data.getStringExtra("isLowNearMap"));
                    searchModel.setDep_date(data.getStringExtra("dep_date"));
                    searchModel.setArr_date(data.getStringExtra("arr_date"));
                    if ("1".equals(searchModel.getNear_date())) {
                        et_low_reminder_dep_date.setContentText(CalendarModel.getInstance(searchModel.getDep_date(), -1).toPrice() + " " + getString(2131825754) + " " + CalendarModel.getInstance(searchModel.getDep_date(), 1).toPrice());
                        et_low_reminder_arr_date.setContentText(CalendarModel.getInstance(searchModel.getArr_date(), -1).toPrice() + " " + getString(2131825754) + " " + CalendarModel.getInstance(searchModel.getArr_date(), 1).toPrice());
                    } else {
                        et_low_reminder_dep_date.setContentText(searchModel.getDep_date());
                        et_low_reminder_arr_date.setContentText(searchModel.getArr_date());
                    }
                    break;
            }
        }
    }

    /**
     * 将选择目的地一 字段的值给变量
     */
    private void setArrivalAirport(AirPortModel airport) {
        // The model keeps airport.par as the code, while the field shows the city name;
        // refreshFields later rebuilds that name from the code.
        searchModel.setArr_code(airport.par);
        et_low_reminder_dst.setContentText(airport.cityName);
    }

    /**
     * 将选择出发地二字段的值给变量
     */
    private void setDepartureAirport(AirPortModel airport) {
        // Mirrors setArrivalAirport for the origin side.
        searchModel.setDep_code(airport.par);
        et_low_reminder_org.setContentText(airport.cityName);
    }

    /**
     * 重置日期
     */
    public void resetDates() {
        // near_date returns to "0", so neither refreshFields nor request 1231 formats these dates
        // as spans any more.
        searchModel.setDep_date("");
        searchModel.setArr_date("");
        searchModel.setNear_date("0");
        et_low_reminder_dep_date.setContentText("");
        et_low_reminder_arr_date.setContentText("");
    }

    @Override
    public void showSearchResult(JalroZaSearchModel model, List<LowerReminderListModel> results) {
        // Clears the model and redraws the now-empty fields before switching pages, so coming back
        // shows a blank form.
        searchModel.clear();
        refreshFields();
        ((LowerPriceReminderActivity) activity).showPage(1, model, results, false);
    }

    /**
     * 刷新所有字段
     */
    private void refreshFields() {
        // Type 0 keeps arrival hidden and shows departure as "start, separator, end". Other types
        // need both dates, or both fields are blanked.
        if (searchModel.getTripType() == 0) {
            et_low_reminder_arr_date.setVisibility(View.GONE);
            if (!TextHelper.isEmpty(searchModel.getDep_date())) {
                if (!TextHelper.isEmpty(searchModel.getArr_date())) {
                    // 出发和到达都不为空的情况
                    et_low_reminder_dep_date.setContentText(searchModel.getDep_date() + " " + getString(2131825754) + " " + searchModel.getArr_date());
                } else {
                    // A start with no end is given one from CalendarModel.getInstance(dep, 4). It
                    // is written back into the model, so a later submit sends it too.
                    searchModel.setArr_date(CalendarModel.getInstance(searchModel.getDep_date(), 4).toPrice());
                    et_low_reminder_dep_date.setContentText(searchModel.getDep_date() + " " + getString(2131825754) + " " + searchModel.getArr_date());
                }
            } else {
                et_low_reminder_dep_date.setContentText("");
                et_low_reminder_arr_date.setContentText("");
            }
        } else {
            if (!TextHelper.isEmpty(searchModel.getDep_date()) && !TextHelper.isEmpty(searchModel.getArr_date())) {
                if ("1".equals(searchModel.getNear_date())) {
                    et_low_reminder_dep_date.setContentText(CalendarModel.getInstance(searchModel.getDep_date(), -1).toPrice() + " " + getString(2131825754) + " " + CalendarModel.getInstance(searchModel.getDep_date(), 1).toPrice());
                    et_low_reminder_arr_date.setContentText(CalendarModel.getInstance(searchModel.getArr_date(), -1).toPrice() + " " + getString(2131825754) + " " + CalendarModel.getInstance(searchModel.getArr_date(), 1).toPrice());
                } else {
                    et_low_reminder_dep_date.setContentText(searchModel.getDep_date());
                    et_low_reminder_arr_date.setContentText(searchModel.getArr_date());
                }
                // Any non-zero type with both dates is normalised to 1 and relabelled, so a
                // restored model of type 2 ends up as 1.
                searchModel.setTripType(1);
                et_low_reminder_travel_type.setContentText(getString(2131824113));
            } else {
                et_low_reminder_dep_date.setContentText("");
                et_low_reminder_arr_date.setContentText("");
            }
        }
        // Field text is derived from the stored code through AppConfigHolder; an empty code blanks
        // the field.
        if (!TextHelper.isEmpty(searchModel.getDep_code())) {
            et_low_reminder_org.setContentText(AppConfigHolder.getInstance().getCityName(searchModel.getDep_code()));
        } else {
            et_low_reminder_org.setContentText("");
        }
        if (!TextHelper.isEmpty(searchModel.getArr_code())) {
            et_low_reminder_dst.setContentText(AppConfigHolder.getInstance().getCityName(searchModel.getArr_code()));
        } else {
            et_low_reminder_dst.setContentText("");
        }
        // Price is cleared on every refresh, so a model restored with a price loses it and must be
        // re-picked.
        et_low_reminder_price.setContentText("");
        searchModel.setPrice("");
    }


    @Override
    public void onFirstMenuClick(int id) {

    }

    //清楚价格标签
    public void clearPrice() {
        // Model and field are cleared together so the submit gate and the query stay in step.
        searchModel.setPrice("");
        et_low_reminder_price.setContentText("");
    }

    /**
     * Ignores id and content and recomputes from every field. Type 0 needs type, origin,
     * destination, price and departure; other types also need arrival. For example, a round trip
     * with everything but arrival filled keeps submit disabled.
     */
    @Override
    public void onTextChange(int id, String content) {
        boolean card = et_low_reminder_travel_type.hasContent();
        boolean isOrg = et_low_reminder_org.hasContent();
        boolean isDst = et_low_reminder_dst.hasContent();
        boolean price = et_low_reminder_price.hasContent();
        boolean dep = et_low_reminder_dep_date.hasContent();
        if (searchModel.getTripType() == 0) {
            btn_low_reminder_submit.setEnabled(card && (isOrg && isDst && price) && dep);
        } else {
            boolean arr = et_low_reminder_arr_date.hasContent();
            btn_low_reminder_submit.setEnabled(card && (isOrg && isDst && price) && dep && arr);
        }
    }

    @Override
    public void onSecondMenuClick(int id) {

    }

    //显示整个布局
    public void showParentLayout() {
        ll_low_reminder_parent.setVisibility(View.VISIBLE);
    }

    /**
     * The dialog title joins the displayed origin and destination text with "-", and the trip type
     * is passed as a string such as "0" or "1".
     */
    @Override
    public void showOptions(String type, String[] price) {
        String orgAddress = et_low_reminder_org.getContentText() + "-" + et_low_reminder_dst.getContentText();
        JalroZaPriceDialog reminderPriceDialog = new JalroZaPriceDialog(getHostActivity(), String.valueOf(searchModel.getTripType()), price, orgAddress, type);
        reminderPriceDialog.setPriceSelectListener((start, end) -> updatePrice(start, end))
                .expand().show();
    }

    /**
     * Price is stored as "low,high". Equal bounds v become "0,v", so 500 and 500 give "0,500",
     * while 300 and 500 give "300,500". The field shows only the upper bound between two resource
     * strings.
     */
    private void updatePrice(String start, String end) {
        if (start.equals(end)) {
            searchModel.setPrice("0," + end);
        } else {
            searchModel.setPrice(start + "," + end);
        }
        et_low_reminder_price.setContentText(getString(2131825332) + end + " " + getString(2131823334));

    }
}
