/*
 * Bottom dialog for picking a province, then a city, then a region. bindContent builds three
 * RecyclerView pages, each with its own AddressListAdapter. It puts them in a pager that cannot be
 * swiped, ties the pager to a tab indicator, and fills the first page from AddressManager. Picking
 * an item marks it at once. After a 300 ms timer, the dialog moves to the next page and loads the
 * chosen item's sub-list there with no row marked. Picking a region gives the three chosen models
 * to the listener and closes the dialog. The three handlers share one disposable, so only the
 * latest pending timer fires.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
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

public class CertificateTypeDialog extends BaseDialogFragment {
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.magic_indicator)
  MagicIndicator magicIndicator;
  @BindView(R.id.view_pager)
  CustomViewPager viewPager;
  /**
   * The adapters are created by the create*View methods during bindContent. The region step reads
   * the marked items of the other two adapters.
   */
  private AddressListAdapter provinceAdapter;
  private AddressListAdapter cityAdapter;
  private AddressListAdapter regionAdapter;
  private OnAddressSelectedListener addressListener;
  /**
   * Holds the pending delayed step. Each handler disposes it first, so a second tap within 300 ms
   * cancels the earlier page change.
   */
  private io.reactivex.disposables.Disposable disposable;

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_certificate_type;
  }

  @Override
  protected void bindContent() {
    // Page index order is 0 province, 1 city, 2 region. This matches the titles passed next and
    // the setCurrentItem indexes used in the handlers.
    ArrayList<View> views = new ArrayList<>();
    views.add(createProvinceView());
    views.add(createCityView());
    views.add(createRegionView());
    ViewAdapter viewAdapter = new ViewAdapter(views, new ArrayList<>(Arrays.asList(getString(R
            .string.province), getString(R
            .string.city), getString(R
            .string.region))));
    viewPager.setAdapter(viewAdapter);
    // With swiping off, the pager moves forward from the handlers' setCurrentItem calls.
    viewPager.setPagingEnabled(false);

    CommonNavigator commonNavigator = new CommonNavigator(getActivity());
    commonNavigator.setAdjustMode(true);
    commonNavigator.setAdapter(new NavigatorTitleAdapter(viewPager));
    magicIndicator.setNavigator(commonNavigator);
    ViewPagerHelper.bind(magicIndicator, viewPager);
    // window and windowAnimation are inherited from BaseDialogFragment.
    window.setGravity(Gravity.BOTTOM);
    windowAnimation = R.style.DialogBaseAnimation;
    // Must run after createProvinceView, because it fills provinceAdapter.
    loadProvinces();
  }

  private View createProvinceView() {
    RecyclerView view = new RecyclerView(getActivity());
    provinceAdapter = new AddressListAdapter();
    view.setLayoutManager(new LinearLayoutManager(getActivity()));
    view.setAdapter(provinceAdapter);
    provinceAdapter.setItemClickListener(this::onProvinceSelected);
    return view;
  }

  /**
   * Example: tapping the third province marks position 2 at once. About 300 ms later, page 1 shows
   * that province's getListS() with no city marked.
   */
  private void onProvinceSelected(RecyclerHolder holder, ChinaAddressModel model, int position) {
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
    provinceAdapter.setSelectedPosition(position);
    // The tapped model is captured by the observer, so the delayed step loads that item's sub-list
    // even if the selection changes.
    disposable = ObservableUtils.subscribeSafely(this, Flowable.timer(300, TimeUnit.MILLISECONDS), new
            SafeObserver() {
              @Override
              public void onNext(Object o) {
                viewPager.setCurrentItem(1, true);
                cityAdapter.setData2(model.getListS());
                // Reset to -1 so a city marked under the previous province is neither highlighted
                // nor returned by getSelectedItem.
                cityAdapter.setSelectedPosition(-1);
              }
            });
  }

  private View createCityView() {
    RecyclerView view = new RecyclerView(getActivity());
    cityAdapter = new AddressListAdapter();
    view.setLayoutManager(new LinearLayoutManager(getActivity()));
    view.setAdapter(cityAdapter);
    cityAdapter.setItemClickListener(this::onCitySelected);
    return view;
  }

  private void onCitySelected(RecyclerHolder holder, ChinaAddressModel model, int position) {
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
    cityAdapter.setSelectedPosition(position);
    disposable = ObservableUtils.subscribeSafely(this, Flowable.timer(300, TimeUnit
            .MILLISECONDS), new SafeObserver() {
      @Override
      public void onNext(Object o) {
        viewPager.setCurrentItem(2, true);
        regionAdapter.setData2(model.getListS());
        // Clears the region mark for the same reason: the region list has just been replaced.
        regionAdapter.setSelectedPosition(-1);
      }
    });
  }

  private View createRegionView() {
    RecyclerView view = new RecyclerView(getActivity());
    regionAdapter = new AddressListAdapter();
    view.setLayoutManager(new LinearLayoutManager(getActivity()));
    view.setAdapter(regionAdapter);
    regionAdapter.setItemClickListener(this::onRegionSelected);
    return view;
  }

  private void onRegionSelected(RecyclerHolder holder, ChinaAddressModel model, int position) {
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
    regionAdapter.setSelectedPosition(position);
    disposable = ObservableUtils.subscribeSafely(this, Flowable.timer(300, TimeUnit
            .MILLISECONDS), new SafeObserver() {
      @Override
      public void onNext(Object o) {
        // With no listener set, tapping a region only marks it and the dialog stays open.
        if (addressListener != null) {
          // The dialog is dismissed before the callback runs.
          CertificateTypeDialog.this.dismissDialog();
          // Province and city come from the adapters' marked positions. The region is the tapped
          // model itself.
          addressListener.onAddressSelected(provinceAdapter.getSelectedItem(),
                  cityAdapter.getSelectedItem(),
                  model);
        }
      }
    });
  }

  /**
   * Both the close icon and the full-size view close the dialog without calling the listener.
   */
  @OnClick({R.id.iv_close_dialog, R.id.view_match_parent})
  public void onClick() {
    dismissDialog();
  }

  private void loadProvinces() {
    // The list is read synchronously from the AddressManager singleton.
    List<ChinaAddressModel> list = AddressManager.getInstance().getAddressList();
    provinceAdapter.setData2(list);
  }

  public void setAddressListener(OnAddressSelectedListener addressListener) {
    this.addressListener = addressListener;
  }

  public interface OnAddressSelectedListener {
    void onAddressSelected(ChinaAddressModel province, ChinaAddressModel city,
                           ChinaAddressModel region);
  }

  /**
   * List adapter that highlights at most one row, the one at selectedPosition.
   */
  public static class AddressListAdapter extends CommonAdapter<ChinaAddressModel> {
    /**
     * -1 means no row is marked.
     */
    private int selectedPosition = -1;

    public void setSelectedPosition(int selectedPosition) {
      this.selectedPosition = selectedPosition;
      // notifyDataSetChanged rebinds every row, so the row that was marked before loses its
      // highlight.
      notifyDataSetChanged();
    }

    public ChinaAddressModel getSelectedItem() {
      return getItem(selectedPosition);
    }

    @Override
    protected int getLayoutId3() {
      return R.layout.item_dialog_address;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, ChinaAddressModel item, int position) {
      holder.setText(R.id.tv_address, item.getName());
      // Both branches set the marker and the background because rows are recycled. Without the
      // else branch, a reused row would keep an old highlight.
      if (selectedPosition == position) {
        holder.setVisibility(R.id.iv_selector, View.VISIBLE);
        holder.itemView.setBackgroundResource(R.color.bg_f9fafb);
      } else {
        holder.setVisibility(R.id.iv_selector, View.GONE);
        holder.itemView.setBackgroundResource(R.color.bg_white);
      }
    }

  }
}
