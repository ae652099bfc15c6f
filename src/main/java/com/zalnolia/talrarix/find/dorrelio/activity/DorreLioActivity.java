/*
 * Shows a list of group free-tour products that the user can narrow by area and trip type in a
 * filter dialog, by origin and destination city, and by flight number, and can sort by price.
 * Product data lives in DorreLioProductPresenter. refreshData asks it to fetch, and results come
 * back through the DorreLioProductView methods showProducts2, showProductsFor and showInfo. Every
 * filter change goes through requestProducts, which reads the cities from the header view and
 * calls the presenter's loadProducts. queryProducts applies the stored filterList and flightNo,
 * together with the cities it is given, to the presenter's full product list.
 */
package com.zalnolia.talrarix.find.dorrelio.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.dorrelio.DialogFilterFree;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.StringUtil;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirCAFlightEditText;
import com.zalnolia.talrarix.find.dorrelio.adapter.ContentAdapter;
import com.zalnolia.talrarix.find.dorrelio.view.FreeCityView;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.dorrelio.DorreLioModel;
import com.zalnolia.talrarix.model.ticket_group.GroupFilterModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookQryActivity;

import listener.AirEditTextListener;

import java.util.ArrayList;
import java.util.List;

import app.dorrelio.DorreLioProductView;

import dorrelio.DorreLioProductPresenter;

