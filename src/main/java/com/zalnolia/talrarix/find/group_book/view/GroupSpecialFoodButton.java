/*
 * Shows a special-meal switch on the group booking confirm screen and drives meal selection
 * through the NorviTecConfirmActivity given to setAirEditTextListener. buildFoodModels turns the
 * activity's tax and flight data into per-trip meal models and hides the whole control when no
 * trip offers a special meal. Turning the switch on reveals a selection row; tapping it loads the
 * activity's passenger meal models with the selected passengers and opens either a direct meal
 * picker or a per-trip list. Results come back through setSelectFoodInfo or setSelectOneFoodInfo,
 * which update the count text, and turning the switch off clears that text and the activity's meal
 * data.
 */
package com.zalnolia.talrarix.find.group_book.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;
import com.zalnolia.talrarix.find.group_book.activity.GroupFoodTripActivity;
import com.zalnolia.talrarix.find.group_book.activity.NorviTecConfirmActivity;
import com.zalnolia.talrarix.model.MealServiceListModel;
import com.zalnolia.talrarix.model.MealServiceModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.ticket_group.GroupFlightModel;
import com.zalnolia.talrarix.model.ticket_group.GroupPassengerFoodModel;
import com.zalnolia.talrarix.model.ticket_group.GroupTaxModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.norvitec.FenvaRaHelper;

