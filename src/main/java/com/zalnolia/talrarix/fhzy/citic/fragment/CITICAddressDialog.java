/*
 * Two-step province-then-city picker shown as a dialog fragment. bindContent parses a fixed JSON
 * list of provinces, each with a listS of cities, builds two RecyclerView pages in a pager, and
 * preselects the province and city passed to show. Tapping a province marks it and updates the two
 * tab titles; after a 500 ms timer it either reports the choice (no cities) or loads its cities
 * into the second page. Tapping a city marks it, then after the same timer dismisses and reports
 * both. Both handlers share one disposable and need bindContent to have created titles, both
 * adapters and commonNavigator first.
 */
package com.zalnolia.talrarix.fhzy.citic.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.common.indicator.ViewPagerHelper;
import com.talrarix.base.model.common.ChinaAddressModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.adapter.ViewAdapter;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.viewpager.CustomViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import app.viewpager.indicator.NavigatorTitleAdapter;
import app.observer.SafeObserver;
import io.reactivex.disposables.Disposable;
import navigator.CommonNavigator;

public class CITICAddressDialog extends BaseDialogFragment {

    /**
     * Filled in by the binding class when the layout is bound, and set back to null by its unbind.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;

    /**
     * Tab strip for the two pages, created in bindContent; each click handler calls
     * notifyDataSetChanged on it.
     */
    private CommonNavigator commonNavigator;
    /**
     * Two tab labels, index 0 for the province and index 1 for the city; each click handler clears
     * and refills the list in place.
     */
    private List<String> titles;
    private OnAddressSelectedListener cityListener;

    /**
     * Pending 500 ms timer from the last item tap; it is disposed before a new one starts, so only
     * the latest tap's follow-up runs.
     */
    private Disposable disposable;

    private AddressAdapter provinceAdapter;
    private AddressAdapter cityAdapter;

    /**
     * After bindContent these hold the argument values, or empty models when absent, so later
     * getName calls never meet a null model; province changes when a province with cities is
     * tapped, while city keeps the argument value throughout.
     */
    private ChinaAddressModel province;
    private ChinaAddressModel city;

    /**
     * Stores the choices under the keys "province" and "city", which bindContent reads back;
     * either may be null. The listener goes into a field rather than the bundle, so only this
     * instance carries it.
     */
    public static void show(AppCompatActivity activity, ChinaAddressModel province, ChinaAddressModel city,
                            OnAddressSelectedListener listener) {
        CITICAddressDialog dialog = new CITICAddressDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("province", province);
        bundle.putParcelable("city", city);
        dialog.setArguments(bundle);
        dialog.setAddressSelectedListener(listener);
        dialog.showIn(activity, CITICAddressDialog.class.getSimpleName());
    }

    /**
     * Province page, a vertical list whose taps go to onProvinceClick; this also assigns
     * provinceAdapter, which bindContent uses right after.
     */
    private View createProvinceView() {
        RecyclerView rvDialogMileage = new RecyclerView(getActivity());
        provinceAdapter = new AddressAdapter();
        rvDialogMileage.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDialogMileage.setAdapter(provinceAdapter);
        provinceAdapter.setItemClickListener(this::onProvinceClick);
        return rvDialogMileage;
    }

    private void onProvinceClick(RecyclerHolder holder, ChinaAddressModel model, int pos) {
        // Cancelling any pending timer means two quick taps lead to a single follow-up, for the
        // last one.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        provinceAdapter.setSelectedPosition(pos);
        // Tab 0 gets the tapped province; tab 1 keeps the initial city name or falls back to the
        // please-select text.
        titles.clear();
        titles.add(provinceAdapter.getSelectedItem().getName());
        titles.add(StringUtils.isNotEmpty(city.getName()) ? city.getName() : getString(R.string.please_select));
        commonNavigator.notifyDataSetChanged();
        // The next step runs 500 ms later, after the highlight above has been applied.
        disposable = ObservableUtils.subscribeSafely(this, Flowable.timer(500L, TimeUnit.MILLISECONDS), new SafeObserver() {
            @Override
            public void onNext(Object o) {
                // A province with a null or empty city list is a final choice: the dialog closes
                // and reports it together with the city passed in at the start, or an empty model
                // if none was given.
                if (model.getListS() == null || model.getListS().isEmpty()) {
                    if (cityListener != null) {
                        dismiss();
                        cityListener.onAddressSelected(model, city);
                    }
                } else {
                    province = model;
                    viewPager.setCurrentItem(2, true);
                    cityAdapter.setData2(model.getListS());
                    // Looks up the initial city's name in the new list; if it is the third entry,
                    // position 2 is marked, and with no match -1 leaves no row marked.
                    int position = -1;
                    for (int i = 0; i < model.getListS().size(); i++) {
                        if (StringUtils.contentEquals2(city.getName(), model.getListS().get(i).getName())) {
                            position = i;
                            break;
                        }
                    }
                    cityAdapter.setSelectedPosition(position);
                }
            }
        });
    }

