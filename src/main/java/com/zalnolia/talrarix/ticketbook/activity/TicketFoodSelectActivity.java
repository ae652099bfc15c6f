/*
 * Shows one list of meal choices for a trip leg and returns the user's pick to the caller. The
 * list is built from cabin foods, special meals, or both, all taken from the launching Intent's
 * extras. handleIntent sets the toolbar title, and then loadFoodList builds the FoodModel rows and
 * restores any earlier pick from the "selectSpeclialFood" extra. The adapter reports taps through
 * onFoodSelected, which stores the pick in selectedMeal and selectedAbandon. The confirm button
 * then packs those two fields into a PassengerFoodModel through submitResult. Instrumentation
 * hooks wrap the lifecycle and key callbacks around the superclass calls.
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
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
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
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToastUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.MealServiceListModel;
import com.zalnolia.talrarix.model.MealServiceModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.ticket_book.AbandonFood;
import com.zalnolia.talrarix.model.ticket_book.FoodModel;
import com.zalnolia.talrarix.model.ticket_book.PassengerFoodModel;
import com.zalnolia.talrarix.ticketbook.adapter.TicketFoodAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class TicketFoodSelectActivity extends MvpBaseActivity implements TicketFoodAdapter.FoodSelectCallback {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_food_tip)
    TextView tv_food_tip;
    @BindView(R.id.tv_select_food_info)
    TextView tv_select_food_info;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Built fresh in each loadFoodList call; it is given the restored selection before it is
     * attached to the RecyclerView.
     */
    private TicketFoodAdapter adapter;

    /**
     * Current pick, written only by onFoodSelected; either field may be null, and both are wrapped
     * together in the result.
     */
    private MealServiceModel selectedMeal;
    private AbandonFood selectedAbandon;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_passenger_choose_food2;
    }

    private void submitResult() {
        // Extras are read here only for flightIndex, which is echoed back so the caller can match
        // the result to a leg; with no extras the key is left out, and a bundle lacking the key
        // yields 0.
        Bundle extras = getIntent().getExtras();
        Intent intent = new Intent();
        intent.putExtra("selectSpeclialFood", (Parcelable) new PassengerFoodModel(selectedMeal, selectedAbandon));
        if (extras != null) {
            int flightIndex = extras.getInt("flightIndex", 0);
            intent.putExtra("flightIndex", flightIndex);
        }
        // RESULT_OK is set whatever the fields hold, so null picks reach the caller inside the
        // PassengerFoodModel.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 餐饮说明
     */
    private void openInstructions() {
        // The current country from EnvUtils is appended to the instructions page address, so a
        // different page opens per country.
        String url = "https://m.airline.example/ac/c/invoke/specialmealsinstruction@pg" + EnvUtils.getCountry();
        WebViewActivity.startWithUrl(this, url);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The toolbar is set up before the list, so the title is already in place if loadFoodList
        // raises the empty-list alert.
        pageName = "JPYD18";
        initToolbar();
        loadFoodList();
    }

    private void initToolbar() {
        Bundle extras = getIntent().getExtras();
        // The format string gets the food_sence02 label and the trip line name from extras; the
        // HTML result then replaces the plain label that setupToolbarWithHtmlTitle placed first.
        String title = String.format(getString(R.string.flt_flightName_02), getString(R.string.food_sence02), extras.getString("tripLineName"));
        ToolbarUtils.setupToolbarWithHtmlTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.food_sence02));
        tv_toolbar_title.setText(Html.fromHtml(title));
    }

    private void loadFoodList() {
        Bundle extras = getIntent().getExtras();
        // foodSelectType decides which groups appear: "foodSelectSpecial" shows only special
        // meals, "foodSelectChoose" shows only cabin foods, and any other value, null included,
        // shows cabin foods followed by special meals.
        String foodSelectType = extras.getString("foodSelectType");

        List<FoodModel> foodList = new ArrayList<>();
        PassengerFoodModel selectFood;


        AbandonFood checkedAbandon = null;
        MealServiceModel checkedMeal = null;

        // Stays -1 when nothing earlier matches; otherwise it is the row of the restored choice in
        // the combined list.
        int selectIndex = -1;
        if (!StringUtils2.contentEquals3(foodSelectType, "foodSelectSpecial")) {//显示Cabin的餐
            List<AbandonFood> cOriginData = (List<AbandonFood>) extras.getSerializable("chooseFoods");
            if(cOriginData == null) {
                cOriginData = new ArrayList<>();
            }
            selectFood = extras.getParcelable("selectSpeclialFood");
            for (int i = 0; i < cOriginData.size(); i++) {
                AbandonFood cFood = cOriginData.get(i);
                // A cabin row is restored only if the earlier pick was a cabin choice with the
                // same heat-food name; if several rows match, the last one wins because the loop
                // keeps overwriting.
                if (selectFood != null && selectFood.isSelectedChoose()
                        && StringUtils2.contentEquals3(selectFood.getcFood().getHeatFoodName(), cFood.getHeatFoodName())) {
                    selectIndex = i;
                    checkedAbandon = cFood;
                }
                FoodModel cModel = new FoodModel(cFood);
                foodList.add(cModel);
            }
        }

        // Taken before specials are appended, so it is also the row offset of the first special
        // meal.
        int cFoodListSize = foodList.size();
        // The tip view, which also opens the instructions page on tap, is hidden as soon as at
        // least one cabin food exists.
        if (cFoodListSize >= 1) {
            tv_food_tip.setVisibility(View.GONE);
        }
        if (!StringUtils2.contentEquals3(foodSelectType, "foodSelectChoose")) {//显示Special的餐
            List<MealServiceListModel> sOriginData = (List<MealServiceListModel>) extras.getSerializable("allFoodList");
            if(sOriginData == null) {
                sOriginData = new ArrayList<>();
            }
            selectFood = extras.getParcelable("selectSpeclialFood");
            List<MealServiceModel> food = new ArrayList<>();
            // Categories are flattened into one meal list, and each meal is stamped in place with
            // its category id and name, which changes the objects taken from the extras.
            for (MealServiceListModel serviceListModel : sOriginData) {
                for (MealServiceModel mealModel : serviceListModel.getList()) {
                    mealModel.setMEAL_CATAGORY_ID(serviceListModel.getBigId());
                    mealModel.setMEAL_CATAGORY_NAME(serviceListModel.getBigName());
                }
                food.addAll(serviceListModel.getList());
            }

            for (int i = 0; i < food.size(); i++) {
                MealServiceModel meal = food.get(i);
                if (selectFood != null && selectFood.isSelectedSpecial()
                        && StringUtils2.contentEquals3(selectFood.getsFood().getMEAL_TYPE(), meal.getMEAL_TYPE())) {
                    // Special rows sit after the cabin rows, so the index is shifted: with 3 cabin
                    // foods and a match at i = 1, the row is 3 + 1 = 4. Because it is written
                    // after the cabin loop, a special match replaces any cabin selectIndex, while
                    // checkedAbandon keeps its value.
                    selectIndex = cFoodListSize + i;
                    checkedMeal = meal;
                }
                FoodModel mealModel = new FoodModel(meal);
                foodList.add(mealModel);
            }
        }

        adapter = new TicketFoodAdapter(foodList, this);
        // The selection is handed over before the adapter is attached to the RecyclerView.
        adapter.selectFood(checkedAbandon, checkedMeal, selectIndex);

        recycler_view.setAdapter(adapter);

        // An empty list means neither group had entries; the alert's callback runs goBack, which
        // leaves through onBackPressed.
        boolean hasSpecial = ListUtils.isNotEmpty(foodList);
        if (!hasSpecial) {
            DialogUtils.showAlertWithCallback(this, new DialogInfoModel(getString(R.string.no_choose_food_tip), false, false), this::goBack);
        }

        ToastUtils2.trackFreePhotoView();

    }

    private void goBack() {
        onBackPressed();
    }

    @Override
    public void onFoodSelected(AbandonFood cFood, MealServiceModel sFood) {
        // Confirm is enabled on the first pick, and nothing shown here disables it again.
        tv_confirm.setEnabled(true);
        selectedMeal = sFood;
        selectedAbandon = cFood;

        String foodName;
        // A special meal's name takes priority over a cabin food's; if both are null, the label
        // gets an empty name.
        if (sFood != null) {
            foodName = sFood.getMEAL_NAME();
        } else {
            foodName = cFood != null ? cFood.getHeatFoodName() : "";
        }
        showSelectedFood(foodName);
    }

    @OnClick({R.id.tv_confirm, R.id.tv_food_tip})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_confirm://提交
                submitResult();
                break;
            case R.id.tv_food_tip:
                openInstructions();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void showSelectedFood(String foodName) {
        String sence02;
        // select_food_tip is filled with the food_sence02 label and the chosen name, then rendered
        // as HTML.
        sence02 = String.format(getString(R.string.select_food_tip), getString(R.string.food_sence02), foodName);
        tv_select_food_info.setText(Html.fromHtml(sence02));
    }

    public static void startForResult(Activity activity, Bundle bundle) {
        // Both start helpers use request code 5, the same code the older selection screen uses.
        ActivityNavigator.startActivityForResultWithBundle(activity, TicketFoodSelectActivity.class, 5, bundle);
    }

    public static void startForResult(Fragment fragment, Bundle bundle) {
        ActivityNavigator.startFragmentForResult(fragment, TicketFoodSelectActivity.class, 5, bundle);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing is started before super.onCreate and closed after it, so the whole base setup
        // falls inside the measured span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key event is only recorded; the return value comes from the superclass.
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
        // Stop is reported before super.onStop, just as onStart reports before super.onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
