/*
 * Shows special meals for one trip leg in two linked lists, both filled from the "allFoodList"
 * extra: a category menu and a flat meal list. Tapping a category selects it and scrolls the meal
 * list to that category's first meal. Scrolling the meal list moves the menu selection to the
 * category of the item at the scroll edge. A tapped meal arrives in onMealSelected, which stores
 * it and updates the label, and confirm returns that meal itself as the result. Unlike
 * TicketFoodSelectActivity, it offers no cabin foods and returns no flightIndex.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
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
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycler.manager.ScrollerCenterLayoutManager;
import com.zalnolia.talrarix.common.widget.recycler.manager.ScrollerTopLayoutManager;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleScrollListener;
import com.zalnolia.talrarix.model.MealServiceListModel;
import com.zalnolia.talrarix.model.MealServiceModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.ticket_book.PassengerFoodModel;
import com.zalnolia.talrarix.ticketbook.adapter.TicketFoodContentOldAdapter;
import com.zalnolia.talrarix.ticketbook.adapter.TicketMenuFoodOldAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class TicketFoodSelectOldActivity extends ToolbarActivity implements TicketFoodContentOldAdapter.MealSelectListener {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.title_parent)
    LinearLayout title_parent;
    @BindView(R.id.title_content)
    TextView title_content;
    @BindView(R.id.tv_select_food_info)
    TextView tv_select_food_info;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.recycle_view_menu)
    RecyclerView recycle_view_menu;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * The menu holds MealServiceListModel categories and the content holds the flattened
     * MealServiceModel meals; the two are kept in step by matching a category's big name against a
     * meal's title.
     */
    private TicketMenuFoodOldAdapter menuAdapter;
    private TicketFoodContentOldAdapter contentAdapter;

    /**
     * Null until a meal is tapped or restored from the extras.
     */
    private MealServiceModel selectedFood;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_passenger_food;
    }

    private void submitResult() {
        Intent intent = new Intent();
        // The meal is sent as is, cast to Parcelable, under the same key the newer screen uses for
        // a PassengerFoodModel, so the caller receives a different type from this screen.
        intent.putExtra("selectSpeclialFood", (Parcelable) selectedFood);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.tv_food_tip, R.id.tv_confirm, R.id.title_content})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_food_tip:
                openInstructions();
                break;
            case R.id.tv_confirm:
                submitResult();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void openInstructions() {
        // The current country is appended to the instructions address, as in the newer screen.
        WebViewActivity.startWithUrl(this, "https://m.airline.example/ac/c/invoke/specialmealsinstruction@pg" + EnvUtils.getCountry());
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "JPYD18";
        initToolbar();
        // The label starts with an empty meal name; initRecyclers replaces it if an earlier pick
        // is restored.
        showSelectedFood("");
        initRecyclers();
    }

    private void initToolbar() {
        Bundle extras = getIntent().getExtras();
        // Same title scheme as the newer screen, but with the food_sence01 label.
        String title = String.format(getString(R.string.flt_flightName_02), getString(R.string.food_sence01), extras.getString("tripLineName"));
        ToolbarUtils.setupToolbarWithHtmlTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.food_sence01));
        tv_toolbar_title.setText(Html.fromHtml(title));
    }

    private void initRecyclers() {
        menuAdapter = new TicketMenuFoodOldAdapter();
        menuAdapter.setItemClickListener(this::onMenuItemClicked);
        recycle_view_menu.setLayoutManager(new ScrollerCenterLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycle_view_menu.setAdapter(menuAdapter);

        // The listener's own super call runs first, then the menu is synced to the content
        // position.
        contentAdapter = new TicketFoodContentOldAdapter(new TitleScrollListener<MealServiceModel>(title_parent, title_content) {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (layoutManager == null) {
                    return;
                }
                // A negative last position means nothing is laid out yet, so there is no item to
                // read.
                if (layoutManager.findLastVisibleItemPosition() < 0) {
                    return;
                }
                // Scrolling down reads the last visible row and scrolling up reads the first, so
                // the menu follows the edge that is entering the screen; a dy of 0 counts as
                // scrolling up.
                int position = dy > 0 ? layoutManager.findLastVisibleItemPosition() : layoutManager.findFirstVisibleItemPosition();
                // The menu search runs only when the edge item's title differs from the selected
                // category's big name; the first category with a matching big name becomes
                // selected.
                if (!StringUtils.contentEquals2(contentAdapter.getItem(position).getTitle(),
                        menuAdapter.getItem(menuAdapter.getSelectedPosition()).getBigName())) {
                    for (int i = 0; i < menuAdapter.getData().size(); i++) {
                        if (StringUtils.contentEquals2(contentAdapter.getItem(position).getTitle(),
                                menuAdapter.getItem(i).getBigName())) {
                            menuAdapter.setSelectedPosition(i);
                            int menuIndex = i;
                            // The menu scroll is posted 100 ms later, and the return ends the
                            // search at the first match.
                            recyclerView.postDelayed(() -> scrollMenu(menuIndex), 100);
                            return;
                        }
                    }
                }
            }
        }, this);
        recycler_view.setLayoutManager(new ScrollerTopLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_height_8_color_f3f6f9));
        recycler_view.addItemDecoration(itemDecoration);
        recycler_view.setAdapter(contentAdapter);


        //填充数据
        Bundle extras = getIntent().getExtras();
        List<MealServiceListModel> foodList = (List<MealServiceListModel>) extras.getSerializable("allFoodList");
        PassengerFoodModel selectedInfo = extras.getParcelable("selectSpeclialFood");

        List<MealServiceModel> sFoodList = new ArrayList<>();
        // Meals are flattened category by category and stamped with their category's id and name;
        // menu order is kept, so each category's meals form one contiguous run that a menu tap can
        // jump to.
        for (MealServiceListModel mealServiceListModel : foodList) {
            for (MealServiceModel meal : mealServiceListModel.getList()) {
                meal.setMEAL_CATAGORY_ID(mealServiceListModel.getBigId());
                meal.setMEAL_CATAGORY_NAME(mealServiceListModel.getBigName());
            }
            sFoodList.addAll(mealServiceListModel.getList());
        }

        // Only the first meal whose MEAL_TYPE matches an earlier special pick is restored; a cabin
        // pick is never restored here because isSelectedSpecial must hold.
        for (int i = 0; i < sFoodList.size(); i++) {
            MealServiceModel meal = sFoodList.get(i);
            if (selectedInfo != null && selectedInfo.isSelectedSpecial()
                    && StringUtils2.contentEquals3(selectedInfo.getsFood().getMEAL_TYPE(), meal.getMEAL_TYPE())) {
                // The selected position is set and onMealSelected runs before setData2, so the
                // adapter gets the position before its data, and confirm is already enabled on
                // first display.
                contentAdapter.setSelectedPosition(i);
                onMealSelected(meal);
                break;
            }
        }

        menuAdapter.setData2(foodList);
        contentAdapter.setData2(sFoodList);

        // With no categories, the trip_meal_05 alert is shown and its callback leaves through
        // goBack.
        if (!ListUtils.isNotEmpty(foodList)) {
            DialogUtils.showAlertWithCallback(this, new DialogInfoModel(getString(R.string.trip_meal_05), false, false), this::goBack);
        }
    }

    private void scrollMenu(int index) {
        // Used for the menu list only, always through a delayed post.
        recycle_view_menu.smoothScrollToPosition(index);
    }

    private void onMenuItemClicked(RecyclerHolder holder, MealServiceListModel bigModel, int p) {
        menuAdapter.setSelectedPosition(p);
        // The menu scroll is posted 100 ms later, while the meal list scrolls at once to the first
        // meal whose title equals the category's big name; if none matches, the meal list stays
        // where it is.
        recycler_view.postDelayed(() -> scrollMenu(p), 100);

        for (int i = 0; i < contentAdapter.getData().size(); i++) {
            if (StringUtils.contentEquals2(bigModel.getBigName(), contentAdapter.getItem(i).getTitle())) {
                recycler_view.smoothScrollToPosition(i);
                break;
            }
        }
    }

    private void goBack() {
        onBackPressed();
    }

    /**
     * Same label format as the newer screen: select_food_tip is filled with food_sence02 and the
     * name, then rendered as HTML.
     */
    private void showSelectedFood(String foodName) {
        Bundle extras = getIntent().getExtras();

        String sence02 = String.format(getString(R.string.select_food_tip), getString(R.string.food_sence02), foodName);
        tv_select_food_info.setText(Html.fromHtml(sence02));
    }

    public static void startForResult(Activity activity, Bundle bundle) {
        // Request code 5, shared with TicketFoodSelectActivity.
        ActivityNavigator.startActivityForResultWithBundle(activity, TicketFoodSelectOldActivity.class, 5, bundle);
    }

    @Override
    public void onMealSelected(MealServiceModel food) {
        // food must be non-null here, since its name is read right away for the label.
        tv_confirm.setEnabled(true);
        selectedFood = food;
        showSelectedFood(food.getMEAL_NAME());
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Instrumentation brackets each lifecycle call as in TicketFoodSelectActivity; the
        // behavior itself is the superclass's.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
