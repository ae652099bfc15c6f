/*
 * Shows only the click-service meal list in one RecyclerView, with the type menu and notice
 * hidden. fetchData asks the presenter for the meal request. showClickServices splits the reply
 * into opt-out items for the host activity and rows for the adapter, then shows either the list or
 * the empty view. Row taps preview images, return an item to the calling activity in select mode,
 * or open the click-service confirm screen. The host activity must implement
 * MealServiceFragment.MealClickCallback, because replies are passed on through a cast to it.
 */
package com.zalnolia.talrarix.travelservice.meal_service.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrarix.base.model.common.ImagePreModel;
import com.gyf.immersionbar.ImmersionBar;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycler.manager.ScrollerTopLayoutManager;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleScrollListener;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.common.widget.status.LoadingView;
import com.zalnolia.talrarix.model.MealClickServiceListModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.travelservice.meal_service.activity.MealClickServiceConfirmActivity;
import com.zalnolia.talrarix.travelservice.meal_service.activity.MealMultipleServiceActivity;
import com.zalnolia.talrarix.travelservice.meal_service.activity.MealServiceActivity;
import com.zalnolia.talrarix.travelservice.meal_service.adapter.MealClickServiceAdapter;
import com.zalnolia.talrarix.unility.imagescale.activity.ImagePreviewActivity;

import app.meal.MealClickView;
import app.meal.MealRequestPresenter;

import java.util.ArrayList;
import java.util.List;

import app.meal2.MealClickServicePresenter;

/**
 * The presenter field is typed MealRequestPresenter, while initData assigns a
 * MealClickServicePresenter to it.
 */
public class MealClickServiceFragment extends BaseFragment<MealRequestPresenter> implements MealClickView {

    @BindView(R.id.tv_notice)
    TextView tvNotice;

    @BindView(R.id.rec_meal_type)
    RecyclerView menuView;