import listener.AirEditTextListener;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class GroupSpecialFoodButton extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.switch_special_food_button)
    SwitchButton switch_special_food_button;
    @BindView(R.id.tv_food_name)
    TextView tv_food_name;
    @BindView(R.id.tv_food_content)
    TextView tv_food_content;
    @BindView(R.id.view_special_food_line)
    View view_special_food_line;
    @BindView(R.id.layout_select_food)
    ConstraintLayout layout_select_food;

    /**
     * After setAirEditTextListener both this and activity point to the same object; the listener
     * gets onContentChanged each time the selection flow is launched.
     */
    private AirEditTextListener listener;
    /**
     * Public and replaced wholesale by setSelectFoodInfo, so a reference taken earlier from
     * getTicketPassengerFoodModels still points at the old list.
     */
    public List<GroupPassengerFoodModel> foodModels = new ArrayList<>();
    private NorviTecConfirmActivity activity;

    public GroupSpecialFoodButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public GroupSpecialFoodButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Both constructors run this; the layout is inflated with this view as parent, and the checked
     * listener is attached only after ButterKnife has filled switch_special_food_button.
     */
    public void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_group_special_food_button, this);
        ButterKnife.bind(this, view);
        view.setBackgroundResource(R.drawable.shape_background);
        switch_special_food_button.setOnCheckedChangeListener(this);
    }

    public boolean isSpecialFoodChecked() {
        return switch_special_food_button.isChecked();
    }

    /**
     * Rebuilds foodModels with outbound trips first, then return trips. Each trip is matched by
     * index to activity.getFlightList(), so that list must be at least as long as the
     * combined trips. Only trips with at least one special meal become models. Example: 2 outbound
     * and 1 return trip, with meals only on the return, give one model whose flight has overall
     * index 2.
     */
    public void buildFoodModels() {
        foodModels.clear();
        GroupTaxModel mTaxEntity = activity.getTaxModel();
        List<GroupFlightModel.FfListBean.FlightListBean> flightListBeans = activity.getFlightList();
        List<GroupTaxModel.TravelBean> mTravelBeans = new ArrayList<>();
        mTravelBeans.addAll(mTaxEntity.goTravelList);
        List<GroupTaxModel.TravelBean> backTravelBeans = mTaxEntity.backTravelList;
        if (ListUtils.isNotEmpty(backTravelBeans)) {
            mTravelBeans.addAll(backTravelBeans);
        }

        boolean isHasFood = false;
        for (int i = 0; i < mTravelBeans.size(); i++) {
            GroupTaxModel.TravelBean travelBean = mTravelBeans.get(i);
            GroupFlightModel.FfListBean.FlightListBean flightListBean = flightListBeans.get(i);
            // Every trip's flight gets its overall index here, including trips that add no model.
            flightListBean.setIndexTripAll(i);
            List<MealServiceListModel> speclialMeal = travelBean.speclialMeal;
            if (speclialMeal != null && speclialMeal.size() >= 1) {
                travelBean.setFlightModel(flightListBean);
                foodModels.add(new GroupPassengerFoodModel((travelBean)));
                isHasFood = true;
            }
        }
        // With no special meal on any trip the whole control is removed from layout, not just the
        // switch.
        setVisibility(isHasFood ? VISIBLE : GONE);
    }

    public List<GroupPassengerFoodModel> getTicketPassengerFoodModels() {
        return foodModels;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // With no passengers chosen the switch may not stay on: an alert is shown and its
            // callback unchecks the button, so the selection row is never revealed.
            if (activity.getPassengerSize() == 0) {
                DialogUtils.showAlertMessageWithCallback(activity, activity.getString(R.string.string_choose_passenger), () -> uncheckButton(buttonView));
            } else {
                view_special_food_line.setVisibility(VISIBLE);
                layout_select_food.setVisibility(VISIBLE);
            }
        } else {
            // Turning the switch off wipes the summary text and has the activity drop its meal
            // data, so checking it again starts with nothing selected.
            tv_food_name.setText("");
            tv_food_content.setText("");
            view_special_food_line.setVisibility(GONE);
            layout_select_food.setVisibility(GONE);
            activity.clearFoodInfo();
        }
    }

    @OnClick({R.id.tv_food_content, R.id.tv_food_trip})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // tv_food_content starts the selection flow; tv_food_trip opens an instruction web page
        // whose address ends with the country from LocaleUtils.
        switch (view.getId()) {
            case R.id.tv_food_content:
                confirmSpecialFood();
                break;

            case R.id.tv_food_trip:
                String url = "https://m.carrier.example/c/invoke/specialmealsinstruction@pg"
                        + LocaleUtils.getCountry();
                WebViewModel webViewModel = new WebViewModel(url, true);
                WebViewActivity.start(activity, webViewModel);
                break;

            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Must run before buildFoodModels, onCheckedChanged, the click paths and the setters below,
     * because all of them dereference activity.
     */
    public void setAirEditTextListener(NorviTecConfirmActivity activity) {
        listener = activity;
        this.activity = activity;
    }

    /**
     * The count is placed in front of the localized suffix, so 2 shows as "2" followed by the
     * string_choose_count_food text.
     */
    public void setFoodNumber(int number) {
        tv_food_name.setText(activity.getString(R.string.string_food_special));
        tv_food_content.setText(number + activity.getString(R.string.string_choose_count_food));
    }

    /**
     * The returned list replaces foodModels, and only non-null meals with a non-blank MEAL_TYPE
     * are counted; e.g. one model holding [meal A, null] and another holding [meal B with blank
     * type] give a count of 1.
     */
    public void setSelectFoodInfo(Intent data) {
        foodModels = data.getParcelableArrayListExtra("ticketPassengerFoodModels");
        int number = 0;
        for (GroupPassengerFoodModel model : foodModels) {
            List<MealServiceModel> mealServiceModels = model.passengerFoodList;
            for (MealServiceModel mealServiceModel : mealServiceModels) {
                if (mealServiceModel != null && !TextHelper.isBlankOrNull(mealServiceModel.getMEAL_TYPE())) {
                    number++;
                }
            }
        }
        setFoodNumber(number);
    }

    /**
     * Replaces the first passenger-meal model's list with the one selected meal, so the count
     * shown is always 1; the activity's model list must have at least one entry.
     */
    public void setSelectOneFoodInfo(Intent data) {
        MealServiceModel mealServiceModel = data.getParcelableExtra("selectSpeclialFood");
        List<MealServiceModel> mealServiceModels =  activity.getFoodPassengerModels().get(0).passengerFoodList;
        mealServiceModels.clear();
        mealServiceModels.add(mealServiceModel);
        setFoodNumber(mealServiceModels.size());
    }

    public void clearSwitch(){
        switch_special_food_button.setChecked(false);
    }

    /**
     * Static so the dialog callback can uncheck whichever button triggered it without needing this
     * view.
     */
    private static void uncheckButton(CompoundButton button) {
        button.setChecked(false);
    }

    private void confirmSpecialFood() {
        // Hides the keyboard first so it does not stay over the alert or the next screen.
        ViewUtils.hideKeyboard(activity);
        int passengerNumber = activity.getPassengerSize();
        if (passengerNumber == 0) {
            DialogUtils.showAlertMessage(activity, activity.getString(R.string.string_choose_passenger));
            return;
        }
        List<GroupPassengerFoodModel> mPassengerModels = activity.getFoodPassengerModels();
        // Adds the selected passengers to models from the start until one already has passengers;
        // e.g. models [empty, empty, filled, empty] get the first two filled and leave the fourth
        // untouched.
        for (int i = 0; i < mPassengerModels.size(); i++) {
            GroupPassengerFoodModel ticketPassengerFoodModel = mPassengerModels.get(i);
            // stop at the first trip that already has passengers
            if (ticketPassengerFoodModel.passengerModelList != null && ticketPassengerFoodModel.passengerModelList.size() != 0) {
                break;
            }
            if (ticketPassengerFoodModel.passengerModelList == null) {
                ticketPassengerFoodModel.passengerModelList = new ArrayList<>();
            }
            ticketPassengerFoodModel.passengerModelList.addAll(activity.getSelectedPassengers());
        }
        // One passenger on exactly one flight goes straight to the meal picker for the first
        // model; any other combination opens GroupFoodTripActivity with all models.
        if (passengerNumber == 1 && activity.getFlightList().size() == 1) {
            FenvaRaHelper.openPassengerFoodSelect(mPassengerModels.get(0), activity);
        } else {
            GroupFoodTripActivity.start(activity, activity.getFoodPassengerModels());
        }
        // The listener is told about a change as soon as the next screen is started, before any
        // meal has been picked.
        if (listener != null)
            listener.onContentChanged("");
    }
}
