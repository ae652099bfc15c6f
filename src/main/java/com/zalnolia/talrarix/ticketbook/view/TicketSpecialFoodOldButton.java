/*
 * Builds an older special-meal row that shows one summary line with the total meal count instead
 * of one row per segment. refreshVisibility rebuilds the model list from segments that offer
 * special meals, unless the price response uses the new service rule. Tapping the summary opens
 * either a single-meal picker or a multi-trip activity. The result returns through
 * setSelectFoodInfo or setSelectOneFoodInfo, which update the models and the count text through
 * setFoodNumber. The host activity is set through setAirEditTextListener and must be set before
 * the switch or refreshVisibility is used.
 */
package com.zalnolia.talrarix.ticketbook.view;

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
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;
import com.zalnolia.talrarix.model.MealServiceListModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.ticket_book.PassengerFoodModel;
import com.zalnolia.talrarix.model.ticket_book.TicketBookTripSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPassengerFoodModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookConfirmActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketFoodTripOldActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.ticket2.TicketBookHelper;

import listener.AirEditTextListener;

import java.util.ArrayList;
import java.util.List;

import app.user.UserSession;

@NBSInstrumented
public class TicketSpecialFoodOldButton extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.switch_special_food_button)
    SwitchButton switch_special_food_button;
    @BindView(R.id.tv_food_name)
    TextView tv_food_name;
    @BindView(R.id.tv_food_content)
    TextView tv_food_content;
    @BindView(R.id.layout_select_food)
    ConstraintLayout layout_select_food;
    @BindView(R.id.view_special_food_line)
    View view_special_food_line;

    public List<TicketPassengerFoodModel> ticketPassengerFoodModels = new ArrayList<>();
    /**
     * Same object as listener; every activity call in this class goes through this field.
     */
    private TicketBookConfirmActivity activity;
    private AirEditTextListener listener;

    public TicketSpecialFoodOldButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TicketSpecialFoodOldButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Blocks with an alert until the order details are confirmed. It then fills empty passenger
     * lists with the selected passengers, stopping at the first model that already has passengers.
     */
    private void openFoodSelection() {
        ViewUtils.hideSoftInput(activity);
        int confirmStatus = activity.getConfirmStatus();
        if (confirmStatus == 0) {
            DialogUtils.showAlertMessage(activity, activity.getString(R.string.no_details));
            return;
        }
        List<TicketPassengerFoodModel> ticketPassengerFoodModels = getTicketPassengerFoodModels();
        for (int i = 0; i < ticketPassengerFoodModels.size(); i++) {
            TicketPassengerFoodModel model = ticketPassengerFoodModels.get(i);
            if (model.passengerModelList == null || model.passengerModelList.size() == 0) {
                if (model.passengerModelList == null)
                    model.passengerModelList = new ArrayList<>();
                model.passengerModelList.addAll(activity.getSelectedPassengers());
            } else break;
        }
        // Uses the single-meal picker for the first model only when status is 1 and exactly one
        // passenger is booked; otherwise the trip activity gets the whole list.
        if (confirmStatus == 1 && activity.getPassengerCount() == 1) {
            TicketBookHelper.openOldMealSelectFromModel(ticketPassengerFoodModels.get(0), activity);
        } else {
            TicketFoodTripOldActivity.start(activity, ticketPassengerFoodModels);
        }
        if (listener != null)
            listener.onContentChanged("");
    }

    private static void uncheckButton(CompoundButton buttonView) {
        buttonView.setChecked(false);
    }

    public void init(Context paramContext, AttributeSet paramAttributeSet) {
        View mView = LayoutInflater.from(paramContext).inflate(R.layout.view_passenger_service_special_food_row_old, this);
        ButterKnife.bind(this, mView);
        mView.setBackgroundResource(R.drawable.bg_ffffff_000000_15);
        switch_special_food_button.setOnCheckedChangeListener(this);
    }

    public boolean isSpecialFoodChecked() {
        return switch_special_food_button.isChecked();
    }

    public void refreshVisibility() {
        if (UserSession.isLogin()) {
            // The list is rebuilt from scratch on each call, so repeated refreshes do not
            // accumulate entries.
            ticketPassengerFoodModels.clear();
            // Under the new service rule this row stays hidden and the model list stays empty.
            if (activity.getPriceResp().isNewServiceRule()) {
                setVisibility(GONE);
                return;
            }
            List<TicketBookTripSegModel> segModels = activity.getPriceResp().tripSegmentList;
            boolean hasSpecialMeal = false;
            for (int i = 0; i < segModels.size(); i++) {
                TicketBookTripSegModel model = segModels.get(i);
                // Records each segment's position in the full segment list before any segments are
                // filtered out.
                model.setIndexTripAll(i);
                List<MealServiceListModel> models = model.speclialMeal;
                // Only segments with at least one special meal get a model and make the row
                // visible.
                if (models != null && models.size() >= 1) {
                    ticketPassengerFoodModels.add(new TicketPassengerFoodModel(model));
                    hasSpecialMeal = true;
                }
            }
            setVisibility(hasSpecialMeal ? VISIBLE : GONE);
        } else
            setVisibility(GONE);
    }

    public List<TicketPassengerFoodModel> getTicketPassengerFoodModels() {
        return ticketPassengerFoodModels;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            int confirmStatus = activity.getConfirmStatus();
            if (confirmStatus == 0) {
                // Closing the alert unchecks the switch, which runs the off branch below.
                DialogUtils.showAlertMessageWithCallback(activity, activity.getString(R.string.no_details), () -> uncheckButton(buttonView));
            } else {
                layout_select_food.setVisibility(VISIBLE);
                view_special_food_line.setVisibility(VISIBLE);
            }
        } else {
            // The off branch clears the summary texts and asks the activity to drop its special
            // meals; the model list itself is left unchanged.
            tv_food_name.setText("");
            tv_food_content.setText("");
            layout_select_food.setVisibility(GONE);
            view_special_food_line.setVisibility(GONE);
            activity.clearSpecialMeals();
        }
    }

    @OnClick({R.id.tv_food_content, R.id.tv_specific_dietary_requirements_instructions})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The content text opens the meal picker, and the instructions text opens the web page
        // with a country suffix.
        switch (view.getId()) {
            case R.id.tv_specific_dietary_requirements_instructions:
                AnalyticsTracker.trackEventAsync("JPYDKEY33");
                WebViewModel viewModel = new WebViewModel("https://m.carrier.example/c/invoke/specialmealsinstruction@pg" + EnvUtils.getCountry(),
                        getContext().getString(R.string.special_foods_instructions_title));
                WebViewActivity.start(activity, viewModel);
                break;
            case R.id.tv_food_content:
                openFoodSelection();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setAirEditTextListener(TicketBookConfirmActivity airEditTextListener) {
        this.listener = airEditTextListener;
        this.activity = airEditTextListener;
    }

    /**
     * Sets the fixed title and "count + dish suffix", for example 2 gives "2" plus the suffix.
     */
    public void setFoodNumber(int foodNumber) {
        tv_food_name.setText(activity.getString(R.string.select_special_meal_title));
        tv_food_content.setText(foodNumber + activity.getString(R.string.ticket_dish_number));
    }

    /**
     * Replaces the held list with the returned one. It then counts selected special meals in each
     * model's first passenger meal list, logging each meal's category name.
     */
    public void setSelectFoodInfo(Intent data) {
        ArrayList<TicketPassengerFoodModel> foodModels = data.getParcelableArrayListExtra("ticketPassengerFoodModels");
        this.ticketPassengerFoodModels = foodModels;
        int foodNumber = 0;
        for (TicketPassengerFoodModel model : foodModels) {
            List<PassengerFoodModel> passengerFoodModels = model.getPassengerFoodList();
            for (PassengerFoodModel m : passengerFoodModels) {
                if (m != null && m.isSelectedSpecial()) {
                    AnalyticsTracker.trackEventWithValue("JPYD37", m.getsFood().getMEAL_CATAGORY_NAME());
                    foodNumber++;
                }
            }
        }
        setFoodNumber(foodNumber);
    }

    public void setSelectOneFoodInfo(Intent data) {
        // The old meal page returns the bare MealServiceModel.
        PassengerFoodModel model = new PassengerFoodModel(data.getParcelableExtra("selectSpeclialFood"), null);
        if (model != null && model.isSelectedSpecial()) {
            AnalyticsTracker.trackEventWithValue("JPYD37", model.getsFood().getMEAL_CATAGORY_NAME());
        }
        // Writes into the first model, which is the one the single-meal picker was opened with.
        TicketPassengerFoodModel foodModel = getTicketPassengerFoodModels().get(0);
        List<PassengerFoodModel> foodModels = foodModel.getPassengerFoodList();
        foodModels.clear();
        foodModels.add(model);

        // Only a selected special meal is counted, as in the multi-passenger result.
        setFoodNumber(model != null && model.isSelectedSpecial() ? 1 : 0);
    }

    /**
     * Unchecking in code also runs onCheckedChanged with false, which clears the summary and the
     * activity's special meals.
     */
    public void uncheckSwitch() {
        switch_special_food_button.setChecked(false);
    }
}
