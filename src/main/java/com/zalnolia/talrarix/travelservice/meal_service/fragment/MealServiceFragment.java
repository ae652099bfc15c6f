/*
 * Shows a trip's meal services as a grouped list beside a menu of group names, keeps the two in
 * step, and passes a chosen meal on to a confirm screen or back to the caller. initData restores
 * the trip, service type, register type, selected index and meal key from the bundle, builds the
 * notice text and both adapters, and wires the clicks. fetchData then hands those values to the
 * presenter, which answers through showEmptyState, showServiceGroups or showServices. A meal click
 * opens a notes dialog whose confirm action runs goToConfirm. onStart and onPause bracket a page
 * timing whose name depends on registerType.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.fragment.BaseFragment;
import com.zalnolia.talrarix.common.dialogfragment.UserNotesFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycler.manager.ScrollerCenterLayoutManager;
import com.zalnolia.talrarix.common.widget.recycler.manager.ScrollerTopLayoutManager;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleScrollListener;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.common.widget.status.LoadingView;
import com.zalnolia.talrarix.model.MealClickServiceListModel;
import com.zalnolia.talrarix.model.MealServiceListModel;
import com.zalnolia.talrarix.model.MealServiceModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceIntroduceActivity;
import com.zalnolia.talrarix.travelservice.meal_service.activity.MealMultipleServiceActivity;
import com.zalnolia.talrarix.travelservice.meal_service.activity.MealServiceActivity;
import com.zalnolia.talrarix.travelservice.meal_service.activity.MealServiceConfirmActivity;
import com.zalnolia.talrarix.travelservice.meal_service.adapter.MealServiceAdapter;
import com.zalnolia.talrarix.travelservice.meal_service.adapter.MealServiceMenuAdapter;
import com.tendcloud.tenddata.TalkingDataSDK;

import app.meal.MealSubmitPresenter;
import app.meal.MealServiceView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.meal2.MealServiceListPresenter;

public class MealServiceFragment extends BaseFragment<MealSubmitPresenter> implements MealServiceView {
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.menu_view)
    RecyclerView menuView;
    @BindView(R.id.recycler_view)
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
     * Menu items and list items are matched only by text: a group's getBigName must equal the
     * getTitle of the meals under it, and both click scrolling and scroll syncing depend on this.
     */
    private MealServiceMenuAdapter menuAdapter;
    private MealServiceAdapter mealAdapter;
    /**
     * Starts in the all-services mode; when restored as MealServiceActivity.typeSelect,
     * goToConfirm returns the pick to the caller instead of opening the confirm screen.
     */
    private String serviceType = MealServiceActivity.typeAll;
    /**
     * Compared with 5 (analytics label), 24 (notice text, status views, page names) and 61 (hides
     * the menu); every other value takes the else branches.
     */
    private int registerType;
    private TravelModel travelModel;
    /**
     * -1 means no index was given; it is only sent back in the result intent in select mode.
     */
    private int selectedIndex = -1;
    /**
     * Read from the bundle and passed unchanged to the presenter, so it is null when the bundle
     * lacks it.
     */
    @Nullable
    private String mealKey;

    @Override
    protected int getLayoutId() {
        return 2131559358;
    }

    /**
     * 展示确认弹窗
     */
    private void showMealConfirmDialog(RecyclerHolder holder, View view, MealServiceModel data, int position) {
        String source;
        // Analytics label: register type 5 gives one label, and every other value gives the other.
        if (registerType == 5) {
            source = "两舱餐食";
        } else {
            source = "特殊餐食";
        }
        AnalyticsUtils.trackEventWithLabelParts("MRTransactionPage_Click", "餐食办理页",
                "MRTransaction_Click", "办理", source, data.getMEAL_CATAGORY_NAME(), data.getMEAL_NAME());
        AnalyticsUtils.trackEventWithPartsSimple("MRTransactionPage_View", "餐食办理确认弹窗",
                "MRTransactionPopUp_View", source, data.getMEAL_NAME(), "弹窗加载");
        // Both lambdas capture source and data, so the first callback goes on through goToConfirm
        // for this exact meal and the second only logs through onConfirmBack.
        UserNotesFragment.showNotes(getHostActivity(), data.getMEAL_NAME(), data.getMEAL_DES()
                , getString(2131823178), true, () -> goToConfirm(source, data),
                () -> onConfirmBack(source, data));
    }

    /**
     * Logs eventName with a label chosen by travelModel.getSource(): 1 gives the trip-details
     * label and any other value gives the extra-service-entry label; nothing is logged while
     * travelModel is null.
     */
    private void trackEntrySource(String eventName) {
        if (travelModel != null) {
            if (travelModel.getSource() == 1) {
                AnalyticsUtils.trackEventWithValue(eventName, "行程详情");
            } else {
                AnalyticsUtils.trackEventWithValue(eventName, "附加服务入口");
            }
        }
    }

    private void scrollMenuToPosition(int position) {
        menuView.smoothScrollToPosition(position);
    }

    private void onMenuItemClick(RecyclerHolder holder, MealServiceListModel data, int position) {
        String source;
        if (registerType == 5) {
            source = "两舱餐食";
        } else {
            source = "特殊餐食";
        }
        AnalyticsUtils.trackEventWithPartsSimple("MRTransactionPage_Click", "餐食办理页",
                "MRTransaction_Click", source, data.getBigName());
        menuAdapter.setSelectedPosition(position);
        // The menu scroll is posted to run 100 ms later, while the list scroll below starts at
        // once.
        recyclerView.postDelayed(() -> scrollMenuToPosition(position), 100);
        // Scrolls the list to the first meal whose title equals the group's big name. For example,
        // if meals 0-3 are titled Y and meals 4 onward are titled X, tapping group X scrolls to
        // position 4. If nothing matches, the list stays where it is.
        for (int i = 0; i < mealAdapter.getData().size(); i++) {
            if (StringUtils.contentEquals(data.getBigName(), mealAdapter.getItem(i).getTitle())) {
                recyclerView.smoothScrollToPosition(i);
                break;
            }
        }
    }

    private void goToConfirm(String source, MealServiceModel mealServiceModel) {
        AnalyticsUtils.trackEventWithPartsSimple("MRTransactionPage_Click", "餐食办理确认弹窗",
                "MRTransactionPopUp_Click", source, mealServiceModel.getMEAL_NAME(), "下一步");
        // The event map holds one entry. Its key joins every listed meal name, each followed by a
        // comma, so meals A and B give "A,B,". Its value is the chosen meal's name.
        Map<String, String> map = new HashMap<>();
        List<MealServiceModel> data = mealAdapter.getData();
        StringBuffer stringBuffer = new StringBuffer();
        for (MealServiceModel mealService : data) {
            stringBuffer.append(mealService.getMEAL_NAME() + ",");
        }
        map.put(stringBuffer.toString(), mealServiceModel.getMEAL_NAME());
        // travelModel must be non-null here, because its airports form the event label without a
        // check.
        AnalyticsUtils.trackEventWithMap("CSYDKEY3",
                travelModel.getDepartureAirPort() + "-" + travelModel.getArrivalAirPort(), map);
        // In select mode, the meal (typed as special) and selectedIndex go back to the calling
        // activity with RESULT_OK and that activity closes; otherwise the confirm screen opens
        // with the register type and trip.
        if (TextHelper.textEquals(serviceType, MealServiceActivity.typeSelect)) {
            Intent intent = new Intent();
            intent.putExtra(MealMultipleServiceActivity.extraModelType, MealMultipleServiceActivity.valueModelTypeSpecial);
            intent.putExtra(MealMultipleServiceActivity.extraModelSpecial, (Parcelable) mealServiceModel);
            intent.putExtra(MealServiceActivity.extraSelectIndex, selectedIndex);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            MealServiceConfirmActivity.launch(getHostActivity(), registerType, travelModel, mealServiceModel);
        }
    }

    private static void onConfirmBack(String source, MealServiceModel mealServiceModel) {
        AnalyticsUtils.trackEventWithPartsSimple("MRTransactionPage_Click", "餐食办理确认弹窗",
                "MRTransactionPopUp_Click", source, mealServiceModel.getMEAL_NAME(), "返回");
    }

    @Override
    public void showEmptyState() {
        // Hides both the content and the menu so that only the empty view with its resource
        // message is visible.
        clContent.setVisibility(View.GONE);
        menuView.setVisibility(View.GONE);
        llEmpty.setEmpty(getString(2131824870));
        llEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * The host activity must implement MealClickCallback, or this cast throws ClassCastException.
     */
    @Override
    public void showServices(List<MealClickServiceListModel.MealClickServiceModel> services) {
        ((MealClickCallback)getActivity()).onMealClickServices(services);
    }

    @Override
    public void showServiceGroups(List<MealServiceListModel> serviceGroups, List<MealServiceModel> services) {
        // Undoes showEmptyState's visibility changes, then loads groups into the menu and meals
        // into the list; both adapters must already exist from initData.
        llEmpty.setVisibility(View.GONE);
        clContent.setVisibility(View.VISIBLE);
        menuView.setVisibility(View.VISIBLE);
        menuAdapter.setData2(serviceGroups);
        mealAdapter.setData2(services);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new MealServiceListPresenter();
        ImmersionBar.with(this).statusBarDarkFont(true)
                .navigationBarColor(ColorUtils.getThemeColor());
        // Everything below, including creating both adapters and the notice text, runs only when a
        // bundle is passed in.
        if (savedInstanceState == null) {
            return;
        }
        registerType = savedInstanceState.getInt("registerType");
        travelModel = savedInstanceState.getParcelable("travelModel");
        serviceType = savedInstanceState.getString("type");
        // A missing index falls back to -1, the same as the field default.
        selectedIndex = savedInstanceState.getInt(MealServiceActivity.extraSelectIndex, -1);
        mealKey = savedInstanceState.getString(MealServiceActivity.extraMealType);

        // Both branches build notice text with an underlined, colored link that opens the service
        // introduction for this registerType. Type 24 uses different strings, adds a line after
        // the link and logs CSYDKEY2; other types log CSYDKEY1.
        if (registerType == 24) {
            tvNotice.setText(TextBuilderUtils.fromSequence(getString(2131824439))
                    .setText(getString(2131826233))
                    .setUnderline().setForegroundColor(ResourceUtils.getColor2(2131100243))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            NBSActionInstrumentation.onClickEventEnter(widget, this);
                            TravelServiceIntroduceActivity.startWithDefaults(getHostActivity(), registerType, false);
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    })
                    .setText("\n" + getString(2131820992))
                    .build());
            trackEntrySource("CSYDKEY2");
        } else {
            tvNotice.setText(TextBuilderUtils.fromSequence(getString(2131825955))
                    .setText(getString(2131826237))
                    .setUnderline().setForegroundColor(ResourceUtils.getColor2(2131100243))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            NBSActionInstrumentation.onClickEventEnter(widget, this);
                            TravelServiceIntroduceActivity.startWithDefaults(getHostActivity(), registerType, false);
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    })
                    .build());
            trackEntrySource("CSYDKEY1");
        }
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        tvNotice.setMovementMethod(LinkMovementMethod.getInstance());
        menuAdapter = new MealServiceMenuAdapter();
        menuAdapter.setItemClickListener((holder, data, position) -> onMenuItemClick(holder, data, position));
        menuView.setLayoutManager(new ScrollerCenterLayoutManager(getHostActivity(), RecyclerView.VERTICAL, false));
        menuView.setAdapter(menuAdapter);

        // 列表滚动时同步左侧菜单的选中项
        TitleScrollListener<MealServiceModel> titleScrollListener = new TitleScrollListener<MealServiceModel>(titleParent, titleContent) {

            private void scrollToPosition(int position) {
                menuView.smoothScrollToPosition(position);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast requires the list's layout manager to extend LinearLayoutManager.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (manager == null) return;
                int lastPos = manager.findLastVisibleItemPosition();
                // A negative position means no item is laid out, so there is nothing to sync.
                if (lastPos < 0) return;
                int topPosition;
                // Scrolling down (dy > 0) takes the last fully visible item; scrolling up or dy 0
                // takes the first visible item.
                if (dy > 0) {
                    topPosition = manager.findLastCompletelyVisibleItemPosition();
                } else {
                    topPosition = manager.findFirstVisibleItemPosition();
                }
                // The search runs only when that item's title differs from the selected group's
                // name. It then finds the group with that name, selects it and scrolls the menu
                // there after 100 ms. For example, if item 7 is titled B while group A is selected
                // and B is at menu index 1, index 1 becomes selected.
                if (topPosition >= 0 && topPosition < mealAdapter.getData().size()
                        && !StringUtils.contentEquals(mealAdapter.getItem(topPosition).getTitle(),
                        menuAdapter.getItem(menuAdapter.getSelectedPosition()).getBigName())) {
                    for (int i = 0; i < menuAdapter.getData().size(); i++) {
                        if (StringUtils.contentEquals(mealAdapter.getItem(topPosition).getTitle(),
                                menuAdapter.getItem(i).getBigName())) {
                            menuAdapter.setSelectedPosition(i);
                            // Copied into a local variable so the lambda captures an effectively
                            // final value.
                            int position = i;
                            recyclerView.postDelayed(() -> scrollToPosition(position), 100);
                            break;
                        }
                    }
                }
            }
        };
        // The title scroll listener is handed to the adapter rather than added to the list here.
        mealAdapter = new MealServiceAdapter(titleScrollListener);
        // Only type 24 gets loading, empty and error status views.
        if (registerType == 24) {
            mealAdapter.setEmptyView(LoadingView.create(getHostActivity()),
                    EmptyView.createWithText(getHostActivity(), getString(2131821950)),
                    ErrorView.create(getHostActivity()));
        }
        mealAdapter.setChildClickListener((RecyclerHolder holder, View view, MealServiceModel data, int position) -> showMealConfirmDialog(holder, view, data, position));
        recyclerView.setLayoutManager(new ScrollerTopLayoutManager(getHostActivity()));
        recyclerView.setAdapter(mealAdapter);
        // Type 61 hides the menu and disables the title listener, so the menu is never synced; all
        // other types show both.
        if (registerType == 61) {
            menuView.setVisibility(View.GONE);
            titleScrollListener.setEnabled(false);
        } else {
            menuView.setVisibility(View.VISIBLE);
            titleScrollListener.setEnabled(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause ends the same page name that onStart began, CSYD2 for type 24 and CSYD1
        // otherwise, so each begin has a matching end.
        if (registerType == 24) {
            TalkingDataSDK.onPageEnd(activity, "CSYD2");
        } else {
            TalkingDataSDK.onPageEnd(activity, "CSYD1");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (registerType == 24) {
            TalkingDataSDK.onPageBegin(activity, "CSYD2");
        } else {
            TalkingDataSDK.onPageBegin(activity, "CSYD1");
        }
    }

    @Override
    public void fetchData() {
        super.fetchData();
        // Sends the restored registerType, trip, meal key and the trip's own request model to the
        // presenter; travelModel must be non-null here.
        presenter.submitMealRequest(registerType, travelModel, mealKey, travelModel.getMealServiceRequestModel());
    }

    /**
     * Must be implemented by the host activity, because showServices calls onMealClickServices on
     * it; this class never calls showMessage.
     */
    public interface MealClickCallback {
        void onMealClickServices(List<MealClickServiceListModel.MealClickServiceModel> services);

        void showMessage(String message);
    }
}