    @BindView(R.id.rec_content)
    RecyclerView recyclerView;
    @BindView(R.id.title_parent)
    View titleParent;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.ll_empty)
    EmptyView llEmpty;
    @BindView(R.id.cl_content)
    CoordinatorLayout clContent;
    /**
     * Restored in initData and passed both to the presenter request and to the confirm screen.
     */
    private TravelModel travelModel;
    private MealClickServiceAdapter adapter;
    /**
     * Passed unchanged to loadMealRequest; null when the saved bundle lacks the key.
     */
    @Nullable
    private String source;

    /**
     * Compared with typeSelect to decide between returning a result and opening a confirm screen.
     */
    private String type = MealServiceActivity.typeAll;
    private int selectedIndex = -1;
    /**
     * Read from the bundle's "registerType" int, which is 0 when absent, and handed to
     * MealClickServiceConfirmActivity.start.
     */
    private int registerType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_click_meal_service;
    }

    /**
     * The image tap opens a preview starting at image 0, pairing every image with the food name.
     * The opt-out tap either returns the item or opens the confirm screen. Any other view id is
     * ignored.
     */
    private void onItemChildClick(
            RecyclerHolder holder, View view, MealClickServiceListModel.MealClickServiceModel item, int position) {
        switch (view.getId()) {
            case R.id.iv_image:
                if (ListUtils.isNotEmpty(item.imageUrlList)) {
                    List<String> urls = item.imageUrlList;
                    List<String> names = new ArrayList<>();
                    for (String s : urls) {
                        names.add(item.heatFoodName);
                    }
                    ImagePreviewActivity.start(getActivity3(), new ImagePreModel(
                            urls,
                            names,
                            0,
                            5));
                }
                break;
            case R.id.tv_do_not_need:
                // In select mode the item goes back tagged as the click type with selectedIndex,
                // and the activity finishes.
                if (TextHelper.contentEquals3(type, MealServiceActivity.typeSelect)) {
                    Intent goods = new Intent();
                    goods.putExtra(MealMultipleServiceActivity.extraModelType, MealMultipleServiceActivity.valueModelTypeClick);
                    goods.putExtra(MealMultipleServiceActivity.extraModelClick, item);
                    goods.putExtra(MealServiceActivity.extraSelectIndex, selectedIndex);
                    getActivity().setResult(Activity.RESULT_OK, goods);
                    getActivity().finish();
                } else {
                    // Otherwise the confirm screen receives a one-item list together with
                    // registerType.
                    ArrayList<MealClickServiceListModel.MealClickServiceModel> arr = new ArrayList<>();
                    arr.add(item);
                    MealClickServiceConfirmActivity.start(getActivity3(), registerType, travelModel, arr);
                }
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new MealClickServicePresenter();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(ColorUtils.getThemeColor());
        // With no bundle the method stops here, leaving the fields at their defaults and the list
        // without an adapter.
        if (savedInstanceState == null) {
            return;
        }
        registerType = savedInstanceState.getInt("registerType");
        travelModel = savedInstanceState.getParcelable("travelModel");
        source = savedInstanceState.getString(MealServiceActivity.extraMealType);
        type = savedInstanceState.getString("type");
        selectedIndex = savedInstanceState.getInt(MealServiceActivity.extraSelectIndex, -1);
        // The notice and the type menu stay hidden on this screen; only the content list is used.
        tvNotice.setVisibility(View.GONE);
        TitleScrollListener titleScrollListener = new TitleScrollListener<MealClickServiceListModel.MealClickServiceModel>(titleParent, titleContent) {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        adapter = new MealClickServiceAdapter(titleScrollListener);
        // The adapter gets loading, empty and error views; the empty one uses the same no-params
        // text that showClickServices gives the empty view.
        adapter.setEmptyView(LoadingView.create(getActivity3()),
                EmptyView.createWithText(getActivity3(), getString(R.string.label_no_params)),
                ErrorView.create(getActivity3()));
        adapter.setChildClickListener((holder, view, item, position) ->
                onItemChildClick(holder, view, item, position));

        recyclerView.setLayoutManager(new ScrollerTopLayoutManager(getActivity3()));
        recyclerView.setAdapter(adapter);
        menuView.setVisibility(View.GONE);
        // The title listener only forwards onScrolled and is disabled once the list is wired.
        titleScrollListener.setEnabled(false);
    }

    @Override
    public void showClickServices(List<MealClickServiceListModel> models) {
        ArrayList<MealClickServiceListModel.MealClickServiceModel> dontWantModel = new ArrayList<>();
        ArrayList<MealClickServiceListModel.MealClickServiceModel> clickData = new ArrayList<>();
        for (MealClickServiceListModel model : models) {
            if (model.typeFood.abandonFood != null) {
                // do not need meal service
                dontWantModel.add(model.typeFood.abandonFood);
            }
            if (ListUtils.isNotEmpty(model.typeFood.mealFoods)) {
                clickData.addAll(model.typeFood.mealFoods);
            }
        }
        ((MealServiceFragment.MealClickCallback) getActivity()).onMealClickServices(dontWantModel);
        if (ListUtils.isNotEmpty(models) && !TextHelper.isBlankOrNull(models.get(0).controlSumNum)) {
            ((MealServiceFragment.MealClickCallback) getActivity()).showMessage(models.get(0).controlSumNum);
        }
        // Switches views directly: rows replace the adapter data and show the content. An empty
        // result shows the empty view with the no-params text and hides the content, and any
        // earlier rows stay in the adapter.
        if (ListUtils.isNotEmpty(clickData)) {
            adapter.setData2(clickData);
            llEmpty.setVisibility(View.GONE);
            clContent.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setEmpty(getString(R.string.label_no_params));
            llEmpty.setVisibility(View.VISIBLE);
            clContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void fetchData() {
        // Starts the single meal request with the restored travel model and source; its reply
        // comes back through showClickServices.
        super.fetchData();
        presenter.loadMealRequest(travelModel, source);
    }
}
