/*
 * Shows a three-page picker for province, city and region, each page a RecyclerView list inside a
 * pager under a tab indicator. The arguments give the starting selection and, optionally, the full
 * area tree. Without the tree, the presenter loads it and onAreasLoaded passes it to
 * restoreSelection, which highlights the saved codes and builds the tab navigator. Tapping an item
 * fills the next level's list from that item's getListS children, rewrites the shared titles list
 * and, after a 300 ms timer, turns the page. A region tap dismisses the dialog and reports the
 * three chosen models to the listener.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import io.reactivex.Flowable;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.common.indicator.ViewPagerHelper;
import navigator.CommonNavigator;
import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import com.talrarix.base.model.common.ChinaAddressModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.MvpDialogFragment;
import com.zalnolia.talrarix.common.adapter.ViewAdapter;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.viewpager.CustomViewPager;

import area.ChinaAreaView;
import app.viewpager.indicator.NavigatorTitleAdapter;
import app.observer.SafeObserver;
import app.china.area.ChinaAreaPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

public class AddressSelectorDialog extends MvpDialogFragment<ChinaAreaPresenter> implements ChinaAreaView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;

    /**
     * Adapters for the three pages; each keeps its own selected index, and the dialog reads the
     * chosen models back from them rather than from the province, city and region fields.
     */
    private AddressAdapter provinceAdapter;
    /**
     * Starting selection from the arguments, matched by code against the area tree; once
     * bindContent gets past its argument check, empty models stand in for missing ones.
     */
    private ChinaAddressModel province;
    private AddressAdapter cityAdapter;
    private ChinaAddressModel city;
    private AddressAdapter regionAdapter;
    private ChinaAddressModel region;
    private OnAddressSelectedListener callback;
    /**
     * Full area tree: provinces whose getListS are cities, whose getListS are regions. It comes
     * from the "choose" argument or from onAreasLoaded.
     */
    private List<ChinaAddressModel> addressList;
    /**
     * Timer of the latest pending page turn or close; every item tap cancels it before starting a
     * new one, so a quick second tap leaves no stale timer behind.
     */
    private Disposable disposable;
    /**
     * Tab titles, one per page. The same list instance is handed to ViewAdapter and is later
     * cleared and refilled in place, never reassigned.
     */
    private List<String> titles;
    /**
     * Created in restoreSelection, so the tap handlers that call notifyDataSetChanged on it rely
     * on the province list getting its data only there, after this is built.
     */
    private CommonNavigator commonNavigator;

    @Override
    protected void bindContent() {
        windowAnimation = R.style.rightShowAnimation;
        if (getArguments() == null) {
            return;
        }
        // These keys match the ones showDialog writes into the bundle.
        province = getArguments().getParcelable("province");
        city = getArguments().getParcelable("city");
        region = getArguments().getParcelable("region");
        addressList = getArguments().getParcelableArrayList("choose");
        // Missing selections become empty models, so the later getName and getCode calls always
        // have an object to work on.
        if (province == null) {
            province = new ChinaAddressModel();
        }
        if (city == null) {
            city = new ChinaAddressModel();
        }
        if (region == null) {
            region = new ChinaAddressModel();
        }
        titles = new ArrayList<>();
        // Only the province tab gets a prompt when nothing is chosen. City and region get an empty
        // string, which onTitleClicked treats as not clickable; with no saved address the titles
        // are [prompt, "", ""].
        titles.add(StringUtils.isNotEmpty(province.getName()) ? province.getName() : getString(R.string.order_pleaseSelectProvince));
        titles.add(StringUtils.isNotEmpty(city.getName()) ? city.getName() : "");
        titles.add(StringUtils.isNotEmpty(region.getName()) ? region.getName() : "");
        // Page order 0, 1, 2 is province, city, region; the tap handlers turn to pages 1 and 2 by
        // these indices.
        ArrayList<View> views = new ArrayList<>();
        views.add(createProvinceView());
        views.add(createCityView());
        views.add(createRegionView());
        ViewAdapter adapter = new ViewAdapter(views, titles);
        viewPager.setAdapter(adapter);
        // onViewReady calls into this presenter, so it needs to exist before the view is ready.
        presenter = new ChinaAreaPresenter();
    }


    @OnClick({R.id.iv_close, R.id.tv_close})
    public void onClick() {
        dismiss();
    }

    @Override
    protected void onViewReady() {
        // A null or empty tree triggers loadChinaAreas, whose result arrives in onAreasLoaded; a
        // tree passed in the arguments is used at once.
        if (!ListUtils.isNotEmpty(addressList)) {
            presenter.loadChinaAreas();
        } else {
            restoreSelection();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_address_selector;
    }

    private View createProvinceView() {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        provinceAdapter = new AddressAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(provinceAdapter);
        provinceAdapter.setItemClickListener((holder, model, position) -> onProvinceSelected(holder, model, position));
        return recyclerView;
    }

    private View createCityView() {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        cityAdapter = new AddressAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(cityAdapter);
        cityAdapter.setItemClickListener((holder, model, position) -> onCitySelected(holder, model, position));
        return recyclerView;
    }

    private View createRegionView() {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        regionAdapter = new AddressAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(regionAdapter);
        regionAdapter.setItemClickListener((holder, model, position) -> onRegionSelected(holder, model, position));
        return recyclerView;
    }

    private void onProvinceSelected(RecyclerHolder holder, ChinaAddressModel model, int position) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        provinceAdapter.setSelectedPosition(position);
        // The city page shows the tapped province's children, and the region page is emptied
        // further down, so regions from the previous province do not stay listed.
        cityAdapter.setData2(model.getListS());
        // Keeps the saved city highlighted if it belongs to this province. When no code matches,
        // the index stays -1, and no row has that position, so none is highlighted.
        int selectedIndex = -1;
        try {
            for (int i = 0; i < model.getListS().size(); i++) {
                if (StringUtils.contentEquals2(city.getCode(), model.getListS().get(i).getCode())) {
                    selectedIndex = i;
                    break;
                }
            }
        } catch (Exception ignore) {
        }
        cityAdapter.setSelectedPosition(selectedIndex);
        regionAdapter.setData2(new ArrayList<>());
        // Titles become [province name, prompt, ""]: the city tab shows the prompt, and the region
        // tab stays blank and unclickable until a city is chosen.
        titles.clear();
        titles.add(provinceAdapter.getSelectedName(getContext()));
        titles.add(getString(R.string.order_pleaseSelectProvince));
        titles.add("");
        commonNavigator.notifyDataSetChanged();
        // switch to the city page after a short delay
        disposable = ObservableUtils.subscribeSafely(this, Flowable.timer(300L, TimeUnit.MILLISECONDS), new SafeObserver() {
            @Override
            public void onNext(Object value) {
                viewPager.setCurrentItem(1, true);
            }
        });
    }

    private void onCitySelected(RecyclerHolder holder, ChinaAddressModel model, int position) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        cityAdapter.setSelectedPosition(position);
        regionAdapter.setData2(model.getListS());
        // Same matching as for cities: the saved region is highlighted only if its code is among
        // this city's children; otherwise the index is -1.
        int selectedIndex = -1;
        for (int i = 0; i < model.getListS().size(); i++) {
            if (StringUtils.contentEquals2(region.getCode(), model.getListS().get(i).getCode())) {
                selectedIndex = i;
                break;
            }
        }
        regionAdapter.setSelectedPosition(selectedIndex);
        // Titles become [province, city, prompt]; getSelectedName falls back to the prompt for a
        // level without a selection.
        titles.clear();
        titles.add(provinceAdapter.getSelectedName(getContext()));
        titles.add(cityAdapter.getSelectedName(getContext()));
        titles.add(getString(R.string.order_pleaseSelectProvince));
        commonNavigator.notifyDataSetChanged();
        disposable = ObservableUtils.subscribeSafely(this, Flowable.timer(300L, TimeUnit.MILLISECONDS), new SafeObserver() {
            @Override
            public void onNext(Object value) {
                viewPager.setCurrentItem(2, true);
            }
        });
    }

    private void onRegionSelected(RecyclerHolder holder, ChinaAddressModel model, int position) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        regionAdapter.setSelectedPosition(position);
        titles.clear();
        // Names come straight from getSelectedItem. The region list only gets data once a city is
        // selected, and the city list only once a province is selected.
        titles.add(provinceAdapter.getSelectedItem().getName());
        titles.add(cityAdapter.getSelectedItem().getName());
        titles.add(regionAdapter.getSelectedItem().getName());
        commonNavigator.notifyDataSetChanged();
        disposable = ObservableUtils.subscribeSafely(this, Flowable.timer(300L, TimeUnit.MILLISECONDS), new SafeObserver() {
            @Override
            public void onNext(Object value) {
                // Without a listener, the dialog neither closes nor reports. With one, it
                // dismisses first and then passes the province and city adapters' selections plus
                // the tapped region model.
                if (callback != null) {
                    dismiss();
                    callback.onAddressSelected(provinceAdapter.getSelectedItem(), cityAdapter.getSelectedItem(), model);
                }
            }
        });
    }

    @Override
    public void onAreasLoaded(List<ChinaAddressModel> areas) {
        // Stores the loaded tree so that restoreSelection and later taps work on it.
        addressList = areas;
        restoreSelection();
    }

    /**
     * Walks the tree by code: the first province whose code equals the saved one is highlighted
     * and its cities loaded, then the same happens for the city, then the region. A level without
     * a match ends the walk; for example, codes matching province 4 and its city 0 select row 4,
     * fill the city page and select row 0, then fill regions from that city.
     */
    private void restoreSelection() {
        // 恢复选中
        for (int i = 0; i < addressList.size(); i++) {
            if (StringUtils.contentEquals2(province.getCode(), addressList.get(i).getCode())) {
                provinceAdapter.setSelectedPosition(i);
                cityAdapter.setData2(addressList.get(i).getListS());
                for (int j = 0; j < addressList.get(i).getListS().size(); j++) {
                    if (StringUtils.contentEquals2(city.getCode(), addressList.get(i).getListS().get(j).getCode())) {
                        cityAdapter.setSelectedPosition(j);
                        regionAdapter.setData2(addressList.get(i).getListS().get(j).getListS());
                        for (int k = 0; k < addressList.get(i).getListS().get(j).getListS().size(); k++) {
                            if (StringUtils.contentEquals2(region.getCode(), addressList.get(i).getListS().get(j).getListS().get(k).getCode())) {
                                regionAdapter.setSelectedPosition(k);
                                break;
                            }
                        }
                        break;
                    }
                }
                break;
            }
        }
        // Swiping is turned off, so pages change only through item taps or tab clicks.
        viewPager.setPagingEnabled(false);
        commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        // Tab clicks go to onTitleClicked, which filters them, instead of switching pages
        // directly.
        NavigatorTitleAdapter adapter = new NavigatorTitleAdapter(viewPager, false);
        adapter.setTitleClickListener((titleView, index) -> onTitleClicked(titleView, index));
        commonNavigator.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.a(magicIndicator, viewPager);
        // The province list is filled last, after commonNavigator exists, because a province tap
        // calls notifyDataSetChanged on it.
        provinceAdapter.setData2(addressList);
    }

    /**
     * Only tabs with visible text open their page, so a blank city or region tab cannot be opened
     * before its parent is chosen.
     */
    private void onTitleClicked(ScaleTransitionPagerTitleView titleView, int index) {
        if (StringUtils.isNotEmpty(titleView.getText().toString())) {
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * List adapter for one level that marks a single row as chosen by index; -1 means no row.
     */
    public static class AddressAdapter extends CommonAdapter<ChinaAddressModel> {

        private int selectedPosition = -1;

        @Override
        protected void convertItem(RecyclerHolder holder, ChinaAddressModel item, int position) {
            holder.setText(R.id.tv_name, item.getName());
            if (selectedPosition == position) {
                holder.setVisibility(R.id.iv_select, View.VISIBLE);
                holder.itemView.setBackgroundResource(R.color.cloud_white);
            } else {
                holder.setVisibility(R.id.iv_select, View.GONE);
                holder.itemView.setBackgroundResource(R.color.cream);
            }
        }

        /**
         * Passes the stored index, which may be -1, straight to getItem.
         */
        public ChinaAddressModel getSelectedItem() {
            return getItem(selectedPosition);
        }

        /**
         * Any exception from the lookup yields the province prompt string instead of a name.
         */
        public String getSelectedName(Context context) {
            try {
                return getItem(selectedPosition).getName();
            } catch (Exception e) {
                return context.getString(R.string.order_pleaseSelectProvince);
            }
        }

        /**
         * Refreshes the whole list so the old row loses the highlight and the new row gains it.
         */
        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }

        @Override
        protected int getLayoutId3() {
            return R.layout.item_city;
        }
    }

    public interface OnAddressSelectedListener {

        void onAddressSelected(ChinaAddressModel province, ChinaAddressModel city, ChinaAddressModel region);
    }

    public void setCallback(OnAddressSelectedListener callback) {
        this.callback = callback;
    }

    /**
     * Packs the selection and the optional tree into arguments under the keys bindContent reads. A
     * null list leaves "choose" out, so the presenter loads the tree. The callback is kept in a
     * field rather than in the bundle, and the class's simple name is the tag.
     */
    public static void showDialog(@Nullable ArrayList<ChinaAddressModel> list, AppCompatActivity context, ChinaAddressModel province, ChinaAddressModel city, ChinaAddressModel region, OnAddressSelectedListener callback) {
        AddressSelectorDialog dialog = new AddressSelectorDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("province", province);
        bundle.putParcelable("city", city);
        bundle.putParcelable("region", region);
        if (list != null) {
            bundle.putParcelableArrayList("choose", list);
        }
        dialog.setArguments(bundle);
        dialog.setCallback(callback);
        dialog.showIn(context, AddressSelectorDialog.class.getSimpleName());
    }
}
