/*
 * Shows the meal list for a checked-in passenger as two linked lists: menu categories and the
 * meals grouped under section titles. Selecting a category scrolls the meal list to the first meal
 * whose title equals the category's big name. Scrolling the meals moves the menu selection to the
 * category of the item in view. Choosing a meal enables confirm, which opens
 * CheckInMealBookActivity with the boarding pass and that meal. All data arrives as intent extras,
 * and the adapters must exist before the data is set.
 */
package com.zalnolia.talrarix.travelservice.meal_service.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import app.mvp.MvpView;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycler.manager.ScrollerCenterLayoutManager;
import com.zalnolia.talrarix.common.widget.recycler.manager.ScrollerTopLayoutManager;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleScrollListener;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.MealServiceListModel;
import com.zalnolia.talrarix.model.MealServiceModel;
import com.zalnolia.talrarix.model.checkin.CheckInBoardingPassBean;
import com.zalnolia.talrarix.ticketbook.adapter.TicketFoodContentAdapter;
import com.zalnolia.talrarix.ticketbook.adapter.TicketMenuFoodAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.List;

@NBSInstrumented
public class CheckInMealSelectActivity extends MvpBaseActivity<MvpView> implements TicketFoodContentAdapter.MealSelectListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_toolbar_title_small)
    AirTextView tv_toolbar_title_small;

    @BindView(R.id.title_parent)
    LinearLayout title_parent;
    @BindView(R.id.title_content)
    TextView title_content;
    @BindView(R.id.tv_select_food_info)
    TextView tv_select_food_info;

    @BindView(R.id.recycle_view_menu)
    RecyclerView recycle_view_menu;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_meal_food)
    TextView tv_meal_food;

    /**
     * Read in handleIntent; the name, route and booking step all depend on it being present.
     */
    private CheckInBoardingPassBean boardingPass;

    /**
     * Created in setupRecyclerViews; setMealData and both scroll-sync paths use them, so they must
     * not be touched before that call.
     */
    private TicketMenuFoodAdapter menuAdapter;
    private TicketFoodContentAdapter foodAdapter;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_check_in_meal_select;
    }

    @Override
    protected void handleIntent(Intent data) {
        pageName = "";
        boardingPass = (CheckInBoardingPassBean) data.getSerializableExtra("boardingMap");
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.select_order_meal_service));
        tv_select_food_info.setText(StringUtils2.toSafeString(boardingPass.getPsrName()));
        // The airport codes are turned into display names through the app config, and the subtitle
        // shows them joined by a hyphen.
        String org = AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(boardingPass.getOrg()));
        String dst = AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(boardingPass.getDst()));
        tv_toolbar_title_small.setText(org + "-" + dst);
        tv_toolbar_title_small.setVisibility(View.VISIBLE);
        // setupRecyclerViews must run before setMealData, because that is where the adapters that
        // setMealData fills are created.
        setupRecyclerViews();
        // "mealList" fills the category menu and "listBean" fills the meal list. Both lists come
        // from the same intent, so their names and titles must match for the scroll sync to find
        // pairs.
        setMealData(data.getParcelableArrayListExtra("mealList"),data.getParcelableArrayListExtra("listBean"));
    }

    @OnClick({R.id.tv_help_help, R.id.tv_confirm, R.id.title_content})
    public void onClick(View view) {
        // The binding's listener also wraps this call in enter and exit hooks, so each click
        // passes through both pairs.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_help_help:
                openMealInstructions();
                break;
            case R.id.tv_confirm:
                openMealBook();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The first list goes to the menu adapter and the second to the meal adapter, matching the
     * order of the extras above.
     */
    public void setMealData(List<MealServiceListModel> modelList, List<MealServiceModel> modelList1) {
        menuAdapter.setData2(modelList);
        foodAdapter.setData2(modelList1);
    }

    private void openMealBook() {
        // Passes whatever the meal adapter reports as selected. tv_confirm is enabled in
        // onMealSelected, which is called when a meal is chosen.
        CheckInMealBookActivity.start(this, boardingPass, foodAdapter.getSelectedMeal());
    }

    private void openMealInstructions() {
        // The page address is completed with the current country from LocaleUtils, so the
        // instructions page follows the device locale.
        WebViewActivity.startWithUrl(this, "https://meals.example/c/invoke/specialmealsinstruction@pg" + LocaleUtils.getCountry());
    }

    private void setupRecyclerViews() {
        menuAdapter = new TicketMenuFoodAdapter();
        // Menu taps go to onMenuItemSelected, which scrolls the meal list; the meal list's own
        // scrolling flows back through the listener below.
        menuAdapter.setItemClickListener(this::onMenuItemSelected);
        recycle_view_menu.setLayoutManager(new ScrollerCenterLayoutManager(this, RecyclerView.VERTICAL, false));
        recycle_view_menu.setAdapter(menuAdapter);

        foodAdapter = new TicketFoodContentAdapter(
                new TitleScrollListener<MealServiceModel>(title_parent, title_content) {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // findLastVisibleItemPosition returns -1 when no item is laid out, so an
                        // empty list skips the sync.
                        if (layoutManager != null && layoutManager.findLastVisibleItemPosition() >= 0) {
                            int position;
                            // Scrolling down reads the last visible item; scrolling up, or dy of
                            // 0, reads the first. For example, with items 4 to 9 on screen, dy 12
                            // picks 9 and dy -5 picks 4.
                            if (dy > 0) {
                                position = layoutManager.findLastVisibleItemPosition();
                            } else {
                                position = layoutManager.findFirstVisibleItemPosition();
                            }
                            // keep the menu selection in step with the section scrolled into view
                            if (!StringUtils.contentEquals2(foodAdapter.getItem(position).getTitle(), menuAdapter.getItem(menuAdapter.getSelectedPosition()).getBigName())) {
                                // A linear search over the menu; the first category whose big name
                                // equals the item's title wins. With no match, the selection stays
                                // as it was.
                                for (int i = 0; i < menuAdapter.getData().size(); i++) {
                                    if (StringUtils.contentEquals2(foodAdapter.getItem(position).getTitle(), menuAdapter.getItem(i).getBigName())) {
                                        menuAdapter.setSelectedPosition(i);
                                        // A copy of the loop index, because the lambda needs an
                                        // effectively final value.
                                        int matched = i;
                                        // The menu scroll is posted 100 ms later instead of run
                                        // inside the scroll callback.
                                        recyclerView.postDelayed(() -> scrollMenuToPosition(matched), 100);
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    private void scrollMenuToPosition(int position) {
                        recycle_view_menu.smoothScrollToPosition(position);
                    }
                },
                this);
        // This layout manager also decides how smoothScrollToPosition in onMenuItemSelected
        // positions the target item.
        recycler_view.setLayoutManager(new ScrollerTopLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_recycler));
        recycler_view.addItemDecoration(itemDecoration);
        recycler_view.setAdapter(foodAdapter);
    }

    /**
     * Marks the tapped category, queues a menu scroll to it, then smooth-scrolls the meal list to
     * the first meal whose title equals the category's big name. If none matches, the meal list
     * stays where it is. The smooth scroll fires the listener above, which checks the menu
     * selection again against the item that comes into view.
     */
    private void onMenuItemSelected(RecyclerHolder holder, MealServiceListModel model, final int position) {
        menuAdapter.setSelectedPosition(position);
        // The delay is posted on the meal list, but the scroll it runs moves the menu list.
        recycler_view.postDelayed(() -> scrollMenuTo(position), 100);
        for (int i = 0; i < foodAdapter.getData().size(); i++) {
            if (StringUtils.contentEquals2(model.getBigName(), foodAdapter.getItem(i).getTitle())) {
                recycler_view.smoothScrollToPosition(i);
                break;
            }
        }
    }

    private void scrollMenuTo(int position) {
        recycle_view_menu.smoothScrollToPosition(position);
    }

    @Override
    public void onMealSelected(MealServiceModel mealServiceModel) {
        tv_confirm.setEnabled(true);
        tv_meal_food.setText(mealServiceModel.getMEAL_NAME());
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the span the end hook closes covers the
        // superclass work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Logs the key press and leaves the default handling, including back, unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each begin/end pair here and in onResume and onStart brackets only the superclass call.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported before super.onStop, with no matching end hook.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
