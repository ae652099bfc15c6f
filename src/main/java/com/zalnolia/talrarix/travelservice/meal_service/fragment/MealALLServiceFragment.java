/*
 * Shows two meal lists on one screen, click-service meals and special meals, each in its own
 * RecyclerView inside a scroll container. fetchData reads the travel model's meal request to
 * decide which of two presenter requests to start, and raises a matching "requested" flag for
 * each. The presenter's view callbacks fill the adapters and raise the matching "loaded" flag.
 * updateContentVisibility then shows the empty view or the lists once every started request has
 * answered. Taps either return the chosen item to the calling activity with RESULT_OK in select
 * mode or open a confirm screen, and the host activity must implement
 * MealServiceFragment.MealClickCallback because several callbacks cast to it.
 */
package com.zalnolia.talrarix.travelservice.meal_service.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrarix.base.model.common.ImagePreModel;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.dialogfragment.UserNotesFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycler.manager.ScrollerTopLayoutManager;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleScrollListener;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.model.MealClickServiceListModel;
import com.zalnolia.talrarix.model.MealServiceListModel;
import com.zalnolia.talrarix.model.MealServiceModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceIntroduceActivity;
import com.zalnolia.talrarix.travelservice.meal_service.activity.MealClickServiceConfirmActivity;
import com.zalnolia.talrarix.travelservice.meal_service.activity.MealMultipleServiceActivity;
import com.zalnolia.talrarix.travelservice.meal_service.activity.MealServiceActivity;
import com.zalnolia.talrarix.travelservice.meal_service.activity.MealServiceConfirmActivity;
import com.zalnolia.talrarix.travelservice.meal_service.adapter.MealClickServiceAdapter;
import com.zalnolia.talrarix.travelservice.meal_service.adapter.MealServiceAdapter;
import com.zalnolia.talrarix.unility.imagescale.activity.ImagePreviewActivity;

import app.meal.MealListView;
import app.meal2.MealServicePresenter;
import app.net.GatewayException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Results from the MealServicePresenter arrive through the MealListView methods below, always
 * followed by a visibility check except in showServiceOptions.
 */
public class MealALLServiceFragment extends BaseFragment<MealServicePresenter> implements MealListView {

    private MealServiceAdapter serviceAdapter;
    private MealClickServiceAdapter clickAdapter;
    /**
     * Restored in initData and read by fetchData, the analytics call and both confirm paths, so it
     * has to be set before any of them runs.
     */
    private TravelModel travelModel;
    /**
     * Passed unchanged to both presenter requests; newInstance leaves the key out for a blank or
     * null source, so reading it back yields null.
     */
    @Nullable
    private String source;

    /**
     * Compared with MealServiceActivity.typeSelect to choose between returning a result to the
     * caller and opening a confirm screen.
     */
    private String type = MealServiceActivity.typeAll;
    /**
     * Position handed back to the caller in select mode; -1 when the bundle has none.
     */
    private int selectedIndex = -1;

    /**
     * Flags work in pairs: fetchData sets a "requested" flag before its call, a presenter callback
     * sets the matching "loaded" flag on data or error, and updateContentVisibility stays put
     * while any requested one is not yet loaded.
     */
    private boolean selectMealRequested = false;
    private boolean clickDataLoaded = false;
    private boolean twoMealRequested = false;
    private boolean specialDataLoaded = false;