@NBSInstrumented
public class DorreLioActivity extends MvpBaseActivity<DorreLioProductPresenter> implements AirEditTextListener, DorreLioProductView, DialogFilterFree.FilterCallback {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_empty_product)
    TextView tv_empty_product;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.rb_result_price)
    RadioButton rb_result_price;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;

    /**
     * Created in initAdapter and null until then, so sortResults and the show methods depend on
     * handleIntent having run first.
     */
    private ContentAdapter adapter;
    /**
     * Flight-number text typed in the header. It stays null until onFlightNoChanged first sets it.
     */
    private String flightNo;
    /**
     * The last selection from the filter dialog, replaced as a whole by onFilterSelected. Because
     * it starts empty, filterProducts passes every product through until the dialog returns a
     * list.
     */
    private List<GroupFilterModel> filterList = new ArrayList<>();

    /**
     * Header holding the city pickers, created by addCityHeader on the first non-empty result.
     * Until then requestProducts has nothing to read the cities from.
     */
    private FreeCityView cityView;

    public static void start(Context context) {
        ActivityNavigator.startActivity(context, DorreLioActivity.class);
    }

    public static void startForResult(Activity context) {
        ActivityNavigator.startActivityAndFinish(context, DorreLioActivity.class);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_free_tour;
    }

    @OnClick({R.id.tv_empty_product, R.id.rb_result_price, R.id.tv_change_filter})
    public void onClick(View view) {
        // The instrumentation enter and exit calls bracket the whole dispatch. The binding's
        // debouncing listener wraps its call to this method in its own pair.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_empty_product:
                goHome();
                break;
            case R.id.tv_change_filter:    //筛选
                showFilterDialog();
                break;
            case R.id.rb_result_price:     //排序
                sortResults();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void showFilterDialog() {
        DialogFilterFree.showDialog(this, filterList);
    }

    //进行自由行产品排序
    private void sortResults() {
        // Rows are replaced with the presenter's newly sorted list before the label is updated, so
        // updatePriceButtonText reads the sort state left by this sort.
        adapter.replaceData(presenter.sortProducts());
        updatePriceButtonText();
    }

    //去机票首页
    private void goHome() {
        TicketBookQryActivity.startFromContext(this);
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithHtmlTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, "自由行团队销售");
        initAdapter();
    }

    //刷新自由行列表
    @Override
    protected void refreshData() {
        // The bottom bar is hidden while loading. showProductsFor makes it visible again only when
        // it receives a non-empty list.
        layout_bottom.setVisibility(View.INVISIBLE);
        //自由行产品Presenter方法获得自由行产品
        presenter.fetchProducts();
    }

    @Override
    public void showProducts2(List<DorreLioModel.ProductModel> data) {
        adapter.replaceData(data);
    }

    @Override
    public List<DorreLioModel.ProductModel> queryProducts(String org, String dst) {
        // Starts from the dialog filters (area and trip type), then checks city and flight number;
        // a blank org, dst or flightNo drops that condition. For example, org "AAA", blank dst and
        // flightNo "12" keep the products leaving AAA whose goFlightNo contains "12", whatever
        // their destination.
        List<DorreLioModel.ProductModel> filteredProducts = filterProducts(filterList);
        List<DorreLioModel.ProductModel> foundProducts = new ArrayList<>();
        if (ListUtils.isNotEmpty(filteredProducts)) {
            for (DorreLioModel.ProductModel model : filteredProducts) {
                if ((StringUtil.isBlankOrNull(org) || StringUtil.isEqual(model.org, org)) &&
                        (StringUtil.isBlankOrNull(dst) || StringUtil.isEqual(model.dst, dst)) &&
                        (StringUtil.isBlankOrNull(flightNo) || model.goFlightNo.contains(flightNo))) {
                    foundProducts.add(model);
                }
            }
        }
        return foundProducts;
    }

    //过滤产品
    private List<DorreLioModel.ProductModel> filterProducts(List<GroupFilterModel> filterList) {
        // Returns the presenter's whole list when no filters are set; otherwise it builds a new
        // list of the products that pass both keys. Selected filters are scanned in order, so a
        // later selected entry of the same type overrides an earlier one.
        List<DorreLioModel.ProductModel> result = new ArrayList<>();
        //从自由行产品Presenter获得产品列表
        List<DorreLioModel.ProductModel> allProducts = presenter.getProductList();
        if (ListUtils.isNotEmpty(filterList)) {
            // Each key is a string of accepted codes checked with contains, so "12" accepts both
            // "1" and "2". Take a product with flag "2" and roundTrip "1": it passes with area
            // "12" and single trip "1", but fails once domestic narrows area to "1".
            String areaFilterKey = "12";
            String roundFilterKey = "12";
            for (GroupFilterModel filter : filterList) {
                String filterType = filter.filterType;
                if (filter.isSelected) {
                    if (StringUtil.isEqual("isChina", filterType)) {
                        areaFilterKey = getString(R.string.string_area_domestic).equals(filter.t) ? "1" : "2";
                    } else if (StringUtil.isEqual("tripType", filterType)) {
                        // A tripType text that matches neither single trip nor round trip leaves
                        // the key at "12", so that filter removes nothing.
                        if (getString(R.string.string_single_trip).equals(filter.t)) {
                            roundFilterKey = "1";
                        } else if (getString(R.string.flight_round_trip).equals(filter.t)) {
                            roundFilterKey = "2";
                        }
                    }
                }
            }
            for (DorreLioModel.ProductModel model : allProducts) {
                if (areaFilterKey.contains(model.flag) && roundFilterKey.contains(model.roundTrip)) {
                    result.add(model);
                }
            }
        } else {
            // With no filters, the presenter's own list object is returned here, not a new list.
            result = allProducts;
        }
        return result;
    }

    @Override
    public void onFilterSelected(List<GroupFilterModel> list) {
        // Stores the dialog's list and re-requests with the current cities. onContentChanged and
        // onFlightNoChanged pass the same list back in to reuse this path.
        filterList = list;
        requestProducts();
    }

    //从自由行产品列表点击进入自由行详情
    public void openProductDetail(DorreLioModel.ProductModel model) {
        DorreLioFlightActivity.start(this, model);
    }

    private void initAdapter() {
        adapter = new ContentAdapter(new ArrayList<>());
        recycler_view.setAdapter(adapter);
        //组装自由行产品适配器
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));
        presenter = new DorreLioProductPresenter();
    }

    //自由行产品点击条目到自由行详情
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Casts the clicked row back to ProductModel. This class only ever hands the adapter lists
        // of ProductModel.
        DorreLioModel.ProductModel model = (DorreLioModel.ProductModel) adapter.getItem(position);
        openProductDetail(model);
    }

    @Override
    public void showProductsFor(List<DorreLioModel.ProductModel> products, String result) {
        // The success path fills the rows, hides the empty view, shows the bottom bar and adds the
        // city header. addCityHeader's null check keeps repeated results from stacking headers.
        if (ListUtils.isNotEmpty(products)) {
            adapter.replaceData(products);
            tv_empty_product.setVisibility(View.GONE);
            layout_bottom.setVisibility(View.VISIBLE);
            addCityHeader();
        } else {
            // An empty result clears the previous rows, hides the bottom bar and shows the empty
            // view. The city header stays so the search can be changed.
            adapter.replaceData(new ArrayList<>());
            layout_bottom.setVisibility(View.INVISIBLE);
            tv_empty_product.setVisibility(View.VISIBLE);
        }
        // A non-blank result message is shown as an HTML alert in either branch, after the list
        // has already been updated.
        if (!StringUtil.isBlankOrNull(result)) {
            DialogInfoModel info = new DialogInfoModel(result, false, false);
            info.setShowHtml(true);
            DialogUtils.showAlert(this, info);
        }
    }

    private void requestProducts() {
        String org = "", dst = "";
        // Until the city header exists there is no picker to read, so the presenter receives the
        // initial empty values.
        if (cityView != null) {
            org = cityView.getStartCityPar();
            dst = cityView.getEndCityPar();
        }
        presenter.loadProducts(org, dst);
    }

    private void onFlightNoChanged(String text) {
        // Stores the typed text, then reruns the current filters so the list follows each change
        // in the field.
        flightNo = text;
        onFilterSelected(filterList);
    }

    private void updatePriceButtonText() {
        // The label has three states. Unchecked shows the default text. Checked shows high-to-low
        // when presenter.isSorted() is true and low-to-high otherwise.
        if (rb_result_price.isChecked()) {
            if (presenter.isSorted()) {
                rb_result_price.setText(getString(R.string.string_price_high_to_low));
            } else {
                rb_result_price.setText(getString(R.string.string_price_low_to_high));
            }
        } else {
            rb_result_price.setText(getString(R.string.string_default));
        }
    }

    private void addCityHeader() {
        // Built once. After this cityView is non-null, so later results skip the block and
        // requestProducts can read the cities.
        if (cityView == null) {
            View headerView = View.inflate(this, R.layout.layout_city_and_flight_code, null);
            cityView = headerView.findViewById(R.id.city_view);
            AirCAFlightEditText et_flight_no = headerView.findViewById(R.id.et_flight_no);
            // City edits come back through onContentChanged and flight-number text through
            // onFlightNoChanged. Both re-request with the current filterList.
            cityView.setAirEditTextListener(this);
            et_flight_no.setAirEditTextListener(text -> onFlightNoChanged(text));
            adapter.addHeaderView(headerView);
        }
    }

    @Override
    public void onContentChanged(String text) {
        onFilterSelected(filterList);
    }

    @Override
    public void showInfo(String msg) {
        DialogInfoModel info = new DialogInfoModel(msg, false, false);
        // The callback passed to the alert finishes this activity.
        DialogUtils.showAlertWithCallback(this, info, () -> finishActivity());
    }

    private void finishActivity() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end marker follows it, so the measured span
        // includes the base class's creation work.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The begin and end markers bracket the super call, as in onResume below.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // onStart and onStop report to the state monitor before calling super.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