    /**
     * City page, built like the province page; its list stays empty until a province is matched in
     * bindContent or tapped.
     */
    private View createCityView() {
        RecyclerView rvDialogMileage = new RecyclerView(getActivity());
        cityAdapter = new AddressAdapter();
        rvDialogMileage.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDialogMileage.setAdapter(cityAdapter);
        cityAdapter.setItemClickListener(this::onCityClick);
        return rvDialogMileage;
    }

    private void onCityClick(RecyclerHolder holder, ChinaAddressModel model, int pos) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Both titles now come from the adapters' marked rows; a province row is always marked
        // here, because the city list is only filled by the two paths that mark one.
        cityAdapter.setSelectedPosition(pos);
        titles.clear();
        titles.add(provinceAdapter.getSelectedItem().getName());
        titles.add(cityAdapter.getSelectedItem().getName());
        commonNavigator.notifyDataSetChanged();
        disposable = ObservableUtils.subscribeSafely(this, Flowable.timer(500L, TimeUnit.MILLISECONDS), new SafeObserver() {
            @Override
            public void onNext(Object o) {
                // With no listener set, nothing happens and the dialog stays open; otherwise it
                // closes and reports the marked province with the tapped city.
                if (cityListener != null) {
                    dismiss();
                    cityListener.onAddressSelected(provinceAdapter.getSelectedItem(), model);
                }
            }
        });
    }

    public void setAddressSelectedListener(OnAddressSelectedListener cityListener) {
        this.cityListener = cityListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_city_select;
    }

    @Override
    protected void bindContent() {
        // Without arguments nothing is set up, leaving titles, both adapters and the navigator
        // null; show always supplies arguments.
        if (getArguments() == null) {
            return;
        }
        province = getArguments().getParcelable("province");
        city = getArguments().getParcelable("city");
        if (province == null) {
            province = new ChinaAddressModel();
        }
        if (city == null) {
            city = new ChinaAddressModel();
        }
        // Provinces and their cities offered by the dialog
        final String json = "[{\"listS\":[{\"name\":\"万州\"},{\"name\":\"重庆\"}],\"name\":\"重庆市\"},{\"listS\":[{\"name\":\"杭州\"},{\"name\":\"温州\"},{\"name\":\"宁波\"}],\"name\":\"浙江省\"},{\"listS\":[{\"name\":\"昆明\"},{\"name\":\"大理\"}],\"name\":\"云南省\"},{\"listS\":[{\"name\":\"乌鲁木齐\"}],\"name\":\"新疆维吾尔自治区\"},{\"listS\":[{\"name\":\"拉萨\"}],\"name\":\"西藏自治区\"},{\"listS\":[{\"name\":\"滨海\"},{\"name\":\"天津\"}],\"name\":\"天津市\"},{\"listS\":[{\"name\":\"宜宾\"},{\"name\":\"成都\"}],\"name\":\"四川省\"},{\"listS\":[{\"name\":\"上海\"}],\"name\":\"上海市\"},{\"listS\":[{\"name\":\"西安\"},{\"name\":\"咸阳\"},{\"name\":\"宝鸡\"}],\"name\":\"陕西省\"},{\"listS\":[{\"name\":\"太原\"},{\"name\":\"大同\"}],\"name\":\"山西省\"},{\"listS\":[{\"name\":\"临沂\"},{\"name\":\"济南\"},{\"name\":\"济宁\"},{\"name\":\"烟台\"},{\"name\":\"青岛\"},{\"name\":\"淄博\"},{\"name\":\"威海\"}],\"name\":\"山东省\"},{\"listS\":[{\"name\":\"西宁\"}],\"name\":\"青海省\"},{\"listS\":[{\"name\":\"银川\"}],\"name\":\"宁夏回族自治区\"},{\"listS\":[{\"name\":\"包头\"},{\"name\":\"呼和浩特\"}],\"name\":\"内蒙古自治区\"},{\"listS\":[{\"name\":\"沈阳\"},{\"name\":\"大连\"}],\"name\":\"辽宁省\"},{\"listS\":[{\"name\":\"南昌\"},{\"name\":\"南昌\"}],\"name\":\"江西省\"},{\"listS\":[{\"name\":\"无锡\"},{\"name\":\"南京\"},{\"name\":\"苏州\"},{\"name\":\"扬州\"},{\"name\":\"南通\"},{\"name\":\"镇江\"}],\"name\":\"江苏省\"},{\"listS\":[{\"name\":\"长春\"},{\"name\":\"吉林\"}],\"name\":\"吉林省\"},{\"listS\":[{\"name\":\"长沙\"},{\"name\":\"衡阳\"}],\"name\":\"湖南省\"},{\"listS\":[{\"name\":\"襄阳\"},{\"name\":\"宜昌\"},{\"name\":\"武汉\"}],\"name\":\"湖北省\"},{\"listS\":[{\"name\":\"哈尔滨\"}],\"name\":\"黑龙江省\"},{\"listS\":[{\"name\":\"郑州\"},{\"name\":\"洛阳\"},{\"name\":\"南阳\"}],\"name\":\"河南省\"},{\"listS\":[{\"name\":\"石家庄\"},{\"name\":\"唐山\"},{\"name\":\"保定\"},{\"name\":\"邯郸\"}],\"name\":\"河北省\"},{\"listS\":[{\"name\":\"海口\"}],\"name\":\"海南省\"},{\"listS\":[{\"name\":\"贵阳\"},{\"name\":\"遵义\"}],\"name\":\"贵州省\"},{\"listS\":[{\"name\":\"南宁\"}],\"name\":\"广西壮族自治区\"},{\"listS\":[{\"name\":\"佛山\"},{\"name\":\"中山\"},{\"name\":\"惠州\"},{\"name\":\"东莞\"},{\"name\":\"深圳\"},{\"name\":\"广州\"},{\"name\":\"珠海\"}],\"name\":\"广东省\"},{\"listS\":[{\"name\":\"兰州\"}],\"name\":\"甘肃省\"},{\"listS\":[{\"name\":\"厦门\"},{\"name\":\"漳州\"},{\"name\":\"泉州\"},{\"name\":\"莆田\"},{\"name\":\"福州\"}],\"name\":\"福建省\"},{\"listS\":[{\"name\":\"北京\"}],\"name\":\"北京市\"},{\"listS\":[{\"name\":\"合肥\"},{\"name\":\"蚌埠\"}],\"name\":\"安徽省\"}]";
        // Each parsed entry is a province whose listS holds its cities; the city entries carry
        // only a name.
        List<ChinaAddressModel> strings = JsonUtils.parseArrayList(json, ChinaAddressModel.class);
        titles = new ArrayList<>();
        // Initial tab labels are the province name or the please-select text, and the city name or
        // an empty label.
        titles.add(StringUtils.isNotEmpty(province.getName()) ? province.getName() : getString(R.string.please_select));
        titles.add(StringUtils.isNotEmpty(city.getName()) ? city.getName() : "");
        // Page order matches the title order: index 0 is provinces and index 1 is cities.
        ArrayList<View> list = new ArrayList<>();
        list.add(createProvinceView());
        list.add(createCityView());
        ViewAdapter viewAdapter = new ViewAdapter(list, titles);
        viewPager.setAdapter(viewAdapter);

        // Preselects the first province whose name matches the argument, loads its cities and
        // marks the matching city; a province at index 4 with its city at index 1 marks province
        // row 4 and city row 1. With no match nothing is marked and the city page stays empty.
        for (int i = 0; i < strings.size(); i++) {
            if (StringUtils.contentEquals2(province.getName(), strings.get(i).getName())) {

                provinceAdapter.setSelectedPosition(i);
                cityAdapter.setData2(strings.get(i).getListS());
                if (strings.get(i).getListS() != null && strings.get(i).getListS().size() > 0) {
                    for (int j = 0; j < strings.get(i).getListS().size(); j++) {
                        if (StringUtils.contentEquals2(city.getName(), strings.get(i).getListS().get(j).getName())) {
                            cityAdapter.setSelectedPosition(j);
                            break;
                        }
                    }
                }
                break;
            }
        }

        // Paging is disabled on the pager here; the province handler changes pages itself with
        // setCurrentItem.
        viewPager.setPagingEnabled(false);
        // The navigator is built on the pager through NavigatorTitleAdapter, and both click
        // handlers refresh it later.
        commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NavigatorTitleAdapter(viewPager));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.a(magicIndicator, viewPager);
        windowAnimation = R.style.animate_bottom_dialog;

        // Province data is set last, after the marked position is already stored, so the marked
        // row is in place when the rows are bound.
        provinceAdapter.setData2(strings);

    }

    /**
     * Close and confirm both only dismiss; a selection is reported only from the timed item taps.
     */
    @OnClick({R.id.tv_close, R.id.tv_confirm})
    public void onClick() {
        dismiss();
    }

    /**
     * List adapter used by both pages; it tracks one marked row, with -1 meaning none.
     */
    public static class AddressAdapter extends CommonAdapter<ChinaAddressModel> {

        private int selectedPosition = -1;

        @Override
        protected int getLayoutId3() {
            return R.layout.item_company_city_select;
        }

        @Override
        protected void convertItem(RecyclerHolder viewHolder, ChinaAddressModel item, int position) {
            viewHolder.setText(R.id.tv_city_name, item.getName());
            if (selectedPosition == position) {
                viewHolder.setVisibility(R.id.iv_city_select, View.VISIBLE);
                viewHolder.itemView.setBackgroundResource(R.color.color_common_white);
            } else {
                viewHolder.setVisibility(R.id.iv_city_select, View.GONE);
                viewHolder.itemView.setBackgroundResource(R.color.color_separate_bar);
            }
        }

        /**
         * Passes the marked position straight to getItem, so it depends on a row having been
         * marked first.
         */
        public ChinaAddressModel getSelectedItem() {
            return getItem(selectedPosition);
        }

        /**
         * Redraws the whole list so that both the old and the new marked rows update.
         */
        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }
    }

    /**
     * Receives the final pair; city is the initial model when the chosen province has no cities.
     */
    public interface OnAddressSelectedListener {
        void onAddressSelected(ChinaAddressModel province, ChinaAddressModel city);
    }

}