    @BindView(R.id.ll_empty)
    EmptyView llEmpty;

    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.rec_click)
    RecyclerView recClick;
    @BindView(R.id.rec_special)
    RecyclerView recSpecial;
    @BindView(R.id.ns_content)
    NestedScrollView nsContent;
    @BindView(R.id.title_parent)
    View titleParent;
    @BindView(R.id.title_content)
    TextView titleContent;

    /**
     * Runs when the user confirms a special meal in the notes dialog. The analytics map holds one
     * entry: the key is every meal name in the special adapter, each followed by a comma, and the
     * value is the chosen name. With meals A and B listed and B chosen, the key is "A,B," and the
     * value "B". The event label joins the departure and arrival airports with "-".
     */
    private void confirmMealService(MealServiceModel item) {
        Map<String, String> analysisData = new HashMap<>();
        List<MealServiceModel> itemList = serviceAdapter.getData();
        StringBuffer categoryName = new StringBuffer();
        for (MealServiceModel aimItem : itemList) {
            categoryName.append(aimItem.getMEAL_NAME() + ",");
        }
        analysisData.put(categoryName.toString(), item.getMEAL_NAME());

        AnalyticsUtils.trackEventWithMap(
                "CSYDKEY3",
                travelModel.getDepartureAirPort() + "-" + travelModel.getArrivalAirPort(), analysisData);
        // In select mode the meal goes back to the calling activity tagged as the special type,
        // together with selectedIndex, and the activity finishes; otherwise
        // MealServiceConfirmActivity opens for this travel and meal.
        if (TextHelper.contentEquals3(type, MealServiceActivity.typeSelect)) {
            Intent goods = new Intent();
            goods.putExtra(MealMultipleServiceActivity.extraModelType, MealMultipleServiceActivity.valueModelTypeSpecial);
            // The cast selects the Parcelable overload of putExtra, so a MealServiceModel that is
            // not Parcelable throws ClassCastException here.
            goods.putExtra(MealMultipleServiceActivity.extraModelSpecial, (Parcelable) item);
            goods.putExtra(MealServiceActivity.extraSelectIndex, selectedIndex);
            getActivity().setResult(Activity.RESULT_OK, goods);
            getActivity().finish();
        } else {
            MealServiceConfirmActivity.launch(getActivity3(), 24, travelModel, item);
        }
    }

    /**
     * Shows the meal's name and description in a notes dialog; confirming runs confirmMealService,
     * and the other action runs the no-op emptyAction.
     */
    private void onSpecialItemClick(
            RecyclerHolder holder, View view, MealServiceModel item, int position) {
        UserNotesFragment.showNotes(getActivity3(),
                item.getMEAL_NAME(),
                item.getMEAL_DES(),
                getString(R.string.button_have_orderd),
                true, () -> confirmMealService(item), () -> emptyAction());
    }

    /**
     * Packs the arguments under the same keys that initData reads back; a blank or null source is
     * not written at all.
     */
    public static MealALLServiceFragment newInstance(TravelModel travelModel, @Nullable String source, String type, int selectIndex) {
        MealALLServiceFragment f = new MealALLServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("travelModel", travelModel);
        if (!TextHelper.isBlankOrNull(source)) {
            bundle.putString(MealServiceActivity.extraMealType, source);
        }
        bundle.putString("type", type);
        bundle.putInt(MealServiceActivity.extraSelectIndex, selectIndex);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new MealServicePresenter();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(ColorUtils.getThemeColor());
        // With no bundle the method stops here, so the fields keep their defaults and neither list
        // receives an adapter or listener.
        if (savedInstanceState == null) {
            return;
        }
        travelModel = savedInstanceState.getParcelable("travelModel");
        source = savedInstanceState.getString(MealServiceActivity.extraMealType);
        type = savedInstanceState.getString("type");
        selectedIndex = savedInstanceState.getInt(MealServiceActivity.extraSelectIndex, -1);
        // The anonymous subclass only forwards onScrolled to its superclass; it is handed to the
        // click adapter and disabled at the end of setup, like the special list's listener.
        TitleScrollListener titleClickListener = new TitleScrollListener<MealClickServiceListModel.MealClickServiceModel>(titleParent, titleContent) {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        // Child taps in the click list go to onClickItemChildClick, and child taps in the special
        // list go to onSpecialItemClick.
        clickAdapter = new MealClickServiceAdapter(titleClickListener);
        clickAdapter.setChildClickListener((holder, view, item, position) ->
                onClickItemChildClick(holder, view, item, position));
        recClick.setLayoutManager(new ScrollerTopLayoutManager(getActivity3()));
        recClick.setAdapter(clickAdapter);

        TitleScrollListener titleListener = new TitleScrollListener<MealServiceModel>(titleParent, titleContent) {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        serviceAdapter = new MealServiceAdapter(titleListener);
        serviceAdapter.setChildClickListener((holder, view, item, position) ->
                onSpecialItemClick(holder, view, item, position));
        recSpecial.setLayoutManager(new ScrollerTopLayoutManager(getActivity3()));
        recSpecial.setAdapter(serviceAdapter);
        titleClickListener.setEnabled(false);
        titleListener.setEnabled(false);
        // The notice is built in three parts: the keeping-meal notice, then an underlined,
        // colored, tappable detail link that opens TravelServiceIntroduceActivity, then a line
        // break and the notice content.
        tvNotice.setText(TextBuilderUtils.fromSequence(getString(R.string.meal_keeping_meal_notice))
                .setText(getString(R.string.meal_detail)).setUnderline()
                .setForegroundColor(ResourceUtils.getColor2(R.color.bule_9bb8d9))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Keep the agent's enter and exit calls paired around the click body.
                        NBSActionInstrumentation.onClickEventEnter(widget, this);
                        TravelServiceIntroduceActivity.startWithDefaults(getActivity3(), 24, false);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                })
                .setText("\n" + getString(R.string.meal_notice_contet))
                .build());
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan, and
        // the detail link would not respond.
        tvNotice.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Handles the two tappable children of a click-service row; taps on any other view id do
     * nothing.
     */
    private void onClickItemChildClick(RecyclerHolder holder, View view, MealClickServiceListModel.MealClickServiceModel item, int position) {
        switch (view.getId()) {
            case R.id.iv_image:
                // Previews the meal's images starting at image 0, with the food name repeated once
                // per image, so three URLs give three copies of the name. With no images the tap
                // is ignored.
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
                // In select mode the item goes back tagged as the click type with selectedIndex
                // and the activity finishes; otherwise MealClickServiceConfirmActivity opens with
                // a one-item list.
                if (TextHelper.contentEquals3(type, MealServiceActivity.typeSelect)) {
                    Intent goods = new Intent();
                    goods.putExtra(MealMultipleServiceActivity.extraModelType, MealMultipleServiceActivity.valueModelTypeClick);
                    goods.putExtra(MealMultipleServiceActivity.extraModelClick, item);
                    goods.putExtra(MealServiceActivity.extraSelectIndex, selectedIndex);
                    getActivity().setResult(Activity.RESULT_OK, goods);
                    getActivity().finish();
                } else {
                    ArrayList<MealClickServiceListModel.MealClickServiceModel> arr = new ArrayList<>();
                    arr.add(item);
                    MealClickServiceConfirmActivity.start(getActivity3(), 61, travelModel, arr);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_meal_service;
    }

    @Override
    public void showClickServices(List<MealClickServiceListModel> models) {
        clickDataLoaded = true;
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
        // Only the first model's controlSumNum is passed on, and only when it is non-blank; an
        // empty models list skips this step.
        if (ListUtils.isNotEmpty(models) && !TextHelper.isBlankOrNull(models.get(0).controlSumNum)) {
            ((MealServiceFragment.MealClickCallback) getActivity()).showMessage(models.get(0).controlSumNum);
        }
        // The adapter changes only for a non-empty list, so an empty reply leaves any earlier rows
        // in place.
        if (ListUtils.isNotEmpty(clickData)) {
            clickAdapter.setData2(clickData);
        }
        updateContentVisibility();
    }

    @Override
    public void showPaymentResult(GatewayException gatewayException) {
        clickDataLoaded = true;
        updateContentVisibility();
    }

    @Override
    public void showServiceOptions(ArrayList<MealClickServiceListModel.MealClickServiceModel> clickServiceModels) {
        ((MealServiceFragment.MealClickCallback) getActivity()).onMealClickServices(clickServiceModels);
    }


    @Override
    public void showServiceLists(List<MealServiceListModel> mealServiceListModels, List<MealServiceModel> mealServiceModels) {
        serviceAdapter.setData2(mealServiceModels);
        specialDataLoaded = true;
        updateContentVisibility();
    }

    @Override
    public void fetchData() {
        super.fetchData();
        if (StringUtils.contentEquals2(travelModel.getMealServiceRequestModel().getSelectMeal(), "Y")
                || !StringUtils.contentEquals2(travelModel.getMealServiceRequestModel().getTwoMeal(), "Y")) {
            selectMealRequested = true;
            presenter.loadServices(travelModel, source);
        }
        if (StringUtils.contentEquals2(travelModel.getMealServiceRequestModel().getTwoMeal(), "Y")) {
            twoMealRequested = true;
            presenter.submitRequest(24, travelModel, source, travelModel.getMealServiceRequestModel());
        }
    }

    @Override
    public void showSubmitResult(GatewayException e) {
        specialDataLoaded = true;
        updateContentVisibility();
    }

    // Waits until every started request has answered before choosing what to show.
    private void updateContentVisibility() {
        if (selectMealRequested && !clickDataLoaded) {
            return;
        }
        if (twoMealRequested && !specialDataLoaded) {
            return;
        }
        // With both adapters empty, only the empty view shows. Otherwise each non-empty list is
        // made visible, and the notice appears only when special meals exist without click meals.
        // For example, 0 click rows and 3 special rows show recSpecial and tvNotice. This branch
        // turns views on but never hides a list.
        if (ListUtils.isEmpty(clickAdapter.getData()) && ListUtils.isEmpty(serviceAdapter.getData())) {
            llEmpty.setVisibility(View.VISIBLE);
            recClick.setVisibility(View.GONE);
            recSpecial.setVisibility(View.GONE);
            nsContent.setVisibility(View.GONE);
            return;
        }

        llEmpty.setVisibility(View.GONE);
        if (ListUtils.isNotEmpty(clickAdapter.getData())) {
            recClick.setVisibility(View.VISIBLE);
        }
        if (ListUtils.isNotEmpty(serviceAdapter.getData())) {
            recSpecial.setVisibility(View.VISIBLE);
            if (ListUtils.isEmpty(clickAdapter.getData())) {
                tvNotice.setVisibility(View.VISIBLE);
            }
        }
        nsContent.setVisibility(View.VISIBLE);
    }

    /**
     * No-op passed as the dialog's second action in onSpecialItemClick.
     */
    private static void emptyAction() {

    }
}
