/*
 * Shows a two-step picker in which the user taps a province and then one of its cities, and the
 * pair goes to a listener. bindContent builds a province list and a city list as pages of a
 * ViewPager with swiping off, titles them through a MagicIndicator and fills the province list. A
 * province tap waits 500 ms, turns to the city page and loads that province's cities. A city tap
 * waits 500 ms, dismisses the dialog and reports both selections. Both tap handlers share one
 * pending timer, so a new tap cancels the earlier delayed step.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import app.observer.SafeObserver;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.adapter.ViewAdapter;
import com.zalnolia.talrarix.common.utils.AddressManager;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.talrarix.base.common.indicator.ViewPagerHelper;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import app.viewpager.indicator.NavigatorTitleAdapter;
import navigator.CommonNavigator;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.viewpager.CustomViewPager;
import com.talrarix.base.model.common.ChinaAddressModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DialogProvinceCityFragment extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.view_pager)
    CustomViewPager viewPager;


    /**
     * These are created by the create*View methods during bindContent, and they must exist before
     * loadProvinces or any tap.
     */
    private AddressAdapter provinceAdapter;
    private AddressAdapter cityAdapter;

    /**
     * Holds the single pending 500 ms timer from the latest tap, whether it was a province or a
     * city.
     */
    private io.reactivex.disposables.Disposable requestDisposable;

    private OnAddressSelectedListener listener;

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindContent() {

        List<View> views = new ArrayList<>();
        views.add(createProvinceView());
        views.add(createCityView());
        ViewAdapter viewAdapter = new ViewAdapter(views,
                Arrays.asList(getString(R.string.province), getString(R.string.city)));
        viewPager.setAdapter(viewAdapter);
        // With swiping off, the city page is reached when a province tap calls setCurrentItem(1).
        viewPager.setPagingEnabled(false);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        NavigatorTitleAdapter viewPagerNavigatorAdapter = new NavigatorTitleAdapter(viewPager);
        commonNavigator.setAdapter(viewPagerNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);

        ViewPagerHelper.bind(magicIndicator, viewPager);

        windowAnimation = R.style.DialogBaseAnimation;

        // This must follow createProvinceView, which creates provinceAdapter.
        loadProvinces();
    }

    private View createProvinceView() {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        provinceAdapter = new AddressAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(provinceAdapter);
        provinceAdapter.setItemClickListener((holder, address, pos) ->
                onProvinceItemClick(holder, address, pos));
        return recyclerView;
    }

    private void onProvinceItemClick(RecyclerHolder holder, ChinaAddressModel address, int pos) {
        // Cancels a timer still pending from an earlier tap, so quick taps on two provinces load
        // only the cities of the last one.
        if (requestDisposable != null && !requestDisposable.isDisposed()) requestDisposable.dispose();
        // The row is highlighted at once, while the page change waits for the timer.
        provinceAdapter.setSelectedPosition(pos);

        // short delay so the selection is visible before switching to the city page
        requestDisposable = ObservableUtils.subscribeSafely(this,
                Flowable.timer(500L, TimeUnit.MILLISECONDS),
                new SafeObserver() {
                    @Override
                    public void onNext(Object o) {
                        viewPager.setCurrentItem(1, true);

                        // Replaces the city list with this province's cities and clears the city
                        // selection, so a city picked under an earlier province is not reported.
                        cityAdapter.setData2(address.getListS());
                        cityAdapter.setSelectedPosition(-1);
                    }
                });
    }

    private View createCityView() {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        cityAdapter = new AddressAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(cityAdapter);
        cityAdapter.setItemClickListener((holder, address, pos) -> onCityItemClick(holder, address, pos));
        return recyclerView;
    }

    private void onCityItemClick(RecyclerHolder holder, ChinaAddressModel address, int pos) {
        // Cancels any pending timer, so only the latest city tap completes.
        if (requestDisposable != null && !requestDisposable.isDisposed()) requestDisposable.dispose();
        cityAdapter.setSelectedPosition(pos);

        requestDisposable = ObservableUtils.subscribeSafely(this,
                Flowable.timer(500L, TimeUnit.MILLISECONDS),
                new SafeObserver() {
                    @Override
                    public void onNext(Object o) {
                        // Without a listener, the tap only highlights the city and the dialog
                        // stays open.
                        if (listener != null) {
                            // Dismisses before calling the listener; the selections are then read
                            // from this fragment's own adapter fields.
                            DialogProvinceCityFragment.this.dismissDialog();
                            listener.onAddressSelected(provinceAdapter.getSelectedAddress(), cityAdapter.getSelectedAddress());
                        }
                    }
                });
    }

    /**
     * Both the close icon and the view_match_parent view dismiss the dialog.
     */
    @OnClick({R.id.iv_close_dialog, R.id.view_match_parent})
    public void onClick() {
        dismissDialog();
    }

    private void loadProvinces() {
        List<ChinaAddressModel> provinces = AddressManager.getInstance().getProvinceList();
        provinceAdapter.setData2(provinces);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_address_selector;
    }

    /**
     * The listener is optional, and the dialog is shown straight away under its simple class name.
     */
    public static void show(AppCompatActivity activity, OnAddressSelectedListener listener) {
        DialogProvinceCityFragment fragment = new DialogProvinceCityFragment();
        if (listener != null) fragment.setOnAddressSelectedListener(listener);
        fragment.showDialog(activity, DialogProvinceCityFragment.class.getSimpleName());
    }

    public interface OnAddressSelectedListener {
        void onAddressSelected(ChinaAddressModel province, ChinaAddressModel city);
    }

    /**
     * Adds single-row selection to CommonAdapter; a selectedPosition of -1 means nothing is
     * selected.
     */
    public static class AddressAdapter extends CommonAdapter<ChinaAddressModel> {

        private int selectedPosition = -1;

        public void setSelectedPosition(int pos) {
            selectedPosition = pos;
            // Rebinds every row, so the old highlight is cleared at the same time as the new one
            // is drawn.
            notifyDataSetChanged();
        }

        public ChinaAddressModel getSelectedAddress() {
            return getItem(selectedPosition);
        }

        @Override
        protected void convertItem(RecyclerHolder holder, ChinaAddressModel address, int position) {
            holder.setText(R.id.tv_address, address.getName());
            // Both branches set visibility and background because recycled holders may still carry
            // another row's state.
            if (selectedPosition == position) {
                holder.setVisibility(R.id.iv_selector, View.VISIBLE);
                holder.itemView.setBackgroundResource(R.color.bg_f9fafb);
            } else {
                holder.setVisibility(R.id.iv_selector, View.GONE);
                holder.itemView.setBackgroundResource(R.color.bg_white);
            }
        }

        @Override
        protected int getLayoutId3() {
            return R.layout.item_dialog_address;
        }
    }
}
